/*
 * Shows stored search history in a list inside a container that is hidden whenever the list is
 * empty. loadHistory reads the history on an I/O thread and fills the adapter. The clear button
 * wipes storage and then the list. Tapping an entry sends Chinese text to the Chinese details flow
 * and other text to the word lookup of SearchWordActivity. updateHistoryVisibility runs after
 * every load, load error and clear. initView creates the adapter and must run before loadHistory.
 */
package com.zenritec.recite.ui.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.recite.model.ApiKey;
import app.recite.model.KeyWithDetails;
import app.review.SearchHistory;
import app.review.SearchHistoryUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.search.adapter.HistoryAdapter;
import com.zenritec.recite.utils.ScreenUtil;
import com.torlalin.enviornment.utils.StringUtils;

import app.analytics.TrackingHelper;

import com.pwrd.baseadapter.OnRVItemClickListener;

import java.util.Collections;
import java.util.List;

import com.zenritec.recite.base.rx.RxSchedulers;

public final class SearchHistoryFragment extends BaseFragment {

    /**
     * Created in initView; updateHistoryVisibility treats a null adapter as an empty history.
     */
    public HistoryAdapter historyAdapter;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_history)
    public ConstraintLayout mLlHistory;


    /**
     * Clear search history.
     */
    @OnClick(R.id.txt_clear_history)
    public void onViewClick(@NonNull View view) {
        // The binding wires only txt_clear_history here, but the id check keeps other views from
        // clearing history if they are wired later.
        if (view.getId() == R.id.txt_clear_history) {
            TrackingHelper.uploadEvent3("search_dictionary_detail_clear_click");
            clearHistory();
        }
    }

    /**
     * Clear history
     */
    public final void clearHistory() {

        // doFinally runs after either success or error, so the visible list is emptied even when
        // the stored history could not be cleared. The subscribe handlers ignore the outcome.
        SearchHistoryUtil.clearSearchHistoryAsync()
                .compose(RxSchedulers.ioToMain())
                .doFinally(this::clearHistoryAndRefresh)
                .subscribe(aBoolean -> {
                }, throwable -> {
                });

    }

    /**
     * Empties the adapter, then recomputes visibility, which hides the history container.
     */
    private void clearHistoryAndRefresh() throws Exception {
        historyAdapter.clear();
        updateHistoryVisibility();
    }

    public final void openHistoryItem(SearchHistory history) {
        if (history == null) {
            return;
        }

        String text = history.getWord();
        // A null or empty word has nothing to search and is ignored.
        if (TextUtils.isEmpty(text)) {//空字符串返回
            return;
        }

        //如果是中文查询释义，打开中文搜索详情页
        if (StringUtils.isChinese(text)) { //中文
            ((SearchWordActivity) getActivity()).onSearchSelectEvent(new KeyWithDetails(text));
        } else { //英语
            ((SearchWordActivity) getActivity()).onKeySearchEvent(new ApiKey(text));
        }

    }

    private void onHistoryLoaded(List<SearchHistory> searchHistories) throws Exception {
        historyAdapter.setData(searchHistories);
        updateHistoryVisibility();
    }

    private void onHistoryError(Throwable throwable) throws Exception {
        // A failed load behaves like an empty history: no rows and the container hidden.
        historyAdapter.setData(Collections.emptyList());
        updateHistoryVisibility();
    }

    /**
     * Load history
     */
    public void loadHistory() {
        SearchHistoryUtil.getSearchHistoryAsync()
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                        histories -> onHistoryLoaded(histories),
                        throwable -> onHistoryError(throwable)
                );
    }

    public final void updateHistoryVisibility() {
        // Hidden when the adapter is missing or its data is null or empty; shown otherwise.
        // mLlHistory must already be bound.
        if (historyAdapter == null || historyAdapter.getData() == null || historyAdapter.getData().size() == 0) {
            mLlHistory.setVisibility(View.GONE);
        } else {
            mLlHistory.setVisibility(View.VISIBLE);
        }
    }


    /**
     * On pad devices, pads both the history container and the list by the same side offset; phones
     * keep the layout padding.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            mLlHistory.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0);
            mRecyclerView.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0);
        }
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        historyAdapter = new HistoryAdapter(mRecyclerView);
        mRecyclerView.setAdapter(historyAdapter);

        //兼容pad设备横向调整
        adjustLayout();

        historyAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Passes the tapped record to openHistoryItem, which ignores null records and
                // empty words.
                openHistoryItem(historyAdapter.getItem(position));
            }
        });

    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }


    @Override
    public int getRootViewResource() {
        return R.layout.fragment_search_history;
    }
}
