/*
 * Bottom dialog that lists dictionary words around one current word, highlights that word and
 * opens a tapped word's learning page. The initial list arrives through newInstance arguments;
 * pulling down or loading more asks the recite API for another page, anchored on the first or last
 * word shown. applyWords keeps firstWord and secondWord pointing at the list's two ends, so every
 * later fetch starts from the edges already loaded. Touches outside the word list container close
 * the dialog.
 */
package com.zenritec.recite.ui.learn.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.detail.adapter.DictionaryWordListAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.BottomScrollDialog;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.autoscroll.VerticalAutoScrollView;
import com.liaoinstan.springview.widget.SpringView;

import app.api.ApiHolder;

import app.recite.model.WordRelation;
import app.recite.model.WordSimpleListResult;

import com.pwrd.baseadapter.OnRVItemClickListener;

import app.storage.DisposingObserver;

import app.base2.ApiResponse;

import app.navigation.ActivityLauncher;

import app.recite.event.PageType;

import app.analytics.TrackingHelper;

import app.refresh.RefreshHeader;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 词典单词列表
 */
public class DictionaryWordListDialogFragment extends BottomScrollDialog {

    public String currentWord;
    /**
     * firstWord and secondWord are the words at the top and bottom of the loaded list, set by
     * applyWords; the refresh listener passes them to fetchWordList.
     */
    public String firstWord;
    public String secondWord;

    public View headerView;
    public VerticalAutoScrollView rootView;
    public TextView titleView;
    public FixedSpringView refreshView;
    public RecyclerView recyclerView;
    public List<WordRelation> wordList;

    public DictionaryWordListAdapter adapter;
    public LinearLayoutManager layoutManager;

    public LinearLayout wordListContainer;
    public TextView searchButton;


