// Stand-in for BGABaseAdapter (bingoogolapple, in the renamed copy com.pwrd.baseadapter; not served by the registry): only what this app calls.
package com.pwrd.baseadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a BGARecyclerViewAdapter and shows header views before and footer views after its rows.
 * Changes the inner adapter announces are passed on, shifted by the number of headers.
 */
public class BGAHeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = 2048;
    private static final int FOOTER_TYPE = 4096;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;

    public BGAHeaderAndFooterAdapter(@NonNull RecyclerView.Adapter<?> innerAdapter) {
        mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            }
        });
    }

    public void addHeaderView(View headerView) {
        mHeaderViews.add(headerView);
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    public void removeHeaderView(View headerView) {
        int index = mHeaderViews.indexOf(headerView);
        if (index < 0) return;
        mHeaderViews.remove(index);
        notifyItemRemoved(index);
    }

    public void addFooterView(View footerView) {
        mFooterViews.add(footerView);
        notifyItemInserted(getItemCount() - 1);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }


    @Override
    public int getItemCount() {
        return getHeadersCount() + mInnerAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) return HEADER_TYPE + position;
        int inner = position - getHeadersCount();
        if (inner < mInnerAdapter.getItemCount()) return mInnerAdapter.getItemViewType(inner);
        return FOOTER_TYPE + inner - mInnerAdapter.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View fixed = null;
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + getHeadersCount()) fixed = mHeaderViews.get(viewType - HEADER_TYPE);
        else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + mFooterViews.size()) fixed = mFooterViews.get(viewType - FOOTER_TYPE);
        if (fixed != null) {
            if (fixed.getParent() instanceof ViewGroup) ((ViewGroup) fixed.getParent()).removeView(fixed);
            return new RecyclerView.ViewHolder(fixed) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - getHeadersCount();
        if (inner >= 0 && inner < mInnerAdapter.getItemCount()) mInnerAdapter.onBindViewHolder(holder, inner);
    }

    /** In a grid, headers and footers take a whole row. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int p = position - getHeadersCount();
                    return p < 0 || p >= mInnerAdapter.getItemCount() ? grid.getSpanCount() : inner.getSpanSize(position);
                }
            });
        }
    }
}
