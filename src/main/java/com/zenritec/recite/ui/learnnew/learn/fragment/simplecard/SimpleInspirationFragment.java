/*
 * Shows up to three inspirations for the word of the current question card, fetched from the
 * recite API, inside a status layout that switches between loading, empty, error and content
 * views. The current question pair arrives through the activity's SimpleCardViewModel. onResume
 * and the bus events call loadInspirations. Each response passes first through
 * onInspirationLoaded, which sets visibility, status and previousPair, and then through
 * renderInspirations, which rebuilds the child views. initStatusViews must run before either theme
 * method, because both recolour the views it inflates and stores.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.event.AppraiseEvent;
import app.event.InspirationDeleteEvent;
import app.event.InspirationSavedEvent;
import app.recite.model.ExampleItem2;
import app.recite.model.Inspiration;
import app.recite.model.InspirationListResponse;
import app.recite.model.WordPracticeRequest;
import app.navigation.ActivityLauncher;
import app.base2.ApiResponse;
import app.question.Question;
import com.zenritec.recite.base.rx.RxSchedulers;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleInspirationView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

public class SimpleInspirationFragment extends SimpleCardTabFrag {
    @BindView(R.id.inspiration_container)
    public LinearLayoutCompat simpleInspirationContainer;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    /**
     * Pair from questionSentenceLiveData; the mBaseWord of its first element supplies the word
     * used in requests and in the add-inspiration screen. It is null until the first emission, and
     * every load returns early while it is null.
     */
    public Pair<Question, ExampleItem2> currentPair;
    public TextView inputTextView;
    public TextView refreshTextView;
    public TextView errorTipTextView;
    public TextView tipTextView;
    @BindView(R.id.simple_inspiration_root_container)
    public ConstraintLayout simpleInspirationRootContainer;

    /**
     * Pair whose word was last answered by the API. It is set in onInspirationLoaded, so a
     * non-forced load for the same word is skipped only after a response has arrived, not while
     * one is in flight.
     */
    public Pair<Question, ExampleItem2> previousPair;
    /**
     * Subscription of the in-flight list request. It is disposed before each new request so a late
     * reply for an older word cannot render over a newer one.
     */
    @Nullable
    public Disposable inspirationDisposable;
    public ParentSimpleCardViewModel parentViewModel;
    /**
     * Alternative content inflated once in initStatusViews and placed alone in the container when
     * the response reports getBlocked() greater than zero.
     */
    public View youngOpenView;

    public static SimpleInspirationFragment newInstance() {
        return new SimpleInspirationFragment();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_simple_ragment_inspiration;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cast assumes the host context is a BaseActivity; the view model is activity-scoped,
        // so it is shared with other fragments of the same activity.
        parentViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);

        //新的卡片布局，添加一个padding-bottom
        boolean isNewSimpleCard = parentViewModel.isNewSimpleCard();
        // Only the bottom padding is replaced, set to simple_card_next_container_height; the other
        // three sides keep their current values.
        if (isNewSimpleCard) {
            simpleInspirationContainer.setPadding(
                    simpleInspirationContainer.getPaddingLeft(),
                    simpleInspirationContainer.getPaddingTop(),
                    simpleInspirationContainer.getPaddingRight(),
                    ScreenUtil.getDimenPx(R.dimen.simple_card_next_container_height));
        }

        // initStatusViews runs before the theme calls below because applyDarkTheme and
        // applyLightTheme dereference inputTextView, tipTextView, errorTipTextView and
        // refreshTextView, which stay null until it assigns them.
        initStatusViews();
        observeViewModel();
        // Learn mode 1 selects the dark colours; any other value selects the light ones.
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    /**
     * Matches the event by id against the inspirations already rendered. A match updates the thumb
     * count and state in place and redraws only that view; no match falls through to a forced
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppraiseEvent(AppraiseEvent event) {
        for (int i = 0; i < simpleInspirationContainer.getChildCount(); i++) {
            View child = simpleInspirationContainer.getChildAt(i);
            if (child instanceof SimpleInspirationView) {
                SimpleInspirationView simpleInspirationView = (SimpleInspirationView) child;
                Inspiration inspiration = simpleInspirationView.getInspiration();
                if (inspiration != null && inspiration.getId() == event.getId()) {
                    inspiration.setThumbUp(event.getTotal());
                    inspiration.setUpped(event.getState());
                    simpleInspirationView.updateThumb(inspiration);
                    return;
                }
            }
        }

        // Reached when no rendered view holds the event's id, including when the container holds
        // youngOpenView or nothing at all.
        loadInspirations(true);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies both top-margin dimensions to every current child by position, so the first
        // child keeps its own margin value.
        int childCount = simpleInspirationContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {

                applyTopMargin(simpleInspirationContainer.getChildAt(i), i);
            }
        }
    }

    /**
     * Index 0 gets simple_card_inspiration_first_margin_top and every later index gets
     * simple_card_inspiration_margin_top. Children whose params are not LinearLayoutCompat params
     * are left unchanged. renderInspirations calls this before addView, so the margin is set when
     * the view is attached.
     */
    public final void applyTopMargin(View child, int index) {
        if (index == 0) {
            if (child.getLayoutParams() instanceof LinearLayoutCompat.LayoutParams) {
                ((LinearLayoutCompat.LayoutParams) child.getLayoutParams()).topMargin = ScreenUtil.getDimenPx(R.dimen.simple_card_inspiration_first_margin_top);
            }
        } else {
            if (child.getLayoutParams() instanceof LinearLayoutCompat.LayoutParams) {
                ((LinearLayoutCompat.LayoutParams) child.getLayoutParams()).topMargin = ScreenUtil.getDimenPx(R.dimen.simple_card_inspiration_margin_top);
            }
        }
    }

    /**
     * Builds the three custom status views and stores the text views the theme methods recolour.
     * It also prepares youngOpenView with its close button hidden.
     */
    public final void initStatusViews() {
        // Fully transparent background for the status layout in every state.
        statusLayout.setBgColor(Color.parseColor("#00000000"));

        // These are inflated without a parent and are handed to statusLayout below.
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_loading_status, null, false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_empty_status, null, false);
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_error_status, null, false);
        errorTipTextView = errorView.findViewById(R.id.inspiration_error_tip);
        refreshTextView = errorView.findViewById(R.id.tv_inspiration_refresh);


        refreshTextView.setOnClickListener(view -> onRefreshClick(view));
        inputTextView = emptyView.findViewById(R.id.tv_inspiration_input);
        tipTextView = emptyView.findViewById(R.id.inspiration_tip);


        inputTextView.setOnClickListener(view -> openInput(view));

        statusLayout.setCustomLoadingView(loadingView);
        statusLayout.setCustomEmptyView(emptyView);
        statusLayout.setCustomErrorView(errorView);
        statusLayout.setBackViewVisibility(View.GONE);

        // Inflated against the root container only for its layout params and not attached.
        // renderInspirations adds it to the inspiration container when the response is blocked.
        youngOpenView = LayoutInflater.from(getContext()).inflate(R.layout.layout_young_open_dark, simpleInspirationRootContainer, false);
        View closeTeenView = youngOpenView.findViewById(R.id.btn_close_teen);
        closeTeenView.setVisibility(View.GONE);
        // This local variable shadows the field: it is the input on youngOpenView, not the one in
        // the empty view.
        View inputTextView = youngOpenView.findViewById(R.id.tv_inspiration_input2);
        inputTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like openInput, this does nothing until a current pair exists.
                if (getCurrentPair(SimpleInspirationFragment.this) != null) {
                    ActivityLauncher.openAddInspiration(getContext(),
                            currentPair.first.mBaseWord.getWord(), 4, "");
                }
            }
        });
    }

    /**
     * Static accessor used by the anonymous listener above; it returns the raw Pair type.
     */
    public static Pair getCurrentPair(SimpleInspirationFragment fragment) {
        return fragment.currentPair;
    }

    private void onRefreshClick(View view) {
        loadInspirations(true);
    }

    /**
     * With forceLoad false, it returns without a request when the current word equals the word of
     * previousPair, for example when resuming on the same word after a load. Every forced call
     * refetches. It returns silently while currentPair is null.
     */
    public final void loadInspirations(boolean forceLoad) {
        Pair<Question, ExampleItem2> pair = currentPair;
        if (pair == null) {
            return;
        }

        if (!forceLoad) {
            if (previousPair != null) {
                if (TextUtils.equals(previousPair.first.mBaseWord.getWord(), pair.first.mBaseWord.getWord())) {
                    return;
                }
            }
        }

        // The constants 4, 1 and 10 are the same for every request; only the word varies.
        Map<String, Object> requestMap = WordPracticeRequest.newInstance(4, pair.first.mBaseWord.getWord(), 1, 10);
        if (inspirationDisposable != null && !inspirationDisposable.isDisposed()) {
            inspirationDisposable.dispose();
        }
        // Loading is shown on subscribe. On the main thread, doOnNext runs onInspirationLoaded
        // before the subscriber's renderInspirations. Errors show the error view in doOnError,
        // while the subscriber's error handler does nothing. AutoDispose ends the chain with the
        // fragment's lifecycle.
        inspirationDisposable = ApiHolder.getReciteApi().loadInspirationList(requestMap)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoading10)
                .doOnError(this::showError)
                .doOnNext(this::onInspirationLoaded)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::renderInspirations, SimpleInspirationFragment::ignoreError);

    }

    private void showLoading10(Disposable disposable) throws Exception {
        statusLayout.showLoading();
    }

    private void showError(Throwable throwable) throws Exception {
        statusLayout.showError();
    }


    /**
     * Decides only visibility and status and builds no child views. A successful response with
     * getBlocked() above zero shows the container and hides the status layout without touching
     * previousPair.
     */
    private void onInspirationLoaded(
            ApiResponse<InspirationListResponse> apiResponse) throws Exception {
        if (apiResponse.isStatusOK() && apiResponse.getData() != null && apiResponse.getData().getBlocked() > 0) {
            showInspirations();
            statusLayout.hide();
            return;
        }

        // Builds the same capped list as renderInspirations only to choose between the empty view
        // and the content. A non-OK status or null data leaves the list empty.
        List<Inspiration> dataList = new ArrayList<>();
        if (apiResponse.isStatusOK()) {
            List<Inspiration> inspirations = apiResponse.getData() == null ? null : apiResponse.getData().getInspirationList();
            if (apiResponse.getData() == null || CollectionUtils.isEmpty(inspirations)) {
            } else {
                //将我的灵感添加进去
                inspirations = mergeMyInspiration(apiResponse.getData().getMyInspiration(), inspirations);
                int outSize = inspirations.size();
                for (int i = 0; i < outSize; i++) {
                    // Caps the list at three. For example, my inspiration M plus a server list of
                    // five gives six merged items, which are cut to M and the first two server
                    // items.
                    if (dataList.size() >= 3) {
                        break;
                    }

                    dataList.add(inspirations.get(i));
                }
            }
        }

        // Recorded for every non-blocked response, including empty or non-OK ones, so a later
        // non-forced load for the same word is skipped.
        previousPair = currentPair;

        if (CollectionUtils.isEmpty(dataList)) {
            hideInspirations();
            statusLayout.showEmpty();
        } else {
            showInspirations();
            statusLayout.hide();
        }
    }

    public final void hideInspirations() {
        simpleInspirationContainer.setVisibility(View.GONE);
    }

    public final void showInspirations() {
        simpleInspirationContainer.setVisibility(View.VISIBLE);
    }


    public static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * Rebuilds the container from the response after onInspirationLoaded has set its visibility.
     * An empty list leaves the old children in place, and they stay hidden because
     * onInspirationLoaded hid the container.
     */
    private void renderInspirations(
            ApiResponse<InspirationListResponse> apiResponse) throws Exception {
        List<Inspiration> dataList = new ArrayList<>();
        if (apiResponse.isStatusOK()) {
            List<Inspiration> inspirations = apiResponse.getData().getInspirationList();
            if (apiResponse.getData() == null || CollectionUtils.isEmpty(inspirations)) {
            } else {
                //将我的灵感添加进去
                inspirations = mergeMyInspiration(apiResponse.getData().getMyInspiration(), inspirations);
                int outSize = inspirations.size();
                for (int i = 0; i < outSize; i++) {
                    if (dataList.size() >= 3) {
                        break;
                    }

                    dataList.add(inspirations.get(i));
                }
            }
        }

        // The blocked case takes precedence over any inspirations in the response.
        if (apiResponse.getData().getBlocked() > 0) {
            simpleInspirationContainer.removeAllViews();
            simpleInspirationContainer.addView(youngOpenView);
        } else if (!CollectionUtils.isEmpty(dataList)) {
            simpleInspirationContainer.removeAllViews();
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                // Each item gets a freshly inflated view; nothing is reused from the removed
                // children.
                SimpleInspirationView simpleInspirationView = (SimpleInspirationView) LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_inspiration, simpleInspirationContainer, false);
                applyTopMargin(simpleInspirationView, i);
                simpleInspirationContainer.addView(simpleInspirationView);
                // The boolean is true only for the last item, for example index 2 of three.
                simpleInspirationView.render(currentPair.first.mBaseWord, dataList.get(i), i == size - 1, this);
            }
        }
    }

    /**
     * 将我的灵感添加进灵感列表
     */
    public final List<Inspiration> mergeMyInspiration(Inspiration myInspiration, List<Inspiration> inspirationList) {
        // Puts myInspiration at the front exactly once. With M and list [A, M, B], M is removed
        // from the passed list via equals, which mutates the caller's list, and the result is a
        // new list [M, A, B]. Without M the input list is returned as it is, and a null list
        // becomes an empty one.
        if (inspirationList == null) {
            inspirationList = new ArrayList<>();
        }

        if (myInspiration != null) {
            if (inspirationList.contains(myInspiration)) {
                inspirationList.remove(myInspiration);
            }
            List<Inspiration> inspirationList1 = new ArrayList<>();
            inspirationList1.add(myInspiration);
            inspirationList1.addAll(inspirationList);
            return inspirationList1;
        }

        return inspirationList;
    }

    public final void observeViewModel() {
        // The view model is activity-scoped, and the observer uses this fragment as lifecycle
        // owner.
        SimpleCardViewModel simpleCardViewModel = ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class);
        simpleCardViewModel.questionSentenceLiveData.observe(this, this::onWordChanged);
    }

    /**
     * Hides the container on the first pair or when the word differs, so the previous word's
     * inspirations do not show. It does not load; that is left to onResume and the events.
     */
    private void onWordChanged(Pair<Question, ExampleItem2> pair) {
        if (currentPair == null || !TextUtils.equals(pair.first.mBaseWord.getWord(), currentPair.first.mBaseWord.getWord())) {
            hideInspirations();
        }
        currentPair = pair;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load is non-forced, so returning to the screen on an unchanged word sends no
        // request.
        loadInspirations(false);
        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "help");
    }

    /**
     * Ignored until a pair has arrived.
     */
    private void openInput(View view) {
        if (currentPair != null) {
            ActivityLauncher.openAddInspiration(getContext(),
                    currentPair.first.mBaseWord.getWord(), 4, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(InspirationSavedEvent updateMyInspiration) {
        // Saving an inspiration elsewhere forces a reload for the current word.
        loadInspirations(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInspirationDelete(InspirationDeleteEvent updateMyInspiration) {
        // Deleting one forces a reload as well.
        loadInspirations(true);
    }

    @Override
    public void applyDarkTheme() {
        // Only children already in the container are recoloured here.
        for (int i = 0; i < simpleInspirationContainer.getChildCount(); i++) {
            if (simpleInspirationContainer.getChildAt(i) instanceof SimpleInspirationView) {
                SimpleInspirationView simpleInspirationView = (SimpleInspirationView) simpleInspirationContainer.getChildAt(i);
                simpleInspirationView.applyDarkTheme();
            }
        }

        if (youngOpenView != null) {
            // This local lookup shadows the inputTextView field; the field is recoloured
            // separately below.
            TextView inputTextView = youngOpenView.findViewById(R.id.tv_inspiration_input2);
            inputTextView.setTextColor(ResourceUtils.getColor(R.color.white));
            ViewUtils.setCompoundDrawablesSafe(inputTextView, null, null, ResourceUtils.getDrawable(R.drawable.simple_inspiration_input_dark), null);
            inputTextView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
            ((TextView) youngOpenView.findViewById(R.id.young_title)).setTextColor(Color.WHITE);
            ((TextView) youngOpenView.findViewById(R.id.young_des)).setTextColor(Color.WHITE);
        }

        inputTextView.setTextColor(ResourceUtils.getColor(R.color.white));
        ViewUtils.setCompoundDrawablesSafe(inputTextView, null, null, ResourceUtils.getDrawable(R.drawable.simple_inspiration_input_dark), null);
        inputTextView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
        tipTextView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        errorTipTextView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        refreshTextView.setTextColor(ResourceUtils.getColor(R.color.white));
        ViewUtils.setCompoundDrawablesSafe(refreshTextView, null, null, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh_dark), null);
        refreshTextView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
    }

    @Override
    public void applyLightTheme() {
        // Mirror of applyDarkTheme with the light colours; children are switched with
        // applyNormalTheme.
        for (int i = 0; i < simpleInspirationContainer.getChildCount(); i++) {
            if (simpleInspirationContainer.getChildAt(i) instanceof SimpleInspirationView) {
                SimpleInspirationView simpleInspirationView = (SimpleInspirationView) simpleInspirationContainer.getChildAt(i);
                simpleInspirationView.applyNormalTheme();
            }
        }

        if (youngOpenView != null) {
            // Again a local that shadows the field of the same name.
            TextView inputTextView = youngOpenView.findViewById(R.id.tv_inspiration_input2);
            inputTextView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
            ViewUtils.setCompoundDrawablesSafe(inputTextView, null, null, ResourceUtils.getDrawable(R.drawable.simple_inspiration_input), null);
            inputTextView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));
            ((TextView) youngOpenView.findViewById(R.id.young_title)).setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
            ((TextView) youngOpenView.findViewById(R.id.young_des)).setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        }

        inputTextView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
        ViewUtils.setCompoundDrawablesSafe(inputTextView, null, null, ResourceUtils.getDrawable(R.drawable.simple_inspiration_input), null);
        inputTextView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));
        tipTextView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        errorTipTextView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        refreshTextView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
        ViewUtils.setCompoundDrawablesSafe(refreshTextView, null, null, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh), null);
        refreshTextView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));
    }
}
