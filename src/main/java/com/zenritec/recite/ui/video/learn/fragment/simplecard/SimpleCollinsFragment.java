/*
 * Shows a word's meaning and examples for the current simple-card word, loaded from the recite
 * API, with loading, empty and error states in a StatusLayout. observeWordPair subscribes to the
 * activity's SimpleCardViewModel pairs and records the latest pair, hiding old content when the
 * word changes. loadCollinsMeaning runs on each onResume and on the error view's refresh, and
 * requests that pair's meaning unless it is already rendered. latestPair is what the user should
 * see and renderedPair is what was last drawn. Comparing their words both skips repeat requests
 * and drops responses for a word that is no longer current.
 */
package com.zenritec.recite.ui.video.learn.fragment.simplecard;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import app.base2.ApiResponse;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.db.learn.word.Question;
import app.api.ApiHolder;
import app.recite.model.WordExtraInfo;
import app.recite.model.ExampleItem2;
import app.recite.model.WordMeanGroup;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCollinsView;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.widget.StatusLayout;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Triple;

public class SimpleCollinsFragment extends BaseSimpleCardFragment {
    /**
     * Most recent pair from the view model. It is null until the first emission, and until then
     * loadCollinsMeaning and the more-info click do nothing.
     */
    private Pair<Question, ExampleItem2> latestPair;
    /**
     * Set only after a non-empty result is drawn and cleared when a new word arrives, so an empty
     * or failed load is retried on the next call.
     */
    private Pair<Question, ExampleItem2> renderedPair;

