/*
 * Renders one settings card for learning options and keeps it in sync with stored user settings:
 * extra new words, review and practice limits, answer sound, review scope, the "all" or "random"
 * question strategy and seven question-type switches. convert binds the views and then calls
 * setupSettings, which loads current values and attaches listeners, so every other instance method
 * assumes a bind has already happened. Question-type and strategy edits are kept as a bitmask and
 * a strategy number, mirrored into the "temp" slots of UserSettings. restoreQuestionSettings or
 * applyQuestionSettings later commit those temp values or discard them, and resetQuestionSettings
 * zeroes them to mean no pending edit.
 */
package com.zenritec.recite.ui.mine.provider;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import app.wordbook.WordBookRepository2;
import com.zenritec.recite.db.learn.ReviewingWordDaoProxy;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.analytics.TrackingHelper;
import answer.QuestionState;
import answer.QuestionTypeFlags;
import answer.QuestionTypes;
import com.zenritec.recite.ui.learnnew.preload.PreloadUtil;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import app.payment.PaySuccessListener;
import app.payment.PaymentManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.dialog.ReviewLimitSelectDialog;
import com.zenritec.recite.widget.dialog.SelectExtraLearnDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.LogUtil;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as both the switch listener and the click listener for its own views, so onSwitchChanged
 * and onClick tell sources apart by view id.
 */
public class ModuleLearnProvider extends BaseNodeProvider implements ShSwitchView.SwitchCheckedListener, View.OnClickListener {

    /**
     * Used only by toggleQuestionType to re-check a switch 500 ms after a removal that would leave
     * no question type enabled.
     */
    private Handler mHandler = new Handler();
    private LinearLayout mContainerReviewSetting;
    SettingTitleLayout mStExtraLearningCount, mStTextReviewSettingsLimit, mStTextPracticeLimit, mAllowVoice;
    SettingTitleLayout mStQuestionSetting;

    LinearLayout mContainerQuestionTypeSetting;
    ShSwitchView mSwitchMeaningChooseWords;
    ShSwitchView mSwitchMeaningSpeakWords;
    ShSwitchView mSwitchEnToCn;
    ShSwitchView mSwitchCnToEn;
    ShSwitchView mSwitchListenChooseWords;
    ShSwitchView mSwitchSpellWords;
    ShSwitchView mSwitchMeaningSpeakSentence;
    ShSwitchView mSwitchReviewScope;
    ConstraintLayout mClReviewScope;
    /**
     * Bitmask of enabled question types being edited; bit 1, 2, 128, 4, 512, 256 and 1024 match
     * the english_into_chinese, chinese_into_english, en_meaning_select_words,
     * listen_choose_words, chn_speak_word, word_spell and chn_speak_sentence keys written in
     * restoreQuestionSettings.
     */
    public int tempQuestionTypes;
    /**
     * Strategy being edited: 1 highlights the "all" button and 2 the "random" button; 0 in storage
     * means nothing pending.
     */
    public int tempQuestionStrategy;
    private boolean inFlow;
    /**
     * Read from the bundle; when it equals 16384 or 1048576, convert hides the review limit row
     * and the review scope row.
     */
    private int learnFlow = 0;
    /**
     * 是否全局复习入口跳转
     */
    private boolean fromGlobalReview = false;
    private boolean questionChangeClick;
    /**
     * Filled asynchronously by setupSettings and false until that lookup finishes, so a switch
     * toggled earlier skips the K12 confirmation dialog.
     */
    private boolean currentLearnBookIsK12;
    private int bgSelectedResource;
    private int bgUnSelectedResource;
    TextView allSelectTypeTv;
    TextView randomSelectTypeTv;
    ImageView kelinsVipIv;

    private int tvSelectedColor;
    private int tvUnSelectedColor;
    /**
     * Also written to: folding the question section clears its select_open_tag entry.
     */
    private Bundle bundle;
    private BaseActivity baseActivity;

