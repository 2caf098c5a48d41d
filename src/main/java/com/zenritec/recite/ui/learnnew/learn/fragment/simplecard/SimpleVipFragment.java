/*
 * Shows a word's exam point and common phrases on a simple-card tab, fetched from the server at
 * most once per word. The activity-scoped SimpleCardViewModel pushes each question/example pair
 * into currentPair, but a load starts only from onResume or the error view's refresh button,
 * through reloadContent. That chain looks up the word's word book, reduces it to an id, calls
 * getExclusiveRes, and hands the reply to onPageDataLoaded. onPageDataLoaded binds rows gated by
 * the user's word-book right and switches statusLayout between loading, empty, error and hidden.
 * Colors follow the learn mode, and text sizes are reread from dimension resources.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.api.ApiHolder;
import app.base2.ApiResponse;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.DimensionKt;
import com.zenritec.recite.ui.learn.bean.ContentItem;
import com.zenritec.recite.ui.learn.bean.WordExamInfo;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.recite.event.PageType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.List;

import app.learn2.WordSearchHelper;

import app.lifecycle.AutoDisposeUtils;

import app.recite.model.ExampleItem2;

import app.navigation.ActivityLauncher;

import phrase.PhraseItem;

import app.question.PlanWord;
import app.question.Question;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.text2.TextSpanUtils;

import app.wordbook.WordBookOverview;

public class SimpleVipFragment extends SimpleCardTabFrag {
    @BindView(R.id.tv_exam_point_content)
    public TextView examPointContent;

    @BindView(R.id.exam_point_container)
    public ConstraintLayout examPointContainer;

    @BindView(R.id.tv_usually_use)
    public TextView tvUsuallyUse;

    @BindView(R.id.tv_topic_tag)
    public TextView tvTopicTag;

    @BindView(R.id.example_explain_tip)
    public TextView exampleExPlainTip;

    @Override
    public int getRootViewResource() {
        return R.layout.layout_fragment_vip;
    }

    @BindView(R.id.tv_phrase_tag)
    public TextView tvPhraseTag;

    @BindView(R.id.usually_phrase_container)
    public LinearLayout topicPhraseContainer;

    @BindView(R.id.usually_phrase_all_container)
    public ConstraintLayout topicUsuallyUserContainer;

    @BindView(R.id.content_cont)
    public LinearLayout contentLinearLayout;

    @BindView(R.id.vip_root_container)
    public ConstraintLayout vipRootContainer;

    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;

    public TextView refreshView;

    public TextView errorTipView;

    public TextView noVipContentView;

    /**
     * Created in initView; dispatchSelection returns without a lookup while it is still null.
     */
    public WordSearchHelper selectionHelper;

    public WMTextListener textListener;

    /**
     * Latest pair published by SimpleCardViewModel; storing it starts no load, reloadContent reads
     * it later.
     */
    public Pair<Question, ExampleItem2> currentPair;

    /**
     * The in-flight load; reloadContent disposes it before starting another so only one reply
     * reaches the views.
     */
    public Disposable requestDisposable;

    /**
     * Pair whose content is on screen. It is set only on a successful, non-empty reply, so after
     * an empty result or an error the next resume requests again.
     */
    public Pair<Question, ExampleItem2> loadedPair;

    /**
     * Snapshot of currentPair taken when a request starts; fetchExclusiveRes and onPageDataLoaded
     * read it, so a pair that changes mid-request cannot mix two words.
     */
    private Pair<Question, ExampleItem2> requestPair;

    public ParentSimpleCardViewModel parentViewModel;

    /**
     * Plain holder for one inflated phrase row; it is not stored on the row, so applyTextSizes
     * finds the text views again by id.
     */
    public static class PhraseViewHolder {
        public View rootView;
        public TextView enExampleView;
        public TextView cnExampleView;
    }


    /**
     * Inflated without a parent, so the caller must add the root view itself. Learn mode 1 selects
     * the dark text palette, matching applyDarkTheme.
     */
    public static PhraseViewHolder createPhraseHolder(@NonNull Context context) {
        View rootView = View.inflate(context, R.layout.list_item_topic_phrase_word, null);

        PhraseViewHolder viewHolder = new PhraseViewHolder();

        viewHolder.rootView = rootView;
        viewHolder.cnExampleView = rootView.findViewById(R.id.txt_cn_example);
        viewHolder.enExampleView = rootView.findViewById(R.id.txt_en_example);
        int learnMode = ReciteSettings.getInstance().getLearnMode();
        if (learnMode == 1) {
            viewHolder.cnExampleView.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
            viewHolder.enExampleView.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        } else {
            viewHolder.cnExampleView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
            viewHolder.enExampleView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        }
        return viewHolder;
    }


    public static SimpleVipFragment newInstance() {
        SimpleVipFragment fragment = new SimpleVipFragment();
        return fragment;
    }

    /**
     * Target of textListener: forwards a selection in a phrase line to the word lookup, tagged
     * with the learn page code. The cast to TextView holds because textListener is attached only
     * to enExampleView in createPhraseView.
     */
    private void dispatchSelection(View widget, CharSequence text, int start, int end, int scrollY, Rect boundingBox) {
        WordSearchHelper selectionHelper = this.selectionHelper;
        if (selectionHelper == null) {
            return;
        }
        TextView textView = (TextView) widget;
        selectionHelper.lookup(textView, text, scrollY, boundingBox, PageType.PAGE_LEARN.code);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getContext() is cast to BaseActivity, so the host must be one; the view model is shared
        // at activity scope. On the new simple-card layout the root gains 100dp of bottom padding.
        parentViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);
        if (parentViewModel.isNewSimpleCard()) {
            vipRootContainer.setPadding(vipRootContainer.getPaddingLeft(),
                    vipRootContainer.getPaddingTop(),
                    vipRootContainer.getPaddingRight(),
                    DimensionKt.dpToPxInt(100.0F));
        }
        // Both must exist before any phrase row is built, since createPhraseView attaches
        // textListener to each English line.
        selectionHelper = new WordSearchHelper(this);
        textListener = new WMTextListener((widget, text, start, end, scrollY, boundingBox) -> dispatchSelection(widget, text, start, end, scrollY, boundingBox));
        // Must run before the theme is applied, because applyDarkTheme and applyLightTheme recolor
        // the error, refresh and empty views created here.
        initStatusViews();

        observeViewModel();
        int learnMode = ReciteSettings.getInstance().getLearnMode();
        if (learnMode == 1) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Font sizes come from dimension resources that can differ per configuration, so they are
        // reread on each change.
        applyTextSizes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume retries; reloadContent returns early when no pair has arrived or the same
        // word is already shown.
        reloadContent();
    }

    /**
     * Gives statusLayout custom loading, error and empty views over a fully transparent background
     * (alpha 0). It keeps the error view's tip and refresh button and the empty view's text for
     * theming, and hides the back view.
     */
    public final void initStatusViews() {
        statusLayout.setBgColor(Color.parseColor("#00000000"));
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_loading_status, null, false);
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_error_status, null, false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_empty_status, null, false);

        errorTipView = errorView.findViewById(R.id.inspiration_error_tip);
        refreshView = errorView.findViewById(R.id.tv_inspiration_refresh);
        // The refresh button simply reruns reloadContent, which still skips a word whose content
        // is already shown.
        refreshView.setOnClickListener(this::onRefreshClicked);

        statusLayout.setCustomLoadingView(loadingView);
        statusLayout.setBackViewVisibility(View.GONE);

        noVipContentView = emptyView.findViewById(R.id.tv_no_vip_content);
        statusLayout.setCustomLoadingView(loadingView);
        statusLayout.setCustomEmptyView(emptyView);
        statusLayout.setCustomErrorView(errorView);
        statusLayout.setBackViewVisibility(View.GONE);
    }

    public final void reloadContent() {
        // Nothing can load until the view model has published a pair.
        if (currentPair == null) {
            return;
        }
        // Content for this word is already shown
        if (loadedPair != null && TextUtils.equals(loadedPair.first.mBaseWord.getWord(), currentPair.first.mBaseWord.getWord())) {
            return;
        }
        // Drops any earlier request so its late reply cannot overwrite this one.
        Disposable disposable = requestDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Chain: word book of the word, reduced to an id by extractWordText, then the
        // exclusive-resource call. doOnSubscribe shows loading; on error, doOnError and
        // onLoadError both show the error view, and onLoadError also hides the content.
        requestPair = currentPair;
        requestDisposable = WordUtils.loadWordBookAsync(requestPair.first.mBaseWord)
                .map(SimpleVipFragment::extractWordText)
                .flatMap(this::fetchExclusiveRes)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onRequestStart)
                .doOnError(this::onRequestError)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onPageDataLoaded, this::onLoadError);
    }

    private void onRequestStart(Disposable disposable) throws Exception {
        statusLayout.showLoading();
    }

    private void onRequestError(Throwable throwable) throws Exception {
        statusLayout.showError();
    }

    /**
     * Only an overview of type 1 or 2 yields its id; an absent overview or any other type gives
     * "", which fetchExclusiveRes treats as having no word book.
     */
    public static String extractWordText(Optional<WordBookOverview> overview) throws Exception {
        if (!overview.isPresent()) {
            return "";
        }
        if (overview.get().getType() != 2 && overview.get().getType() != 1) {
            return "";
        }
        return overview.get().getId();
    }

    /**
     * For an empty id no network call is made: a bare response with code -1 is emitted and reaches
     * onPageDataLoaded like a server reply. Otherwise the API receives both the id and the word
     * text of requestPair.
     */
    private ObservableSource<ApiResponse<WordExamInfo>> fetchExclusiveRes(String wordId) throws Exception {
        if (TextUtils.isEmpty(wordId)) {
            ApiResponse<WordExamInfo> apiResponse = new ApiResponse<>();
            apiResponse.setCode(-1);
            return Observable.just(apiResponse);
        }
        return ApiHolder.getReciteApi().getExclusiveRes(wordId, requestPair.first.mBaseWord.getWord());
    }

    /**
     * A successful reply with neither exam-point text nor phrases shows the empty view and leaves
     * loadedPair unchanged. Otherwise the content is bound and shown, though each section can
     * still stay hidden when the user lacks the word-book right. A non-OK status hides the content
     * and shows the error view.
     */
    private void onPageDataLoaded(ApiResponse<WordExamInfo> apiResponse) throws Exception {
        if (apiResponse.isStatusOK()) {
            if (
                    (apiResponse.getData().examPoint == null || TextUtils.isEmpty(apiResponse.getData().examPoint.getContent()))
                            && CollectionUtils.isEmpty(apiResponse.getData().phraseList)) {
                statusLayout.showEmpty();
                return;
            }

            loadedPair = requestPair;
            ContentItem examPoint = apiResponse.getData().examPoint;
            List<PhraseItem> phraseItems = apiResponse.getData().phraseList;
            bindExamPoint(examPoint, requestPair.first.mBaseWord);
            bindPhrases(phraseItems, requestPair.first.mBaseWord);
            // Applied after binding so the newly added phrase rows get the sizes too.
            applyTextSizes();

            contentLinearLayout.setVisibility(View.VISIBLE);
            statusLayout.hide();
        } else {
            contentLinearLayout.setVisibility(View.GONE);
            statusLayout.showError();
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        contentLinearLayout.setVisibility(View.GONE);
        statusLayout.showError();
    }


    /**
     * Visible only when the item exists, its text is non-empty, and UserRightProvider grants the
     * right for the word's belong id.
     */
    public void bindExamPoint(ContentItem examPoint, PlanWord wordItem) {
        if (examPoint != null && UserRightProvider.getInstance().hasWordBookRight(wordItem.getBelong_id())
                && !TextUtils.isEmpty(examPoint.getContent())) {
            examPointContainer.setVisibility(View.VISIBLE);
            examPointContent.setText(examPoint.getContent());
        } else {
            examPointContainer.setVisibility(View.GONE);
        }
    }

    public void bindPhrases(List<PhraseItem> phraseItems, PlanWord wordItem) {
        if (!CollectionUtils.isEmpty(phraseItems)
                && UserRightProvider.getInstance().hasWordBookRight(wordItem.getBelong_id())) {
            topicUsuallyUserContainer.setVisibility(View.VISIBLE);
            // Cleared first so binding a new word does not append to the previous word's rows.
            topicPhraseContainer.removeAllViews();

            for (int i = 0; i < phraseItems.size(); i++) {
                View phraseView = createPhraseView(getContext(), phraseItems.get(i));
                topicPhraseContainer.addView(phraseView);
            }
        } else {
            topicUsuallyUserContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The English line is highlighted and wired to textListener for word lookup. A tap elsewhere
     * on the row opens the phrase itself through ActivityLauncher, with the dictionary-detail page
     * code.
     */
    public final View createPhraseView(Context context, PhraseItem phraseItem) {
        PhraseViewHolder phraseViewHolder = createPhraseHolder(context);
        TextSpanUtils.setClickableHighlightText(
                phraseViewHolder.enExampleView,
                phraseItem.getEnLabel(),
                R.color.color_10CB7D,
                true);
        phraseViewHolder.enExampleView.setOnTouchListener(textListener);
        phraseViewHolder.cnExampleView.setText(phraseItem.getMeanCn());

        phraseViewHolder.rootView.setOnClickListener(v -> {
            ActivityLauncher.openWordLearningBelong(
                    getBaseActivity(),
                    phraseItem.getPhrase(),
                    "",
                    3,
                    PageType.PAGE_DICTIONARY_DETAIL.code);
        });
        return phraseViewHolder.rootView;
    }


    /**
     * Sizes are set in pixels from dimension values; the two header texts share one size and the
     * two tag titles another. Phrase rows are walked by index and their text views found by the
     * ids in list_item_topic_phrase_word, so every child of topicPhraseContainer must come from
     * createPhraseHolder.
     */
    public final void applyTextSizes() {
        tvUsuallyUse.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.vip_frag_tv_usually_use_font_size));
        exampleExPlainTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.vip_frag_tv_usually_use_font_size));
        tvTopicTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.vip_frag_tv_topic_tag_font_size));
        tvPhraseTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.vip_frag_tv_topic_tag_font_size));

        int childCount = topicPhraseContainer.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childView = topicPhraseContainer.getChildAt(childIndex);
            TextView enExampleView = childView.findViewById(R.id.txt_en_example);
            TextView cnExampleView = childView.findViewById(R.id.txt_cn_example);
            enExampleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.vip_frag_txt_en_example_font_size));
            cnExampleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.vip_frag_txt_cn_example_font_size));
        }

        examPointContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.vip_frag_tv_exam_point_content_font_size));
        // The exam-point text's top margin is also reset from resources through ConstraintBuilder.
        ConstraintBuilder builder = new ConstraintBuilder(examPointContainer);
        builder.beginBuild().setTopMargin(R.id.tv_exam_point_content, ScreenUtil.getDimenPx(R.dimen.vip_frag_tv_exam_point_content_margin_top))
                .applyOriginal();
    }


    public final void observeViewModel() {
        SimpleCardViewModel simpleCardViewModel = ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class);
        // Observed with this fragment as lifecycle owner, so LiveData removes the observer once
        // the fragment is destroyed.
        simpleCardViewModel.questionSentenceLiveData.observe(this, this::onPairChanged);
    }

    /**
     * Only records the pair; its content loads at the next onResume or refresh.
     */
    private void onPairChanged(Pair<Question, ExampleItem2> pair) {
        if (currentPair != null) {
            boolean sameWord = TextUtils.equals(pair.first.mBaseWord.getWord(), currentPair.first.mBaseWord.getWord());
        }
        currentPair = pair;
    }


    private void onRefreshClicked(View view) {
        reloadContent();
    }

    @Override
    public void applyDarkTheme() {
        exampleExPlainTip.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        tvUsuallyUse.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        examPointContent.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        statusLayout.setForceDark(true);
        noVipContentView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        errorTipView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        refreshView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
        ViewUtils.setCompoundDrawablesSafe(refreshView, null, null, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh_dark), null);
        refreshView.setTextColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void applyLightTheme() {
        exampleExPlainTip.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        tvUsuallyUse.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        examPointContent.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        statusLayout.setForceDark(false);
        noVipContentView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        errorTipView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
        refreshView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));
        ViewUtils.setCompoundDrawablesSafe(refreshView, null, null, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh), null);
        refreshView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
    }
}
