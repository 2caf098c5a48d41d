/*
 * Shows search suggestions while the user types, switching one RecyclerView between two adapters.
 * loadRecommendations fills RecommendAdapter with Word results from a local search.
 * showRecommendResult fills ChnRecommendAdapter with the suggestions of a DictionaryResult.
 * currentInput holds the latest key so that results arriving late for an older key are dropped.
 * Tapping a Word opens its details through SearchWordActivity. Tapping a dictionary suggestion
 * saves it to history, then either searches its single word or passes the matching word entries to
 * the activity. Both adapters are made in initView, which must run first.
 */
package com.zenritec.recite.ui.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.dictionary.DictionaryResult;
import event.ClearResultEvent;
import app.event.EmptyBean14;
import question.Word;
import app.recite.model.ApiKey;
import app.recite.model.KeyWithDetails;
import app.review.SearchHistoryUtil;
import app.wordbook.WordSearcher;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.search.adapter.ChnRecommendAdapter;
import com.zenritec.recite.ui.search.adapter.RecommendAdapter;
import com.zenritec.recite.utils.ScreenUtil;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.pwrd.baseadapter.OnRVItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import com.uber.autodispose.AutoDispose;

import com.zenritec.recite.base.rx.RxSchedulers;

public final class RecommendSearchFragment extends BaseFragment {

    /**
     * The last DictionaryResult passed to showRecommendResult, null included. onSuggestionClicked
     * looks up full word entries in its meta list.
     */
    public DictionaryResult resultBean = null;

    public RecommendAdapter recommendAdapter;
    public ChnRecommendAdapter chnRecommendAdapter;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * The key of the most recent loadRecommendations call; results are compared against it.
     */
    public String currentInput;

    /**
     * Drops stale results. If the user types "ap" and then "app", a late answer for "ap" no longer
     * equals currentInput and is ignored.
     */
    private void onSearchLoaded(String searchKey, List<Word> words) throws Exception {
        //只处理当前输入的结果，忽略过期的请求结果
        if (!searchKey.equals(currentInput)) {
            return;
        }
        // A null or empty result empties the list and posts ClearResultEvent.
        if (CollectionUtils.isEmpty(words)) { //没有结果
            recommendAdapter.setData(Collections.emptyList());
            EventBus.getDefault().post(new ClearResultEvent());
        } else {
            // The highlight is set before the data so newly bound rows mark the key.
            recommendAdapter.highlightText = searchKey;
            recommendAdapter.setData(words);
        }
    }

    /**
     * Only reached for the current key, because the error handler checks currentInput first.
     */
    private void onSearchError(Throwable throwable) throws Exception {
        recommendAdapter.clear();
    }

