/*
 * Screen for choosing which question types are used and whether questions are drawn from all of
 * them or at random. The edits live in tempQuestionTypes (a bit mask) and tempQuestionStrategy,
 * and are mirrored into UserSettings' temp slots as they change. Every switch change goes through
 * applyQuestionType, which keeps at least one type on and re-enables the title bar action through
 * hasPendingChanges. The meaning-choose switch is also gated by hasCollins() and, for a word book
 * whose isK12 flag is set, by a confirmation dialog. Leaving with pending changes asks for
 * confirmation; saving posts the mask as on/off flags and then updates learn state, while
 * cancelling or a failed save reloads the saved values and zeroes the temp slots.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.google.gson.JsonObject;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.bean.UserSettingsBean;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import app.api.ApiHolder;

import app.learn.flow.ReviewPlanManager;

import java.util.Optional;

import app.wordbook.WordBookRepository2;

import io.reactivex.functions.Consumer;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import review2.LearnStateUpdater;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import answer.QuestionState;
import answer.QuestionTypeFlags;
import answer.QuestionTypes;

import app.analytics.TrackingHelper;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * 题型设置页面。
 */
@Deprecated
public class QuestionTypeSettingActivity extends BaseActivity implements ShSwitchView.OnSwitchStateChangeListener, View.OnClickListener {

    @BindView(R.id.title)
    public TitleBar titleBar;

    //-----------------------------------------------------------------
    // 开关
    //-----------------------------------------------------------------
    // 中->英
    @BindView(R.id.chn_eng_switch)
    public ShSwitchView mSwitchCnToEn;

    // 英->中
    @BindView(R.id.eng_chn_switch)
    public ShSwitchView mSwitchEnToCn;

    // 英文意思选单词
    @BindView(R.id.meaing_word_switch)
    public ShSwitchView mSwitchMeaningChooseWords;

    // 听单词选中文
    @BindView(R.id.listen_eng_select_chn_switch)
    public ShSwitchView mSwitchListenChooseWords;

    // 拼单词
    @BindView(R.id.spell_word_switch)
    public ShSwitchView mSwitchSpellWords;

    // 朗读单词
    @BindView(R.id.speech_word_switch)
    public ShSwitchView mSwitchMeaningSpeakWords;

    // 朗读句子
    @BindView(R.id.speech_sentence_switch)
    public ShSwitchView mSwitchMeaningSpeakSentence;

    //-----------------------------------------------------------------
    // 出题策略标签
    //-----------------------------------------------------------------
    public TextView allSelectTypeTv;
    /**
     * Both strategy tabs are looked up by id in initView rather than bound, and updateStrategyTabs
     * swaps their background and text colour.
     */
    public TextView randomSelectTypeTv;

    // 编辑中的出题策略与题型位掩码
    public int tempQuestionStrategy;
    /**
     * Bit mask of enabled types; syncSwitchStates fixes which bit drives which switch, for example
     * 1 for English to Chinese, 2 for Chinese to English and 128 for the meaning-choose switch.
     */
    public int tempQuestionTypes;

    /**
     * Filled in initView before updateStrategyTabs first reads them.
     */
    private int tvSelectedColor;
    private int tvUnSelectedColor;
    private int bgSelectedResource;
    private int bgUnSelectedResource;

    // 柯林斯会员图标
    public ImageView kelinsVipIv;

