/*
 * Base adapter that shows a list of items in a RecyclerView through a single data-binding layout.
 * Each view holder gets its own inflated layoutRes, and the subclass's bind fills that binding for
 * each item. recycle is called when a view is recycled. A click on an item's root view reaches the
 * optional OnItemClickListener through the holder, with the holder's current adapter position.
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

public abstract class BindingRecyclerViewAdapter<T, B extends ViewDataBinding> extends
    RecyclerView.Adapter<BindingRecyclerViewAdapter<T, B>.ViewHolder> {

  private OnItemClickListener onItemClickListener;
  private final int layoutRes;
  /**
   * Never null: the constructors copy the given collection or start empty, and setItems only
   * clears and refills this same list.
   */
  private List<T> items;

  public BindingRecyclerViewAdapter(int layoutRes) {
    this(layoutRes, null, null);
  }

  public BindingRecyclerViewAdapter(int layoutRes, Collection<T> items) {
    this(layoutRes, items, null);
  }

  public BindingRecyclerViewAdapter(int layoutRes, Collection<T> items, OnItemClickListener onItemClickListener) {
    this.layoutRes = layoutRes;
    this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public BindingRecyclerViewAdapter<T, B>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToParent false, because RecyclerView attaches the item view itself.
    B binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        layoutRes,
        parent,
        false
    );
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(BindingRecyclerViewAdapter<T, B>.ViewHolder holder, int position) {
    T item = items.get(position);
    bind(holder.binding, item, position);
  }

  @Override
  public void onViewRecycled(ViewHolder holder) {
    recycle(holder.binding);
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
    // A full refresh, since no per-item change is worked out.
    notifyDataSetChanged();
  }

  protected abstract void bind(B binding, T item, int position);
  protected abstract void recycle(B binding);

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final B binding;

    public ViewHolder(B binding) {
      super(binding.getRoot());
      this.binding = binding;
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
