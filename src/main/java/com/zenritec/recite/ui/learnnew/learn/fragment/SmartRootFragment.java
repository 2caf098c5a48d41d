/*
 * Loads and shows the smart-root list for the word on the current word card and reports whether
 * that list has content. initView registers wordInfoObserver on the activity-scoped
 * WordCardViewModel. When a word arrives and the tab list includes the SmartRoot tab, the observer
 * records the word, requests the list from the API using the first active study plan, and starts
 * observing tag changes. The result switches between content, empty and error views, and each of
 * these writes the SmartRoot has-content flag into wordStatusLiveData. onDestroyView removes both
 * observers.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.api.ApiHolder;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.WordMeaningAffixes;
import com.zenritec.recite.ui.learn.bean.WordMeaningGroup;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.SmartRootRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.functions.Consumer;

import app.base2.ApiResponse;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.question.PlanWord;

import app.model2.MeaningCardTabEvent;
import app.model2.SourceTag;
import app.model2.TabItem;
import app.model2.WordDetailTab;
import app.model2.DicWordInfo;

public class SmartRootFragment extends BaseFragment {

    public boolean isInLearning;

    public WordCardViewModel viewModel;

    @BindView(R.id.example_recycler)
    public SmartRootRecyclerView recyclerView;

    @BindView(R.id.status_scroll_view)
    public NestedScrollView statusScrollView;

    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    public PlanWord word;
    /**
     * Holds the running load so a new word or a retry can cancel the previous request before
     * starting another.
     */
    public Disposable disposable;

    /**
     * Does nothing unless the tab list contains the SmartRoot tab type, so the network load runs
     * only when that tab exists. observeTagChanges runs on every new word; LiveData ignores
     * re-adding the same observer with the same owner.
     */
    public Observer<DicWordInfo> wordInfoObserver = new Observer<DicWordInfo>() {
        @Override
        public void onChanged(DicWordInfo mWordInfoBean) {
            if (mWordInfoBean == null || mWordInfoBean.getBaseWord() == null) {
                return;
            }
            List<TabItem> tabList = viewModel.getTabInfoList();
            if (CollectionUtils.anyMatch(tabList, tab -> tab.getTabType() == WordDetailTab.SmartRoot.getTabType())) {
                word = mWordInfoBean.getBaseWord();
                // word must be set before loadSmartRoot, since both the request and
                // updateTabHasContent read it.
                recyclerView.setTargetWord(word.getWord());
                loadSmartRoot();
                observeTagChanges();
            }
        }
    };

    public static SmartRootFragment newInstance(boolean isInLearning) {
        SmartRootFragment fragment = new SmartRootFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInLearning", isInLearning);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the request from the current word's tagId and text, adding bookId only when an active
     * plan is present.
     */
    private ObservableSource<ApiResponse<WordMeaningAffixes>> fetchSmartRootList(Optional<StudyPlan> studyPlanOp) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tagId", word.getTagId());
        map.put("word", word.getWord());
        studyPlanOp.ifPresent(studyPlan -> map.put("bookId", studyPlan.getBelong_id()));
        return ApiHolder.getReciteApi()
                .getSmartRootList(map);
    }

    public final void loadSmartRoot() {
        // Cancelling the earlier subscription keeps a late response for a previous word from
        // replacing the current list.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The optional first active plan feeds the request. Results pass through ioToMain, and the
        // subscription is also bound to this fragment's lifecycle.
        disposable = StudyPlanRepository.observeFirstActivePlan()
                .flatMap(studyPlanOp -> fetchSmartRootList(studyPlanOp))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<WordMeaningAffixes>>() {
                    @Override
                    public void accept(ApiResponse<WordMeaningAffixes> responseBean) throws Exception {
                        // An OK response with data shows the empty state for an empty group list,
                        // or the list itself otherwise. A non-OK status, missing data, or a thrown
                        // error all show the error state.
                        if (responseBean.isStatusOK() && responseBean.getData() != null) {
                            List<WordMeaningGroup> list = responseBean.getData().getWordMeanAffixInfoList();
                            if (CollectionUtils.isEmpty(list)) {
                                showEmpty();
                            } else {
                                showContent();
                                recyclerView.showWords(list, false);
                            }
                        } else {
                            showError();
                        }
                    }
                }, e -> {
                    onLoadError(e);
                });
    }

    private void onLoadError(Throwable e) throws Exception {
        showError();
    }

    /**
     * Writes hasContent under the SmartRoot tab type into the current wordStatusLiveData event and
     * republishes it. It returns unchanged when there is no event yet or the event is for another
     * word, so a result never marks a different word's tab. The map is changed in place and
     * setValue re-emits the same object; setValue must run on the main thread, as it does from the
     * subscriber and the retry listener.
     */
    public final void updateTabHasContent(boolean hasContent) {
        MeaningCardTabEvent currentEvent = viewModel.wordStatusLiveData.getValue();
        if (currentEvent == null) {
            return;
        }
        if (!word.getWord().equals(currentEvent.getWord())) {
            return;
        }
        Map<Integer, Boolean> infoMap = currentEvent.getMap();
        infoMap.put(WordDetailTab.SmartRoot.getTabType(), hasContent);
        currentEvent.setMap(infoMap);

        viewModel.wordStatusLiveData.setValue(currentEvent);
    }


    /**
     * The empty image and text are set on every call, since the same StatusLayout also shows the
     * error state.
     */
    public final void showEmpty() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.setEmptyImgRes(R.drawable.inspiration_empty);
        statusLayout.setEmptyString(ResourceUtils.getString(R.string.no_smart_root_data));
        statusLayout.showEmpty();
        recyclerView.setVisibility(View.GONE);
        updateTabHasContent(false);
    }

    /**
     * Keeps the StatusLayout's own error look; like showEmpty, it hides the list and reports no
     * content.
     */
    public final void showError() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.showError();
        recyclerView.setVisibility(View.GONE);
        updateTabHasContent(false);
    }

    /**
     * Hides the status area, shows the list and reports content for the tab.
     */
    public void showContent() {
        statusScrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        updateTabHasContent(true);
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_smart_root_fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without a context, setup stops here and viewModel stays null; onDestroyView checks for
        // that.
        if (getContext() == null) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            isInLearning = arguments.getBoolean("isInLearning");
        }
        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));

        // bind receives the learning flag and the SmartRoot tab, so isInLearning is read from the
        // arguments first.
        recyclerView.bind(this, isInLearning, false, "MeaningCardView2", WordDetailTab.SmartRoot);

        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        // Observed with the fragment itself as owner rather than its view, which is why
        // onDestroyView removes the observer explicitly.
        viewModel.wordInfoLiveData.observe(this, wordInfoObserver);

        // Retry reruns the whole load for the current word.
        statusLayout.setOnRetryListener(() -> {
            loadSmartRoot();
        });

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void updateView() {
        super.updateView();
    }

    /**
     * Removes both observers so callbacks stop touching views after the view is gone; removing
     * tagObserver is harmless when observeTagChanges never ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel == null) {
            return;
        }
        if (wordInfoObserver != null) {
            viewModel.wordInfoLiveData.removeObserver(wordInfoObserver);
        }
        if (tagObserver != null) {
            viewModel.tabLiveData.removeObserver(tagObserver);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Both observers are field initialisers, so this one exists before wordInfoObserver can call
     * observeTagChanges. It applies the tag's from and tag values to the list footer, again only
     * when the SmartRoot tab is present.
     */
    public Observer<SourceTag> tagObserver = new Observer<SourceTag>() {
        @Override
        public void onChanged(SourceTag wordFromTag) {
            List<TabItem> tabList = viewModel.getTabInfoList();
            if (!CollectionUtils.anyMatch(tabList, tab -> tab.getTabType() == WordDetailTab.SmartRoot.getTabType())) {
                return;
            }
            recyclerView.bindFooterTag(wordFromTag.getFrom(), wordFromTag.getTag());
        }
    };

    public void observeTagChanges() {
        viewModel.tabLiveData.observe(this, tagObserver);
    }
}
