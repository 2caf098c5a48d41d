// Stand-in for BGABaseAdapter (bingoogolapple, in the renamed copy com.pwrd.baseadapter; not served by the registry): only what this app calls.
package com.pwrd.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose view type is the row's layout id (mDefaultItemLayoutId unless getItemViewType says
 * otherwise). Subclasses bind rows in fillData and register clickable children in setItemChildListener.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {
    protected int mDefaultItemLayoutId;
    protected Context mContext;
    protected List<M> mData = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected OnItemChildClickListener mOnItemChildClickListener;
    protected OnItemChildLongClickListener mOnItemChildLongClickListener;
    protected OnRVItemClickListener mOnRVItemClickListener;
    protected BGAHeaderAndFooterAdapter mHeaderAndFooterAdapter;
    protected int mCheckedPosition = -1;

    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mContext = recyclerView == null ? null : recyclerView.getContext();
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        this(recyclerView);
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    /** Binds the model of the row at position. */
    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Registers the clickable child views of a new row (helper.setItemChildClickListener). */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDefaultItemLayoutId == 0) throw new RuntimeException("Please use BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) constructor");
        return mDefaultItemLayoutId;
    }

    @NonNull
    @Override
    public BGARecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BGARecyclerViewHolder holder = new BGARecyclerViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        // Only the child click listener reaches the row's helper. The listener kept by
        // setOnItemChildLongClickListener is never passed on, so long-clicks on child views reach
        // nothing in this stub. BGABaseAdapter hands it to the helper here as well.
        holder.getViewHolderHelper().setOnItemChildClickListener(mOnItemChildClickListener);
        setItemChildListener(holder.getViewHolderHelper(), viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BGARecyclerViewHolder holder, int position) {
        fillData(holder.getViewHolderHelper(), position, getItem(position));
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /** Created on first use; set it on the RecyclerView instead of this adapter when headers or footers are used. */
    public BGAHeaderAndFooterAdapter getHeaderAndFooterAdapter() {
        if (mHeaderAndFooterAdapter == null) mHeaderAndFooterAdapter = new BGAHeaderAndFooterAdapter(this);
        return mHeaderAndFooterAdapter;
    }

    public int getHeadersCount() {
        return mHeaderAndFooterAdapter == null ? 0 : mHeaderAndFooterAdapter.getHeadersCount();
    }

    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter().addHeaderView(headerView);
    }

    public void removeHeaderView(View headerView) {
        getHeaderAndFooterAdapter().removeHeaderView(headerView);
    }

    public void addFooterView(View footerView) {
        getHeaderAndFooterAdapter().addFooterView(footerView);
    }

    // The wrapper listens to this adapter, so these are the plain notifications.
    public final void notifyDataSetChangedWrapper() {
        notifyDataSetChanged();
    }

    public final void notifyItemChangedWrapper(int position) {
        notifyItemChanged(position);
    }

    public final void notifyItemRemovedWrapper(int position) {
        notifyItemRemoved(position);
    }

    public final void notifyItemMovedWrapper(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public OnRVItemClickListener getOnRVItemClickListener() {
        return mOnRVItemClickListener;
    }

    /** Set before the rows are created. */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }


    /** Replaces the rows (a null list empties the adapter). */
    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }



    public void addNewData(List<M> data) {
        if (data == null) return;
        mData.addAll(0, data);
        notifyItemRangeInserted(0, data.size());
    }

    public void addMoreData(List<M> data) {
        if (data == null) return;
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void setItem(int position, M model) {
        mData.set(position, model);
        notifyItemChanged(position);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }



    public void addFirstItem(M model) {
        addItem(0, model);
    }

    public void addItem(int position, M model) {
        mData.add(position, model);
        notifyItemInserted(position);
    }

    public void addLastItem(M model) {
        addItem(mData.size(), model);
    }

}
