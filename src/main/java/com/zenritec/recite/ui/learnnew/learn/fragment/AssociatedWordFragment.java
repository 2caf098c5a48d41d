/*
 * Shows the words related to the current base word in a list, fed by the activity-scoped
 * WordCardViewModel. A word-info change records baseWord and re-attaches the source-tag observer
 * that fills the list footer. On its first call it also starts observing word details. Each detail
 * for the same word is flattened into one list of WordRelation rows marked with group types 1 to
 * 4, then shown or replaced by an empty state. The has-data result is written back to
 * wordStatusLiveData for the Association tab.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.learnnew.learn.adapter.AssociatedWordAdapter;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.recite.model.WordDetail;
import app.recite.model.WordDetail2;
import app.recite.model.WordDetailBean;
import app.recite.model.WordRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model2.MeaningCardTabEvent;
import app.model2.WordDetailTab;
import app.model2.SourceTag;
import app.model2.DicWordInfo;

import app.question.PlanWord;

/**
 * <b>关联词</b><br/>
 */

public class AssociatedWordFragment extends BaseFragment {

    /**
     * These view fields are assigned by AssociatedWordFragment_ViewBinding when the root view is
     * bound.
     */
    @BindView(R.id.example_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.status_scroll_view)
    public NestedScrollView statusScrollView;

    @BindView(R.id.associated_ad_layout)
    public MeaningCardEquityAdLayout associatedAdLayout;

    public WordCardViewModel viewModel;
    public LinearLayoutManager layoutManager;

    public List<WordRelation> words = new ArrayList<>();

    public AssociatedWordAdapter adapter;
    /**
     * Ensures the word-detail observer is added only once; this class never sets it back to false.
     */
    public boolean observing;

    public WordFromTagFooterView footerView;
    /**
     * The word the list belongs to; details and tab events for any other word are ignored.
     */
    public PlanWord baseWord;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusLayout.setBgColor(ResourceUtils.getColor(R.color.transparent));

        footerView = new WordFromTagFooterView(getContext());

        layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        adapter = new AssociatedWordAdapter(words, this);
        recyclerView.setAdapter(adapter);

        // The host must be a BaseActivity. The view model is scoped to that activity, so sibling
        // tabs share the same LiveData.
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.wordInfoLiveData.observe(this, new Observer<DicWordInfo>() {
            @Override
            public void onChanged(DicWordInfo wordInfo) {
                onWordInfoChanged(wordInfo);
            }
        });
    }


    public static AssociatedWordFragment newInstance() {
        AssociatedWordFragment fragment = new AssociatedWordFragment();
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_associated_recyclerview;
    }

    /**
     * A null value is ignored. baseWord is set before the detail observer is added, so a detail
     * LiveData delivers on registration is already compared against the new word.
     */
    public void onWordInfoChanged(DicWordInfo bean) {
        if (bean == null) {
            return;
        }
        setBaseWord(bean);

        observeWordFromTag();
        if (!observing) {
            observing = true;
            viewModel.wordResourceLiveData.observe(this, wordDetail -> fillWordList(wordDetail));
        }
    }

    public void observeWordFromTag() {
        // Removing first keeps exactly one observer, so repeated word changes do not stack footer
        // updates.
        viewModel.tabLiveData.removeObservers(this);
        viewModel.tabLiveData.observe(this, new Observer<SourceTag>() {
            @Override
            public void onChanged(SourceTag wordFromTag) {

                // A null tag posted to tabLiveData would throw here.
                footerView.setFromTag(wordFromTag.getFrom(), wordFromTag.getTag());
                adapter.setFooterView(footerView);
            }
        });
    }

    public final void setBaseWord(DicWordInfo bean) {
        baseWord = bean.getBaseWord();
    }

    /**
     * Rows are built in a fixed order: each getWordSyncs group as type 1, each getWordAnts group
     * as type 2, then similar form as type 3 and similar sound as type 4. For example, two type-1
     * groups of 3 and 2 words plus one similar-form word give 6 rows: five of type 1, then one of
     * type 3. setType changes the WordRelation objects inside wordDetail itself.
     */
    private void fillWordList(WordDetail wordDetail) {
        // A detail for a word other than baseWord is stale and is dropped without touching the
        // view or the tab state.
        if (!TextUtils.equals(baseWord.getWord(), wordDetail.getWord())) {
            return;
        }

        List<WordRelation> wordRelations = new ArrayList<>();

        List<WordDetail2> similarVecs = wordDetail.getWordSyncs();
        if (!CollectionUtils.isEmpty(similarVecs)) {
            for (int j = 0; j < similarVecs.size(); j++) {
                List<WordRelation> wordInfos = similarVecs.get(j).getWordInfo();
                if (!CollectionUtils.isEmpty(wordInfos)) {
                    for (int k = 0; k < wordInfos.size(); k++) {
                        wordInfos.get(k).setType(1);
                    }
                    wordRelations.addAll(wordInfos);
                }
            }
        }

        List<WordDetailBean> similarApps = wordDetail.getWordAnts();
        if (!CollectionUtils.isEmpty(similarApps)) {
            for (int j = 0; j < similarApps.size(); j++) {
                List<WordRelation> wordInfos = similarApps.get(j).getWordInfo();
                if (!CollectionUtils.isEmpty(wordInfos)) {
                    for (int k = 0; k < wordInfos.size(); k++) {
                        wordInfos.get(k).setType(2);
                    }
                    wordRelations.addAll(wordInfos);
                }
            }
        }


        List<WordRelation> similarForm = wordDetail.getSimilarForm();
        if (!CollectionUtils.isEmpty(similarForm)) {
            for (int i = 0; i < similarForm.size(); i++) {
                similarForm.get(i).setType(3);
            }
            wordRelations.addAll(wordDetail.getSimilarForm());
        }

        List<WordRelation> homePhoneVec = wordDetail.getSimilarSound();
        if (!CollectionUtils.isEmpty(homePhoneVec)) {
            for (int i = 0; i < homePhoneVec.size(); i++) {
                homePhoneVec.get(i).setType(4);
            }
            wordRelations.addAll(wordDetail.getSimilarSound());
        }

        // With no rows, the status view shows the empty state and the list is hidden; the adapter
        // keeps its earlier rows.
        if (CollectionUtils.isEmpty(wordRelations)) {
            statusScrollView.setVisibility(View.VISIBLE);
            statusLayout.showEmpty();
            recyclerView.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            statusScrollView.setVisibility(View.GONE);
            this.adapter.setList(wordRelations);
            // Returns to the first row so a new word's list does not open at the previous scroll
            // position.
            this.layoutManager.scrollToPosition(0);
        }
        updateTabState(!CollectionUtils.isEmpty(wordRelations));

    }

    /**
     * Skips when no event exists or the event is for another word. Otherwise it sets the
     * Association entry in the event's map and sets the same event again. That second set is what
     * notifies observers, since changing the map alone does not.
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
        map.put(WordDetailTab.Association.getTabType(), hasData);
        meaningCardTabEvent.setMap(map);
        viewModel.wordStatusLiveData.setValue(meaningCardTabEvent);
    }
}