    public void loadRecommendations(final String searchKey, final int desiredCount) {
        // currentInput must be set before the request starts so that this request's own results
        // pass the check in onSearchLoaded.
        currentInput = searchKey;
        // Switches back to the word adapter in case the dictionary adapter was showing.
        mRecyclerView.setAdapter(recommendAdapter);
        // The search runs on an I/O thread and its results arrive on the main thread. AutoDispose
        // ends the subscription with this fragment's lifecycle, so no callbacks reach a destroyed
        // view.
        WordSearcher
                .observeNativeSearch(searchKey, desiredCount)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                        words -> onSearchLoaded(searchKey, words),
                        throwable -> {
                            if (searchKey.equals(currentInput)) {
                                onSearchError(throwable);
                            }
                        }
                );
    }


    public void showRecommendResult(String keyword, DictionaryResult result) {
        // mRecyclerView is null before binding and after unbind; in that window the call is
        // ignored.
        if (mRecyclerView == null) return; //空值保护

        mRecyclerView.setAdapter(chnRecommendAdapter);
        // Stored even when null, so a later suggestion click returns early instead of using an
        // older result.
        resultBean = result;

        // A missing result or missing items list clears the rows but keeps the dictionary adapter
        // attached.
        if (result == null || result.items == null) { //没有结果
            chnRecommendAdapter.clear();
            return;
        }

        //更新匹配的内容
        chnRecommendAdapter.highlightText = keyword;
        chnRecommendAdapter.setData(result.items);

    }


    /**
     * On pad devices only, side padding is added to the list; the padding is recomputed after
     * configuration changes.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            mRecyclerView.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0);
        }
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        recommendAdapter = new RecommendAdapter(mRecyclerView);

        // onScrollStateChanged fires on every state change (dragging, settling, idle), so
        // EmptyBean14 can be posted several times per fling.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //通知搜索结果列表发生了滑动
                EventBus.getDefault().post(new EmptyBean14());
            }
        });
        adjustLayout();

        recommendAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Guards against a negative position, which getItem cannot serve.
                if (position >= 0) {
                    Word word = recommendAdapter.getItem(position);
                    openWord(word);
                    TrackingHelper.uploadEvent3("search_dictionary_detail_sug_click");
                }

            }
        });


        chnRecommendAdapter = new ChnRecommendAdapter(mRecyclerView);

        chnRecommendAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // History is saved before navigating, so the record exists whichever branch
                // onSuggestionClicked takes.
                DictionaryResult.Suggestion item = chnRecommendAdapter.getItem(position);
                saveKeywordHistory(item);

                onSuggestionClicked(item);

                TrackingHelper.uploadEvent3("search_dictionary_detail_sug_click");
            }


        });

    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    /**
     * Joins the suggestion's words with "； " and stores them under its keyword. For example, words
     * a, b and c give "a； b； c". The insert runs on an I/O thread, and both success and failure
     * are ignored.
     */
    public final void saveKeywordHistory(DictionaryResult.Suggestion suggestion) {
        if (suggestion != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < suggestion.words.size(); i++) {
                stringBuilder.append(suggestion.words.get(i));
                if (i != suggestion.words.size() - 1) {
                    stringBuilder.append("； ");
                }
            }

            SearchHistoryUtil.insertSearchHistoryAsync(suggestion.keyword, stringBuilder.toString())
                    .subscribeOn(Schedulers.io())
                    .subscribe(aBoolean -> {
                    }, throwable -> {
                    });
        }
    }

    /**
     * Needs the clicked suggestion, the stored resultBean and both their lists. If any of them is
     * null, nothing happens.
     */
    public final void onSuggestionClicked(DictionaryResult.Suggestion clickItem) {
        if (clickItem == null) {
            return;
        }

        if (resultBean == null) {
            return;
        }

        String key = clickItem.keyword;
        List<String> clickedContent = clickItem.words;
        List<DictionaryResult.WordEntry> allResult = resultBean.meta;

        if (clickedContent == null || allResult == null) {
            return;
        }

        //只有一个结果就直接跳转详情页
        if (clickedContent.size() == 1) {
            if (getActivity() instanceof SearchWordActivity) {
                ((SearchWordActivity) getActivity()).searchWordRemote(clickedContent.get(0), true, false);
            }
            return;
        }

        //取出所点击单词对应的详情数据
        List<DictionaryResult.WordEntry> data = new ArrayList<>();
        String target;
        for (int i = 0; i < clickedContent.size(); i++) {
            target = clickedContent.get(i);

            for (int j = 0; j < allResult.size(); j++) {
                if (target.equals(allResult.get(j).simple.word)) {
                    data.add(allResult.get(j));
                    break;
                }
            }


        }

        //传递详情数据
        ((SearchWordActivity) getActivity()).onSearchSelectEvent(new KeyWithDetails(key, data));
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_recommend_search;
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 打开单词详情页
     */
    public final void openWord(Word word) {
        // A null word is ignored; otherwise the word's text is sent to the activity as an ApiKey
        // to open its details.
        if (word != null) {
            ((SearchWordActivity) getActivity()).onKeySearchEvent(new ApiKey(word.getWord()));
        }
    }
}
