// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the registry): only what this app calls.
package com.chad.library.adapter.base.module;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/**
 * Load-more row at the end of the list: when a row within preLoadNumber of the end is bound (auto mode)
 * or the row is clicked after a failure, the listener's onLoadMore runs; the caller then reports
 * loadMoreComplete / loadMoreEnd / loadMoreFail.
 */
public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private BaseLoadMoreView loadMoreView;
    private LoadMoreStatus status = LoadMoreStatus.Complete;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private boolean loadMoreEndGone;
    private int preLoadNumber = 1;

    public BaseLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    public void setLoadMoreView(@NonNull BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    @NonNull
    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    @NonNull
    public LoadMoreStatus getLoadMoreStatus() {
        return status;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) this.preLoadNumber = preLoadNumber;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        boolean has = hasLoadMoreView();
        if (had && !has) adapter.notifyItemRemoved(loadMorePosition());
        else if (!had && has) {
            status = LoadMoreStatus.Complete;
            adapter.notifyItemInserted(loadMorePosition());
        }
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public boolean hasLoadMoreView() {
        if (listener == null || !enableLoadMore || loadMoreView == null) return false;
        if (status == LoadMoreStatus.End && loadMoreEndGone) return false;
        return !adapter.getData().isEmpty();
    }

    private int loadMorePosition() {
        return adapter.getHeaderLayoutCount() + adapter.getData().size() + (adapter.hasFooterLayout() ? 1 : 0);
    }

    /** Called on each bind: starts loading when the bound row is within preLoadNumber of the end. */
    public void autoLoadMore(int position) {
        if (!autoLoadMore || !hasLoadMoreView() || position < adapter.getItemCount() - preLoadNumber) return;
        if (status != LoadMoreStatus.Complete) return;
        status = LoadMoreStatus.Loading;
        RecyclerView rv = adapter.getRecyclerView();
        if (rv != null) rv.post(() -> { if (listener != null) listener.onLoadMore(); });
        else if (listener != null) listener.onLoadMore();
    }

    private void loadMoreToLoading(View v) {
        if (status == LoadMoreStatus.Loading) return;
        status = LoadMoreStatus.Loading;
        adapter.notifyItemChanged(loadMorePosition());
        if (listener != null) listener.onLoadMore();
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        status = LoadMoreStatus.Complete;
        adapter.notifyItemChanged(loadMorePosition());
        checkDisableLoadMoreIfNotFullPage();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) return;
        loadMoreEndGone = gone;
        status = LoadMoreStatus.End;
        if (gone) adapter.notifyItemRemoved(loadMorePosition());
        else adapter.notifyItemChanged(loadMorePosition());
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        status = LoadMoreStatus.Fail;
        adapter.notifyItemChanged(loadMorePosition());
    }

    /** Back to the start state after the whole list was replaced. */
    public void reset() {
        if (listener != null) {
            enableLoadMore = true;
            status = LoadMoreStatus.Complete;
        }
    }

    /** Turns load-more off while the items do not fill the visible list (re-enabled by the next setList). */
    public void checkDisableLoadMoreIfNotFullPage() {
        RecyclerView rv = adapter.getRecyclerView();
        if (rv == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        rv.postDelayed(() -> {
            if (lm.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount()
                    && lm.findFirstCompletelyVisibleItemPosition() == 0) {
                setEnableLoadMore(false);
            }
        }, 50);
    }

    /** Called for the load-more row's holder: a click on it while failed retries. */
    public void bindClick(@NonNull View itemView) {
        itemView.setOnClickListener(v -> {
            if (status == LoadMoreStatus.Fail) loadMoreToLoading(v);
        });
    }
}
