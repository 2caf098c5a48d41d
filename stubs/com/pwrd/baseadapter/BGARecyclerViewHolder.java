// Stand-in for BGABaseAdapter (bingoogolapple, in the renamed copy com.pwrd.baseadapter; not served by the registry): only what this app calls.
package com.pwrd.baseadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Holder of one row: clicks on the row go to the adapter's item click listener. */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    protected final BGAViewHolderHelper mViewHolderHelper;
    protected final BGARecyclerViewAdapter<?> mAdapter;

    public BGARecyclerViewHolder(@NonNull BGARecyclerViewAdapter<?> adapter, @NonNull View itemView) {
        super(itemView);
        mAdapter = adapter;
        mViewHolderHelper = new BGAViewHolderHelper(adapter.getmRecyclerView(), this);
        itemView.setOnClickListener(v -> {
            if (mAdapter.getOnRVItemClickListener() != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mAdapter.getOnRVItemClickListener().onRVItemClick(mAdapter.getmRecyclerView(), v, getAdapterPositionWrapper());
            }
        });
    }

    /** Position in the data (header rows of the wrapper not counted). */
    public int getAdapterPositionWrapper() {
        return getAdapterPosition() - mAdapter.getHeadersCount();
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }
}
