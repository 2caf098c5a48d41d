/*
 * Lets the user pick between a high mode and a free mode for either learning or review, chosen by
 * the "isReview" intent extra, and, in free mode, which question types and which selection
 * strategy to use. Edits are held in tempQuestionTypes (a bitmask) and tempQuestionStrategy and
 * mirrored into the temp slots of UserSettings. hasChanges compares those edits with the stored
 * settings to enable or disable the title-bar confirm button. Confirming builds a UserSettingsBean
 * holding only the changed parts and sends it through the user settings API, chained with a
 * learn-state update; on success it stores the mode locally, posts LearnChangeFlags on RxBus and
 * leaves, and on failure it reloads the edits from storage. Collins and VIP switches open a
 * purchase flow when the right is missing, and the payment listener or the VIP info stream turns
 * the tapped switch on once the right arrives; a background query marks K12 books, which adds a
 * confirm dialog before the meaning-choose type is enabled.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import event.ChangeModeFinishedEvent;
import app.event.LearnChangeFlags;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.learn.flow.ReviewPlanManager;
import app.navigation.ActivityLauncher;
import app.payment.PaySuccessListener;
import app.payment.PaymentManager;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.recite.model.UserRightInfo;
import app.review.LearnWordRepo;
import app.wordbook.WordBookRepository2;

import app.analytics.TrackingHelper;
import answer.QuestionState;
import answer.QuestionTypeFlags;
import answer.QuestionTypes;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.bean.UserSettingsBean;

import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.Optional;
import java.util.function.Consumer;

import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import review2.LearnStateUpdater;

/**
 * 切换模式和切换题型
 */
public class ChangeModeActivity extends BaseActivity implements ShSwitchView.OnSwitchStateChangeListener, View.OnClickListener {

    /**
     * View bindings filled by ButterKnife from activity_change_mode; layout_high and layout_free
     * act as a two-way card selector, and layoutSetting is visible only while the free card is
     * selected.
     */
    @BindView(R.id.title)
    public TitleBar titleBar;
    @BindView(R.id.high_mode_preview)
    public ImageView preView;
    @BindView(R.id.tv_high_scroe)
    public TextView tvHigh;
    @BindView(R.id.tv_high_des)
    public TextView tvHighDes;
    @BindView(R.id.tv_free)
    public TextView tvFree;
    @BindView(R.id.tv_free_des)
    public TextView tvFreeDes;
    @BindView(R.id.layout_high)
    public ViewGroup vgHigh;
    @BindView(R.id.layout_free)
    public ViewGroup vgFree;
    @BindView(R.id.layout_settting)
    public View layoutSetting;
    @BindView(R.id.constrait_layout)
    public ConstraintLayout constraintLayout;
    /**
     * Badges next to the two speaking switches; they show the owned icon once the user has the VIP
     * role, otherwise a VIP tag.
     */
    @BindView(R.id.iv_speech_word_vip)
    public ImageView ivVipSpeechWord;
    @BindView(R.id.iv_speech_sentence_vip)
    public ImageView ivVipSpeechSentence;

    /**
     * Chooses which side, learn or review, of every stored setting this screen reads and writes;
     * it comes from the "isReview" intent extra and is read in both initView and initData.
     */
    private boolean isReview = false;
    /**
     * highMode is the card currently selected and originMode the card selected when the screen
     * opened; modeChanged records whether they differ and drives hasChanges and the mode fields
     * sent by saveSettings.
     */
    private boolean highMode = false;
    private boolean originMode = false;
    private boolean modeChanged = false;
    /**
     * Set in initView and reused by every card and strategy-button restyle, so initData, which
     * restyles the cards, depends on initView having run first.
     */
    private int tvSelectedColor, tvUnSelectedColor;
    private int bgSelectedResource, bgUnSelectedResource;
    /**
     * One bit per question-type switch, with the bit for each switch as mapped in syncSwitchStates
     * (for example 1 for mSwitchEnToCn, 128 for mSwitchMeaningChooseWords); the same bits are
     * decoded in saveSettings.
     */
    public int tempQuestionTypes;
    /**
     * 1 selects the tv_all_select_type button and 2 the tv_random_select_type button; saveSettings
     * tracks 1 as "all" and any other value as "random".
     */
    public int tempQuestionStrategy;

    public ShSwitchView mSwitchEnToCn;
    public ShSwitchView mSwitchCnToEn;
    public ShSwitchView mSwitchMeaningChooseWords;
    public ShSwitchView mSwitchListenChooseWords;
    public ShSwitchView mSwitchMeaningSpeakWords;
    public ShSwitchView mSwitchMeaningSpeakSentence;
    public ShSwitchView mSwitchSpellWords;
    public TextView allSelectTypeTv;
    public TextView randomSelectTypeTv;
    public ImageView kelinsVipIv;
    /**
     * Stays false until the background query in initData reports a K12 book; only when it is true
     * does turning on meaning-choose ask for confirmation first.
     */
    private boolean currentLearnBookIsK12;
    /**
     * Remembers which locked switch the user tapped before going to purchase; the payment listener
     * and onVipRightUpdated use it to turn that switch on once the right arrives, then reset it to
     * TYPE_INVALID so the switch is turned on only once.
     */
    private ChangeModeVipType vipClickedType = ChangeModeVipType.TYPE_INVALID;

