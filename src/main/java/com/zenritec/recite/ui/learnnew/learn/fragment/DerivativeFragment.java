/*
 * Shows the derivative tree of the current base word inside a word-detail card, together with
 * empty and network-error states. An activity-scoped WordCardViewModel drives it: a new base word
 * starts a request that looks up the first active study plan and then fetches the derivatives. The
 * result switches the view between the list and the status layout. It also writes whether the
 * Derivative tab has content back into the shared word-status map. A source-tag footer is attached
 * once tag updates arrive, but only while the Derivative tab is among the model's tabs.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.DerivativeRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.learnnew.learn.widget.FastToPositionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.model2.WordDerivativeInfo;
import app.model2.DicWordInfo;
import app.model2.MeaningCardTabEvent;
import app.model2.SourceTag;
import app.model2.WordDetailTab;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.question.PlanWord;

import io.reactivex.Observable;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.Map;

import com.zenritec.recite.base.rx.RxSchedulers;

public class DerivativeFragment extends BaseFragment {
    @BindView(R.id.derivative_ry)
    public DerivativeRecyclerView recyclerView;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.status_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.v_fast_to_position)
    public FastToPositionView fastToPositionView;
    /**
     * Holds the in-flight derivative request so that a newer load can cancel it.
     */
    public Disposable disposable;
    public boolean inLearning;
    /**
     * Set to false on each base-word change and set to true once the page becomes visible to the
     * user.
     */
    public boolean loaded;
    public WordCardViewModel wordCardViewModel;
    public ParentSimpleCardViewModel parentSimpleCardViewModel;
    public PlanWord currentWord;
    public WordFromTagFooterView footerView;
    public Observer<DicWordInfo> baseWordObserver = wordInfo -> onBaseWordChanged(wordInfo);

    /**
     * Registered only after the first derivative load; it skips the footer entirely when the tab
     * list has no Derivative tab.
     */
    public Observer<SourceTag> tagObserver = new Observer<SourceTag>() {
        @Override
        public void onChanged(SourceTag wordFromTag) {
            boolean isDisplay = CollectionUtils.anyMatch(wordCardViewModel.getTabInfoList(), tabInfo -> {
                return tabInfo.getTabType() == WordDetailTab.Derivative.getTabType();
            });

            if (!isDisplay) {
                return;
            }

            footerView.setFromTag(wordFromTag.getFrom(), wordFromTag.getTag());
            recyclerView.setFooterView(footerView);
            // Casting to LinearLayout params relies on setFooterView having given the footer
            // LinearLayout layout params; the 20dp margins are set on both sides.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerView.getLayoutParams();
            params.leftMargin = ScreenUtils2.dp2px(20f);
            params.rightMargin = ScreenUtils2.dp2px(20f);
            footerView.setLayoutParams(params);
        }
    };

    public DerivativeFragment() {

    }

    /**
     * The flag is read back in initView under the same key; when there are no arguments,
     * inLearning keeps its default of false.
     */
    public static DerivativeFragment newInstance(boolean inLearning) {
        DerivativeFragment fragment = new DerivativeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInLearning", inLearning);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_derivative_fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            inLearning = bundle.getBoolean("isInLearning");
        }

        footerView = new WordFromTagFooterView(getContext());
        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));
        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setOnRetryListener(() -> reload());
        recyclerView.initialize(this, inLearning, false,
                "MeaningCardView2", WordDetailTab.Derivative);
        // The model is scoped to the host activity, so other fragments in it share it; the host
        // must be a BaseActivity or the cast fails.
        wordCardViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        wordCardViewModel.wordInfoLiveData.observe(this, baseWordObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The model is null if the view was destroyed before initView ran, and then there is
        // nothing to remove.
        if (wordCardViewModel == null) {
            return;
        }

        if (baseWordObserver != null) {
            wordCardViewModel.wordInfoLiveData.removeObserver(baseWordObserver);
        }

        if (tagObserver != null) {
            wordCardViewModel.tabLiveData.removeObserver(tagObserver);
        }
    }

    /**
     * Both registrations use this fragment as owner, so repeated word changes pass the same
     * observer and owner to LiveData again.
     */
    public void observeTagChanges() {
        wordCardViewModel.tabLiveData.observe(this, tagObserver);
    }

    /**
     * 基准词发生改变
     */
    private void onBaseWordChanged(DicWordInfo wordInfo) {
        if (wordInfo == null || wordInfo.getBaseWord() == null) {
            return;
        }
        // 单词 切换
        boolean isDisplay = CollectionUtils.anyMatch(wordCardViewModel.getTabInfoList(), tabInfo -> {
            return tabInfo.getTabType() == WordDetailTab.Derivative.getTabType();
        });

        // Only a word whose card actually shows the Derivative tab triggers a request; otherwise
        // currentWord keeps the previous word.
        if (isDisplay) {
            loaded = false;
            currentWord = wordInfo.getBaseWord();
            loadDerivative(currentWord.getWord());
            observeTagChanges();
        }
    }

    private void reload() {
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showResource(R.string.network_error);
            return;
        }
        // With no word loaded yet, a retry does nothing, even when the network is up.
        if (currentWord != null) {
            loadDerivative(currentWord.getWord());
        }
    }

    public final void loadDerivative(String word) {
        // Disposing the older request stops a slow response for the previous word from overwriting
        // the list for the new one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The plan lookup and the network call run off the main thread and the handlers run on it;
        // the subscription is also ended with the fragment lifecycle.
        disposable = StudyPlanRepository.observeFirstActivePlan()
                .flatMap(planOptional -> fetchDerivative(word, planOptional))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(apiResponse -> {
                    handleResponse(apiResponse);
                }, error -> {
                    handleError(error);
                });
    }

    private void handleError(Throwable error) throws Exception {
        showErrorState();
    }

    public static Observable<ApiResponse<WordDerivativeInfo>> fetchDerivative(String word, Optional<StudyPlan> planOptional) throws Exception {
        // For example, word "run" with no active plan sends only the word key; with an active
        // plan, bookId is added from the plan's belong id.
        Map<String, Object> params = ParamsMaps.of("word", word);
        planOptional.ifPresent(p -> params.put("bookId", p.getBelong_id()));
        return ApiHolder.getReciteApi().getDerivative(params);
    }

    private void handleResponse(ApiResponse<WordDerivativeInfo> response) throws Exception {
        // A null or non-OK response shows the error state, and an OK response with no derivative
        // tree shows the empty state; both mark the tab as having no content.
        if (response == null || !response.isStatusOK()) {
            showErrorState();
        } else {
            WordDerivativeInfo data = response.getData();
            if (data == null || CollectionUtils.isEmpty(data.derivativeTree)) {
                showEmptyState();
            } else {
                recyclerView.bindFastToPosition(fastToPositionView, "meaningCard");
                recyclerView.setDerivativeWords(data.derivativeTree, currentWord, 0, false, false);
                showContent();
                updateTabState(true);
            }
        }
    }

    public final void updateTabState(boolean hasContent) {
        // A missing event or an event for another word is left alone, so a late result cannot
        // change the status of a different word.
        MeaningCardTabEvent event = wordCardViewModel.wordStatusLiveData.getValue();
        if (event == null) {
            return;
        }

        if (!currentWord.getWord().equals(event.getWord())) {
            return;
        }

        Map<Integer, Boolean> map = event.getMap();
        map.put(WordDetailTab.Derivative.getTabType(), hasContent);
        event.setMap(map);
        // The same event is set again with its updated map, so that observers of
        // wordStatusLiveData are notified; this runs on the main thread because results arrive
        // through ioToMain.
        wordCardViewModel.wordStatusLiveData.setValue(event);
    }

    public final void showContent() {
        // The scroll view holding the status layout and the recycler are shown one at a time.
        nestedScrollView.setVisibility(View.GONE);
        statusLayout.hide();
        recyclerView.setVisibility(View.VISIBLE);
    }

    public final void showEmptyState() {
        nestedScrollView.setVisibility(View.VISIBLE);
        statusLayout.setEmptyImgRes(R.drawable.inspiration_empty);
        statusLayout.setEmptyString(ResourceUtils.getString2(R.string.no_derivative_data));
        statusLayout.showEmpty();
        recyclerView.setVisibility(View.GONE);
        updateTabState(false);
    }

    public final void showErrorState() {
        nestedScrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // Only the error state makes the retry view visible; the retry then goes through reload().
        statusLayout.setRetryViewVisibility(View.VISIBLE);
        statusLayout.setNetErrorImgRes(R.drawable.icon_net_error);
        statusLayout.showError();
        updateTabState(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            markLoaded();
        }
    }

    public final void markLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
    }


}
