/*
 * Shows the user's reading history as a paged article list with pull-to-refresh and load-more.
 * Every load goes through loadHistory. It sets the lastHistoryId cursor, requests a page, and
 * hands the result to renderArticles, which merges it into articles and gives the adapter a copy.
 * The articles list drives the cursor, the loading dialog and the status view. A first-page load
 * runs from initData, each onResume, a header pull and a retry; a footer pull loads the next page.
 */
package com.zenritec.recite.ui.soundread;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiHolder;
import app.article.Article;
import app.base2.ApiResponse;
import decoration.ArticleItemDecoration;
import app.recite.model.ArticleListResponse;
import app.recite.model.NoteRequestForms;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.storage.DisposingObserver;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.soundread.adapter.ArticleListAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import app.refresh.RefreshHeader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReadHistoryActivity extends BaseActivity {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refresh)
    public FixedSpringView mRefresh;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    /**
     * Holds the loaded items; the adapter gets a copy after each change, and whether this list is
     * empty decides the loading dialog and the status view.
     */
    public List<Article> articles = new ArrayList<>();
    public ArticleListAdapter adapter;
    /**
     * Paging cursor sent to the server: "0" asks for the first page, otherwise it holds the
     * history id of the last loaded item.
     */
    public String lastHistoryId = "0";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_read_history;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initData() {
        loadHistory(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new ArticleListAdapter(recycler);
        // Passes a copy, so later changes to articles reach the adapter only through
        // renderArticles.
        adapter.setData(new ArrayList<>(articles));
        ArticleItemDecoration decoration = new ArticleItemDecoration();
        adapter.addItemDecoration(decoration);
        adapter.setType(2);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);

        mRefresh.setEnableFooter(true);
        mRefresh.setEnableHeader(true);
        mRefresh.setHeader(new RefreshHeader(this));
        // The footer reuses the header widget class.
        mRefresh.setFooter(new RefreshHeader(this));
        mRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {
                loadHistory(false);
            }

            @Override
            public void onRefresh() {
                loadHistory(true);
            }
        });
        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadHistory(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the screen returns, in addition to the load from
        // initData.
        loadHistory(true);
    }

    /**
     * Used as doOnSubscribe, so the blocking dialog shows only while nothing is on screen; later
     * loads rely on the spring view's indicator.
     */
    private void showLoadingIfEmpty(Disposable disposable) throws Exception {
        if (articles == null || articles.size() == 0) {
            showLoadingDialog();
        }
    }

    private void hideLoading() throws Exception {
        hiddenLoadingDialog();
    }

    /**
     * Error path: with nothing loaded the error view is shown, otherwise the existing list stays
     * visible; either way the pull indicators stop.
     */
    public final void updateListState() {
        if (articles == null || articles.size() == 0) {
            statusLayout.showError();
        } else {
            statusLayout.hide();
        }
        mRefresh.onFinishFreshAndLoad();
    }

    public final void renderArticles(List<Article> articles, boolean refresh) {
        mRefresh.onFinishFreshAndLoad();
        if (articles == null || articles.size() == 0) {
            // An empty page leaves the current list untouched, even on a refresh; the empty view
            // appears only when nothing is loaded at all.
            if (this.articles == null || this.articles.size() == 0) {
                statusLayout.showEmpty();
                return;
            }
        } else {
            // A refresh replaces the list and load-more appends to it; for example, 20 items plus
            // a 10-item page gives 30.
            if (refresh) {
                this.articles.clear();
            }
            this.articles.addAll(articles);
            adapter.setData(new ArrayList<>(this.articles));
            adapter.notifyDataSetChanged();
            // The cursor moves to the last item of the page just received, which is also the
            // list's last item after the append.
            lastHistoryId = articles.get(articles.size() - 1).getHistory_id();
            statusLayout.hide();
        }
    }

    public final void updateCursorFromList() {
        if (articles != null && articles.size() > 0) {
            // This check only skips a null last element; any non-null element passes.
            if (articles.get(articles.size() - 1) instanceof Article) {
                Article lastArticle = articles.get(articles.size() - 1);
                lastHistoryId = lastArticle.getHistory_id();
            }
        }
    }

    public final void resetCursor() {
        lastHistoryId = "0";
    }

    /**
     * The cursor must be set before the request is built, because formGetArticleInfo reads
     * lastHistoryId at that point.
     */
    public final void loadHistory(boolean refresh) {
        if (refresh) {
            resetCursor();
        } else {
            updateCursorFromList();
        }
        ApiHolder.getReadApi().getReadHistory(NoteRequestForms.formGetArticleInfo(lastHistoryId))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoadingIfEmpty)
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DisposingObserver<ApiResponse<ArticleListResponse>>() {
                    @Override
                    public void onNext(ApiResponse<ArticleListResponse> beanApiResponse) {
                        if (beanApiResponse.getData() != null) {
                            List<Article> articleInfos = beanApiResponse.getData().getMain_articles();
                            renderArticles(articleInfos, refresh);
                        } else {
                            // A response without data is handled like an empty page.
                            renderArticles(null, refresh);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkErrorRetryFor(ReadHistoryActivity.this);
                        // After the toast, this picks between the error view and the current list.
                        updateListState();
                    }
                });
    }
}
