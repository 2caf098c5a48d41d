/*
 * Shows the related words of the current word card (synonyms, antonyms, similar-form and
 * similar-sound words) in a list, or an empty state when there are none. It shares a
 * WordCardViewModel scoped to the host activity: tip data sets the current word and triggers
 * binding, word detail data fills the list, banner data sets a footer, and the result is written
 * back into the tab cache so the association tab knows whether it has content. Detail emissions
 * for any word other than the current one are ignored.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.recite.model.WordRelation;
import app.recite.model.WordDetailBean;
import app.recite.model.WordDetail2;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.video.learn.adapter.AssociatedWordAdapter;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import app.model2.SourceTag;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssociatedWordFragment extends BaseFragment {
    @BindView(R.id.example_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.status_scroll_view)
    NestedScrollView statusScrollView;

    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    @BindView(R.id.associated_ad_layout)
    MeaningCardEquityAdLayout associatedAdLayout;

    private WordCardViewModel wordCardViewModel;
    AssociatedWordAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; later data arrives through
     * adapter.setList.
     */
    private List<WordRelation> wordList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Set once the word detail observer is registered, so repeated binds do not add a second
     * observer.
     */
    private boolean observing;
    WordFromTagFooterView footerView;
    /**
     * Word of the latest tip emission; compared against detail and cache words to drop stale
     * results.
     */
    private BaseWord currentWord;

    public static AssociatedWordFragment newInstance() {
        AssociatedWordFragment associatedWordFragment = new AssociatedWordFragment();
        return associatedWordFragment;
    }

    /**
     * Records whether this tab has content in the shared tab cache, but only when a cache exists
     * and belongs to the current word. The map is updated in place and the cache set again so
     * observers of tabLiveData are notified; setValue needs the main thread, which holds here
     * since it runs from an observer callback.
     */
    private void updateAssociationTab(boolean haveData) {
        MeaningCardCache cache = wordCardViewModel.tabLiveData.getValue();
        if (cache == null) {
            return;
        }
        if (!currentWord.getWord().equals(cache.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = cache.getMap();
        map.put(MeaningCardTabType.Association.getTabType(), haveData);
        cache.setMap(map);
        wordCardViewModel.tabLiveData.setValue(cache);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusLayout.setBgColor(ResourceUtils.getColor(R.color.transparent));
        footerView = new WordFromTagFooterView(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AssociatedWordAdapter(wordList, this);
        recyclerView.setAdapter(adapter);
        // Scoping the ViewModel to the activity lets this fragment share its LiveData with other
        // fragments of the same card; the cast requires the context to be a BaseActivity.
        wordCardViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        wordCardViewModel.tipLiveData.observe(this, new Observer<WordCardData>() {
            @Override
            public void onChanged(WordCardData wordCardData) {
                bindWordCard(wordCardData);

            }
        });
    }

    /**
     * Drops earlier banner observers first, since bindWordCard calls this on every tip, so only
     * one footer observer stays active; each banner value resets the footer's source and tag and
     * reattaches it to the adapter.
     */
    public void observeFooter() {
        wordCardViewModel.bannerLiveData.removeObservers(this);
        wordCardViewModel.bannerLiveData.observe(this, new Observer<SourceTag>() {
            @Override
            public void onChanged(SourceTag wordFromTag) {
                footerView.setFromTag(wordFromTag.getFrom(), wordFromTag.getTag());
                adapter.setFooterView(footerView);
            }
        });
    }

    private void setCurrentWord(WordCardData wordCardData) {
        currentWord = wordCardData.getBaseWord();
    }

    /**
     * Null tip data is ignored. Otherwise the current word is updated first, so the detail
     * observer, which reads currentWord when it fires, filters against the newest word.
     */
    public void bindWordCard(WordCardData wordCardData) {
        if (wordCardData == null) {
            return;
        }
        setCurrentWord(wordCardData);
        observeFooter();
        if (!observing) {
            observing = true;
            // Registered only once; later binds rely on the existing observer and the currentWord
            // field instead of re-subscribing.
            wordCardViewModel.wordResourceLiveData.observe(this, wordDetail -> {
                if (!TextUtils.equals(currentWord.getWord(), wordDetail.getWord())) {
                    return;
                }
                // Collects the groups in a fixed order, synonyms, antonyms, similar form, then
                // similar sound, tagging each entry in place with type 1, 2, 3 or 4 respectively;
                // the tags are written onto the objects the detail returns.
                ArrayList<WordRelation> data = new ArrayList<>();
                //同义词
                List<WordDetail2> synonyms = wordDetail.getWordSyncs();
                if (!CollectionUtils.isEmpty(synonyms)) {
                    for (int i = 0; i < synonyms.size(); i++) {
                        List<WordRelation> synonymCardData = synonyms.get(i).getWordInfo();
                        if (!CollectionUtils.isEmpty(synonymCardData)) {
                            for (int j = 0; j < synonymCardData.size(); j++) {
                                synonymCardData.get(j).setType(1);
                            }
                            data.addAll(synonymCardData);
                        }
                    }
                }
                //反义词
                List<WordDetailBean> antonyms = wordDetail.getWordAnts();
                if (!CollectionUtils.isEmpty(antonyms)) {
                    for (int i = 0; i < antonyms.size(); i++) {
                        List<WordRelation> eachCardData = antonyms.get(i).getWordInfo();
                        if (!CollectionUtils.isEmpty(eachCardData)) {
                            for (int j = 0; j < eachCardData.size(); j++) {
                                eachCardData.get(j).setType(2);
                            }
                            data.addAll(eachCardData);
                        }
                    }
                }
                //形近词
                if (!CollectionUtils.isEmpty(wordDetail.getSimilarForm())) {
                    for (WordRelation associatedWordBean : wordDetail.getSimilarForm()) {
                        associatedWordBean.setType(3);
                    }
                    data.addAll(wordDetail.getSimilarForm());
                }
                //音近词
                if (!CollectionUtils.isEmpty(wordDetail.getSimilarSound())) {
                    for (WordRelation associatedWordBean : wordDetail.getSimilarSound()) {
                        associatedWordBean.setType(4);
                    }
                    data.addAll(wordDetail.getSimilarSound());
                }

                // An empty result shows the status scroll view with its empty state and hides the
                // list; otherwise the list replaces the adapter data and scrolls back to the top
                // so a new word does not open mid-list.
                if (CollectionUtils.isEmpty(data)) {
                    statusScrollView.setVisibility(View.VISIBLE);
                    statusLayout.showEmpty();
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    statusScrollView.setVisibility(View.GONE);
                    adapter.setList(data);
                    layoutManager.scrollToPosition(0);
                }
                updateAssociationTab(!CollectionUtils.isEmpty(data));
            });
        }
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_associated_recyclerview;
    }
}
