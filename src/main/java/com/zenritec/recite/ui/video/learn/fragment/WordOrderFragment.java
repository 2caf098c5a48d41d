/*
 * Shows a list of words related to the current word card's word, fetched per word from the recite
 * API, and lets the user open a dictionary-list dialog or the search page. initView sets up the
 * RecyclerView and adapter, then observes the activity-scoped WordCardViewModel. Each tipLiveData
 * change runs onWordCardChanged, which resets per-word state, re-observes bannerLiveData for the
 * footer and replaces any running request. The request result fills the adapter and reports
 * through updateTabState whether the word-order tab has content. The ad layout's show report fires
 * at most once per word, when the fragment becomes visible.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.api.ApiHolder;
import app.recite.model.WordSimpleListResult;
import app.recite.model.WordRelation;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.detail.DictionaryWordListDialogFragment;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.video.learn.adapter.WordOrderAdapter;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import app.model2.SourceTag;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import throttle.ClickThrottle;

public class WordOrderFragment extends BaseFragment {

    @BindView(R.id.example_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.order_ad_layout)
    MeaningCardEquityAdLayout orderAdLayout;


    /**
     * Handed to the adapter at construction; this class never adds to it, and later content
     * reaches the adapter through setList.
     */
    private List<WordRelation> wordList = new ArrayList<>();
    WordOrderAdapter adapter;
    private BaseWord baseWord;
    private WordCardViewModel viewModel;
    /**
     * Cleared on each word change and only overwritten by a non-empty result.
     */
    private List<WordRelation> simpleWordList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Guards showAd so the sale-entry report runs at most once until onWordCardChanged resets it
     * for the next word.
     */
    private boolean adShown = false;
    WordFromTagFooterView footerView;
    //短词典列表弹框
    DictionaryWordListDialogFragment dictionaryDialog;

    /**
     * Holds the current dictionary request so that a newer word or onDestroy can cancel it before
     * its result lands.
     */
    private Disposable requestDisposable;

    private void setBaseWord(WordCardData data) {
        baseWord = data.getBaseWord();
    }

    /**
     * Does nothing inside the click throttle interval or before a non-empty list has arrived. The
     * dialog is built once per word from the current word and list, then reused on later clicks
     * until onWordCardChanged nulls it.
     */
    private void showDictionary() {
        if (ClickThrottle.isWithinInterval() || CollectionUtils.isEmpty(simpleWordList)) {
            return;
        }
        if (dictionaryDialog == null) {
            dictionaryDialog = DictionaryWordListDialogFragment.newInstance(baseWord.getWord(), simpleWordList);
        }
        dictionaryDialog.show(getChildFragmentManager(), "dictionaryWordList");
    }

    public static WordOrderFragment newInstance() {
        return new WordOrderFragment();
    }

    /**
     * Writes ret as the WordOrder tab's flag into the shared MeaningCardCache and sets it back on
     * tabLiveData so observers are notified. It skips when there is no cache or the cache is for a
     * different word, so the flag is only ever set for the word the cache describes.
     */
    private void updateTabState(boolean ret){
        MeaningCardCache meaningCardCache = viewModel.tabLiveData.getValue();
        if (meaningCardCache == null) return;
        if(!baseWord.getWord().equals(meaningCardCache.getWord()))return;
        Map<Integer, Boolean> map = meaningCardCache.getMap();
        map.put(MeaningCardTabType.WordOrder.getTabType(), ret);
        meaningCardCache.setMap(map);
        viewModel.tabLiveData.setValue(meaningCardCache);
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_word_order_recyclerview;
    }

    /**
     * btn_search logs an event carrying the current word before opening search; btn_more_order
     * goes through showDictionary's throttle and empty-list guards.
     */
    @OnClick({R.id.btn_search, R.id.btn_more_order})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more_order:
                showDictionary();
                break;
            case R.id.btn_search: //词典搜索
                TrackingHelper.trackEvent("dicList_search_click","word",baseWord.getWord());
                ActivityModel.openSearchWord(getBaseActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        // Created once and reused; observeWordFromTag only updates its tags.
        footerView = new WordFromTagFooterView(getContext());

        //example_recycler初始化
        recyclerView.addItemDecoration(new DividerDecoration(0, DensityUtils.dp2px(16f)));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WordOrderAdapter(wordList, this);
        recyclerView.setAdapter(adapter);

        //订阅
        viewModel = ViewModelProviders.of((BaseActivity)getContext()).get(WordCardViewModel.class);
        viewModel.tipLiveData.observe(this, new Observer<WordCardData>() {
            @Override
            public void onChanged(WordCardData data) {
                onWordCardChanged(data);
            }
        });
    }
    /**
     * Removes this fragment's earlier observers first, because this runs on every word change and
     * observers would otherwise stack. A new observer gets the current banner value straight away
     * if one is set, puts its tags on the footer and then attaches the footer to the adapter.
     */
    public void observeWordFromTag(){
        viewModel.bannerLiveData.removeObservers(this);
        viewModel.bannerLiveData.observe(this,new Observer<SourceTag>(){
            @Override
            public void onChanged(SourceTag wordFromTag) {
                footerView.setFromTag(wordFromTag.getFrom(),wordFromTag.getTag());
                adapter.setFooterView(footerView);
            }
        });
    }

    /**
     * Null data is ignored. The dialog, list and ad flag are cleared before the new word is
     * stored, so no dialog, list or ad state from the previous word carries over to the new one.
     */
    public void onWordCardChanged(WordCardData data){
        if(data == null)return;
        dictionaryDialog = null;
        simpleWordList = new ArrayList<>();
        adShown = false;
        setBaseWord(data);
        adapter.setWordContent(baseWord.getWord());
        observeWordFromTag();
        Map<String, Object> params = new HashMap<>();
        params.put("word", baseWord.getWord());
        // Cancels a request still running for the previous word so its result cannot overwrite
        // this word's list or tab flag.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        requestDisposable = ApiHolder.getReciteApi().getShortDictionaryWordList(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(response -> {
                    if (response.isStatusOK()) {
                        WordSimpleListResult dictionary = response.getData();
                        if (dictionary != null) {
                            List<WordRelation> wordList = dictionary.getWordSimpleList();
                            if (!CollectionUtils.isEmpty(wordList)) {
                                simpleWordList = wordList;
                            }
                        }
                        // On an OK status the adapter always gets simpleWordList, which stays the
                        // fresh empty list unless the server returned a non-empty one. For
                        // example, an empty word list shows an empty adapter and sets the tab flag
                        // to false.
                        adapter.setList(simpleWordList);
                        updateTabState(!CollectionUtils.isEmpty(simpleWordList));
                    }else {
                        // A non-OK status or a failed request marks the tab as empty and leaves
                        // the adapter as it was.
                        updateTabState(false);
                    }
                }, throwable -> {
                    updateTabState(false);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers the ad report; hiding the page does nothing.
        if (isVisibleToUser) {
            showAd();
        }
    }

    private void showAd() {
        // setUserVisibleHint can be called before the views are bound, so a null layout returns
        // without setting adShown, leaving the report to the next time the page becomes visible.
        if (adShown || orderAdLayout == null) {
            return;
        }
        adShown = true;
        orderAdLayout.reportSaleEntryShow();
    }
}
