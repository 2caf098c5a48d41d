/*
 * Inflates the word-card container layout, binds its child views, and drives the title bar, bottom
 * buttons and memory-number tag for one LearnCache at a time. A host calls setArguments first so
 * the flags are in place, then calls bindLearnWord for each word shown. Binding a different cache
 * reloads the inner MeaningCardView2, title bar and bottom bar. Re-binding the same cache only
 * refreshes the tag and pronounce tip and plays the word audio. The tag is filled asynchronously,
 * and both its success and failure paths end in updateTitleBarLayout, which measures the title bar
 * after layout and rebuilds the word TextView to fit the leftover width; the view registers with
 * RxBus while attached to a window.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.share.dialog.LearnShareDialogHelper;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.mine.widget.PronounceDialog;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.MeaningCardTitleBar;
import com.zenritec.recite.widget.dialog.MemoryNumberTipDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.zenritec.recite.widget.img.CollectImageView;
import com.torlalin.enviornment.utils.ClickUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

import app.config.env.EnvironmentManager;

import app.recite.event.ActionType;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.review.AnkiData;
import app.review.LifeWord;
import app.review.WordRepository;
import app.review.WordRepository3;
import app.review.WordReviewInfo;
import app.review.ReviewWordManager;

import collect2.CollectManager;

import io.reactivex.functions.Consumer;

import app.recite.model2.FinishLearnEvent;

import norsaria.PronounceTipHelper;

import app.question.PlanWord;

import menu.MenuItem;

import app.analytics.TrackingHelper;

import app.welnorex.WelnoRexUploader;

import app.review2.ActionRecord;

import app.model2.WordDetailTab;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import com.torlalin.enviornment.rxbus.RxBus;

import review.RetentionCalculator;

import app.navigation.ActivityLauncher;

import ui.toast.CustomToast;
import throttle.ClickThrottle;

/**
 * 背词结果卡片外层容器
 */
public class MeaningCardContainerView extends ConstraintLayout {

    public int titlePadding;

    @BindView(R.id.meaning_card2)
    public MeaningCardView2 meaningCardView2;
    @BindView(R.id.title_bar)
    public MeaningCardTitleBar mTitleBar;
    @BindView(R.id.collect)
    public CollectImageView mCollect;
    @BindView(R.id.txt_word)
    public FrameLayout mTxtWordLayout;
    @BindView(R.id.rl_next)
    public RelativeLayout mRlNext;
    @BindView(R.id.rl_close)
    public LinearLayout mRlClose;
    @BindView(R.id.tv_next)
    public TextView mTvNext;
    @BindView(R.id.tv_close)
    public TextView mTvClose;
    @BindView(R.id.view_meaning_card_shadow)
    public View mShadow;
    @BindView(R.id.ll_bottom)
    public FrameLayout mLlBottom;
    @BindView(R.id.img_cancel)
    public ImageView mImgCancel;
    @BindView(R.id.gl_left)
    public Guideline mGlLeft;
    @BindView(R.id.gl_right)
    public Guideline mGlRight;
    @BindView(R.id.img_share)
    public ImageView imgShare;

    /**
     * 是否第一次加载
     */
    public boolean isFirstBind = false;

    /**
     * 在背词中
     */
    public boolean inLearning;

    /**
     * 是否显示title，如果不显示则是隐藏状态
     */
    public boolean showTitle;

    /**
     * 停留开始时间
     */
    public long startTime;

    /**
     * Chooses the exit icon in the more menu; setArguments sets it to true when the key is absent.
     */
    public boolean inPractice;
    /**
     * 是否隐藏底部返回按钮
     */
    public boolean hideBottomBack;

    /**
     * 是否从简版卡片查询，是则底部显示继续按钮
     */
    public boolean searchFromSimpleCard;

    /**
     * The word currently shown, null until the first bindLearnWord; most click and report handlers
     * return early while it is null. bindLearnWord compares it by reference to tell a new word
     * from a re-bind.
     */
    public LearnCache learnCache;

    /**
     * 右上角“更多”
     */
    @BindView(R.id.iv_more)
    public ImageView moreIv;

    @BindView(R.id.tv_pronounce_tip)
    public TextView tvPronounceTip;
    @BindView(R.id.tv_memory_number_tag)
    public MemoryNumberTagTextView tvMemoryNumberTag;
    /**
     * Refreshes tvPronounceTip on every bind; opening the more menu hides that tip again.
     */
    public PronounceTipHelper pronounceHelper = new PronounceTipHelper();

