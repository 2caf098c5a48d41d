/*
 * Shows the Collins meanings and examples for the current base word in a CollinsRecyclerView,
 * acting only while the view model's tab list includes the Collins tab. baseWordObserver stores
 * the new word, shows the list and resets statsReported; on its first call it also starts
 * solutionObserver on collinsLiveData. solutionObserver binds data matching the recycler's word,
 * or shows an empty state, and writes whether Collins has data into wordStatusLiveData.
 * onDestroyView removes all three observers and resets observing, so a recreated view registers
 * them again.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.CollinsRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import model.UserRightChangedEvent;
import app.recite.model.WordExtraInfo;

import java.util.Map;

import app.model2.MeaningCardTabEvent;
import app.model2.WordDetailTab;
import app.model2.SourceTag;
import app.model2.DicWordInfo;

import app.question.PlanWord;
import question.Word;

import app.analytics.TrackingHelper;

/**
 * <b>Collins字段下的分析和用法</b><br/>
 */

public class CollinsDoubleSolutionFragment extends BaseFragment {

    @BindView(R.id.example_recycler)
    public CollinsRecyclerView recyclerView;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.status_scroll_view)
    public NestedScrollView statusScrollView;
    public WordCardViewModel viewModel;
    public PlanWord baseWord;
    public boolean inLearning = false;
    public boolean observing;

    /**
     * The flag travels in the fragment arguments and is read back in initView.
     */
    public static CollinsDoubleSolutionFragment newInstance(boolean inLearning) {
        CollinsDoubleSolutionFragment fragment = new CollinsDoubleSolutionFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isInLearning", inLearning);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_recycler;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without a context nothing is set up, so no observers are registered for this view.
        if (getContext() == null)
            return;

        Bundle bundle = getArguments();
        if (bundle != null) {
            inLearning = bundle.getBoolean("isInLearning");
        }
        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));
        // Receives the inLearning value read from the arguments just above, so that read must come
        // first.
        recyclerView.setup(this, inLearning, false, "MeaningCardView2", WordDetailTab.Collins);

        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.wordInfoLiveData.observe(this, baseWordObserver);
        viewModel.tabLiveData.observe(this, wordFromTagObserver);
    }

    /**
     * Rebinds the last stored collinsData when user rights change. Before any matching data has
     * arrived, this passes null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRightChange(UserRightChangedEvent event) {
        recyclerView.bindCollinsBean(collinsData);
    }

    public final void showCollinsList() {
        statusScrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Skips when there is no event or the event belongs to another word. Otherwise it sets the
     * Collins entry and sets the event again so observers are notified.
     */
    public final void updateTabState(boolean hasData) {
        MeaningCardTabEvent meaningCardTabEvent = viewModel.wordStatusLiveData.getValue();
        if (meaningCardTabEvent == null) {
            return;
        }

        String word = baseWord.getWord();
        if (!word.equals(meaningCardTabEvent.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = meaningCardTabEvent.getMap();
        map.put(WordDetailTab.Collins.getTabType(), hasData);
        meaningCardTabEvent.setMap(map);
        viewModel.wordStatusLiveData.setValue(meaningCardTabEvent);
    }

    /**
     * The last non-empty Collins data bound for a matching word, kept for rebinding on a rights
     * change.
     */
    public WordExtraInfo collinsData;

    public Observer<Pair<String, WordExtraInfo>> solutionObserver = new Observer<Pair<String, WordExtraInfo>>() {
        @Override
        public void onChanged(Pair<String, WordExtraInfo> pair) {
            // Without a Collins tab nothing is shown and the tab state is left unchanged.
            if (!CollectionUtils.anyMatch(viewModel.getTabInfoList(), (c) ->
                    c.getTabType() == WordDetailTab.Collins.getTabType())) return;

            // This local shadows the baseWord field; it comes from the recycler, which
            // baseWordObserver set earlier.
            Word baseWord = recyclerView.getBaseWord();
            if (pair.second != null && !CollectionUtils.isEmpty(pair.second.getMeanExampleList())) {
                // Data, empty or not, is shown only when it is for the word the list currently
                // holds.
                if (baseWord != null && TextUtils.equals(baseWord.getWord(), pair.first)) {
                    recyclerView.setVisibility(View.VISIBLE);

                    collinsData = pair.second;
                    recyclerView.bindCollinsBean(collinsData);
                    recyclerView.scrollToPosition(0);
                }
            } else if (baseWord != null && TextUtils.equals(baseWord.getWord(), pair.first)) {
                showEmptyState();
            }
            // The tab state is written even for a non-matching pair, because updateTabState checks
            // against the baseWord field itself. For example, pair ("run", 3 examples) with base
            // word "run" binds and reports true. Empty data for "run" shows the empty state and
            // reports false.
            updateTabState(pair.second != null && !CollectionUtils.isEmpty(pair.second.getMeanExampleList()));
        }
    };

    /**
     * Reset for each new base word, so reportShown logs at most once per word.
     */
    public boolean statsReported;

    public final void showEmptyState() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.setEmptyImgRes(R.drawable.inspiration_empty);
        statusLayout.setEmptyString(ResourceUtils.getString(R.string.no_collins_data));
        statusLayout.showEmpty();
        recyclerView.setVisibility(View.GONE);
    }

    public Observer<DicWordInfo> baseWordObserver = new Observer<DicWordInfo>() {
        @Override
        public void onChanged(DicWordInfo bean) {
            // A missing word or a missing Collins tab leaves the previous baseWord and view in
            // place.
            if (bean == null || bean.getBaseWord() == null)
                return;
            if (!CollectionUtils.anyMatch(viewModel.getTabInfoList(), (c) ->
                    c.getTabType() == WordDetailTab.Collins.getTabType()))return;

            baseWord = bean.getBaseWord();

            // Showing the list first clears any empty state left from the previous word before the
            // new data arrives.
            showCollinsList();
            statsReported = false;
            recyclerView.setBaseWord(bean.getBaseWord());

            if (!observing) {
                observing = true;
                // Registered with the fragment as owner; onDestroyView removes it explicitly and
                // resets observing.
                viewModel.collinsLiveData.observe(CollinsDoubleSolutionFragment.this, solutionObserver);
            }
        }
    };

    public Observer<SourceTag> wordFromTagObserver = new Observer<SourceTag>() {
        @Override
        public void onChanged(SourceTag wordFromTag) {
            recyclerView.setWordTag(wordFromTag);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel == null)
            return;

        if (wordFromTagObserver != null) {
            viewModel.tabLiveData.removeObserver(wordFromTagObserver);
        }

        if (solutionObserver != null) {
            viewModel.collinsLiveData.removeObserver(solutionObserver);
            observing = false;
        }

        if (baseWordObserver != null) {
            viewModel.wordInfoLiveData.removeObserver(baseWordObserver);
        }
    }

    /**
     * Logs two show events once per word, and only for users without the Collins right.
     * statsReported is set even when nothing is logged.
     */
    public final void reportShown() {
        if (statsReported) {
            return;
        }

        statsReported = true;
        if (!UserRightProvider.getInstance().hasCollins()) {
            TrackingHelper.trackEvent("detailtab_collins_intocontext_show");
            TrackingHelper.trackEvent("detailtab_collins_alldefinitions_show");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // reportShown runs each time this tab is reported visible; its flag keeps the events to
        // one per word.
        if (isVisibleToUser) {
            reportShown();
        }
    }

    @Override
    public void updateView() {
        super.updateView();
    }
}