    /**
     * Stays false until the async load in initData reports a plan whose book is K12, and also
     * stays false when that load finds no plan or fails.
     */
    private boolean currentLearnBookIsK12;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_question_type_setting;
    }

    /**
     * 每次重设
     */
    public static void resetTempQuestionSettings(){
        // 清除上一次设置的应用缓存
        UserSettings.getInstance().setTempQuestionStrategy(0, true);
        UserSettings.getInstance().setTempQuestionTypes(0, true);

        // Both variants of the boolean argument are zeroed. The false variant is the one the rest
        // of this screen reads, and a zero there makes the > 0 guards in hasPendingChanges and
        // buildQuestionSettingsRequest report no change.
        UserSettings.getInstance().setTempQuestionStrategy(0, false);
        UserSettings.getInstance().setTempQuestionTypes(0, false);
    }

    /**
     * Registered with PaymentManager only when the meaning switch is tapped without hasCollins().
     * After a purchase it repeats the same turn-on flow as onSwitchStateChange.
     */
    private PaySuccessListener onPurchaseResultListener = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            // 支付完成之后回调
            if (UserRightProvider.getInstance().hasCollins()) {
                // 会员状态
                kelinsVipIv.setImageResource(R.drawable.vip_kelins_right_icon);
                // 开启柯林斯会员专享题型
                mSwitchMeaningChooseWords.setOn(true);

                // The switch was just forced on, so this branch runs whenever the book flag is
                // set.
                if (currentLearnBookIsK12 && mSwitchMeaningChooseWords.isOn()) {
                    // K12 词书下该题型难度较高，需确认开启
                    boolean[] ensurePositive = {false};
                    // The one-element array gives the three lambdas a shared mutable flag that
                    // records whether the user answered the dialog.
                    new SelectDialog.Builder()
                            .setContent("该题型难度较高，确认开启")
                            .setOnPositive(() -> applyMeaningSwitchOn(ensurePositive))
                            .setOnDismiss(() -> scheduleMeaningSwitchRevert(ensurePositive))
                            .setOnNegative(() -> denyMeaningSwitchOn(ensurePositive))
                            .create()
                            .show(getSupportFragmentManager());
                } else {
                    // No dialog is needed here, so bit 128 is applied directly from the switch's
                    // current state.
                    applyQuestionType(mSwitchMeaningChooseWords, 128, mSwitchMeaningChooseWords.isOn());
                    if (mSwitchMeaningChooseWords.isOn()) {
                        ToastHelper.showSafely("已开启柯林斯会员专享题型");
                    }
                }
            }
        }

        // Posting defers the check to a later main-thread message, so it reads the flag after any
        // positive or negative callback run in the same pass.
        private void scheduleMeaningSwitchRevert(boolean[] ensurePositive) {
            mSwitchMeaningChooseWords.post(() -> revertMeaningSwitchIfDenied(ensurePositive));
        }

        // Marks the dialog as answered so the deferred dismiss check leaves the switch on.
        private void applyMeaningSwitchOn(boolean[] ensurePositive) {
            ensurePositive[0] = true;
            applyQuestionType(mSwitchMeaningChooseWords, 128, mSwitchMeaningChooseWords.isOn());
        }

        // Sets the flag as well, so the dismiss check does not turn the switch off a second time.
        private void denyMeaningSwitchOn(boolean[] ensurePositive) {
            mSwitchMeaningChooseWords.setOn(false);
            ensurePositive[0] = true;
        }

        private void revertMeaningSwitchIfDenied(boolean[] ensurePositive) {
            if (!ensurePositive[0]) {
                mSwitchMeaningChooseWords.setOn(false);
            }
        }
    };

    /**
     * Used only for the delayed restore in applyQuestionType: it puts back both the switch and its
     * bit, which were cleared by the rejected close.
     */
    private void setSwitchOnWithType(ShSwitchView shSwitchView, int questionType) {
        shSwitchView.setOn(true);
        tempQuestionTypes |= questionType;
    }

    /**
     * Sets or clears one bit, refuses to leave the mask empty, then stores the result in the false
     * temp slot and refreshes the title bar action.
     */
    public void applyQuestionType(ShSwitchView shSwitchView,
                                  @QuestionTypeFlags int questionType,
                                  boolean open) {
        LogUtil.debug("tempQuestionTypes = " + tempQuestionTypes + "questionType = " + questionType);
        // Example with a mask of 3 and questionType 2 closing: 3 & ~2 leaves 1, one type remains,
        // and the close goes through.
        if (open) {
            tempQuestionTypes |= questionType;
        } else {
            tempQuestionTypes &= ~questionType;
        }

        LogUtil.debug("tempQuestionTypes = " + tempQuestionTypes);

        // If the mask was 1 and bit 1 is closed, 1 & ~1 gives 0, so the count is 0 and the branch
        // below restores it.
        int times = QuestionState.countBits(tempQuestionTypes);

        // 至少保留一种题型：关闭最后一个时 500ms 后重新打开
        if (times <= 0 && !open) {
            // The restore is delayed by 500 ms, presumably after the switch's own toggle has
            // settled; it returns early, so the empty mask is never written to UserSettings.
            mHandler.postDelayed(() -> {
                setSwitchOnWithType(shSwitchView, questionType);
            }, 500L);
            showToast(R.string.choose_question);
            return;
        }

        // The switch state is set from the argument, keeping the view in step with the mask.
        shSwitchView.setOn(open);

        refreshRightTopText();

        // hasPendingChanges reads this slot, so it must be written on every accepted change.
        UserSettings.getInstance().setTempQuestionTypes(tempQuestionTypes, false);
    }

    /**
     * Starts the background lookup of the current book's K12 flag, then pushes the mask into the
     * switches and sets the title bar action state.
     */
    @Override
    public void initData() {
        titleBar.setTitle("题型设置");
        // 加载当前学习词书是否为 K12
        Observable.fromCallable(() -> loadK12BookFlag())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(
                        optional -> {
                            // An empty Optional, meaning no current plan, leaves the flag at
                            // false.
                            optional.ifPresent((java.util.function.Consumer<Boolean>) this::setCurrentLearnBookIsK12);
                        },

                        QuestionTypeSettingActivity::ignoreError
                );
        // This reads tempQuestionTypes as it stands, so it shows whatever mask initView loaded.
        syncSwitchStates();
        refreshRightTopText();
    }

    /**
     * Used as the error consumer for background calls whose failure this screen ignores.
     */
    public static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * Turns each switch on exactly when its bit is set in tempQuestionTypes. Any setOn that fires
     * onSwitchStateChange would route back through applyQuestionType.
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
     * Wires the listeners, clears old temp settings, then loads the saved strategy and mask into
     * both the fields and the false temp slots before styling the tabs.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvSelectedColor = ResourceUtils.getColor(R.color.app_color_blue);
        tvUnSelectedColor = ResourceUtils.getColor(R.color.color_text_grey_lv1);
        bgSelectedResource = R.drawable.bg_gym_select;
        bgUnSelectedResource = R.drawable.shape_disable;

        // 切换
        mSwitchEnToCn.setOnSwitchStateChangeListener(this);

        mSwitchCnToEn.setOnSwitchStateChangeListener(this);

        mSwitchMeaningChooseWords.setOnSwitchStateChangeListener(this);

        mSwitchListenChooseWords.setOnSwitchStateChangeListener(this);

        mSwitchMeaningSpeakWords.setOnSwitchStateChangeListener(this);

        mSwitchMeaningSpeakSentence.setOnSwitchStateChangeListener(this);

        mSwitchSpellWords.setOnSwitchStateChangeListener(this);

        // The icon shows the unlocked image only when hasCollins() is true;
        // onPurchaseResultListener swaps it after a purchase.
        kelinsVipIv = (ImageView) findViewById(R.id.iv_kelins_vip);

        allSelectTypeTv = (TextView) findViewById(R.id.tv_all_select_type);

        randomSelectTypeTv = (TextView) findViewById(R.id.tv_random_select_type);

        // 清空临时题型设置
        resetTempQuestionSettings();

        if (UserRightProvider.getInstance().hasCollins()) {
            kelinsVipIv.setImageResource(R.drawable.vip_kelins_right_icon);
        } else {
            kelinsVipIv.setImageResource(R.drawable.vip_kelins_icon);
        }

        // 根据现有设置更新 UI
        tempQuestionStrategy = UserSettings.getInstance().getQuestionStrategy(false);
        // Seeding the temp slot with the saved strategy makes it non-zero, so hasPendingChanges
        // can compare it from then on.
        UserSettings.getInstance().setTempQuestionStrategy(tempQuestionStrategy, false);

        // The mask comes from the saved open states, not from the temp slots that were just
        // zeroed.
        tempQuestionTypes = QuestionTypes.typeMask(false);

        // 没有任何题型时默认开启英译中
        if (tempQuestionTypes == 0) {
            // With every type off, English into Chinese is switched on locally, the mask is
            // reloaded, and the same single-type default is posted to the server; a failed post is
            // ignored.
            UserSettings.getInstance().setQuestionOpenState("english_into_chinese", true, false);
            tempQuestionTypes = QuestionTypes.typeMask(false);
            // 设置好新默认题型后同步到服务端
            buildDefaultSettingsRequest()
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(response -> { }, QuestionTypeSettingActivity::ignoreError);
        }

        // Stored after any defaulting, so the slot always holds the mask the switches show.
        UserSettings.getInstance().setTempQuestionTypes(tempQuestionTypes, false);

        allSelectTypeTv.setOnClickListener(this);

        randomSelectTypeTv.setOnClickListener(this);

        // Only the strategies 1 (all) and 2 (random) change the tabs; any other value leaves them
        // as the layout drew them.
        updateStrategyTabs(tempQuestionStrategy);
    }

    public final void updateStrategyTabs(int questionStrategy) {
        switch (questionStrategy) {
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
            // An unknown strategy leaves both tabs unchanged.
            default:
                break;
        }
    }


    /**
     * A back press with edits opens the confirm dialog rather than leaving the screen.
     */
    @Override
    public void onBackPressed() {
        // 如果有更改, 提示是否确定要修改题型
        if (hasPendingChanges()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Tapping the tab that is already selected changes nothing visible, but the strategy is still
     * written back and the action refreshed.
     */
    @Override
    public void onClick(View view) {
        int rid = view.getId();
        if (rid == R.id.tv_all_select_type) {
            // 全部选择
            if (tempQuestionStrategy != 1) {
                tempQuestionStrategy = 1;
                updateStrategyTabs(tempQuestionStrategy);
            }
        } else if (rid == R.id.tv_random_select_type) {
            // 随机选择
            if (tempQuestionStrategy != 2) {
                tempQuestionStrategy = 2;
                updateStrategyTabs(tempQuestionStrategy);
            }
        }

        // Runs for both tabs, since they are the only views with this click listener.
        UserSettings.getInstance().setTempQuestionStrategy(tempQuestionStrategy, false);

        refreshRightTopText();
    }

    /**
     * Sends a show event on every resume, not once per screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackEvent("settings_questiontype_collins_show", "source", "entire_setting");
    }

    /**
     * 更新右上角
     */
    public final void refreshRightTopText() {
        // The title bar's right-top action is usable only while there are unsaved edits.
        if (hasPendingChanges()) {
            titleBar.getRightTopTextView().enable();
        } else {
            titleBar.getRightTopTextView().disable();
        }
    }

    // 是否有修改
    public final boolean hasPendingChanges() {
        // Each part requires a non-zero temp slot, so right after resetTempQuestionSettings or
        // revertChange both parts are false, whatever the fields hold.
        boolean questionTypeChanged = UserSettings.getInstance().getTempQuestionTypes(false) > 0 && QuestionTypes.isNotAllTypes(tempQuestionTypes, false);
        boolean questionStrategyChanged = UserSettings.getInstance().getTempQuestionStrategy(false) > 0 && QuestionTypes.isStrategyDifferent(tempQuestionStrategy, false);
        return questionTypeChanged || questionStrategyChanged;
    }

    // 退出确认提示
    public final void showExitConfirmDialog() {
        String title = "提示";
        String content;

        // The mode tip is shown once: its flag is cleared as it is picked, so later exits get the
        // generic text.
        if (ReciteSettings.getInstance().isQuestionTypeSettingTipNeeded()) {
            ReciteSettings.getInstance().setQuestionTypeSettingTip(false);
            // A learn state of 2 picks the texts that name the high-score learning mode; the
            // subjective-learn setting chooses the review mode text.
            if (ReviewPlanManager.getLearnState() == 2) {
                if (ReciteSettings.getInstance().isSubjectiveLearnEnabled()) {
                    content = "题型设置仅对自由模式生效哦～\n" + "你当前学习模式是高分模式，复习模式是精准复习模式";
                } else {
                    content = "题型设置仅对自由模式生效哦～\n" + "你当前学习模式是高分模式，复习模式是自由模式";
                }
            } else {
                if (ReciteSettings.getInstance().isSubjectiveLearnEnabled()) {
                    content = "题型设置仅对自由模式生效哦～\n" + "你当前学习模式是自由模式，复习模式是精准复习模式";
                } else {
                    content = "题型设置仅对自由模式生效哦～\n" + "你当前学习模式是自由模式，复习模式是自由模式";
                }
            }
        } else {
            title = "题型设置";
            content = "调整题型，会改变做题总量，也可能提前完成学习哦~";
        }

        // Positive saves to the server and negative reverts the local edits.
        SelectDialog selectDialog = new SelectDialog.Builder()
                .setTitle(title)
                .setContent(content)
                .setNegativeText("取消设置")
                .setPositiveText("确认设置")
                .setOnPositive(() -> saveSettings())
                .setOnNegative(() -> cancelChange()).create();
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        selectDialog.setCancelable(false);
        selectDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onSwitchStateChange(View view, boolean isOpen) {
        switch (view.getId()) {

            // 柯林斯菜单
            case R.id.meaing_word_switch:
                // 柯林斯题型需会员
                TrackingHelper.trackEvent("settings_questiontype_collins_click", "source", "entire_setting");
                // Without hasCollins() the purchase dialog opens, the result listener is
                // registered, and the switch is turned off 500 ms later so it never stays on
                // unpaid.
                if (!UserRightProvider.getInstance().hasCollins()) {
                    PurchaseDialog.showPurchaseDialogForTab("collins", "tixingshezhi_kelinsi", getSupportFragmentManager());
                    PaymentManager.getInstance().setPurchaseListener(onPurchaseResultListener);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSwitchMeaningChooseWords.setOn(false);
                        }
                    }, 500L);
                } else {
                    // Only turning the switch on in a K12 book needs confirmation; turning it off
                    // goes straight to applyQuestionType.
                    if (currentLearnBookIsK12 && mSwitchMeaningChooseWords.isOn()) {
                        // K12 词书下该题型难度较高，需确认开启
                        boolean[] confirmed = {false};
                        // Mirrors the flow in onPurchaseResultListener, with a one-element array
                        // shared by the callbacks.
                        new SelectDialog.Builder()
                                .setContent("该题型难度较高，确认开启")
                                .setOnPositive(() -> confirmMeaningSwitch(confirmed))
                                .setOnDismiss(() -> scheduleMeaningRestore(confirmed))
                                .setOnNegative(() -> denyMeaningSwitch(confirmed))
                                .create()
                                .show(getSupportFragmentManager());
                    } else {
                        applyQuestionType(mSwitchMeaningChooseWords, 128, mSwitchMeaningChooseWords.isOn());
                        if (mSwitchMeaningChooseWords.isOn()) {
                            ToastHelper.showSafely("已开启柯林斯会员专享题型");
                        }
                    }
                }

                break;

            // Each remaining switch maps to its own bit, passing the state the switch reports
            // after the toggle.
            case R.id.chn_eng_switch:
                applyQuestionType(mSwitchCnToEn, 2, mSwitchCnToEn.isOn());

                break;

            case R.id.eng_chn_switch:
                applyQuestionType(mSwitchEnToCn, 1, mSwitchEnToCn.isOn());

                break;

            case R.id.listen_eng_select_chn_switch:
                applyQuestionType(mSwitchListenChooseWords, 4, mSwitchListenChooseWords.isOn());

                break;

            case R.id.speech_word_switch:
                applyQuestionType(mSwitchMeaningSpeakWords, 512, mSwitchMeaningSpeakWords.isOn());
                break;

            case R.id.speech_sentence_switch:
                applyQuestionType(mSwitchMeaningSpeakSentence, 1024, mSwitchMeaningSpeakSentence.isOn());
                break;

            case R.id.spell_word_switch:
                applyQuestionType(mSwitchSpellWords, 256, mSwitchSpellWords.isOn());
                break;
            default:
                break;
        }
    }

    /**
     * Marks the dialog answered, then applies bit 128 from the switch's current state.
     */
    private void confirmMeaningSwitch(boolean[] confirmed) {
        confirmed[0] = true;
        applyQuestionType(mSwitchMeaningChooseWords, 128, mSwitchMeaningChooseWords.isOn());
    }

    /**
     * Posted so that the flag is read after the positive or negative callback has had its chance
     * to set it.
     */
    private void scheduleMeaningRestore(boolean[] confirmed) {
        mSwitchMeaningChooseWords.post(() -> restoreMeaningSwitchIfDenied(confirmed));
    }

    /**
     * Turning the switch off here does not touch the mask, since bit 128 was never applied.
     */
    private void denyMeaningSwitch(boolean[] confirmed) {
        confirmed[0] = true;
        mSwitchMeaningChooseWords.setOn(false);
    }

    // 弹窗未确认就关闭时，关掉开关
    private void restoreMeaningSwitchIfDenied(boolean[] confirmed) {
        // Only a dialog closed without an answer leaves the flag false, so only that case switches
        // the switch back off.
        if (!confirmed[0]) {
            mSwitchMeaningChooseWords.setOn(false);
        }
    }

    // 当前学习词书是否为 K12
    private void setCurrentLearnBookIsK12(Boolean isK12) {
        this.currentLearnBookIsK12 = isK12;
    }

    // 加载是否是K12词书
    public static Optional loadK12BookFlag() throws Exception {
        // The plan lookup arguments are passed through as they are; with no current plan the
        // result is empty rather than false.
        StudyPlan studyPlan = StudyPlanRepository.findCurrentPlan(1, 4);
        if (null == studyPlan) {
            return Optional.empty();
        } else {
            // The book is looked up by the plan's belong id and only its isK12 value is returned.
            return Optional.of(WordBookRepository2.getWordBookById(studyPlan.getBelong_id()).isK12());
        }
    }

    // 提交题型设置，成功后同步学习状态
    private void saveSettings() {
        // The settings request runs first, then prepareSettingsSync, so learn state is only synced
        // after the server accepts the settings.
        buildQuestionSettingsRequest().flatMap(response -> prepareSettingsSync(response)).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        ToastHelper.showSafely("设置成功");
                        // Leaves the screen only on success, after the loading dialog is hidden in
                        // doFinally.
                        onActivityBackPressed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showNetworkErrorRetry();
                        // On any failure the local edits are dropped, so the screen again matches
                        // the saved settings.
                        revertChange();
                    }
                });
    }

    /**
     * The response body is not inspected; it syncs learn state, then returns the update call as
     * the next stream.
     */
    public static ObservableSource prepareSettingsSync(ApiResponse apiResponse) throws Exception {
        LearnStateUpdater.syncLearnState(false);
        return LearnStateUpdater.updateLearnState(false);
    }

    /**
     * 取消更改并恢复原设置
     */
    private void cancelChange() {
        // 重置temp变量
        revertChange();
        // cancelChange adds the cancellation toast to revertChange's reload of the saved values.
        ToastHelper.showSafely("已取消更改");
    }

    /**
     * Reloads saved values into the fields and views, then zeroes the temp slots so
     * hasPendingChanges turns false.
     */
    public final void revertChange() {
        tempQuestionTypes = QuestionTypes.typeMask(false);
        tempQuestionStrategy = UserSettings.getInstance().getQuestionStrategy(false);

        syncSwitchStates();

        updateStrategyTabs(tempQuestionStrategy);
        // 清除设置缓存
        resetTempQuestionSettings();
    }

    /**
     * 只开启英译中的默认提交参数
     */
    public final Observable<ApiResponse<BaseModel>> buildDefaultSettingsRequest() {
        // Builds the request that turns on only English to Chinese, used when initView finds no
        // type enabled.
        UserSettingsBean userSettingsBean = new UserSettingsBean();
        UserSettingsBean.ReciteProblemType reciteProblemType = new UserSettingsBean.ReciteProblemType();
        // Only this one field is set; the other flags keep the bean's own defaults.
        reciteProblemType.questionType.en_to_cn = 1;
        userSettingsBean.recite_problem_type = GsonUtils.toJsonSafe(reciteProblemType);

        JsonObject jsonObject = GsonUtils.toJsonObject(userSettingsBean);
        return ApiHolder.getUserSettingsApi().updateSettings(jsonObject);
    }

    /**
     * 变更题型后保存提交
     */
    public final Observable<ApiResponse<BaseModel>> buildQuestionSettingsRequest() {
        // Sends only what changed: the strategy when it differs, and all seven type flags when the
        // mask differs.
        UserSettingsBean userSettingsBean = new UserSettingsBean();
        UserSettingsBean.ReciteProblemType reciteProblemType = new UserSettingsBean.ReciteProblemType();

        // 提交参数：1 开启，2 关闭
        int enToCn, cnToEn, chooseWordsFlag, listenChooseFlag, speakWordFlag, cnSpeakFlag, spellFlag;

        UserSettings userSettings = UserSettings.getInstance();
        // The same two tests as hasPendingChanges, repeated here so the request can include only
        // the parts that changed.
        boolean strUpdate = userSettings.getTempQuestionStrategy(false) > 0 && QuestionTypes.isStrategyDifferent(tempQuestionStrategy, false);
        boolean typeUpdate = UserSettings.getInstance().getTempQuestionTypes(false) > 0 && QuestionTypes.isNotAllTypes(tempQuestionTypes, false);

        // 题型策略
        if (strUpdate) {
            // When the strategy is unchanged, the field keeps the bean's default.
            reciteProblemType.questionStrategy = tempQuestionStrategy;
        }

        if (typeUpdate) {
            // Each bit becomes 1 when set and 2 when clear; for a mask of 129 (1 | 128), en_to_cn
            // and enmeaning_to_word are 1 and the other five are 2.
            enToCn = 1 == (tempQuestionTypes & 1) ? 1 : 2;
            cnToEn = 2 == (tempQuestionTypes & 2) ? 1 : 2;
            chooseWordsFlag = 128 == (tempQuestionTypes & 128) ? 1 : 2;
            listenChooseFlag = 4 == (tempQuestionTypes & 4) ? 1 : 2;
            speakWordFlag = 512 == (tempQuestionTypes & 512) ? 1 : 2;
            cnSpeakFlag = 1024 == (tempQuestionTypes & 1024) ? 1 : 2;
            spellFlag = 256 == (tempQuestionTypes & 256) ? 1 : 2;
            // All seven flags being 2 means the mask had none of these bits.
            boolean allClose = 2 == enToCn && 2 == cnToEn
                    && 2 == chooseWordsFlag
                    && 2 == listenChooseFlag
                    && 2 == speakWordFlag
                    && 2 == spellFlag
                    && 2 == cnSpeakFlag;

            // In that case English to Chinese is sent as on, so the server never gets every type
            // switched off.
            if (allClose) {
                enToCn = 1;
            }
            // 更新最新题型设置
            reciteProblemType.questionType.en_to_cn = enToCn;
            reciteProblemType.questionType.cn_to_en = cnToEn;
            reciteProblemType.questionType.enmeaning_to_word = chooseWordsFlag;
            reciteProblemType.questionType.voice_to_word = listenChooseFlag;
            reciteProblemType.questionType.cn_speak_to_en = speakWordFlag;
            reciteProblemType.questionType.spell = spellFlag;
            reciteProblemType.questionType.speak_sentence = cnSpeakFlag;

            // The same seven flags are written to questionType, singleMode and allMode, keeping
            // all three sets equal.
            reciteProblemType.singleMode.en_to_cn = enToCn;
            reciteProblemType.singleMode.cn_to_en = cnToEn;
            reciteProblemType.singleMode.enmeaning_to_word = chooseWordsFlag;
            reciteProblemType.singleMode.voice_to_word = listenChooseFlag;
            reciteProblemType.singleMode.cn_speak_to_en = speakWordFlag;
            reciteProblemType.singleMode.spell = spellFlag;
            reciteProblemType.singleMode.speak_sentence = cnSpeakFlag;

            reciteProblemType.allMode.en_to_cn = enToCn;
            reciteProblemType.allMode.cn_to_en = cnToEn;
            reciteProblemType.allMode.enmeaning_to_word = chooseWordsFlag;
            reciteProblemType.allMode.voice_to_word = listenChooseFlag;
            reciteProblemType.allMode.cn_speak_to_en = speakWordFlag;
            reciteProblemType.allMode.spell = spellFlag;
            reciteProblemType.allMode.speak_sentence = cnSpeakFlag;
        }

        // The type settings go in as a JSON string inside the outer bean, which is then turned
        // into the request object.
        userSettingsBean.recite_problem_type = GsonUtils.toJsonSafe(reciteProblemType);

        JsonObject jsonObject = GsonUtils.toJsonObject(userSettingsBean);

        return ApiHolder.getUserSettingsApi().updateSettings(jsonObject);

    }
}