    @BindView(R.id.simple_collins_view)
    SimpleCollinsView simpleCollinsView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.simple_collins_root_container)
    ConstraintLayout collinsRootContainer;

    private TextView noMeaningText;
    private TextView refreshButton;
    private TextView errorTipText;
    public static SimpleCollinsFragment newInstance() {
        return new SimpleCollinsFragment();
    }

    /**
     * Must run before either theme method, since both color the text views found here. The refresh
     * button goes through loadCollinsMeaning's guards, so it only requests again when the latest
     * word is not the one already rendered.
     */
    private void initStatusViews() {
        statusLayout.setBgColor(Color.parseColor("#00000000"));
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_loading_status, null, false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_collins_empty_status, null, false);
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_error_status, null, false);

        noMeaningText = emptyView.findViewById(R.id.tv_no_collins_meaning);

        refreshButton = errorView.findViewById(R.id.tv_inspiration_refresh);
        errorTipText = errorView.findViewById(R.id.inspiration_error_tip);
        refreshButton.setOnClickListener(v -> loadCollinsMeaning());

        statusLayout.setCustomLoadingView(loadingView);
        statusLayout.setCustomEmptyView(emptyView);
        statusLayout.setCustomErrorView(errorView);

        statusLayout.setBackViewVisibility(View.GONE);
    }

    private void loadCollinsMeaning() {
        if (latestPair == null) {
            return;
        }
        // the word already shown needs no new request
        if (this.renderedPair != null) {
            if(TextUtils.equals(this.renderedPair.first.mBaseWord.getWord(), latestPair.first.mBaseWord.getWord())) {
                return;
            }
        }
        // Hides the content and both buttons while loading; the success path shows them again.
        tvMoreInfo.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        this.simpleCollinsView.setVisibility(View.GONE);
        // Captured in a local so the callbacks compare against the word this request was made for,
        // even if latestPair changes before the response arrives.
        final Pair<Question, ExampleItem2> requestPair = this.latestPair;
        // Loading shows on subscribe and the error view on any failure; the subscription ends with
        // the fragment's lifecycle. The empty error callback keeps a failure from reaching
        // RxJava's global error handler.
        ApiHolder.getReciteApi()
                .getCollinsWordMeaningAndExample(requestPair.first.mBaseWord.getWord())
                .compose(RxSchedulers.ioToMain())
                .map((Function<ApiResponse<WordExtraInfo>, Triple<Question, ExampleItem2, WordExtraInfo>>) netResponseBean -> {
                    // Pairs the response with the pair it was requested for.
                    return new Triple<>(requestPair.first, requestPair.second, netResponseBean.getData());
                })
                .doOnSubscribe(disposable -> statusLayout.showLoading())
                .doOnError(throwable -> statusLayout.showError())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(triple -> {
                    // Drops the response when the user has moved to another word in the meantime.
                    if (!TextUtils.equals(requestPair.first.mBaseWord.getWord(), this.latestPair.first.mBaseWord.getWord())) {
                        return;
                    }
                    // A null body or an empty list shows the empty view and leaves renderedPair
                    // unset, so a later call requests again.
                    if (triple.getThird() == null || CollectionUtils.isEmpty(triple.getThird().getMeanExampleList())) {
                        statusLayout.showEmpty();
                    } else {
                        this.renderedPair = requestPair;
                        tvMoreInfo.setVisibility(View.VISIBLE);
                        this.simpleCollinsView.setVisibility(View.VISIBLE);
                        statusLayout.hide();
                        List<WordMeanGroup> meanExamples = triple.getThird().getMeanExampleList();
                        LogUtil.debug("*****渲染collins");
                        // Only the first meaning group is drawn, even when the list holds more.
                        this.simpleCollinsView.bindWordMean(new app.question.Question(DictionaryHelper.toPlanWord(triple.getFirst().mBaseWord)), meanExamples.get(0));
                    }
                    // The search button comes back after both an empty and a filled result, but
                    // not after an error.
                    tvSearch.setVisibility(View.VISIBLE);
                }, throwable -> {

                });
    }

    /**
     * The first pair, or a pair with a different word, hides the old content and clears
     * renderedPair so the next load requests it. A repeat of the same word only replaces
     * latestPair. Nothing is loaded here; loading waits for onResume or the refresh button.
     */
    private void observeWordPair() {
        ViewModelProviders.of(getActivity())
                .get(SimpleCardViewModel.class)
                .observePairs()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(pair -> {
                    if (this.latestPair == null || !TextUtils.equals(pair.first.mBaseWord.getWord(), this.latestPair.first.mBaseWord.getWord())) {
                        this.simpleCollinsView.setVisibility(View.GONE);
                        this.renderedPair = null;
                    }
                    this.latestPair = pair;
                }, throwable -> {

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_collins;
    }

    /**
     * Status views are set up before the theme is applied because both theme methods color them.
     * The theme is chosen once here: learn mode 1 gives the dark theme and any other value the
     * light one.
     */
    @Override
    protected void initView() {
        super.initView();
        initStatusViews();
        observeWordPair();
        if(ReciteSettings.getInstance().getLearnMode()==1){
            applyDarkTheme();
        }else{
            applyLightTheme();
        }
    }

    @Override
    public void applyDarkTheme() {
        this.simpleCollinsView.applyLightTextColors();
        //更多释义
        tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        //暂无该柯林斯释义
        noMeaningText.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        //刷新释义
        refreshButton.setTextColor(ResourceUtils.getColor(R.color.white));
        refreshButton.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
        ViewUtils.setLeftDrawable(refreshButton, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh_dark));
        //加载释义失败
        errorTipText.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));

        // Bottom padding is 15dp in the dark theme, against 43dp in the light theme.
        collinsRootContainer.setPadding(0,0,0, DensityUtils.dp2px(15f));
        tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        ViewUtils.setLeftDrawable(tvSearch,ResourceUtils.getDrawable(R.drawable.simple_search_icon_dark));
    }

    @Override
    public void applyLightTheme() {
        this.simpleCollinsView.applyTitleTextColors();
        //更多释义
        tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        //暂无该柯林斯释义
        noMeaningText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        //刷新释义
        refreshButton.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
        refreshButton.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));
        ViewUtils.setLeftDrawable(refreshButton, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh));
        //加载释义失败
        errorTipText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));

        collinsRootContainer.setPadding(0,0,0, DensityUtils.dp2px(43f));
        tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        ViewUtils.setLeftDrawable(tvSearch,ResourceUtils.getDrawable(R.drawable.simple_search_icon));
    }

    /**
     * Each resume retries the load, which returns without a request when the current word is
     * already rendered, and logs a show event.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCollinsMeaning();

        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "collins");
    }

    @OnClick({R.id.tv_search, R.id.tv_more_info})
    public void onclickView(View view) {
        switch (view.getId()) {
            case R.id.tv_more_info:
                // The click is reported before the rights check, so it is counted whether the
                // meaning tab opens or the purchase dialog appears.
                this.reportClick("collins");
                if (UserRightProvider.getInstance().hasCollins() || this.getActivity() == null) {
                    //有会员或者没有activity
                    if (this.latestPair != null) {
                        ActivityModel.openSearchWordWithMeaningTab(getContext(), this.latestPair.first.mBaseWord.getWord(), true, MeaningCardTabType.Collins);
                    }
                } else {
                    //没会员，弹出会员购买框
                    PurchaseDialog.showPurchaseDialogForTab("collins", "shorthand_collins", getActivity().getSupportFragmentManager());
                }
                break;
            case R.id.tv_search:
                this.reportClick("dictionaries");
                ActivityModel.openSearchWordFromSimpleCard(getContext(), this.latestPair.first.mBaseWord.getWord(),true);
                break;
        }
    }
}