    /**
     * Registered with PaymentManager each time a locked switch opens the purchase flow; on success
     * it rechecks the rights, refreshes the badges and, according to vipClickedType, turns the
     * tapped switch on and adds its bit to tempQuestionTypes.
     */
    private PaySuccessListener onPurchaseResultListener = new PaySuccessListener() {

        @Override
        public void onSuccess() {
            // Collins branch: the icon always refreshes, but the switch is only touched when the
            // Collins switch was the one tapped; for a K12 book it shows the same difficulty
            // dialog as onSwitchStateChange, through local helper copies below.
            if (UserRightProvider.getInstance().hasCollins()) {
                kelinsVipIv.setImageResource(R.drawable.vip_kelins_right_icon);
                if (vipClickedType.equals(ChangeModeVipType.TYPE_COLLINS_VIP)) {
                    vipClickedType = ChangeModeVipType.TYPE_INVALID;
                    mSwitchMeaningChooseWords.setOn(true);
                    if (currentLearnBookIsK12
                            && mSwitchMeaningChooseWords.isOn()) {
                        // A one-element array gives the three dialog lambdas one shared mutable
                        // flag: the positive and negative buttons both set it, and the deferred
                        // dismiss check reverts the switch only while it is still false.
                        boolean[] confirmedHighDifficulty = new boolean[]{false};
                        new SelectDialog.Builder()
                                .setContent("该题型难度较高，确认开启")
                                .setOnPositive(() -> confirmMeaningChoose(confirmedHighDifficulty))
                                .setOnDismiss(() -> postDeclineCheck(confirmedHighDifficulty))
                                .setOnNegative(() -> declineMeaningChoose(confirmedHighDifficulty))
                                .create()
                                .show(getSupportFragmentManager());
                        // Returning here also skips the VIP-role block below for this success
                        // call.
                        return;
                    } else {
                        // Not K12: the bit is committed straight away, for example
                        // tempQuestionTypes 1 becomes 129 when bit 128 is added.
                        updateQuestionType(mSwitchMeaningChooseWords,
                                128,
                                mSwitchMeaningChooseWords.isOn());

                        if (mSwitchMeaningChooseWords.isOn()) {
                            ToastHelper.showSafely("已开启柯林斯会员专享题型");
                        }
                    }
                }
            }

            // VIP branch: the speaking switches unlock with the VIP role, and each of the two
            // inner branches fires only for the switch recorded in vipClickedType, adding 512 or
            // 1024 to the mask.
            if (UserRightProvider.getInstance().hasVipRole()) {
                ivVipSpeechWord.setImageResource(R.drawable.vip_kelins_right_icon);
                ivVipSpeechSentence.setImageResource(R.drawable.vip_kelins_right_icon);
                kelinsVipIv.setImageResource(R.drawable.vip_kelins_right_icon);
                if(vipClickedType.equals(ChangeModeVipType.TYPE_FOLLOW_ALONG_WORD_VIP)){
                    mSwitchMeaningSpeakWords.setOn(true);
                    updateQuestionType(mSwitchMeaningSpeakWords,512,true);
                    vipClickedType = ChangeModeVipType.TYPE_INVALID;
                    ToastHelper.showSafely("已开启会员专享题型");
                }
                if(vipClickedType.equals(ChangeModeVipType.TYPE_FOLLOW_ALONG_SENTENCE_VIP)){
                    mSwitchMeaningSpeakSentence.setOn(true);
                    updateQuestionType(mSwitchMeaningSpeakSentence,1024,true);
                    vipClickedType = ChangeModeVipType.TYPE_INVALID;
                    ToastHelper.showSafely("已开启会员专享题型");
                }
            }
        }

        // Positive button: marks the dialog as answered, then commits bit 128 according to the
        // switch's current state.
        private void confirmMeaningChoose(boolean[] confirmedHighDifficulty) {
            confirmedHighDifficulty[0] = true;
            updateQuestionType(mSwitchMeaningChooseWords,
                    128,
                    mSwitchMeaningChooseWords.isOn());
        }

        // Posting defers the check to a later pass of the switch's message queue; if no button has
        // set the flag by then, the switch is turned back off and the mask is left without bit
        // 128.
        private void postDeclineCheck(boolean[] confirmedHighDifficulty) {
            mSwitchMeaningChooseWords.post(() -> revertIfDeclined(confirmedHighDifficulty));
        }

        // Negative button: the switch goes back off and the flag is set so the deferred check has
        // nothing left to do; the mask was never changed for this tap.
        private void declineMeaningChoose(boolean[] confirmedHighDifficulty) {
            mSwitchMeaningChooseWords.setOn(false);
            confirmedHighDifficulty[0] = true;
        }

        private void revertIfDeclined(boolean[] confirmedHighDifficulty) {
            if (!confirmedHighDifficulty[0]) {
                mSwitchMeaningChooseWords.setOn(false);
            }
        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_change_mode;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Closes this screen when a ChangeModeFinishedEvent arrives on RxBus, delivered on the main
     * thread; a null event is ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onChangeModeFinished(ChangeModeFinishedEvent event) {
        if (event == null) {
            return;
        }
        finish();
    }

    /**
     * Sets the texts for the mode, starts the K12 query, selects the initial card from stored
     * settings, wires the confirm button, then syncs the switches and the button state.
     */
    @Override
    public void initData() {
        isReview = getIntent().getBooleanExtra("isReview", false);
        updateLayoutForMode();

        // The K12 lookup runs on an IO thread and its result returns on the main thread, bound to
        // this screen's lifecycle; errors are swallowed, which leaves currentLearnBookIsK12 false.
        Observable.fromCallable(() -> queryIsK12Book())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onK12BookQueried, ChangeModeActivity::ignoreError);

        // Review side: the stored subjective-learn flag selects the high card; highMode and
        // originMode start equal, so modeChanged stays false until a card is tapped.
        if (isReview) {
            if (ReciteSettings.getInstance().isSubjectiveLearnEnabled()) {
                vgHigh.setBackgroundResource(bgSelectedResource);
                tvHigh.setTextColor(tvSelectedColor);
                tvHighDes.setTextColor(tvSelectedColor);
                vgFree.setBackgroundResource(bgUnSelectedResource);
                tvFree.setTextColor(tvUnSelectedColor);
                tvFreeDes.setTextColor(tvUnSelectedColor);
                preView.setVisibility(View.VISIBLE);
                highMode = true;
                originMode = true;
                layoutSetting.setVisibility(View.GONE);
            } else {
                vgFree.setBackgroundResource(bgSelectedResource);
                tvFree.setTextColor(tvSelectedColor);
                tvFreeDes.setTextColor(tvSelectedColor);
                vgHigh.setBackgroundResource(bgUnSelectedResource);
                tvHigh.setTextColor(tvUnSelectedColor);
                tvHighDes.setTextColor(tvUnSelectedColor);
                preView.setVisibility(View.GONE);
                highMode = false;
                originMode = false;
                layoutSetting.setVisibility(View.VISIBLE);
            }
        } else {
            // Learn side: learn state 2 selects the high card and 1 selects the free card; any
            // other value leaves the cards as laid out, with highMode and originMode both false.
            int learnState = ReviewPlanManager.getLearnState();
            if (learnState == 2) {
                vgHigh.setBackgroundResource(bgSelectedResource);
                tvHigh.setTextColor(tvSelectedColor);
                tvHighDes.setTextColor(tvSelectedColor);
                vgFree.setBackgroundResource(bgUnSelectedResource);
                tvFree.setTextColor(tvUnSelectedColor);
                tvFreeDes.setTextColor(tvUnSelectedColor);
                preView.setVisibility(View.VISIBLE);
                highMode = true;
                originMode = true;
                layoutSetting.setVisibility(View.GONE);
            } else if (learnState == 1) {
                vgFree.setBackgroundResource(bgSelectedResource);
                tvFree.setTextColor(tvSelectedColor);
                tvFreeDes.setTextColor(tvSelectedColor);
                vgHigh.setBackgroundResource(bgUnSelectedResource);
                tvHigh.setTextColor(tvUnSelectedColor);
                tvHighDes.setTextColor(tvUnSelectedColor);
                preView.setVisibility(View.GONE);
                highMode = false;
                originMode = false;
                layoutSetting.setVisibility(View.VISIBLE);
            }
        }

        titleBar.setRightTopText("确认");
        // A switch from free to high is saved at once with no dialog; any other pending change
        // goes through showConfirmDialog first, and with nothing changed the tap does nothing.
        titleBar.setRightTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSwitchingToHigh()) {
                    saveSettings();
                    if (isReview) {
                        TrackingHelper.trackEvent("review_type_openStatus", "type", "quick_review");
                    } else {
                        TrackingHelper.trackEvent("learn_type_openStatus", "type", "high_score"); //普通学习，开启高效学习模式
                    }
                } else if (hasChanges()) {
                    showConfirmDialog();
                }
            }
        });
        // The switches show the mask built in initView, and the confirm button is then enabled
        // only if hasChanges finds a difference.
        syncSwitchStates();
        updateConfirmButton();
        initUserRightObservable();
    }

    /**
     * Subscribes to the VIP info stream for this screen's lifetime; updates go to
     * onVipRightUpdated and errors go to onRightRefreshError.
     */
    public final void initUserRightObservable() {
        UserRightProvider.getInstance().getVipInfoObservable()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(ChangeModeActivity.this::onVipRightUpdated, ChangeModeActivity.this::onRightRefreshError);
    }

    private int refreshRightCount = 1; //刷新权益次数
    /**
     * Repeats the unlock steps of the payment listener's VIP branch; whichever of the two sees the
     * right first turns the recorded switch on and resets vipClickedType, so the other finds
     * nothing to do.
     */
    private void onVipRightUpdated(UserRightInfo info) throws Exception {
        if (UserRightProvider.getInstance().hasVipRole()) {
            ivVipSpeechWord.setImageResource(R.drawable.vip_kelins_right_icon);
            ivVipSpeechSentence.setImageResource(R.drawable.vip_kelins_right_icon);
            if(vipClickedType.equals(ChangeModeVipType.TYPE_FOLLOW_ALONG_WORD_VIP)){
                mSwitchMeaningSpeakWords.setOn(true);
                updateQuestionType(mSwitchMeaningSpeakWords,512,true);
                vipClickedType = ChangeModeVipType.TYPE_INVALID;
                ToastHelper.showSafely("已开启会员专享题型");
            }
            if(vipClickedType.equals(ChangeModeVipType.TYPE_FOLLOW_ALONG_SENTENCE_VIP)){
                mSwitchMeaningSpeakSentence.setOn(true);
                updateQuestionType(mSwitchMeaningSpeakSentence,1024,true);
                vipClickedType = ChangeModeVipType.TYPE_INVALID;
                ToastHelper.showSafely("已开启会员专享题型");
            }
        }
    }

    /**
     * refreshRightCount starts at 1, so only the first error triggers a delayed refresh and later
     * errors are dropped; the refresh result itself is discarded by the empty subscribe.
     */
    private void onRightRefreshError(Throwable t) throws Exception {
        //避免一直调用接口导致接口频繁请求
        if (refreshRightCount > 0) {
            UserRightProvider.getInstance().refreshVipInfoDelayed().subscribe();
            refreshRightCount--;
        }
    }

    /**
     * Caches colors and backgrounds, finds and wires the switches, forces locked types closed in
     * stored settings, and snapshots the stored strategy and types into the working copies.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        isReview = getIntent().getBooleanExtra("isReview", false);
        tvSelectedColor = ResourceUtils.getColor(R.color.app_color_blue);
        tvUnSelectedColor = ResourceUtils.getColor(R.color.color_text_grey_lv1);
        bgSelectedResource = R.drawable.bg_gym_select;
        bgUnSelectedResource = R.drawable.shape_disable;

        mSwitchEnToCn = findViewById(R.id.eng_chn_switch);
        mSwitchCnToEn = findViewById(R.id.chn_eng_switch);
        mSwitchMeaningChooseWords = findViewById(R.id.meaing_word_switch);
        mSwitchListenChooseWords = findViewById(R.id.listen_eng_select_chn_switch);
        mSwitchMeaningSpeakWords = findViewById(R.id.speech_word_switch);
        mSwitchMeaningSpeakSentence = findViewById(R.id.speech_sentence_switch);
        mSwitchSpellWords = findViewById(R.id.spell_word_switch);

        mSwitchEnToCn.setOnSwitchStateChangeListener(this);
        mSwitchCnToEn.setOnSwitchStateChangeListener(this);
        mSwitchMeaningChooseWords.setOnSwitchStateChangeListener(this);
        mSwitchListenChooseWords.setOnSwitchStateChangeListener(this);
        mSwitchMeaningSpeakWords.setOnSwitchStateChangeListener(this);
        mSwitchMeaningSpeakSentence.setOnSwitchStateChangeListener(this);
        mSwitchSpellWords.setOnSwitchStateChangeListener(this);

        kelinsVipIv = findViewById(R.id.iv_kelins_vip);
        // Without Collins, the meaning-choose type is stored as closed before the mask is read
        // below, so bit 128 starts off for users without the right.
        if (UserRightProvider.getInstance().hasCollins()) {
            kelinsVipIv.setImageResource(R.drawable.vip_kelins_right_icon);
        } else {
            kelinsVipIv.setImageResource(R.drawable.vip_kelins_icon);
            UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", false, isReview);
        }

        // Without the VIP role, both speaking types are stored as closed in the same way, so bits
        // 512 and 1024 start off.
        if (UserRightProvider.getInstance().hasVipRole()) {
            ivVipSpeechWord.setImageResource(R.drawable.vip_kelins_right_icon);
            ivVipSpeechSentence.setImageResource(R.drawable.vip_kelins_right_icon);
        } else {
            ivVipSpeechWord.setImageResource(R.drawable.icon_setting_vip_tag);
            ivVipSpeechSentence.setImageResource(R.drawable.icon_setting_vip_tag);
            UserSettings.getInstance().setQuestionOpenState("chn_speak_word", false, isReview);
            UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", false, isReview);
        }
        allSelectTypeTv = findViewById(R.id.tv_all_select_type);
        randomSelectTypeTv = findViewById(R.id.tv_random_select_type);

        LearnStateUpdater.reportAll(isReview);
        // The stored strategy becomes the working value and is also copied into the UserSettings
        // temp slot, which hasChanges and saveSettings read back.
        tempQuestionStrategy = UserSettings.getInstance().getQuestionStrategy(isReview);
        UserSettings.getInstance().setTempQuestionStrategy(tempQuestionStrategy, isReview);

        tempQuestionTypes = QuestionTypes.typeMask(isReview);
        // An empty mask is not allowed: english_into_chinese is opened locally, the mask is reread
        // with its bit set, and the same default is sent to the server in the background with the
        // result ignored.
        if (tempQuestionTypes == 0) {
            UserSettings.getInstance().setQuestionOpenState("english_into_chinese", true, isReview);
            tempQuestionTypes = QuestionTypes.typeMask(isReview);
            buildUpdateSettingsObservable().compose(RxSchedulers.ioToMain()).subscribe(response -> { }, ChangeModeActivity::ignoreError);
        }
        // Writing the temp mask makes it greater than zero, which hasChanges and saveSettings
        // require before they compare types at all.
        UserSettings.getInstance().setTempQuestionTypes(tempQuestionTypes, isReview);

        allSelectTypeTv.setOnClickListener(this);
        randomSelectTypeTv.setOnClickListener(this);

        updateStrategyButtons(tempQuestionStrategy);
    }

    /**
     * Tapping the strategy that is already selected changes nothing, but the temp strategy is
     * still rewritten and the confirm button refreshed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_select_type:
                if (tempQuestionStrategy != 1) {
                    tempQuestionStrategy = 1;
                    updateStrategyButtons(tempQuestionStrategy);
                }
                break;
            case R.id.tv_random_select_type:
                if (tempQuestionStrategy != 2) {
                    tempQuestionStrategy = 2;
                    updateStrategyButtons(tempQuestionStrategy);
                }
                break;
        }
        // hasChanges reads the strategy back from this temp slot, so this write has to come before
        // updateConfirmButton.
        UserSettings.getInstance().setTempQuestionStrategy(tempQuestionStrategy, isReview);
        updateConfirmButton();
    }

    /**
     * Tracks a Collins question-type show event on every resume, with the source taken from the
     * review or learn side.
     */
    @Override
    public void onResume() {
        super.onResume();
        //添加统计
        if (isReview) {
            TrackingHelper.trackEvent("settings_questiontype_collins_show", "source", "review_mode_set");
        } else {
            TrackingHelper.trackEvent("settings_questiontype_collins_show", "source", "learn_mode_set");
        }
    }

    /**
     * Card taps restyle both cards; the preview image is shown only for the high card and the
     * question settings only for the free card.
     */
    @OnClick({R.id.layout_high, R.id.layout_free})
    public void onclickView(View view) {
        switch (view.getId()) {
            case R.id.layout_high:
                vgHigh.setBackgroundResource(bgSelectedResource);
                tvHigh.setTextColor(tvSelectedColor);
                tvHighDes.setTextColor(tvSelectedColor);
                vgFree.setBackgroundResource(bgUnSelectedResource);
                tvFree.setTextColor(tvUnSelectedColor);
                tvFreeDes.setTextColor(tvUnSelectedColor);
                preView.setVisibility(View.VISIBLE);
                layoutSetting.setVisibility(View.GONE);
                if (!highMode) {
                    highMode = true;
                }
                // Selecting high counts as a change only if the screen opened on free: opened on
                // free gives true, opened on high gives false.
                modeChanged = !originMode;
                updateConfirmButton();
                break;
            case R.id.layout_free:
                vgFree.setBackgroundResource(bgSelectedResource);
                tvFree.setTextColor(tvSelectedColor);
                tvFreeDes.setTextColor(tvSelectedColor);
                vgHigh.setBackgroundResource(bgUnSelectedResource);
                tvHigh.setTextColor(tvUnSelectedColor);
                tvHighDes.setTextColor(tvUnSelectedColor);
                preView.setVisibility(View.GONE);
                layoutSetting.setVisibility(View.VISIBLE);
                if (highMode) {
                    highMode = false;
                }
                // highMode is now false, so this equals originMode: a screen that opened on high
                // gives true.
                modeChanged = highMode != originMode;
                updateConfirmButton();
                break;
        }
    }

    /**
     * Sends only the parts that changed; fields left unset keep their bean defaults. Example:
     * learn side, opened on free, high selected gives learnMethod 2 and no strategy or type
     * fields.
     */
    public final void saveSettings() {
        UserSettingsBean userSettingsBean = new UserSettingsBean();
        UserSettingsBean.ReciteProblemType reciteProblemType = new UserSettingsBean.ReciteProblemType();
        boolean learnModeUpdate = !isReview && modeChanged;
        if (learnModeUpdate) {
            // 2 for high and 1 for free, matching the learn state checked in initData.
            reciteProblemType.learnMethod = highMode ? 2 : 1;
        }
        boolean reviewModeUpdate = isReview && modeChanged;
        if (reviewModeUpdate) {
            reciteProblemType.reviewMethod = highMode ? 2 : 1;
        }

        // The strategy counts as changed only when its temp slot has been written (greater than
        // zero) and QuestionTypes reports it differs from the stored one, the same test hasChanges
        // uses.
        boolean strategyUpdate = (UserSettings.getInstance().getTempQuestionStrategy(isReview) > 0)
                && QuestionTypes.isStrategyDifferent(tempQuestionStrategy, isReview);
        if (strategyUpdate) {
            if (isReview) {
                reciteProblemType.reviewQuestionStrategy = tempQuestionStrategy;
            } else {
                reciteProblemType.questionStrategy = tempQuestionStrategy;
            }
        }

        boolean typeUpdate = (UserSettings.getInstance().getTempQuestionTypes(isReview) > 0)
                && QuestionTypes.isNotAllTypes(tempQuestionTypes, isReview);

        // Each type is encoded as 1 for open and 2 for closed. Example: tempQuestionTypes 129 (1
        // plus 128) gives englishIntoChinese 1, englishSelectWords 1 and 2 for the other five.
        int englishIntoChinese = (1 == (tempQuestionTypes & 1)) ? 1 : 2;
        int chineseIntoEnglish = (2 == (tempQuestionTypes & 2)) ? 1 : 2;
        int englishSelectWords = (128 == (tempQuestionTypes & 128)) ? 1 : 2;
        int listenEnglishSelectChn = (4 == (tempQuestionTypes & 4)) ? 1 : 2;
        int chineseSpeakWords = (512 == (tempQuestionTypes & 512)) ? 1 : 2;
        int spellWords = (256 == (tempQuestionTypes & 256)) ? 1 : 2;
        int chineseSpeakSentence = (1024 == (tempQuestionTypes & 1024)) ? 1 : 2;

        // Builds a comma-terminated tag list used only for tracking; for example, mask 129 yields
        // "word_chose_chinese,english_chose_word,".
        StringBuilder builder = new StringBuilder();
        if (englishIntoChinese == 1) {
            builder.append("word_chose_chinese,");
        }
        if (chineseIntoEnglish == 1) {
            builder.append("chinese_chose_word,");
        }
        if (englishSelectWords == 1) {
            builder.append("english_chose_word,");
        }
        if (listenEnglishSelectChn == 1) {
            builder.append("listen,");
        }
        if (chineseSpeakWords == 1) {
            builder.append("speak,");
        }
        if (spellWords == 1) {
            builder.append("speak_word,");
        }
        if (chineseSpeakSentence == 1) {
            builder.append("spell,");
        }
        String questionType = builder.toString();
        String check = "random";
        if (UserSettings.getInstance().getTempQuestionStrategy(isReview) == 1) {
            check = "all";
        }

        if (typeUpdate) {
            // If all seven types are closed, en-to-cn is forced open in both the request and the
            // tracking string, so the request never carries every type as closed.
            if (englishIntoChinese == 2 && chineseIntoEnglish == 2
                    && englishSelectWords == 2 && listenEnglishSelectChn == 2
                    && chineseSpeakWords == 2 && spellWords == 2
                    && chineseSpeakSentence == 2) {
                englishIntoChinese = 1;
                questionType = "word_chose_chinese,";
            }
            if (isReview) {
                reciteProblemType.reviewQuestionType.en_to_cn = englishIntoChinese;
                reciteProblemType.reviewQuestionType.cn_to_en = chineseIntoEnglish;
                reciteProblemType.reviewQuestionType.enmeaning_to_word = englishSelectWords;
                reciteProblemType.reviewQuestionType.voice_to_word = listenEnglishSelectChn;
                reciteProblemType.reviewQuestionType.cn_speak_to_en = chineseSpeakWords;
                reciteProblemType.reviewQuestionType.spell = spellWords;
                reciteProblemType.reviewQuestionType.speak_sentence = chineseSpeakSentence;
            } else {
                reciteProblemType.questionType.en_to_cn = englishIntoChinese;
                reciteProblemType.questionType.cn_to_en = chineseIntoEnglish;
                reciteProblemType.questionType.enmeaning_to_word = englishSelectWords;
                reciteProblemType.questionType.voice_to_word = listenEnglishSelectChn;
                reciteProblemType.questionType.cn_speak_to_en = chineseSpeakWords;
                reciteProblemType.questionType.spell = spellWords;
                reciteProblemType.questionType.speak_sentence = chineseSpeakSentence;
            }
            // The learn side also copies the same values into singleMode and allMode, while the
            // review side sets only reviewQuestionType.
            if (!isReview) {
                reciteProblemType.singleMode.en_to_cn = englishIntoChinese;
                reciteProblemType.singleMode.cn_to_en = chineseIntoEnglish;
                reciteProblemType.singleMode.enmeaning_to_word = englishSelectWords;
                reciteProblemType.singleMode.voice_to_word = listenEnglishSelectChn;
                reciteProblemType.singleMode.cn_speak_to_en = chineseSpeakWords;
                reciteProblemType.singleMode.spell = spellWords;
                reciteProblemType.singleMode.speak_sentence = chineseSpeakSentence;
                reciteProblemType.allMode.en_to_cn = englishIntoChinese;
                reciteProblemType.allMode.cn_to_en = chineseIntoEnglish;
                reciteProblemType.allMode.enmeaning_to_word = englishSelectWords;
                reciteProblemType.allMode.voice_to_word = listenEnglishSelectChn;
                reciteProblemType.allMode.cn_speak_to_en = chineseSpeakWords;
                reciteProblemType.allMode.spell = spellWords;
                reciteProblemType.allMode.speak_sentence = chineseSpeakSentence;
            }
        }
        TrackingHelper.trackEvent("questionType_openStatus", "question_type", questionType, "check", check, "type", isReview ? "review" : "learn");

        // recite_problem_type holds the nested object as a JSON string, and the whole bean is then
        // converted to a JsonObject for the request.
        userSettingsBean.recite_problem_type = GsonUtils.toJsonSafe(reciteProblemType);
        JsonObject jsonObject = GsonUtils.toJsonObject(userSettingsBean);

        boolean finalLearnModeUpdate = learnModeUpdate;
        boolean finalReviewModeUpdate = reviewModeUpdate;
        boolean finalTypeUpdate = typeUpdate;
        boolean finalStrategyUpdate = strategyUpdate;
        // Sends the settings, zips in the learn-state update, reports a learn-method change, then
        // delivers on the main thread; the loading dialog shows on subscribe and hides on any end,
        // and the chain is bound to the lifecycle.
        ApiHolder.getUserSettingsApi().updateSettings(jsonObject)
                .flatMap(response -> zipWithSettings(response))
                .map(pair -> reportModeSave(finalLearnModeUpdate, pair))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(response -> onSaveSuccess(
                        finalLearnModeUpdate,
                        finalReviewModeUpdate,
                        finalTypeUpdate,
                        finalStrategyUpdate, response), t -> onSaveError(t));
    }

    /**
     * Passes the response through unchanged. When the server status is OK and the learn mode
     * changed, LearnWordRepo gets the other method first and the new one second: high gives (1,
     * 2), free gives (2, 1).
     */
    private ApiResponse<BaseModel> reportModeSave(
            boolean learnModeUpdate,
            Pair<ApiResponse<BaseModel>, Boolean> pair) throws Exception {
        ApiResponse<BaseModel> response = pair.first;
        Boolean learnStateResult = pair.second;
        // 学习模式有改动且保存成功时，通知学习方式变化
        if (response.isStatusOK() && learnModeUpdate) {
            LearnWordRepo.onLearnMethodChanged(highMode ? 1 : 2,
                    highMode ? 2 : 1);
        }
        return response;
    }

    /**
     * syncLearnState runs synchronously inside flatMap; zip then pairs the response with the first
     * value of updateLearnState, so if that observable completes without a value, nothing reaches
     * onSaveSuccess.
     */
    private ObservableSource<Pair<ApiResponse<BaseModel>, Boolean>> zipWithSettings(ApiResponse<BaseModel> response) throws Exception {
        LearnStateUpdater.syncLearnState(isReview);
        return Observable.zip(
                Observable.just(response),
                LearnStateUpdater.updateLearnState(isReview),
                (t1, t2) -> new Pair<>(t1, t2));
    }

    /**
     * Stores locally only the mode side that changed (learn method 2 or 1, or the review
     * subjective flag equal to highMode), posts which of the four parts changed, then shows a
     * toast and leaves.
     */
    private void onSaveSuccess(boolean learnModeUpdate, boolean reviewModeUpdate, boolean typeUpdate, boolean strategyUpdate, ApiResponse<BaseModel> response) throws Exception {
        if (learnModeUpdate) {
            UserSettings.getInstance().setLearnWordMethod(
                    highMode ? 2 : 1);
        }
        if (reviewModeUpdate) {
            ReciteSettings.getInstance().setSubjectiveLearnEnabled(highMode);
        }
        RxBus.getDefault().post(new LearnChangeFlags(learnModeUpdate, reviewModeUpdate, typeUpdate, strategyUpdate));
        ToastHelper.showSafely("设置成功");
        onActivityBackPressed();
    }

    /**
     * On failure the working edits are reloaded from stored settings, so the switches show what is
     * actually saved, and a retry toast appears.
     */
    private void onSaveError(Throwable t) throws Exception {
        revertChange();
        ToastHelper.showNetworkErrorRetry();
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    /**
     * Rebuilds the mask and the strategy from stored settings, then refreshes the switches, the
     * strategy buttons and the confirm button; the card selection and modeChanged are left as they
     * are.
     */
    public final void revertChange() {
        LearnStateUpdater.reportAll(isReview);
        tempQuestionTypes = QuestionTypes.typeMask(isReview);
        tempQuestionStrategy = UserSettings.getInstance().getQuestionStrategy(isReview);
        syncSwitchStates();
        updateStrategyButtons(tempQuestionStrategy);
        updateConfirmButton();
    }

    /**
     * True if the mode, the strategy or the types differ from stored settings; a temp slot still
     * at zero counts as no change for its part.
     */
    public final boolean hasChanges() {
        boolean learnModeUpdate = !isReview && modeChanged;
        boolean reviewModeUpdate = isReview && modeChanged;
        boolean strategyChange = (UserSettings.getInstance().getTempQuestionStrategy(isReview) > 0)
                && QuestionTypes.isStrategyDifferent(tempQuestionStrategy, isReview);
        boolean questionTypeChanged = (UserSettings.getInstance().getTempQuestionTypes(isReview) > 0)
                && QuestionTypes.isNotAllTypes(tempQuestionTypes, isReview);
        return questionTypeChanged || learnModeUpdate || reviewModeUpdate || strategyChange;
    }

    /**
     * The title, texts and preview image follow the mode; cloning the ConstraintSet copies the
     * layout's current constraints, so applying it changes only the preview's aspect ratio.
     */
    public final void updateLayoutForMode() {
        if (isReview) {
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.setDimensionRatio(preView.getId(), "1284:3284");
            set.applyTo(constraintLayout);
            preView.setImageResource(R.drawable.high_preview_review);
            titleBar.setTitle("选择复习模式");
            tvHigh.setText("精准复习模式");
            tvHighDes.setText("按掌握程度匹配复习方式");
        } else {
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.setDimensionRatio(preView.getId(), "642:996");
            set.applyTo(constraintLayout);
            preView.setImageResource(R.drawable.gaofen_instruction);
            titleBar.setTitle("选择学习模式");
            tvHigh.setText("高分模式");
            tvHighDes.setText("连对3次，冲刺高分");
        }
    }

    /**
     * Not cancelable, so the user has to choose: confirm saves the changes, cancel reverts the
     * edits and shows a toast.
     */
    public final void showConfirmDialog() {
        SelectDialog selectDialog = new SelectDialog.Builder()
                .setTitle("题型设置")
                .setContent("调整题型，会改变做题总量，也可能提前完成学习哦~")
                .setPositiveText("确认设置")
                .setNegativeText("取消设置")
                .setOnPositive(this::confirmSettings)
                .setOnNegative(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        revertChange();
                        ToastHelper.showSafely("已取消更改");
                    }
                })
                .create();
        selectDialog.setCancelable(false);
        selectDialog.show(getSupportFragmentManager());
    }

    private void confirmSettings() {
        saveSettings();
        if (isReview) {
            TrackingHelper.trackEvent("review_type_openStatus", "type", "free");
        } else {
            TrackingHelper.trackEvent("learn_type_openStatus", "type", "free");
        }
    }

    /**
     * True only for a move from free to high; opening on high and staying there gives false.
     */
    public final boolean isSwitchingToHigh() {
        return !originMode && highMode;
    }

    /**
     * Every edit path calls this after changing a working value, keeping the confirm button in
     * step with hasChanges.
     */
    public final void updateConfirmButton() {
        if (hasChanges()) {
            titleBar.getRightTopTextView().enable();
        } else {
            titleBar.getRightTopTextView().disable();
        }
    }

    /**
     * Sets or clears the bit and then refuses an empty result: if clearing leaves no bit, the
     * switch and bit come back after 500 ms with a toast. Example: mask 1, clear 1, result 0,
     * restored; otherwise the switch, button and temp slot are updated.
     */
    public void updateQuestionType(ShSwitchView switchView, @QuestionTypeFlags int questionType, boolean open) {
        LogUtil.debug("tempQuestionTypes = " + tempQuestionTypes + "questionType = " + questionType);
        if (open) {
            tempQuestionTypes = (tempQuestionTypes | questionType);
        } else {
            tempQuestionTypes = (tempQuestionTypes & (~questionType));
        }
        LogUtil.debug("tempQuestionTypes = " + tempQuestionTypes);
        // 判断是否还有一种，如果都没有则设置成当前开关为开，并提示
        if (QuestionState.countBits(tempQuestionTypes) <= 0 && !open) {
            mHandler.postDelayed(() -> restoreQuestionType(switchView, questionType), 500);
            showToast(R.string.choose_question);
        } else {
            switchView.setOn(open);
            updateConfirmButton();
            UserSettings.getInstance().setTempQuestionTypes(tempQuestionTypes, isReview);
        }
    }

    /**
     * Restores the bit cleared just before, so the mask ends as it was before the refused clear;
     * the temp slot was never changed in that path.
     */
    private void restoreQuestionType(ShSwitchView switchView, int questionType) {
        switchView.setOn(true);
        tempQuestionTypes |= questionType;
    }

    /**
     * One switch per bit; saveSettings decodes the same bits, so a new type needs the same bit in
     * both places.
     */
    public final void syncSwitchStates() {
        mSwitchEnToCn.setOn(QuestionTypes.containsType(tempQuestionTypes, 1));
        mSwitchCnToEn.setOn(QuestionTypes.containsType(tempQuestionTypes, 2));
        mSwitchMeaningChooseWords.setOn(QuestionTypes.containsType(tempQuestionTypes, 128));
        mSwitchListenChooseWords.setOn(QuestionTypes.containsType(tempQuestionTypes, 4));
        mSwitchMeaningSpeakWords.setOn(QuestionTypes.containsType(tempQuestionTypes, 512));
        mSwitchSpellWords.setOn(QuestionTypes.containsType(tempQuestionTypes, 256));
        mSwitchMeaningSpeakSentence.setOn(QuestionTypes.containsType(tempQuestionTypes, 1024));
    }

    /**
     * 1 highlights the all button and 2 the random button; any other value leaves both buttons as
     * they were.
     */
    public final void updateStrategyButtons(int strategy) {
        switch (strategy) {
            case 1:
                allSelectTypeTv.setBackgroundResource(bgSelectedResource);
                allSelectTypeTv.setTextColor(tvSelectedColor);
                randomSelectTypeTv.setBackgroundResource(bgUnSelectedResource);
                randomSelectTypeTv.setTextColor(tvUnSelectedColor);
                break;
            case 2:
                randomSelectTypeTv.setBackgroundResource(bgSelectedResource);
                randomSelectTypeTv.setTextColor(tvSelectedColor);
                allSelectTypeTv.setBackgroundResource(bgUnSelectedResource);
                allSelectTypeTv.setTextColor(tvUnSelectedColor);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化默认值
     */
    public final Observable<ApiResponse<BaseModel>> buildUpdateSettingsObservable() {
        // Builds a request that opens only en-to-cn on the current side; initView subscribes to it
        // when the stored mask is empty.
        UserSettingsBean userSettingsBean = new UserSettingsBean();

        UserSettingsBean.ReciteProblemType reciteProblemType = new UserSettingsBean.ReciteProblemType();

        if (isReview) {
            reciteProblemType.reviewQuestionType.en_to_cn = 1;
        } else {
            reciteProblemType.questionType.en_to_cn = 1;
        }
        userSettingsBean.recite_problem_type = GsonUtils.toJsonSafe(reciteProblemType);

        // Object转Json
        JsonObject jsonObject = GsonUtils.toJsonObject(userSettingsBean);

        return ApiHolder.getUserSettingsApi().updateSettings(jsonObject);
    }

    private void setCurrentBookIsK12(Boolean isK12Book) {
        this.currentLearnBookIsK12 = isK12Book;
    }

    /**
     * Sets the flag only when the query found a plan; an empty result leaves currentLearnBookIsK12
     * false.
     */
    private void onK12BookQueried(Optional optional) throws Exception {
        optional.ifPresent((Consumer<Boolean>) this::setCurrentBookIsK12);
    }

    /**
     * Blocking lookup of the current plan (tab type 1, with 4); empty when there is no plan,
     * otherwise the plan's word book's K12 flag; initData calls it on an IO thread.
     */
    public static Optional queryIsK12Book() throws Exception {
        int learnTabType = 1;
        StudyPlan plan = StudyPlanRepository.findCurrentPlan(
                learnTabType, 4);
        if (plan == null) {
            return Optional.empty();
        } else {
            return Optional.of(WordBookRepository2.getWordBookById(plan.getBelong_id()).isK12());
        }
    }

    /**
     * Activity-level copies of the dialog helpers used by the K12 dialog in onSwitchStateChange;
     * they follow the same flag rules as the payment listener's helpers.
     */
    private void enableMeaningChooseWords(boolean[] confirmedHighDifficulty) {
        confirmedHighDifficulty[0] = true;
        updateQuestionType(mSwitchMeaningChooseWords,
                128,
                mSwitchMeaningChooseWords.isOn());
    }

    /**
     * Defers the check as in the listener: with no button having set the flag, the switch is
     * turned back off.
     */
    private void postRevertMeaningChoose(boolean[] confirmedHighDifficulty) {
        mSwitchMeaningChooseWords.post(() -> revertMeaningChooseIfDeclined(confirmedHighDifficulty));
    }

    private void disableMeaningChooseWords(boolean[] confirmedHighDifficulty) {
        confirmedHighDifficulty[0] = true;
        mSwitchMeaningChooseWords.setOn(false);
    }

    private void revertMeaningChooseIfDeclined(boolean[] confirmedHighDifficulty) {
        if (!confirmedHighDifficulty[0]) {
            mSwitchMeaningChooseWords.setOn(false);
        }
    }

    /**
     * Routes each switch to its bit through updateQuestionType; the Collins and VIP switches first
     * check the right and divert to purchase when it is missing.
     */
    @Override
    public void onSwitchStateChange(View view, boolean isOn) {
        switch (view.getId()) {
            case R.id.eng_chn_switch:
                updateQuestionType(mSwitchEnToCn,
                        1,
                        mSwitchEnToCn.isOn());
                break;
            case R.id.chn_eng_switch:
                updateQuestionType(mSwitchCnToEn,
                        2,
                        mSwitchCnToEn.isOn());
                break;
            case R.id.meaing_word_switch:
                //添加统计
                if (isReview) {
                    TrackingHelper.trackEvent("settings_questiontype_collins_click", "source", "review_mode_set");
                } else {
                    TrackingHelper.trackEvent("settings_questiontype_collins_click", "source", "learn_mode_set");
                }
                // Without Collins, the tap only records the Collins type, opens the purchase
                // dialog and registers the listener; the switch is turned off after 500 ms and the
                // mask is left untouched.
                if (!UserRightProvider.getInstance().hasCollins()) {
                    vipClickedType = ChangeModeVipType.TYPE_COLLINS_VIP;
                    PurchaseDialog.showPurchaseDialogForTab("collins", "tixingshezhi_kelinsi", getSupportFragmentManager());
                    PaymentManager.getInstance().setPurchaseListener(onPurchaseResultListener);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSwitchMeaningChooseWords.setOn(false);
                        }
                    }, 500);
                    return;
                }
                // For a K12 book, switching on waits for the dialog; otherwise the bit is
                // committed at once and a toast confirms the switch is on.
                if (currentLearnBookIsK12 && mSwitchMeaningChooseWords.isOn()) {
                    boolean[] confirmedHighDifficulty = new boolean[]{false};
                    new SelectDialog.Builder()
                            .setContent("该题型难度较高，确认开启")
                            .setOnPositive(() -> enableMeaningChooseWords(confirmedHighDifficulty))
                            .setOnDismiss(() -> postRevertMeaningChoose(confirmedHighDifficulty))
                            .setOnNegative(() -> disableMeaningChooseWords(confirmedHighDifficulty))
                            .create()
                            .show(getSupportFragmentManager());
                } else {
                    updateQuestionType(mSwitchMeaningChooseWords,
                            128,
                            mSwitchMeaningChooseWords.isOn());
                    if (mSwitchMeaningChooseWords.isOn()) {
                        ToastHelper.showSafely("已开启柯林斯会员专享题型");
                    }
                }
                break;
            case R.id.listen_eng_select_chn_switch:
                updateQuestionType(mSwitchListenChooseWords,
                        4,
                        mSwitchListenChooseWords.isOn());
                break;
            case R.id.speech_word_switch:
                // Without the VIP role, the tap records the word type, opens the purchase page and
                // registers the listener; the switch is turned off after 500 ms and bit 512 is not
                // added.
                if(!UserRightProvider.getInstance().hasVipRole()){
                    //跟读单词，没有vip，跳转到购买页，并埋点
                    TrackingHelper.trackEvent("settings_questiontype_oral_word_click");
                    vipClickedType = ChangeModeVipType.TYPE_FOLLOW_ALONG_WORD_VIP;
                    ActivityLauncher.openWebResult(this, LearnApp.AppUrls.PURCHASE_VIP_URL,"tixingshezhi_oral_word",false);
                    PaymentManager.getInstance().setPurchaseListener(onPurchaseResultListener);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSwitchMeaningSpeakWords.setOn(false);
                        }
                    }, 500);
                    return;
                }
                updateQuestionType(mSwitchMeaningSpeakWords,
                        512,
                        mSwitchMeaningSpeakWords.isOn());
                if(mSwitchMeaningSpeakWords.isOn()) {
                    ToastHelper.showSafely("已开启会员专享题型");
                }
                break;
            case R.id.spell_word_switch:
                updateQuestionType(mSwitchSpellWords,
                        256,
                        mSwitchSpellWords.isOn());
                break;
            case R.id.speech_sentence_switch:
                // Same diversion for the sentence switch, recording the sentence type so that a
                // later purchase adds bit 1024.
                if(!UserRightProvider.getInstance().hasVipRole()){
                    //跟读句子，没有vip，跳转到购买页，并埋点
                    TrackingHelper.trackEvent("settings_questiontype_oral_sentence_click");
                    vipClickedType = ChangeModeVipType.TYPE_FOLLOW_ALONG_SENTENCE_VIP;
                    ActivityLauncher.openWebResult(this, LearnApp.AppUrls.PURCHASE_VIP_URL,"tixingshezhi_oral_sentence",false);
                    PaymentManager.getInstance().setPurchaseListener(onPurchaseResultListener);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSwitchMeaningSpeakSentence.setOn(false);
                        }
                    }, 500);
                    return;
                }
                updateQuestionType(mSwitchMeaningSpeakSentence,
                        1024,
                        mSwitchMeaningSpeakSentence.isOn());
                if(mSwitchMeaningSpeakSentence.isOn()){
                    ToastHelper.showSafely("已开启会员专享题型");
                }
                break;
        }
    }

    /**
     * No-op error consumer for background calls whose failures should leave the screen's state
     * unchanged.
     */
    public static void ignoreError(Throwable t) throws Exception {}
}
