/*
 * Hands creation, binding, recycling, view types and counts to the wrapped adapter; a row bound
 * above the highest position yet starts one list height down and slides up over 300 ms.
 */
package it.gmariotti.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the it.gmariotti.recyclerview adapter wrapper of that name: shows the wrapped
 * adapter's items (following its data-set changes) and slides each row bound for the first time
 * up from the bottom of the list.
 */
public class SlideInBottomAnimatorAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private final RecyclerView.Adapter<T> mAdapter;
    private final RecyclerView mRecyclerView;
    private int mLastPosition = -1;

    public SlideInBottomAnimatorAdapter(RecyclerView.Adapter<T> adapter, RecyclerView recyclerView) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        ViewCompat.animate(holder.itemView).cancel();
        holder.itemView.setTranslationY(0);
        if (position > mLastPosition) {
            mLastPosition = position;
            holder.itemView.setTranslationY(mRecyclerView.getMeasuredHeight());
            ViewCompat.animate(holder.itemView).translationY(0).setDuration(300).start();
        }
    }

    @Override
    public void onViewRecycled(T holder) {
        mAdapter.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }
}
