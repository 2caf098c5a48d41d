/*
 * Shows a word's exclusive resources (an exam point and a list of common phrases) in one tab of
 * the simple card, with a status layout for the loading, empty and error states. The current
 * question/example pair comes from a SimpleCardViewModel scoped to the activity. That subscription
 * only stores the pair. Loading happens in onResume or on a retry tap. A load resolves the word's
 * book, requests the resources for that book and word, then renders both sections. lastPair holds
 * the word last rendered with content, so repeated resumes on the same word skip the request.
 */
package com.zenritec.recite.ui.video.learn.fragment.simplecard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import app.base2.ApiResponse;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Question;
import app.api.ApiHolder;
import app.recite.model.ExampleItem2;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.ui.learn.bean.ContentItem;
import com.zenritec.recite.ui.learn.bean.WordExamInfo;
import phrase.PhraseItem;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.ui.video.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.text.TextViewUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.StatusLayout;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * 专属 下方TAB
 */
public class SimpleVipFragment extends BaseSimpleCardFragment {

    @BindView(R.id.tv_exam_point_content)
    TextView examPointContent;

    @BindView(R.id.exam_point_container)
    ConstraintLayout examPointContainer;

    @BindView(R.id.tv_usually_use)
    TextView tvUsuallyUse;

    @BindView(R.id.example_explain_tip)
    TextView exampleExPlainTip;

    /**
     * Holds one row per phrase; showPhrases clears and refills it on each successful load.
     */
    @BindView(R.id.usually_phrase_container)
    LinearLayout topicPhraseContainer;

    /**
     * Wraps the whole phrase section, including its title, and is hidden when there are no phrases
     * or the user lacks the book right.
     */
    @BindView(R.id.usually_phrase_all_container)
    ConstraintLayout topicUsuallyUserContainer;

    /**
     * Wraps both resource sections. It is shown only after an OK response that has content, and
     * hidden on empty or error results.
     */
    @BindView(R.id.content_cont)
    LinearLayout contentLinearLayout;

