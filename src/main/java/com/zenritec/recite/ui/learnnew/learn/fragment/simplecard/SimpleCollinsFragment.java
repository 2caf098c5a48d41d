/*
 * Shows the Collins meanings and examples for the current card's word. The shared
 * SimpleCardViewModel's question-sentence LiveData only records the current pair, hiding the list
 * when the word changes. Requests start from onResume, the retry button or a user-rights event,
 * all through loadMeaning. loadMeaning skips a word that is already rendered unless forced,
 * cancels the earlier request and moves a StatusLayout through loading, empty and error.
 * onMeaningLoaded requests again if the card moved on while the request was out.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.RecyclerViewKt;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.CollinsRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.BottomMarginItemDecoration;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.analytics.TrackingHelper;

import app.api.ApiHolder;

import app.recite.model.ExampleItem;
import app.recite.model.ExampleItem2;
import app.recite.model.UserRightInfo;
import app.recite.model.WordExtraInfo;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import kotlin.Triple;

import app.model2.WordDetailTab;

import app.base2.ApiResponse;

import app.question.Question;

import com.zenritec.recite.base.rx.RxSchedulers;

public class SimpleCollinsFragment extends SimpleCardTabFrag {

    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;

    @BindView(R.id.status_layout_root)
    public NestedScrollView statusLayoutRoot;

    @BindView(R.id.recycler_view)
    public CollinsRecyclerView collinsRecyclerView;

    @BindView(R.id.simple_collins_root_container)
    public ConstraintLayout collinsRootContainer;

    public TextView emptyMeaningView;

    public TextView refreshView;

    public TextView errorTipView;

    public Disposable meaningDisposable;

    /**
     * Latest pair from the LiveData. While it is null, loadMeaning does nothing.
     */
    public Pair<Question, ExampleItem2> currentPair;

    /**
     * Set by a user-rights refresh so that loadMeaning refetches a word that is already rendered.
     * It is cleared by the next successful response.
     */
    public boolean forceRefresh;

    /**
     * Pair whose meanings are on screen. It is set only when a non-empty list is bound, so an
     * empty or failed word is requested again next time.
     */
    public Pair<Question, ExampleItem2> lastRenderedPair;

    public ParentSimpleCardViewModel parentViewModel;

    public static SimpleCollinsFragment newInstance() {
        return new SimpleCollinsFragment();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_fragment_collins;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Requires the context to be a BaseActivity. The activity-scoped view model is the one the
        // parent card uses.
        parentViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);
        // Must run before the theme methods, which colour the status views created here.
        initStatusViews();

        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }

        collinsRecyclerView.setup(this,
                true,
                ReciteSettings.getInstance().getLearnMode() == 1,
                "SimpleCardView",
                WordDetailTab.Collins);

        if (parentViewModel.isNewSimpleCard()) {
            RecyclerViewKt.addItemDecorationOnce(collinsRecyclerView, new BottomMarginItemDecoration(ScreenUtil.getDimenPx(R.dimen.simple_card_next_container_height)));
        }
        // The observer only stores the pair; the first load happens in onResume.
        observeViewModel();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but loadMeaning returns early when the current word is already
        // rendered, so coming back to the tab does not refetch it.
        loadMeaning();
        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "collins");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels an in-flight request. The next onResume starts it again because lastRenderedPair
        // was not updated for that word.
        if (meaningDisposable != null && !meaningDisposable.isDisposed()) {
            meaningDisposable.dispose();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRightRefresh(UserRightInfo userRightInfo) {
        // Makes loadMeaning refetch even when the current word is already rendered.
        forceRefresh = true;
        loadMeaning();
    }

    public final void initStatusViews() {
        // Fully transparent, so the fragment's own background shows behind the status views.
        statusLayout.setBgColor(Color.parseColor("#00000000"));

        // The three status views are inflated without a parent and handed to StatusLayout below.
        View loadingView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_inspiration_loading_status, null, false);
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_collins_empty_status, null, false);
        View errorView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_inspiration_error_status, null, false);
        emptyMeaningView = emptyView.findViewById(R.id.tv_no_collins_meaning);
        refreshView = errorView.findViewById(R.id.tv_inspiration_refresh);
        errorTipView = errorView.findViewById(R.id.inspiration_error_tip);

        // Retry goes through loadMeaning's same checks. After an error, lastRenderedPair does not
        // hold this word, so the request proceeds.
        refreshView.setOnClickListener(this::onRetryClick);

        statusLayout.setCustomLoadingView(loadingView);
        statusLayout.setCustomEmptyView(emptyView);
        statusLayout.setCustomErrorView(errorView);

        statusLayout.setBackViewVisibility(View.GONE);
    }

    private void onRetryClick(View view) {
        loadMeaning();
    }

    public SimpleCardViewModel simpleCardViewModel;

    public final void observeViewModel() {
        // Activity-scoped, so it is the same instance the card and the other tabs share. It is
        // observed with this fragment as the lifecycle owner.
        simpleCardViewModel = ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class);
        simpleCardViewModel.questionSentenceLiveData.observe(this, this::onPairChanged);
    }

    private void onPairChanged(Pair<Question, ExampleItem2> pair) {
        // The list is hidden on the first pair or when the word differs, so old meanings never sit
        // under a new word. A new pair for the same word keeps the list visible. Nothing is loaded
        // here.
        if (currentPair == null || !TextUtils.equals(pair.first.mBaseWord.getWord(), currentPair.first.mBaseWord.getWord())) {
            collinsRecyclerView.setVisibility(View.GONE);
        }
        currentPair = pair;
    }

    public final void loadMeaning() {
        if (currentPair == null) {
            return;
        }

        // Example: if lastRenderedPair is "apple", the current word is "apple" and forceRefresh is
        // false, it returns; if the current word is "pear", it continues.
        if (lastRenderedPair != null
                && TextUtils.equals(lastRenderedPair.first.mBaseWord.getWord(), currentPair.first.mBaseWord.getWord())
                && !forceRefresh) {
            return;
        }
        collinsRecyclerView.setVisibility(View.GONE);
        if (meaningDisposable != null && !meaningDisposable.isDisposed()) {
            meaningDisposable.dispose();
        }
        collinsRecyclerView.scrollTo(0, 0);
        // Captures the pair so the response is tagged with the word it was requested for, even if
        // currentPair changes meanwhile.
        final Pair<Question, ExampleItem2> requestPair = currentPair;
        // The response is mapped to a triple. doOnSubscribe shows loading and doOnError shows the
        // error view. AutoDispose ties the subscription to this fragment's lifecycle, and errors
        // end in logLoadError.
        meaningDisposable = ApiHolder.getReciteApi().getCollinsWordMeaningAndExample(requestPair.first.mBaseWord.getWord())
                .compose(RxSchedulers.ioToMain())
                .map(new Function<ApiResponse<WordExtraInfo>, Triple<Question, ExampleItem2, WordExtraInfo>>() {
                    @Override
                    public Triple<Question, ExampleItem2, WordExtraInfo> apply(ApiResponse<WordExtraInfo> collinsBeanNetResponseBean) throws Exception {
                        // getData may be null; onMeaningLoaded treats that as empty.
                        return new Triple<>(requestPair.first, requestPair.second, collinsBeanNetResponseBean.getData());
                    }
                })
                .doOnSubscribe(this::showLoading)
                .doOnError(this::showError)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onMeaningLoaded, SimpleCollinsFragment::logLoadError);

    }

    private void onMeaningLoaded(Triple<Question, ExampleItem2, WordExtraInfo> resultTuple) throws Exception {
        // Cleared before the word check. A stale response therefore also consumes the force flag.
        forceRefresh = false;
        // A stale response is not rendered and the current word is requested instead. loadMeaning
        // may still return early if that word is already rendered.
        if (!TextUtils.equals(resultTuple.getFirst().mBaseWord.getWord(), currentPair.first.mBaseWord.getWord())) {
            loadMeaning();
            return;
        }
        // Null data or an empty list shows the empty view. The list stays hidden and
        // lastRenderedPair is left as it was.
        if (resultTuple.getThird() == null || CollectionUtils.isEmpty(resultTuple.getThird().getMeanExampleList())) {
            statusLayout.showEmpty();
        } else {
            lastRenderedPair = currentPair;
            collinsRecyclerView.setVisibility(View.VISIBLE);
            // Hides the container holding the status layout so the list takes the space;
            // showLoading makes it visible again.
            statusLayoutRoot.setVisibility(View.GONE);
            statusLayout.hide();
            LogUtil.debug("*****渲染collins");
            collinsRecyclerView.setBaseWord(currentPair.first.mBaseWord);
            collinsRecyclerView.bindCollinsBean(resultTuple.getThird());
            collinsRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Only logs; the error view was already shown by doOnError.
     */
    public static void logLoadError(Throwable e) throws Exception {
        LogUtil.debug(e.getMessage());
    }

    private void showError(Throwable throwable) throws Exception {
        statusLayout.showError();
    }

    /**
     * Runs on subscription, before the request emits anything.
     */
    private void showLoading(Disposable disposable) throws Exception {
        statusLayoutRoot.setVisibility(View.VISIBLE);
        statusLayout.showLoading();

    }

    /**
     * Colours only the status views; the list received the dark flag in setup.
     */
    @Override
    public void applyDarkTheme() {
        // 改变主题
        emptyMeaningView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        refreshView.setTextColor(ResourceUtils.getColor(R.color.white));
        refreshView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
        ViewUtils.setCompoundDrawablesSafe(refreshView, null, null, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh_dark), null);
        errorTipView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
    }

    @Override
    public void applyLightTheme() {
        // 改变主题
        emptyMeaningView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        refreshView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
        refreshView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));
        ViewUtils.setCompoundDrawablesSafe(refreshView, null, null, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh), null);
        errorTipView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
    }
}
