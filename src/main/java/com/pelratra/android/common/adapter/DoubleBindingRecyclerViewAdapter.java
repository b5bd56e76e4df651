/*
 * Adapter that shows each item with one of two data-binding layouts. getItemViewType asks the
 * subclass's viewTypeForItem, and onCreateViewHolder inflates the matching layout and stores the
 * type in the holder. Binding and recycling then dispatch on that stored type to bind1/recycle1 or
 * bind2/recycle2, casting the binding to B1 or B2. Item clicks and list handling work as in
 * BindingRecyclerViewAdapter.
 */
package com.pelratra.android.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DoubleBindingRecyclerViewAdapter<T, B1 extends ViewDataBinding, B2 extends ViewDataBinding> extends
    RecyclerView.Adapter<DoubleBindingRecyclerViewAdapter<T, B1, B2>.ViewHolder> {

  private OnItemClickListener onItemClickListener;
  private final int layoutRes1;
  private final int layoutRes2;
  /**
   * Never null: the constructors copy the given collection or start empty, and setItems only
   * clears and refills this same list.
   */
  private List<T> items;

  public DoubleBindingRecyclerViewAdapter(int layoutRes1, int layoutRes2) {
    this(layoutRes1, layoutRes2, null, null);
  }

  public DoubleBindingRecyclerViewAdapter(int layoutRes1, int layoutRes2, Collection<T> items) {
    this(layoutRes1, layoutRes2, items, null);
  }

  public DoubleBindingRecyclerViewAdapter(int layoutRes1, int layoutRes2, Collection<T> items, OnItemClickListener onItemClickListener) {
    this.layoutRes1 = layoutRes1;
    this.layoutRes2 = layoutRes2;
    this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public int getItemViewType(int position) {
    // Asked per position; RecyclerView reuses a holder only for items of the same view type, so a
    // holder's stored viewType matches the item later bound to it.
    return viewTypeForItem(items.get(position), position);
  }

  // Returns 0 for the first layout, any other value for the second.
  protected abstract int viewTypeForItem(T item, int position);

  @Override
  public DoubleBindingRecyclerViewAdapter<T, B1, B2>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Only zero versus non-zero matters: if viewTypeForItem returns 0, layoutRes1 is used, while 1
    // or -1 both give layoutRes2.
    int layoutRes = viewType == 0 ? layoutRes1 : layoutRes2;
    ViewDataBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        layoutRes,
        parent,
        false
    );
    // The type is kept in the holder because onBindViewHolder and onViewRecycled receive only the
    // holder and must pick the matching bind or recycle method.
    return new ViewHolder(binding, viewType);
  }

  @Override
  public void onBindViewHolder(DoubleBindingRecyclerViewAdapter<T, B1, B2>.ViewHolder holder, int position) {
    T item = items.get(position);
    // The unchecked casts hold only if layoutRes1 produces a B1 binding and layoutRes2 a B2
    // binding; otherwise the cast fails at the call.
    if (holder.viewType == 0) {
      //noinspection unchecked
      bind1((B1) holder.binding, item, position);
    } else {
      //noinspection unchecked
      bind2((B2) holder.binding, item, position);
    }
  }

  @Override
  public void onViewRecycled(ViewHolder holder) {
    if (holder.viewType == 0) {
      //noinspection unchecked
      recycle1((B1) holder.binding);
    } else {
      //noinspection unchecked
      recycle2((B2) holder.binding);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Returns the live list, not a copy; changing it directly does not notify the RecyclerView.
   */
  public List<T> getItems() {
    return items;
  }

  public void setItems(Collection<T> items) {
    // Clears and refills the same list, so a list obtained earlier from getItems sees the new
    // contents. The new items are copied first, as they may be that same list.
    List<T> newItems = items == null ? null : new ArrayList<>(items);
    this.items.clear();
    if (newItems != null) {
      this.items.addAll(newItems);
    }
    notifyDataSetChanged();
  }

  protected abstract void bind1(B1 binding, T item, int position);
  protected abstract void bind2(B2 binding, T item, int position);
  protected abstract void recycle1(B1 binding);
  protected abstract void recycle2(B2 binding);

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ViewDataBinding binding;
    public final int viewType;

    public ViewHolder(ViewDataBinding binding, int viewType) {
      super(binding.getRoot());
      this.binding = binding;
      this.viewType = viewType;
      this.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      if (onItemClickListener != null) {
        // Read at click time, so the position reflects later inserts or removals; NO_POSITION,
        // returned when no position can be computed, drops the click.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          onItemClickListener.onItemClick(view, position);
        }
      }
    }
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