    /**
     * The bundle is dereferenced directly here, so it must not be null even though
     * updateQuestionSettingExpanded accepts null.
     */
    public ModuleLearnProvider(BaseActivity context, Bundle bundle) {
        this.baseActivity = context;
        this.bundle = bundle;
        this.inFlow = bundle.getBoolean("select_in_flow", false);
        this.learnFlow = bundle.getInt("select_learnFlow", 0);
        this.fromGlobalReview = bundle.getBoolean("select_from_global_review", false);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_module_learn_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        mStQuestionSetting = helper.getView(R.id.st_question_setting);
        // The question-setting header is hidden on every bind, while its fold state and listener
        // are still set up in setupSettings.
        mStQuestionSetting.setVisibility(View.GONE);
        mContainerQuestionTypeSetting = helper.getView(R.id.container_question_type_setting);
        mStExtraLearningCount = helper.getView(R.id.st_extra_learning_count);
        mStTextReviewSettingsLimit = helper.getView(R.id.st_text_review_settings_limit);
        mStTextPracticeLimit = helper.getView(R.id.st_text_practice_limit);
        mAllowVoice = helper.getView(R.id.st_text_learn_voice);
        mSwitchReviewScope = helper.getView(R.id.switch_review_scope);
        mClReviewScope = helper.getView(R.id.cl_review_scope);
        // For these two flow values the review limit and the review scope controls are not
        // offered.
        if (learnFlow == 16384 || learnFlow == 1048576) {
            mStTextReviewSettingsLimit.setVisibility(View.GONE);
            mClReviewScope.setVisibility(View.GONE);
        } else {
            mStTextReviewSettingsLimit.setVisibility(View.VISIBLE);
            mClReviewScope.setVisibility(View.VISIBLE);
        }

        mSwitchEnToCn = helper.getView(R.id.switch_en_to_cn);
        mSwitchCnToEn = helper.getView(R.id.switch_cn_to_en);
        mSwitchMeaningChooseWords = helper.getView(R.id.switch_meaning_choose_words);
        mSwitchListenChooseWords = helper.getView(R.id.switch_listen_choose_words);
        mSwitchMeaningSpeakWords = helper.getView(R.id.switch_meaning_speak_words);
        mSwitchSpellWords = helper.getView(R.id.switch_spell_words);
        mSwitchMeaningSpeakSentence = helper.getView(R.id.switch_meaning_speak_sentence);

        allSelectTypeTv = helper.getView(R.id.tv_all_select_type);
        randomSelectTypeTv = helper.getView(R.id.tv_random_select_type);
        kelinsVipIv = helper.getView(R.id.iv_kelins_vip);

        setupSettings();
    }