    /**
     * Opens the dictionary. It is hidden while a load is in flight and shown again only after an
     * OK response.
     */
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.vip_root_container)
    ConstraintLayout vipRootContainer;

    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    /**
     * Touch listener shared by every phrase's English text; it passes the touched word to
     * learnManager for lookup. It is created in initView, so phrase rows built before that would
     * get a null listener.
     */
    private WMTextListener textListener;
    private WordSearchHelper learnManager;

    /**
     * The next three views live inside the custom error and empty views. They are kept so the
     * theme methods can recolour them, and stay null until initStatusLayout has run.
     */
    private TextView inspirationErrorTip;
    private TextView inspirationRefreshView;

    private TextView noVipContentView;

    /**
     * Latest pair pushed by the view model, read by loads and by the dictionary click.
     */
    private Pair<Question, ExampleItem2> currentPair;
    /**
     * Pair last rendered with content. It is compared by word to skip repeat requests, and is set
     * only on a non-empty OK result, so empty or failed results are requested again on the next
     * resume.
     */
    private Pair<Question, ExampleItem2> lastPair;

    /**
     * Row views of one phrase item, filled by inflatePhraseHolder.
     */
    private static class PhraseHolder {
        View rootView;
        TextView enText;
        TextView cnText;
    }

    /**
     * Builds one phrase row. The English label is rendered as highlighted HTML and supports word
     * lookup by touch. Tapping the row opens word learning for the phrase, passing 3 and the
     * dictionary detail page code.
     */
    private View createPhraseView(Context context, PhraseItem phrase) {
        PhraseHolder view = inflatePhraseHolder(context);
        TextViewUtils.setHtmlHighlightedText(view.enText, phrase.getEnLabel(),
                R.color.color_10CB7D, true);
        view.enText.setOnTouchListener(textListener);
        view.cnText.setText(phrase.getMeanCn());

        view.rootView.setOnClickListener(v -> {
            ActivityModel.openWordLearningWithOriginId(getContext(), phrase.getPhrase(),
                    "", 3, ZsLogPageEnum.PAGE_DICTIONARY_DETAIL.code);
        });

        return view.rootView;
    }

    /**
     * Inflates without a parent, so the row gets its layout params from topicPhraseContainer when
     * added. Text colours follow the current display mode at inflate time.
     */
    private static PhraseHolder inflatePhraseHolder(@NonNull Context context) {
        View view = View.inflate(context, R.layout.list_item_topic_phrase_word,
                null);
        PhraseHolder phraseHolder = new PhraseHolder();
        phraseHolder.rootView = view;
        phraseHolder.cnText = view.findViewById(R.id.txt_cn_example);
        phraseHolder.enText = view.findViewById(R.id.txt_en_example);
        // 1：深色模式
        if (AppSettings.getInstance().getDisMode() == 1) {
            phraseHolder.cnText.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
            phraseHolder.enText.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        } else {
            phraseHolder.cnText.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
            phraseHolder.enText.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        }
        return phraseHolder;
    }

    /**
     * Installs custom loading, empty and error views into the status layout. It must run before
     * either theme method, which touches the views saved here.
     */
    private void initStatusLayout() {
        // A fully transparent background lets the card behind show through while the status views
        // are displayed.
        statusLayout.setBgColor(Color.parseColor("#00000000"));
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_loading_status, null, false);
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_error_status, null, false);
        View noDataView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_empty_status, null, false);


        inspirationErrorTip = errorView.findViewById(R.id.inspiration_error_tip);
        inspirationRefreshView = errorView.findViewById(R.id.tv_inspiration_refresh);
        // Retry reruns the load; the same-word guard does not block it because lastPair is unset
        // after a failure.
        inspirationRefreshView.setOnClickListener(v -> {
            loadExclusiveRes();
        });
        statusLayout.setCustomLoadingView(loadingView);
        statusLayout.setBackViewVisibility(View.GONE);
        noVipContentView = noDataView.findViewById(R.id.tv_no_vip_content);
        statusLayout.setCustomLoadingView(loadingView);
        statusLayout.setCustomEmptyView(noDataView);
        statusLayout.setCustomErrorView(errorView);
        statusLayout.setBackViewVisibility(View.GONE);
    }

    /**
     * Resolves the current word's book, fetches its exclusive resources and renders them. It does
     * nothing before the first pair arrives, or when the current word was already rendered with
     * content.
     */
    private void loadExclusiveRes() {
        if (currentPair == null) {
            return;
        }

        // Words are compared by text, not pair identity, so a new pair for the same word reuses
        // what is shown.
        if (lastPair != null && TextUtils.equals(lastPair.first.mBaseWord.getWord(), currentPair.first.mBaseWord.getWord())) {
            return;
        }

        tvSearch.setVisibility(View.GONE);
        // Captures the pair this request is for, so the result can be matched against currentPair
        // when it arrives.
        final Pair<Question, ExampleItem2> requestPair = currentPair;
        // 获取对应的词典中id
        WordUtils.loadWordBookAsync(DictionaryHelper.toPlanWord(currentPair.first.mBaseWord))
                .map(cedictBookOptional -> {
                    // No local book means no book id; the empty string drives the shortcut in
                    // flatMap.
                    if (!cedictBookOptional.isPresent()) {
                        return "";
                    }

                    // 仅类型 1、2 的词书请求专属资源
                    if (cedictBookOptional.get().getType() == 2 ||
                            cedictBookOptional.get().getType() == 1) {
                        // Only books of type 1 or 2 yield an id; any other type falls through to
                        // the empty string.
                        return cedictBookOptional.get().getId();
                    }

                    return "";
                })
                .flatMap(bookId -> {
                    // Without a book id no network call is made, and the subscriber receives a
                    // locally built response with code -1.
                    if (TextUtils.isEmpty(bookId)) {
                        ApiResponse<WordExamInfo> responseBean = new ApiResponse<>();
                        responseBean.setCode(-1);
                        return Observable.just(responseBean);
                    }

                    // Uses requestPair's word, not currentPair's, so the word always matches the
                    // book resolved above.
                    return ApiHolder.getReciteApi().getExclusiveRes(bookId, requestPair.first.mBaseWord.getWord());
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    // Loading is shown on subscription, before the book lookup starts.
                    statusLayout.showLoading();
                })
                .doOnError(throwable -> {
                    // Errors anywhere in the chain end in the error view; the subscriber's own
                    // error callback adds nothing.
                    statusLayout.showError();
                })
                .as(AutoDisposeUtils.bindLifecycle(SimpleVipFragment.this))
                .subscribe(responseBean -> {
                    // If the word changed while the request ran, the result is dropped and a load
                    // starts for the new pair. For example, word A is requested, the card moves to
                    // B, and A's reply arrives: B is loaded instead of rendering A.
                    if (requestPair != currentPair) {
                        loadExclusiveRes();
                        return;
                    }
                    if (responseBean.isStatusOK()) {
                        // Empty means no exam point content and no phrases; either one alone is
                        // enough to render.
                        if ((responseBean.getData().examPoint == null || TextUtils.isEmpty(responseBean.getData().examPoint.getContent()))
                                && CollectionUtils.isEmpty(responseBean.getData().phraseList)) {
                            contentLinearLayout.setVisibility(View.GONE);
                            statusLayout.showEmpty();
                        } else {
                            lastPair = currentPair;
                            ContentItem examPoint = responseBean.getData().examPoint;
                            List<PhraseItem> phraseList = responseBean.getData().phraseList;
                            // Both show methods also check the user's right to the word's book, so
                            // a section can stay hidden even though content arrived.
                            showExamPoint(examPoint, currentPair.first.mBaseWord);
                            showPhrases(phraseList, currentPair.first.mBaseWord);
                            contentLinearLayout.setVisibility(View.VISIBLE);
                            statusLayout.hide();
                        }
                        tvSearch.setVisibility(View.VISIBLE);
                    } else {
                        // A non-OK response, including the code -1 shortcut, ends in the error
                        // view.
                        contentLinearLayout.setVisibility(View.GONE);
                        statusLayout.showError();
                    }
                }, throwable -> {

                });
    }

    /**
     * The view model is taken from the activity, so this tab sees the same pair stream as the
     * other card tabs. Only currentPair is updated here; loading waits for onResume or a retry.
     */
    private void observeSimpleCard() {
        ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class).observePairs()
                .as(AutoDisposeUtils.bindLifecycle(this)).subscribe(pair -> {
            if (currentPair != null && TextUtils.equals(pair.first.mBaseWord.getWord(), currentPair.first.mBaseWord.getWord())) {

            }
            currentPair = pair;
        }, e -> {

        });
    }

    public static SimpleVipFragment newInstance() {
        return new SimpleVipFragment();
    }

    /**
     * The text listener must exist before any phrase rows are built. initStatusLayout must run
     * before the theme is applied, because both theme methods recolour views it finds.
     */
    @Override
    protected void initView() {
        super.initView();
        learnManager = new WordSearchHelper(this);
        textListener = new WMTextListener((view, text, index, sourceIndex, offset, info) -> {
            // The lookup helper is created just above, so this guard only matters if the listener
            // fires before assignment.
            if (null == learnManager) {
                return;
            }
            learnManager.lookup((TextView) view, text, offset, info,
                    ZsLogPageEnum.PAGE_LEARN.code);
        });
        initStatusLayout();
        observeSimpleCard();
        if (AppSettings.getInstance().getDisMode() == 1) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    /**
     * Dark mode uses lighter text colours, dark icons and backgrounds, forced dark status views,
     * and a 15dp bottom padding instead of the light theme's 43dp.
     */
    @Override
    public void applyDarkTheme() {
        exampleExPlainTip.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        tvUsuallyUse.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        examPointContent.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        ViewUtils.setLeftDrawable(tvSearch, ResourceUtils.getDrawable(R.drawable.simple_search_icon_dark));
        vipRootContainer.setPadding(0, 0, 0, DensityUtils.dp2px(15.0F));
        statusLayout.setForceDark(true);
        noVipContentView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        inspirationErrorTip.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        inspirationRefreshView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
        ViewUtils.setLeftDrawable(inspirationRefreshView, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh_dark));
        inspirationRefreshView.setTextColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void applyLightTheme() {
        exampleExPlainTip.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        tvUsuallyUse.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        examPointContent.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        ViewUtils.setLeftDrawable(tvSearch, ResourceUtils.getDrawable(R.drawable.simple_search_icon));
        vipRootContainer.setPadding(0, 0, 0, DensityUtils.dp2px(43.0F));
        statusLayout.setForceDark(false);
        noVipContentView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        inspirationErrorTip.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
        inspirationRefreshView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));
        ViewUtils.setLeftDrawable(inspirationRefreshView, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh));
        inspirationRefreshView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
    }

    /**
     * Hides the exam point section when the item is null, its content is empty, or the user has no
     * right to the book the word belongs to.
     */
    public void showExamPoint(ContentItem examPoint, BaseWord learnWord) {
        // VIP 用户
        if (examPoint == null || !UserRightProvider.getInstance().hasWordBookRight(learnWord.getBelong_id())
                || TextUtils.isEmpty(examPoint.getContent())) {
            examPointContainer.setVisibility(View.GONE);
            return;
        }

        examPointContainer.setVisibility(View.VISIBLE);
        examPointContent.setText(examPoint.getContent());
    }

    /**
     * Rebuilds the phrase rows in list order. removeAllViews keeps a reload from stacking rows on
     * top of the previous word's.
     */
    public void showPhrases(List<PhraseItem> phrases, BaseWord learnWord) {
        // VIP 用户
        if (CollectionUtils.isEmpty(phrases) || !UserRightProvider.getInstance().hasWordBookRight(learnWord.getBelong_id())) {
            topicUsuallyUserContainer.setVisibility(View.GONE);
            return;
        }

        topicUsuallyUserContainer.setVisibility(View.VISIBLE);
        topicPhraseContainer.removeAllViews();
        for (int i = 0; i < phrases.size(); i++) {
            topicPhraseContainer.addView(createPhraseView(getContext(), phrases.get(i)));
        }
    }

    /**
     * Each resume tries a load; the same-word guard makes repeated resumes on one word cost
     * nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadExclusiveRes();
    }

    /**
     * Opens the dictionary search for the current word, and ignores taps before any pair has
     * arrived.
     */
    @OnClick({R.id.tv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search: // 查看字典
                if (currentPair == null) {
                    return;
                }
                reportClick("dictionaries");
                ActivityModel.openSearchWordFromSimpleCard(getContext(), currentPair.first.mBaseWord.getWord(), true);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_vip;
    }
}