    /**
     * Obtained from the hosting activity's scope in initView, so the context must be a
     * BaseActivity or the cast there throws.
     */
    public WordCardViewModel viewModel;


    public MeaningCardContainerView(Context context) {
        this(context, null);
    }

    public MeaningCardContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so inflation and view binding happen once per
     * instance whichever constructor is used.
     */
    public MeaningCardContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * ButterKnife.bind must follow the inflate and come before any field access, including
     * mCollect and the guidelines used just below.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_meaning_card_container, this);
        ButterKnife.bind(this);
        // Activity-scoped provider, so every card inside the same activity gets the same
        // WordCardViewModel instance.
        viewModel = ViewModelProviders.of((BaseActivity)getContext()).get(WordCardViewModel.class);
        mCollect.setCollectResIds(R.drawable.icon_study_collect,R.drawable.icon_tools_collect);
        updateGuidelines();
    }

    /**
     * Binds null data to clear the tag, then recomputes the word width because the tag's measured
     * width may have changed.
     */
    public final void resetMemoryNumberTag() {
        tvMemoryNumberTag.bindMemoryNumberData(null, false, false);
        updateTitleBarLayout();
    }

    /**
     * Shared by the bottom continue button and the cancel icon. The back press always runs first;
     * FinishLearnEvent is posted only when the continue button is the one showing, which happens
     * when searchFromSimpleCard was set.
     */
    @OnClick({R.id.rl_next, R.id.img_cancel})
    public void onViewClicked() {
        // Clicks arriving within the throttle interval of the previous click are dropped, so a
        // double tap cannot press back twice.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        ((BaseActivity) getContext()).onBackPressed();
        if (mRlNext.getVisibility() == VISIBLE) {
            // 点击“继续”底部按钮
            RxBus.getDefault().post(new FinishLearnEvent());
        }
    }

    /**
     *  点击退出时,根据不同学习流上报埋点
     */

    public final void backHome() {
        // Only flow values 1, 32, 16384, 524288 and 32768 add a process name and send the click
        // event; any other flow, or a null cache, skips the event and hands handleBack an empty
        // map, which the popup events then reuse.
        Map<String, Object> params = new HashMap<>();
        if (learnCache != null) {
            int flow = learnCache.getLearnFlow();
            switch (flow) {
                case 1:
                case 32:
                    params.put("process", "study");
                    TrackingHelper.uploadEventWithParams("wordCard_backHome_click", params);
                    break;

                case 16384:
                case 524288:
                    params.put("process", "review");
                    TrackingHelper.uploadEventWithParams("wordCard_backHome_click", params);
                    break;

                case 32768:
                    params.put("process", "gym");
                    TrackingHelper.uploadEventWithParams("wordCard_backHome_click", params);
                    break;
            }
        }

        handleBack(params);
    }

    /**
     * 导航栏点击更多图标时，显示弹窗
     */
    public final void showMoreMenu() {
        // Anchored at the more icon with a 9dp offset; the list is rebuilt on each open so it
        // reflects the current inLearning and inPractice flags.
        new CommonPopupWindow().showPopup(moreIv,getMenuList(),false,1, ScreenUtils2.dp2px(9));
    }

    private void onExitClick(View v) {
        backHome();
    }

    private void onFeedbackClick(View v) {
        sendFeedback();
    }

    public void sendFeedback() {
        // Does nothing until a word is bound; otherwise opens the feedback page for the current
        // word and records the click with its page source.
        if (learnCache != null && learnCache.getLearnWord() != null) {
            // 跳转反馈页
           ActivityLauncher.openFeedback(getContext(), 3, this.learnCache.getLearnWord());

            Map<String, Object> params = new HashMap<>();
            params.put("page_source", "word_page");
            TrackingHelper.uploadEventWithParams("feedback_click",params);
        }
    }

    private void onSettingClick(View v) {
        showPronounceDialog();
    }

    public final void showPronounceDialog() {
        TrackingHelper.uploadEvent3("study_set_up_icon_click");
        PronounceDialog pronounceDialog = new PronounceDialog();
        pronounceDialog.show(((BaseActivity)getContext()).getSupportFragmentManager());
    }


    /**
     * 构建更多菜单list
     */
    private List<MenuItem> getMenuList() {
        // Feedback and pronunciation settings are always listed; the exit item is appended last
        // and only when inLearning, so the menu holds two or three entries.
        List<MenuItem> menuItems = new ArrayList<>();

        int exitIcon = inPractice ? R.drawable.pop_icon_exit : R.drawable.icon_exit_home;
        MenuItem exitItem = new MenuItem(exitIcon, ResourceUtils.getString2(R.string.exit_learn), (view) -> {onExitClick(view); });
        MenuItem feedbackItem = new MenuItem(R.drawable.icon_feedback, ResourceUtils.getString2(R.string.content_feedback), (view) -> { onFeedbackClick(view);});
        MenuItem settingItem = new MenuItem(R.drawable.icon_meaning_card_setting, ResourceUtils.getString2(R.string.change_pronounce), (view) -> {onSettingClick(view); });

        menuItems.add(feedbackItem);
        menuItems.add(settingItem);

        if (inLearning) {
            menuItems.add(exitItem);
        }
        return menuItems;
    }

    /**
     * Status bar height, used to pad the title bar so its content starts below the status bar when
     * showTitle is set.
     */
    private int getTopPadding(){
        return ScreenUtils2.getStatusBarHeight(getContext());
    }

    /**
     * Replaces any previous word view instead of reusing it, so auto-sizing starts fresh against
     * the new maximum width. Needs learnCache and its word to be non-null.
     */
    private void setTxtWord(int txtWordWidth) {
        mTxtWordLayout.removeAllViews();

        TextView tvWord = createWordTextView(txtWordWidth);
        mTxtWordLayout.addView(tvWord);
        tvWord.setText(learnCache.getLearnWord().getWord());
    }

    /**
     * 单词文字大小需要自适应，所以由这里生成
     */

    public final TextView createWordTextView(int txtWordWidth) {
        // The max width and two-line limit bound the text, and uniform auto-size then shrinks the
        // font from 30dp toward 12dp in 1dp steps until the word fits; a long word that would wrap
        // past two lines at 30dp is reduced step by step.
        BoldFontTextView wordTv = new BoldFontTextView(getContext(), null);
        wordTv.setIncludeFontPadding(false);
        wordTv.setLineSpacing(0, 1);
        wordTv.setGravity(Gravity.CENTER_VERTICAL);
        wordTv.setMaxWidth(txtWordWidth);
        wordTv.setMaxLines(2);
        wordTv.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        wordTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        wordTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(wordTv, 12, 30, 1, TypedValue.COMPLEX_UNIT_DIP);
        return wordTv;
    }

    /**
     * 退出确认，确认时上报“背词停留时长”
     *
     * @param params
     */
    public final void handleBack(Map<String, Object> params) {
        // Inside a learning activity the exit goes through its confirm dialog: cancel only logs,
        // confirm reports stay time and then logs, both using the params built in backHome. In any
        // other BaseActivity it is a plain back press with no reporting.
        if (getContext() instanceof BaseLearnActivity) {
            ((BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext())).onBackPressedConfirm(getContext(),
                    object -> TrackingHelper.uploadEventWithParams("wordCard_backHome_popUp_cancel_click",params),
                    object -> {
                        reportWordStay();
                        TrackingHelper.uploadEventWithParams("wordCard_backHome_popUp_confirm_click",params);
                    });
        } else if (getContext() instanceof BaseActivity){
            ((BaseActivity)getContext()).onBackPressed();
        }
    }

    /**
     * Shows at most one tip per business day. The stored time is checked first and written only
     * after the toast is shown, so binds whose answer status is not 4 do not use up that day's
     * tip.
     */
    public final synchronized void showWrongAnswerTip(){
        if(learnCache == null){
            return;
        }
        long lastAnswerWrongTime = ReciteSettings.getInstance().getLastAnswerWrongTime();
        if(TimeUtils.isSameBusinessDay(lastAnswerWrongTime,System.currentTimeMillis())){
            return;
        }
        if(learnCache.getAnswerStatus() == 4){
            CustomToast customToast = new CustomToast(EnvironmentManager.getInstance().getContext(),Gravity.TOP,ScreenUtils2.dp2px(15),true);
            customToast.setTitleAndIcon("答错没关系，认真学习词义卡\n多种助记，稍后再答题", R.drawable.icon_tips_new);
            customToast.show();

            //缓存时间
            ReciteSettings.getInstance().setLastAnswerWrongTime(System.currentTimeMillis());
        }
    }

    /**
     * 底部布局更新
     */
    public final void updateBottomLayout(@NonNull LearnCache learnCache) {
        if (learnCache == null) {
            return;
        }
        // Starts the stay timer that reportWordStay subtracts from; bindLearnWord calls this only
        // for a new cache, so re-binding the same cache keeps the original start.
        startTime = TimeUtils.getNowMillis();

        // The continue button and close area are mutually exclusive; onViewClicked checks the
        // continue button's visibility to decide whether to post FinishLearnEvent.
        if (searchFromSimpleCard) {
            mRlNext.setVisibility(VISIBLE);
            mRlClose.setVisibility(GONE);
        } else {
            mRlNext.setVisibility(GONE);
            mRlClose.setVisibility(VISIBLE);
        }

        // hideBottomBack removes the whole bottom bar with its shadow; bindLearnWord shows the
        // cancel icon in that case as the remaining way back.
        if (hideBottomBack) {
            com.torlalin.enviornment.utils.ViewUtils.setGone(mShadow, mLlBottom);
        } else {
            com.torlalin.enviornment.utils.ViewUtils.setVisible(mShadow, mLlBottom);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids registering twice when the view is detached and attached again;
        // onDetachedFromWindow unregisters.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the pad insets after a configuration change such as rotation, since initView
        // applied them only once.
        updateGuidelines();
    }

    /**
     * Only pad devices get guideline insets; on other devices the guidelines keep the values from
     * the layout.
     */
    public final void updateGuidelines() {
        //pad设备特殊设置
        if(ScreenUtil.isPadDevice()){
            mGlLeft.setGuidelineBegin(ScreenUtil.getVerticalOffset());
            mGlRight.setGuidelineEnd(ScreenUtil.getVerticalOffset());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    /**
     * 自动滚动到指定Tab
     * @param tabType
     */
    public void setAutoScrollToTabType(WordDetailTab tabType){
        meaningCardView2.setCurrentTab(tabType);
    }

    /**
     * Must run before bindLearnWord, which reads these flags when a new cache arrives. Missing
     * keys mean: in learning, title shown, in practice, bottom back shown, not opened from the
     * simple card.
     */
    public void setArguments(Bundle arguments) {
        this.inLearning = arguments.getBoolean("in_learning", true);
        this.showTitle = arguments.getBoolean("show_title", true);
        this.inPractice = arguments.getBoolean("in_practice", true);
        this.hideBottomBack = arguments.getBoolean("hide_bottom_back", false);
        this.searchFromSimpleCard = arguments.getBoolean("key_search_from_simple_card", false);
    }

    /**
     * 绑定学习单词数据，新数据会重新绑定UI
     *
     * @param learnCache
     */
    public void bindLearnWord(LearnCache learnCache) {
        // Runs before the cache swap so the previous word's tag is never shown beside the new
        // word.
        resetMemoryNumberTag();
        // Reference comparison: passing the same cache object counts as a re-bind even if its
        // contents changed, and skips the full reload below.
        boolean isSameLearnCache = this.learnCache == learnCache;
        this.learnCache = learnCache;
        mCollect.setWord(learnCache.getLearnWord().getWord());
        mLlBottom.setEnabled(true);
        if(!isSameLearnCache){
            // A hidden title marks the card as opened from the dictionary.
            meaningCardView2.setIsFromDic(!showTitle);
            meaningCardView2.setIsInLearning(inLearning);
            meaningCardView2.loadLearnCache(this.learnCache);
            titlePadding = 0;
            if (showTitle) {
                mTitleBar.setPadding(0, getTopPadding(), 0, ScreenUtils2.dp2px(5));
                mTitleBar.setVisibility(VISIBLE);
            } else {
                mTitleBar.setVisibility(GONE);
            }
            if (hideBottomBack) {
                mImgCancel.setVisibility(VISIBLE);
            } else {
                mImgCancel.setVisibility(GONE);
            }
            updateBottomLayout(learnCache);
            showWrongAnswerTip();
        }

        // Runs on every bind, so the tag and pronounce tip refresh even when the cache is the
        // same.
        loadMemoryNumber(this.learnCache);
        // 更新音标提示
        pronounceHelper.updatePronounceTip(learnCache.getLearnWord(), this, tvPronounceTip, false, true);

        // Re-binding the same cache plays the word's audio; binding a new cache does not start
        // playback here.
        if (isSameLearnCache) {
            TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.buildWordAudioUrl(learnCache.getLearnWord().getWord(), learnCache.getLearnWord().getWord(), 0));
        }
    }


    /**
     * Uploads the time since startTime as a word-info action; skipped when no word is bound or the
     * title is hidden. With startTime 10000 ms and now 25500 ms the stay sent is 15500 ms.
     */
    public final void reportWordStay(){
        if(learnCache == null){
            return;
        }
        if(showTitle){
            long duration = TimeUtils.getNowMillis()-startTime;
            ActionRecord.Builder builder = new ActionRecord.Builder();
            builder.setActionType(ActionType.ACTION_WORD_INFO);
            builder.setStayTime(duration);
            ActionRecord record = new ActionRecord(builder);
            WelnoRexUploader.syncWord(learnCache.getLearnWord().getWord(), record);
        }
    }

    public final void loadMemoryNumber(LearnCache learnCache) {
        // Flows 16384, 1048576 and 524288 use the zipped Single path; flows 1 and 32 clear the tag
        // without any query; every other flow takes the Observable path below, which filters
        // before scoring.
        final int learnFlow = learnCache.getLearnFlow();
        final PlanWord planWord = learnCache.getLearnWord();
        switch (learnFlow) {
            case 16384:
            case 1048576:
            case 524288:
                loadMemoryNumberRx();
                break;

            case 1:
            case 32:
                resetMemoryNumberTag();
                break;
            default:
                Observable.create(new ObservableOnSubscribe<Optional<WordReviewInfo>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Optional<WordReviewInfo>> emitter) throws Exception {
                        // Only words in today's review list get a tag. A word with a LifeWord
                        // record, or with d_know above 100, also gets none; otherwise the wrong
                        // count and the RetentionCalculator score build the tag data.
                        PlanWord todayWord = ReviewWordManager.getWordByName(planWord.getWord());
                        if (todayWord == null) {
                            emitter.onNext(Optional.empty());
                        } else {
                            LifeWord lifeWord = WordRepository3.findWord(planWord.getWord());
                            AnkiData ankiData = WordRepository.findWord(planWord.getWord());
                            if(lifeWord != null || ankiData.getD_know() > 100){
                                emitter.onNext(Optional.empty());
                            }else{
                                int score = RetentionCalculator.computeScore(ankiData);
                                WordReviewInfo memoryNumberData = new WordReviewInfo(todayWord.getWrong_count(), ankiData, score);
                                emitter.onNext(Optional.of(memoryNumberData));
                            }
                        }
                    }
                }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle((BaseActivity) getContext()))
                        .subscribe(new Consumer<Optional<WordReviewInfo>>() {
                            @Override
                            public void accept(Optional<WordReviewInfo> memoryNumberData) throws Exception {
                                // An empty Optional clears the tag rather than leaving the
                                // previous word's data in place.
                                if (memoryNumberData.isPresent()) {
                                    setMemoryNumberData(memoryNumberData.get());
                                } else {
                                    resetMemoryNumberTag();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any exception thrown by the queries also clears the tag.
                                resetMemoryNumberTag();
                            }
                        });
                break;

        }
    }

    /**
     * Pairs the wrong count with the word's stats, scores them, and delivers the result on the
     * main thread; the subscription is tied to the activity lifecycle. Unlike the Observable path,
     * a word missing from today's list still gets a tag, with a wrong count of 0.
     */
    public final void loadMemoryNumberRx() {
        Single.zip(Single.fromCallable(() -> queryWrongCount()),
                Single.fromCallable(() -> queryWordStat()), MeaningCardContainerView::pairOf)          // 构建pair数据
                .map(pair -> toMemoryNumberData(pair))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle((BaseActivity) getContext()))
                .subscribe(this::onMemoryNumberLoaded, this::onMemoryNumberError);
    }

    /**
     * Like resetMemoryNumberTag, recomputes the word width since the new tag text may be wider or
     * narrower.
     */
    public final void setMemoryNumberData(WordReviewInfo data) {
        tvMemoryNumberTag.bindMemoryNumberData(data, false, false);
        updateTitleBarLayout();
    }

    /**
     * Throttled like the other click handler, and ignored until a word is bound.
     */
    @OnClick({R.id.iv_more, R.id.collect, R.id.tv_memory_number_tag, R.id.img_share})
    public void onViewClicked(View v) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (learnCache == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.collect:
                CollectManager.toggleCollect((BaseActivity) ViewUtils.getAppCompatActivity(getContext()),mCollect, mCollect.getCollectedState(), false,learnCache.getLearnWord());
                break;
            case R.id.iv_more:
                // 更多的点击事件
                if (getContext() == null) {
                    return;
                }
                EventLogger.trackWithParam("page_source","word_page","more_click");
                // The pronounce tip is dismissed once the more menu is opened.
                if (tvPronounceTip.getVisibility() == View.VISIBLE) {
                    tvPronounceTip.setVisibility(View.GONE);
                }
                showMoreMenu();
                break;
            case R.id.tv_memory_number_tag:
                // The tag opens its explanation dialog only when it holds data; tapping a cleared
                // tag does nothing.
                if(tvMemoryNumberTag.getMemoryNumberData() != null){
                    DialogFragment tipDialog = MemoryNumberTipDialog.newInstance(tvMemoryNumberTag.getMemoryNumberData());
                    tipDialog.setCancelable(true);
                    tipDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(),"memory_dialog");
                }
                break;

            case R.id.img_share:
                Context context = getContext();
                if (learnCache == null) {
                    return;
                }
                if (context instanceof BaseActivity) {
                    LearnShareDialogHelper.getInstance().shareMeaningCard((BaseActivity) context, ((BaseActivity) context).getSupportFragmentManager(), learnCache.getLearnWord());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取单词的累计错误次数
     */
    private Integer queryWrongCount() throws Exception {
        // A word absent from today's review list counts as 0 wrong answers.
        PlanWord planWord = ReviewWordManager.getWordByName(learnCache.getLearnWord().getWord());
        return planWord == null ? 0 : planWord.getWrong_count();
    }

    /**
     * 获取单词的记忆统计数据
     */
    private AnkiData queryWordStat() throws Exception {
        return WordRepository.findWord(learnCache.getLearnWord().getWord());
    }

    /**
     * 将错误次数与记忆统计数据组合为pair
     *
     * @param wrongCount
     * @param ankiData
     */
    private static Pair pairOf(Integer wrongCount, AnkiData ankiData) throws Exception {
        // Raw Pair so it fits the zip function; toMemoryNumberData casts the elements back to
        // Integer and AnkiData.
        return new Pair<Integer, AnkiData>(wrongCount, ankiData);
    }


    /**
     * Same scoring as the Observable path: wrong count plus the RetentionCalculator score of the
     * stats.
     */
    private static WordReviewInfo toMemoryNumberData(Pair pair) throws Exception {
        int wrongCount = (Integer) pair.first;
        AnkiData ankiData = (AnkiData) pair.second;
        int score = RetentionCalculator.computeScore(ankiData);
        return new WordReviewInfo(wrongCount, ankiData, score);
    }

    private void onMemoryNumberLoaded(WordReviewInfo data) throws Exception {
        setMemoryNumberData(data);
    }

    private void onMemoryNumberError(Throwable throwable) throws Exception {
        resetMemoryNumberTag();
    }

    /**
     * Clears the word view first, then defers measuring with post so the tag, icons and title bar
     * are laid out with the new tag state before widths are read.
     */
    public final void updateTitleBarLayout() {
        //重新设置单词布局宽度
        mTxtWordLayout.removeAllViews();
        if (ScreenUtil.isPadDevice()) {
            // On pads the word view starts after the same offset the guidelines use.
            new ConstraintBuilder((ConstraintLayout)mTxtWordLayout.getParent()).beginBuild().setStartMargin(R.id.txt_word,ScreenUtil.getVerticalOffset()).applyOriginal();
        }
        mTitleBar.post(new Runnable() {
            @Override
            public void run() {
                int marginTotalW = 0;
                // The tag's measured width is always subtracted; its horizontal margins are
                // subtracted only while it is visible.
                int memoryNumberW = tvMemoryNumberTag.getMeasuredWidth();
                int collectW = mCollect.getMeasuredWidth();
                int moreMenuW = moreIv.getMeasuredWidth();
                marginTotalW = marginTotalW + memoryNumberW;
                if (tvMemoryNumberTag.getVisibility() == VISIBLE) {
                    ConstraintLayout.LayoutParams lp = (LayoutParams) tvMemoryNumberTag.getLayoutParams();
                    marginTotalW = marginTotalW + lp.leftMargin + lp.rightMargin;
                }
                // Example: a 1080px title bar with no horizontal padding and a visible 200px tag
                // with 16px margins on each side leaves 1080 - 232 = 848px for the word; on a pad,
                // twice the vertical offset is removed as well.
                int totalW = mTitleBar.getMeasuredWidth()
                        - mTitleBar.getPaddingLeft()
                        - mTitleBar.getPaddingRight();

                if(ScreenUtil.isPadDevice()){
                    //去除layout左右缩进后宽度
                    totalW = totalW-2*ScreenUtil.getVerticalOffset();
                }
                //标题使用剩余宽度
                int txtWordWidth = totalW - marginTotalW;
                setTxtWord(txtWordWidth);
            }
        });
    }
}