    /**
     * Reads the current values from UserSettings and ReciteSettings into the views and attaches
     * all listeners; it re-attaches them on every bind, replacing earlier ones.
     */
    public void setupSettings() {
        tvSelectedColor = ResourceUtils.getColor(R.color.app_color_blue);
        tvUnSelectedColor = ResourceUtils.getColor(R.color.color_text_grey_lv1);
        bgSelectedResource = R.drawable.bg_global_settings_item_selected;
        bgUnSelectedResource = R.drawable.bg_corner_6dp_f2f4f7;
        // The icon reflects VIP status at bind time and is refreshed again by the purchase
        // listener after a successful payment.
        boolean vip = UserRightProvider.getInstance().hasVipRole();
        if (vip){
            kelinsVipIv.setImageResource(R.drawable.vip_kelins_right_icon);
        }else {
            kelinsVipIv.setImageResource(R.drawable.vip_kelins_icon);
        }
        mStExtraLearningCount.setTvDescription(String.valueOf(UserSettings.getInstance().getExtraLearningCount()));
        mStExtraLearningCount.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.trackEvent("setting_recite_more_click");
                // The dialog reports the user's choice through onShow; the count is saved first
                // and then shown on the row.
                SelectExtraLearnDialog.show2(baseActivity, new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        int extraLearningCount = ((SelectExtraLearnDialog) dialog).getSelectedCount();
                        UserSettings.getInstance().setExtraLearningCount(extraLearningCount);
                        mStExtraLearningCount.setTvDescription(String.valueOf(extraLearningCount));
                    }

                    @Override
                    public void onHide(BaseDialog dialog) {}

                    @Override
                    public void onDismiss() {}
                });
            }
        });


        mStTextReviewSettingsLimit.setTvDescription(UserSettings.getInstance().getReviewCountLimitText());
        mStTextReviewSettingsLimit.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.trackEvent("setting_recite_review_click");
                ReviewLimitSelectDialog.showLimitDialog(baseActivity, new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        // Reviewing state is reset on the io scheduler first, and the new limit is
                        // stored and shown only after that succeeds; an error is swallowed, so the
                        // old limit stays. The chain is bound to getContext(), which must
                        // therefore be a LifecycleOwner.
                        Single.fromCallable(new Callable<Object>() {
                            @Override
                            public Object call() throws Exception {
                                ReviewingWordDaoProxy.resetReviewingState();
                                return RxSchedulers.EMPTY;
                            }
                        }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle((LifecycleOwner) getContext())).subscribe(o -> {
                            String limit = ((ReviewLimitSelectDialog) dialog).getCurrentValue();
                            HashMap<String, Object> map = new HashMap<>();
                            // The no-limit label "不限" is reported under the token "buxian";
                            // numeric labels are sent as they are.
                            map.put("number", "不限".equals(limit) ? "buxian" : limit);
                            TrackingHelper.uploadEventWithParams("confirm_click", map);
                            UserSettings.getInstance().setReviewCountLimitText(limit);
                            mStTextReviewSettingsLimit.setTvDescription(limit);
                        }, throwable -> {});
                    }

                    @Override
                    public void onHide(BaseDialog dialog) {}

                    @Override
                    public void onDismiss() {}
                }, "review");
            }
        });
        // A stored value of -1 means no limit, so -1 is shown as "不限" and, for example, 20 is
        // shown as "20".
        int practiceLimit = UserSettings.getInstance().getRandomReviewMaxCount();

        String limitStr = practiceLimit == -1 ? "不限" : String.valueOf(practiceLimit);

        mAllowVoice.setSwitchOn(UserSettings.getInstance().isAutoReadMineOn());
        mAllowVoice.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                UserSettings.getInstance().setAutoReadMine(isChecked);
                TrackingHelper.trackEvent("answer_sound_feedback_click");
                // The sample sound plays only when feedback is turned on, not when it is turned
                // off.
                if (isChecked) {
                    TTSAudioPlayer.getFocusPlayer().play(R.raw.answer_right);
                }
            }
        });
        mStTextPracticeLimit.setTvDescription(limitStr);
        mStTextPracticeLimit.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.trackEvent("setting_recite_gym_click");
                ReviewLimitSelectDialog.showLimitDialog(baseActivity, new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        // The label maps back to the stored form: "不限" becomes -1, and any other
                        // label is parsed as an integer, which throws if it is not numeric.
                        String limit = ((ReviewLimitSelectDialog) dialog).getCurrentValue();
                        int limitIndex = 0;
                        if ("不限".equals(limit)) {
                            limitIndex = -1;
                        } else {
                            limitIndex = Integer.valueOf(limit);
                        }
                        UserSettings.getInstance().setRandomReviewMaxCount(limitIndex);
                        mStTextPracticeLimit.setTvDescription(limit);
                    }

                    @Override
                    public void onHide(BaseDialog dialog) {}

                    @Override
                    public void onDismiss() {}
                }, "random_review");
            }
        });

        // Question mode 2 only changes the header title; the switches below behave the same.
        if (UserSettings.getInstance().getQuestionMode(false) == 2) {
            mStQuestionSetting.setTitle("复习题型设置");
        }

        mStQuestionSetting.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onFoldChanged(boolean isExpanded) {
                TrackingHelper.trackEvent("setting_recite_exam_set_click");
                // When the callback reports isExpanded as true, the container is hidden and the
                // open tag is cleared, so the next updateQuestionSettingExpanded call folds the
                // section; false shows the container and sends the detail-shown event.
                if (!isExpanded) {
                    TrackingHelper.trackEvent("setting_recite_exam_set_detail_show");
                } else {
                    bundle.putString("select_open_tag", "");
                }
                mContainerQuestionTypeSetting.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
            }
        });

        // All eight switches share onSwitchChanged, which tells them apart by view id.
        mSwitchReviewScope.setSwitchCheckedListener(this);
        mSwitchEnToCn.setSwitchCheckedListener(this);
        mSwitchCnToEn.setSwitchCheckedListener(this);
        mSwitchMeaningChooseWords.setSwitchCheckedListener(this);
        mSwitchListenChooseWords.setSwitchCheckedListener(this);
        mSwitchMeaningSpeakWords.setSwitchCheckedListener(this);
        mSwitchSpellWords.setSwitchCheckedListener(this);
        mSwitchMeaningSpeakSentence.setSwitchCheckedListener(this);


        // Zero means no pending edit, so the committed strategy seeds the temp slot and is written
        // back so later reads see a non-zero value.
        tempQuestionStrategy = UserSettings.getInstance().getTempQuestionStrategy(false);
        if (tempQuestionStrategy == 0) {
            tempQuestionStrategy = UserSettings.getInstance().getQuestionStrategy(false);
            UserSettings.getInstance().setTempQuestionStrategy(tempQuestionStrategy, false);
        }

        tempQuestionTypes = UserSettings.getInstance().getTempQuestionTypes(false);
        // With no pending mask, all seven types are enabled: 1|2|4|128|256|512|1024 = 1927.
        if (tempQuestionTypes == 0) {
            tempQuestionTypes = (1 | 2 | 4 | 128 | 256 | 512 | 1024);
            UserSettings.getInstance().setTempQuestionTypes(tempQuestionTypes, false);
        }
        LogUtil.debug("tempQuestionTypes1 = " + tempQuestionStrategy);
        LogUtil.debug("tempQuestionTypes2 = " + tempQuestionTypes);

        // Views are updated only after both temp values are resolved, so the buttons and switches
        // never show the zero "nothing pending" state.
        updateSelectTypeButtons(tempQuestionStrategy);
        syncSwitchesWithQuestionTypes();
        boolean reviewScopeEnabled = ReciteSettings.getInstance().isReviewLearningOnly();
        mSwitchReviewScope.setChecked(reviewScopeEnabled);

        // Fold state comes from the bundle's open tag, so an entry point that passes
        // "open_learn_question" opens the question section directly.
        updateQuestionSettingExpanded(bundle);

        // 当前计划的单词书是否为K12单词书
        Observable.fromCallable(() -> {
            // Runs on the io scheduler; when there is no current plan it emits an empty Optional
            // and the K12 flag keeps its value, and any error is ignored.
            StudyPlan plan = StudyPlanRepository.findCurrentPlan(1);
            if (plan != null) {
                return Optional.of(WordBookRepository2.getWordBookById(plan.getBelong_id()).isK12());
            }

            return Optional.empty();
        }).compose(RxSchedulers.ioToMain()).subscribe(optional -> {
            optional.ifPresent(given -> {
                currentLearnBookIsK12 = (boolean) given;
            });
        }, throwable -> {});

        allSelectTypeTv.setOnClickListener(this);
        randomSelectTypeTv.setOnClickListener(this);
    }

    /**
     * Sets every switch from its bit in tempQuestionTypes; with the default mask 1927 all seven
     * switches end up checked.
     */
    private void syncSwitchesWithQuestionTypes() {
        // 设置每个开关的选中状态
        mSwitchEnToCn.setChecked(QuestionTypes.containsType(tempQuestionTypes, 1));
        mSwitchCnToEn.setChecked(QuestionTypes.containsType(tempQuestionTypes, 2));
        mSwitchMeaningChooseWords.setChecked(QuestionTypes.containsType(tempQuestionTypes, 128));
        mSwitchListenChooseWords.setChecked(QuestionTypes.containsType(tempQuestionTypes, 4));
        mSwitchMeaningSpeakWords.setChecked(QuestionTypes.containsType(tempQuestionTypes, 512));
        mSwitchSpellWords.setChecked(QuestionTypes.containsType(tempQuestionTypes, 256));
        mSwitchMeaningSpeakSentence.setChecked(QuestionTypes.containsType(tempQuestionTypes, 1024));
    }

    /**
     * Takes a strategy value despite the parameter name: 1 selects the "all" button, 2 selects
     * "random", and any other value leaves both buttons as they are.
     */
    private void updateSelectTypeButtons(int tempQuestionTypes) {
        switch (tempQuestionTypes) {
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
        }
    }

    /**
     * 点击回调
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_select_type:
                if (tempQuestionStrategy != 1) {
                    tempQuestionStrategy = 1;
                    updateSelectTypeButtons(tempQuestionStrategy);
                }
                break;
            case R.id.tv_random_select_type:
                if (tempQuestionStrategy != 2) {
                    tempQuestionStrategy = 2;
                    updateSelectTypeButtons(tempQuestionStrategy);
                }
                break;
        }

        UserSettings.getInstance().setTempQuestionStrategy(tempQuestionStrategy, false);
    }

    /**
     * 开关回调
     *
     * @param isChecked
     */
    @Override
    public void onSwitchChanged(View view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.switch_en_to_cn:
                questionChangeClick = true;
                toggleQuestionType(mSwitchEnToCn, 1, mSwitchEnToCn.isChecked());
                break;
            case R.id.switch_cn_to_en:
                questionChangeClick = true;
                toggleQuestionType(mSwitchCnToEn, 2, mSwitchCnToEn.isChecked());
                break;
            case R.id.switch_meaning_choose_words:
                // 判断是否有开启选词性释义的权益
                boolean vip = UserRightProvider.getInstance().hasVipRole();
                // Without VIP the purchase dialog opens, a listener is registered to finish
                // enabling after payment, and the switch is unchecked 500 ms later; the return
                // leaves the mask unchanged.
                if (!vip) {
                    PurchaseDialog.showPurchaseDialogForTab("collins", "settings_question_type", baseActivity.getSupportFragmentManager());
                    PaymentManager.getInstance().setPurchaseListener(onPurchaseResultListener);
                    // 关闭开关
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSwitchMeaningChooseWords.setChecked(false);
                        }
                    }, 500);
                    return;
                }
                // K12当前选中的单词书，且开关被打开，则弹出提示
                if (currentLearnBookIsK12 && mSwitchMeaningChooseWords.isChecked()) {
                    // A one-element array lets the lambdas share a mutable flag; the negative
                    // callback unchecks the switch on a later message only if neither the positive
                    // nor the dismiss callback has set the flag, and dismiss unchecks the switch
                    // itself.
                    final boolean[] firstConfirm = {false};
                    new SelectDialog.Builder().setContent("该题型难度较高，确认开启")
                            .setOnPositive(() -> {
                                firstConfirm[0] = true;
                                questionChangeClick = true;
                                toggleQuestionType(mSwitchMeaningChooseWords, 128, mSwitchMeaningChooseWords.isChecked());
                            })
                            .setOnNegative(() -> {
                                mSwitchMeaningChooseWords.post(() -> {
                                    if (!firstConfirm[0]) {
                                        mSwitchMeaningChooseWords.setChecked(false);
                                    }
                                });
                            })
                            .setOnDismiss(() -> {
                                firstConfirm[0] = true;
                                mSwitchMeaningChooseWords.setChecked(false);
                            })
                            .create()
                            .show(baseActivity.getSupportFragmentManager());
                    return;
                }
                // Reached when the book is not K12 or the switch is being turned off; the toast
                // appears only when the type ends up enabled.
                questionChangeClick = true;
                toggleQuestionType(mSwitchMeaningChooseWords, 128, mSwitchMeaningChooseWords.isChecked());
                if (mSwitchMeaningChooseWords.isChecked()) {
                    ToastHelper.showSafely("已开启柯林斯会员专享题型");
                }
                break;
            case R.id.switch_listen_choose_words:
                questionChangeClick = true;
                toggleQuestionType(mSwitchListenChooseWords, 4, mSwitchListenChooseWords.isChecked());
                break;
            case R.id.switch_meaning_speak_words:
                questionChangeClick = true;
                toggleQuestionType(mSwitchMeaningSpeakWords, 512, mSwitchMeaningSpeakWords.isChecked());
                break;
            case R.id.switch_spell_words:
                questionChangeClick = true;
                toggleQuestionType(mSwitchSpellWords, 256, mSwitchSpellWords.isChecked());
                break;
            case R.id.switch_meaning_speak_sentence:
                questionChangeClick = true;
                toggleQuestionType(mSwitchMeaningSpeakSentence, 1024, mSwitchMeaningSpeakSentence.isChecked());
                break;
            case R.id.switch_review_scope:
                // The scope flag is saved immediately, and the tracking event records 1 for on and
                // 0 for off.
                applyReviewScope(isChecked);
                HashMap<String, Object> map = new HashMap<>();
                map.put("isOpen", isChecked ? 1 : 0);
                TrackingHelper.uploadEventWithParams("setting_reviewPlan_switch", map);
                break;
        }
    }

    /**
     * Counterpart of the setPurchaseListener call in onSwitchChanged; it removes this provider's
     * listener from PaymentManager.
     */
    public void unregisterPurchaseListener(){
        PaymentManager.getInstance().clearPurchaseListener(onPurchaseResultListener);
    }

    /**
     * After a payment it checks VIP again and, only if VIP now holds, updates the icon, checks the
     * switch and repeats the same K12-confirmation or direct-enable path as onSwitchChanged.
     */
    private PaySuccessListener onPurchaseResultListener = new PaySuccessListener() {

        @Override
        public void onSuccess() {
            boolean vip = UserRightProvider.getInstance().hasVipRole();
            if (vip){
                kelinsVipIv.setImageResource(R.drawable.vip_kelins_right_icon);
                mSwitchMeaningChooseWords.setChecked(true);

                if (currentLearnBookIsK12 && mSwitchMeaningChooseWords.isChecked()) {
                    final boolean[] firstConfirm = {false};
                    new SelectDialog.Builder().setContent("该题型难度较高，确认开启")
                            .setOnPositive(() -> {
                                firstConfirm[0] = true;
                                questionChangeClick = true;
                                toggleQuestionType(mSwitchMeaningChooseWords, 128, mSwitchMeaningChooseWords.isChecked());
                            })
                            .setOnNegative(() -> {
                                mSwitchMeaningChooseWords.post(() -> {
                                    if (!firstConfirm[0]) {
                                        mSwitchMeaningChooseWords.setChecked(false);
                                    }
                                });
                            })
                            .setOnDismiss(() -> {
                                mSwitchMeaningChooseWords.setChecked(false);
                                firstConfirm[0] = true;
                            })
                            .create()
                            .show(baseActivity.getSupportFragmentManager());
                    return;
                }
                questionChangeClick = true;
                toggleQuestionType(mSwitchMeaningChooseWords, 128, mSwitchMeaningChooseWords.isChecked());
                if (mSwitchMeaningChooseWords.isChecked()) {
                    ToastHelper.showSafely("已开启柯林斯会员专享题型");
                }
            }
        }
    };


    /**
     * Saves the flag on the calling thread, then resets reviewing state and records the status on
     * the io scheduler; DefaultSubscriber receives the completion.
     */
    private void applyReviewScope(boolean isChecked) {
        ReciteSettings.getInstance().setReviewLearningOnly(isChecked);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<Integer> emitter) throws Exception {
                ReviewingWordDaoProxy.resetReviewingState();
                PreloadUtil.recordRygStatus(true);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber());
    }

    /**
     * Zero in both temp slots is the "no pending edit" marker that setupSettings and
     * restoreQuestionSettings check for.
     */
    public static void resetQuestionSettings() {
        UserSettings.getInstance().setTempQuestionStrategy(0, false);
        UserSettings.getInstance().setTempQuestionTypes(0, false);
    }


    /**
     * Each of the three boxes recomputes whether all three are checked and passes true or false to
     * onAllChecked; a null callback is skipped.
     */
    private void bindSelectAllCheckBoxes(View view, Consumer<Boolean> onAllChecked) {

        CheckBox check1 = view.findViewById(R.id.check_1);
        CheckBox check2 = view.findViewById(R.id.check_2);
        CheckBox check3 = view.findViewById(R.id.check_3);

        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check1.isChecked() && check2.isChecked() && check3.isChecked()) {
                    if (onAllChecked != null) {
                        onAllChecked.accept(true);
                    }
                } else {
                    if (onAllChecked != null) {
                        onAllChecked.accept(false);
                    }
                }
            }
        });

        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check1.isChecked() && check2.isChecked() && check3.isChecked()) {
                    if (onAllChecked != null) {
                        onAllChecked.accept(true);
                    }
                } else {
                    if (onAllChecked != null) {
                        onAllChecked.accept(false);
                    }
                }
            }
        });

        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check1.isChecked() && check2.isChecked() && check3.isChecked()) {
                    if (onAllChecked != null) {
                        onAllChecked.accept(true);
                    }
                } else {
                    if (onAllChecked != null) {
                        onAllChecked.accept(false);
                    }
                }
            }
        });


    }

    private void saveQuestionStrategy() {
        UserSettings.getInstance().setQuestionStrategy(tempQuestionStrategy, false);
    }

    /**
     * Commits only positive temp values, then clears both slots. For example, mask 261 (1|4|256)
     * turns on english_into_chinese, listen_choose_words and word_spell and turns the other four
     * off.
     */
    public static void restoreQuestionSettings() {
        int mTempQuestionStrategy = UserSettings.getInstance().getTempQuestionStrategy(false);
        if (mTempQuestionStrategy > 0) {
            UserSettings.getInstance().setQuestionStrategy(mTempQuestionStrategy, false);
        }

        int mTempQuestionTypes = UserSettings.getInstance().getTempQuestionTypes(false);
        if (mTempQuestionTypes > 0) {
            UserSettings.getInstance().setQuestionOpenState("english_into_chinese", 1 == (mTempQuestionTypes & 1), false);
            UserSettings.getInstance().setQuestionOpenState("chinese_into_english", 2 == (mTempQuestionTypes & 2), false);
            UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", 128 == (mTempQuestionTypes & 128), false);
            UserSettings.getInstance().setQuestionOpenState("listen_choose_words", 4 == (mTempQuestionTypes & 4), false);
            UserSettings.getInstance().setQuestionOpenState("chn_speak_word", 512 == (mTempQuestionTypes & 512), false);
            UserSettings.getInstance().setQuestionOpenState("word_spell", 256 == (mTempQuestionTypes & 256), false);
            UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", 1024 == (mTempQuestionTypes & 1024), false);
        }
        resetQuestionSettings();
    }

    /**
     * Three outcomes: defaultSettings with confirm only stores the in-memory edits as temp values;
     * defaultSettings without confirm pushes the mask to the switches and committed open states,
     * commits the strategy and clears the temp slots; otherwise the committed strategy is
     * reloaded, the mask goes back to all seven types in memory and on screen, and the temp slots
     * are cleared.
     */
    public void applyQuestionSettings(boolean defaultSettings, boolean confirm) {
        if (defaultSettings) {
            if (confirm) {
                UserSettings.getInstance().setTempQuestionStrategy(tempQuestionStrategy, false);
                UserSettings.getInstance().setTempQuestionTypes(tempQuestionTypes, false);
            } else {
                mSwitchEnToCn.setChecked(1 == (tempQuestionTypes & 1));
                UserSettings.getInstance().setQuestionOpenState("english_into_chinese", 1 == (tempQuestionTypes & 1), false);
                mSwitchCnToEn.setChecked(2 == (tempQuestionTypes & 2));
                UserSettings.getInstance().setQuestionOpenState("chinese_into_english", 2 == (tempQuestionTypes & 2), false);
                mSwitchMeaningChooseWords.setChecked(128 == (tempQuestionTypes & 128));
                UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", 128 == (tempQuestionTypes & 128), false);
                mSwitchListenChooseWords.setChecked(4 == (tempQuestionTypes & 4));
                UserSettings.getInstance().setQuestionOpenState("listen_choose_words", 4 == (tempQuestionTypes & 4), false);
                mSwitchMeaningSpeakWords.setChecked(512 == (tempQuestionTypes & 512));
                UserSettings.getInstance().setQuestionOpenState("chn_speak_word", 512 == (tempQuestionTypes & 512), false);
                mSwitchSpellWords.setChecked(256 == (tempQuestionTypes & 256));
                UserSettings.getInstance().setQuestionOpenState("word_spell", 256 == (tempQuestionTypes & 256), false);
                mSwitchMeaningSpeakSentence.setChecked(1024 == (tempQuestionTypes & 1024));
                UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", 1024 == (tempQuestionTypes & 1024), false);


                saveQuestionStrategy();
                updateSelectTypeButtons(tempQuestionStrategy);
                resetQuestionSettings();
            }
        } else {
            tempQuestionStrategy = UserSettings.getInstance().getQuestionStrategy(false);
            tempQuestionTypes = (1 | 2 | 4 | 128 | 256 | 512 | 1024);
            syncSwitchesWithQuestionTypes();
            updateSelectTypeButtons(tempQuestionStrategy);
            resetQuestionSettings();
        }
    }

    /**
     * A null bundle or any tag other than "open_learn_question" leaves the section folded.
     */
    public void updateQuestionSettingExpanded(Bundle bundle) {
        String openTag = bundle != null ? bundle.getString("select_open_tag") : "";
        boolean isOpenLearnSetting = "open_learn_question".equals(openTag);
        if (isOpenLearnSetting) {
            mStQuestionSetting.setFold(false);
        } else {
            mStQuestionSetting.setFold(true);
        }
    }

    /**
     * 计算当前开关状态下，并显示文案
     *
     * @param view           当前选中switch
     * @param questionType   问题类型
     * @param addFlagOrRmove 作用是公用于 开关开启以及关闭，即用于标识当前点击开关事件
     */
    protected void toggleQuestionType(ShSwitchView view, @QuestionTypeFlags int questionType, boolean addFlagOrRmove) {
        LogUtil.debug("tempQuestionTypes = " + tempQuestionTypes+"questionType = "+questionType);
        if (addFlagOrRmove) {
            tempQuestionTypes = QuestionTypes.addType(tempQuestionTypes, questionType);
        } else {
            tempQuestionTypes = QuestionTypes.removeType(tempQuestionTypes, questionType);
        }
        LogUtil.debug("tempQuestionTypes = " + tempQuestionTypes);
        if (QuestionState.countBits(tempQuestionTypes) <= 0 && !addFlagOrRmove) {
            mHandler.postDelayed(() -> {
                view.setChecked(true);
                tempQuestionTypes |= questionType;
            }, 500);
            ToastHelper.showResource(R.string.choose_question);
        } else {
            view.setChecked(addFlagOrRmove);
            UserSettings.getInstance().setTempQuestionTypes(tempQuestionTypes, false);
        }
    }


}