    /**
     * The cast to Serializable throws ClassCastException when the given List implementation is not
     * Serializable, so callers must pass a serializable list.
     */
    public static DictionaryWordListDialogFragment newInstance(String word, List<WordRelation> wordList) {
        DictionaryWordListDialogFragment dialogFragment = new DictionaryWordListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("word", word);
        bundle.putSerializable("word_list", (Serializable) wordList);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public void initViews(View view) {
        // Assumes creation through newInstance; a Fragment built without arguments gets null from
        // getArguments and fails here.
        currentWord = getArguments().getString("word");
        wordList = (List<WordRelation>) getArguments().getSerializable("word_list");

        headerView = view.findViewById(R.id.layout_header);
        rootView = view.findViewById(R.id.root_view);
        titleView = view.findViewById(R.id.tv_title);
        refreshView = view.findViewById(R.id.refresh);
        recyclerView = view.findViewById(R.id.recycler_view);
        wordListContainer = view.findViewById(R.id.word_list_container);
        searchButton = view.findViewById(R.id.btn_search);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.trackEvent("dicList_search_click", "word", currentWord);

                ActivityLauncher.openSearchWord(getActivity());
            }
        });

        // setupRecyclerView runs applyWords(0, ...), which sets firstWord and secondWord; the
        // refresh listener installed just before reads them only when the user pulls, by which
        // point they are set.
        setupRefresh();
        setupRecyclerView();

        // The touch's raw coordinates are compared with the container bounds taken from
        // getLocationInWindow, with strict inequalities, so a touch exactly on an edge counts as
        // outside. Example: container at left 0, top 600, size 1080x800 gives bottom 1400; a touch
        // at y 700 returns false and reaches the list, while y 500 dismisses the dialog and
        // consumes the event.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int[] location = new int[]{0, 0};
                wordListContainer.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int bottom = wordListContainer.getHeight() + top;// 控件底边
                int right = wordListContainer.getWidth() + left;// 控件的右边

                if (event.getRawX() > left && event.getRawX() < right
                        && event.getRawY() > top && event.getRawY() < bottom) {
                    // 点击的在内容区域,不要关闭窗口
                    return false;
                }
                dismissAllowingStateLoss();
                return true;
            }
        });
    }

    public final void setupRefresh() {
        refreshView.setEnableHeader(true);
        refreshView.setEnableFooter(true);

        refreshView.setHeader(new RefreshHeader(getActivity()));
        refreshView.setFooter(new RefreshHeader(getActivity()));
        // Pull-down fetches with firstWord and type -1; load-more fetches with secondWord and type
        // 1. applyWords then merges each reply according to that type.
        refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                fetchWordList(firstWord, -1);
            }

            @Override
            public void onLoadmore() {
                fetchWordList(secondWord, 1);
            }
        });
    }

    public final void setupRecyclerView() {
        adapter = new DictionaryWordListAdapter(recyclerView);
        adapter.setHighlightWord(currentWord);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Type 0 seeds the adapter and both anchor words; it needs adapter and layoutManager to be
        // assigned first, as they are above.
        applyWords(0, wordList);

        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {
                WordRelation wordRelation = adapter.getItem(position);
                String word = wordRelation.getWord();
                // Reads the tapped row from the adapter by position and passes its word to the
                // learning page together with the dictionary-detail page code.
                ActivityLauncher.openWordLearningBelong(getActivity(), word, "", 3, PageType.PAGE_DICTIONARY_DETAIL.code);
            }
        });
    }

    /**
     * setupViews, setupEvents and setupData each only assign a BottomScrollDialog field:
     * scrollView, touchView and contentView.
     */
    @Override
    public void setupViews() {
        scrollView = rootView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_dictionary_word_list;
    }

    @Override
    public void setupEvents() {
        touchView = headerView;
    }

    @Override
    public void setupData() {
        contentView = wordListContainer;
    }

    /**
     * Sends the anchor word and the type as request parameters, receives the reply on the main
     * thread, and hands the same type on to applyWords.
     */
    public final void fetchWordList(String word, int type) {
        HashMap<String, Object> hashMap = ParamsMaps.of("word", word);
        hashMap.put("type", type);
        ApiHolder.getReciteApi()
                .getDictionaryWordList(hashMap)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver<ApiResponse<WordSimpleListResult>>() {
                    @Override
                    public void onNext(ApiResponse<WordSimpleListResult> wordListResultApiResult) {
                        // The refresh and load animation is finished on every reply, good or bad,
                        // and again in onError, so the spinner never stays open.
                        refreshView.onFinishFreshAndLoadDelay(200);

                        if (wordListResultApiResult != null && wordListResultApiResult.isStatusOK()) {
                            WordSimpleListResult listResult = wordListResultApiResult.getData();
                            applyWords(type, listResult.getWordSimpleList());
                        } else {
                            // A failed reply shows a toast only when it carries a non-empty
                            // message; a null reply or an empty message fails silently apart from
                            // ending the spinner.
                            String message = wordListResultApiResult != null ? wordListResultApiResult.getMsg() : null;
                            if (!TextUtils.isEmpty(message)) {
                                ToastHelper.showSafely(message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        refreshView.onFinishFreshAndLoadDelay(200);
                        ToastHelper.showNetworkErrorRetry();
                    }
                });
    }

    /**
     * Types other than 0, -1 and 1 are ignored. An empty result from the server for -1 or 1 is
     * ignored; type 0 reads get(0), so its list must not be empty.
     */
    public final void applyWords(int type, List<WordRelation> wordList) {
        if (type != 0 && wordList.isEmpty()) {
            return;
        }
        if (type == 0) {
            // current stays 0 when currentWord is not in the list, so the list then opens at its
            // top.
            int current = 0;
            for (int i = 0; i < wordList.size(); i++) {
                WordRelation wordRelation = wordList.get(i);
                if (currentWord.equals(wordRelation.getWord())) {
                    current = i;
                    break;
                }
            }
            firstWord = wordList.get(0).getWord();
            secondWord = wordList.get(wordList.size() - 1).getWord();
            adapter.setData(wordList);

            // Scrolls one row above the current word so the word before it stays visible. Example:
            // current 5 scrolls to position 4; current 0 or 1 scrolls to current itself.
            if (current > 1) {
                layoutManager.scrollToPosition(current - 1);
            } else {
                layoutManager.scrollToPosition(current);
            }
        } else if (type == -1) {
            // The reply's first word becomes the new top anchor. The scroll target is
            // wordList.size() - 1; for example 20 received words scroll to position 19.
            firstWord = wordList.get(0).getWord();

            adapter.addNewData(wordList);
            layoutManager.scrollToPosition(wordList.size() - 1);
        } else if (type == 1) {
            secondWord = wordList.get(wordList.size() - 1).getWord();

            // The size is read before adding. Example: 30 rows already shown plus 20 received
            // scrolls to position 30, the first new row when the new words go at the end.
            int currentSize = adapter.getData().size();
            adapter.addMoreData(wordList);
            layoutManager.scrollToPosition(currentSize);
        }
    }
}
