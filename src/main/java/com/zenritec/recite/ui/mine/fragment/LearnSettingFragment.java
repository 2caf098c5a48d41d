/*
 * Builds the study-settings screen and keeps its controls in step with the stored learning
 * settings. Three rows open pickers, and each picker writes its value to LearnSettings as soon as
 * its onShow callback reads the choice. The question-type switches and the two select-type buttons
 * only edit the in-memory fields questionTypes and selectType. Those edits reach storage through
 * onQuestionTypeDialogResult, or are thrown away there, and toggleQuestionType makes sure one type
 * always stays on. The review-scope switch is saved right away, then either posts a
 * SettingsChangedEvent or clears cached word lists on an IO thread, depending on which screen
 * opened this one.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import app.review.ReviewWords;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.dialog.ReviewLimitSelectDialog;
import com.zenritec.recite.widget.dialog.SelectExtraLearnDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;

import app.wordbook.WordBookRepository2;
import app.event.SettingsChangedEvent;
import app.analytics.TrackingHelper;
import answer.QuestionState;
import answer.QuestionTypeFlags;
import answer.QuestionTypes;
import com.zenritec.recite.utils.LearnSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserConfig;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import com.zenritec.recite.widget.dialog.manager.DialogManager;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Optional;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Listens to every ShSwitchView on the screen through onSwitchStateChange and sends each switch to
 * its handler by view id.
 */
public class LearnSettingFragment extends BaseFragment implements ShSwitchView.OnSwitchStateChangeListener {
    @BindView(R.id.switch_en_to_cn)
    public ShSwitchView mSwitchEnToCn;
    @BindView(R.id.switch_cn_to_en)
    public ShSwitchView mSwitchCnToEn;
    @BindView(R.id.switch_meaning_choose_words)
    public ShSwitchView mSwitchMeaningChooseWords;
    @BindView(R.id.switch_listen_choose_words)
    public ShSwitchView mSwitchListenChooseWords;
    @BindView(R.id.switch_meaning_speak_words)
    public ShSwitchView mSwitchMeaningSpeakWords;
    @BindView(R.id.switch_spell_words)
    public ShSwitchView mSwitchSpellWords;
    @BindView(R.id.switch_meaning_speak_sentence)
    public ShSwitchView mSwitchMeaningSpeakSentence;
    @BindView(R.id.container_question_type_setting)
    public LinearLayout mContainerQuestionTypeSetting;
    @BindView(R.id.switch_review_scope)
    public ShSwitchView mSwitchReviewScope;
    @BindView(R.id.container_review_setting)
    public LinearLayout mContainerReviewSetting;
    @BindView(R.id.st_extra_learning_count)
    public SettingTitleLayout mStExtraLearningCount;
    @BindView(R.id.st_text_review_settings_limit)
    public SettingTitleLayout mStTextReviewSettingsLimit;
    @BindView(R.id.st_text_practice_limit)
    public SettingTitleLayout mStTextPracticeLimit;
    @BindView(R.id.st_question_setting)
    public SettingTitleLayout mStQuestionSetting;
    @BindView(R.id.en_to_cn_container)
    public ConstraintLayout mEnToCnContainer;
    @BindView(R.id.cn_to_en_container)
    public ConstraintLayout mCnToEnContainer;
    @BindView(R.id.meaning_choose_words_container)
    public ConstraintLayout mMeaningChooseWordsContainer;
    @BindView(R.id.listen_choose_words_container)
    public ConstraintLayout mListenChooseWordsContainer;
    @BindView(R.id.meaning_speak_words_container)
    public ConstraintLayout mMeaningSpeakWordsContainer;
    @BindView(R.id.spell_words_container)
    public ConstraintLayout mSpellWordsContainer;
    @BindView(R.id.meaning_speak_sentence_container)
    public ConstraintLayout meaningSpeakSentenceContainer;
    @BindView(R.id.tv_spell)
    public TextView mTvSpell;
    @BindView(R.id.st_review_settings)
    public SettingTitleLayout mReviewSetting;
    @BindView(R.id.tv_writing_set_tag)
    public TextView mTvWritingSetTag;
    @BindView(R.id.tv_all_select_type)
    public TextView allSelectTypeTv;
    @BindView(R.id.tv_random_select_type)
    public TextView randomSelectTypeTv;

    //选择类型
    public int selectType;
    //当前选中的题型组合
    public int questionTypes;
    //是否显示题目难度提示
    public boolean difficultyTipEnabled;
    //是否是从复习中进入的设置界面
    public boolean selectFromReview = false;
    //是否是从流程中进入的设置界面
    public boolean selectInFlow;
    //用户是否主动修改了开关
    public boolean userChangedSwitch;
    public int pendingLimit;
    public int pendingExtraCount;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_learn_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both flags default to false when the key is missing. selectFromReview changes what the
        // review-scope switch does and where question-type choices are saved.
        selectInFlow = getArguments().getBoolean("select_in_flow", false);
        selectFromReview = getArguments().getBoolean("select_from_review", false);
        // 加练次数
        mStExtraLearningCount.setTvDescription(String.valueOf(LearnSettings.getInstance().getExtraLearnCount()));
        // Tapping the row opens the extra-learn picker. Its onShow callback saves the selected
        // count and shows it on the row.
        mStExtraLearningCount.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.trackEvent("setting_recite_more_click");
                // onDismiss hands this same listener instance to DialogManager.release, so the
                // picker holds no listener after it closes.
                SelectExtraLearnDialog.show2(getActivity(), new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dlg) {
                        int selectedCount = ((SelectExtraLearnDialog) dlg).getSelectedCount();
                        LearnSettings.getInstance().setExtraLearnCount(selectedCount);
                        mStExtraLearningCount.setTvDescription(String.valueOf(selectedCount));
                    }

                    @Override
                    public void onHide(BaseDialog dlg) {
                    }

                    @Override
                    public void onDismiss() {
                        DialogManager.release(this);
                    }
                });
            }
        });

        mStTextReviewSettingsLimit.setTvDescription(LearnSettings.getInstance().getReviewLimit());
        mStTextReviewSettingsLimit.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.trackEvent("setting_recite_review_click");
                // Opens the shared limit picker with the "review" variant. The practice row below
                // opens the same picker with "random_review".
                ReviewLimitSelectDialog.showLimitDialog(getActivity(), new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dlg) {
                        String s = ((ReviewLimitSelectDialog) dlg).getCurrentValue();
                        Map<String, Object> map = new HashMap<>();
                        // The "不限" (no limit) choice is sent to analytics as "buxian". Every other
                        // value is sent as it is.
                        map.put("number", "不限".equals(s) ? "buxian" : s);
                        TrackingHelper.uploadEventWithParams("confirm_click", map);

                        // The review limit is stored as the raw picker string, "不限" included. The
                        // practice limit below is converted to an int first.
                        LearnSettings.getInstance().setReviewLimit(s);
                        mStTextReviewSettingsLimit.setTvDescription(s);
                    }

                    @Override
                    public void onHide(BaseDialog dlg) {

                    }

                    @Override
                    public void onDismiss() {
                        DialogManager.release(this);
                    }
                }, "review");
            }
        });

        mStTextPracticeLimit.setTvDescription(String.valueOf(LearnSettings.getInstance().getPracticeLimit()));
        mStTextPracticeLimit.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.trackEvent("setting_recite_gym_click");
                ReviewLimitSelectDialog.showLimitDialog(getActivity(), new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dlg) {
                        String s = ((ReviewLimitSelectDialog) dlg).getCurrentValue();
                        // Only the practice limit is parsed to an int before it is saved. The row
                        // still shows the picker's string.
                        int practiceLimit = Integer.valueOf(s);
                        LearnSettings.getInstance().setPracticeLimit(practiceLimit);
                        mStTextPracticeLimit.setTvDescription(s);
                    }

                    @Override
                    public void onHide(BaseDialog dlg) {

                    }

                    @Override
                    public void onDismiss() {
                        DialogManager.release(this);
                    }
                }, "random_review");
            }
        });

        // Folding hides the question-type switches and unfolding shows them. The detail-show event
        // fires only when the section opens.
        mStQuestionSetting.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onFoldChanged(boolean fold) {
                TrackingHelper.trackEvent("setting_recite_exam_set_click");
                if (!fold) {
                    TrackingHelper.trackEvent("setting_recite_exam_set_detail_show");
                }
                mContainerQuestionTypeSetting.setVisibility(fold ? View.GONE : View.VISIBLE);
            }
        });
        // Folds the review section the same way, but sends no analytics.
        mReviewSetting.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onFoldChanged(boolean fold) {
                mContainerReviewSetting.setVisibility(fold ? View.GONE : View.VISIBLE);
            }
        });

        // All eight switches share one listener, so every change goes through onSwitchStateChange.
        mSwitchReviewScope.setOnSwitchStateChangeListener(this);
        mSwitchEnToCn.setOnSwitchStateChangeListener(this);
        mSwitchCnToEn.setOnSwitchStateChangeListener(this);
        mSwitchMeaningChooseWords.setOnSwitchStateChangeListener(this);
        mSwitchListenChooseWords.setOnSwitchStateChangeListener(this);
        mSwitchMeaningSpeakWords.setOnSwitchStateChangeListener(this);
        mSwitchSpellWords.setOnSwitchStateChangeListener(this);
        mSwitchMeaningSpeakSentence.setOnSwitchStateChangeListener(this);

        // Order matters here. selectType and the mask are loaded first, then the buttons and
        // switches are drawn. typeMask(false) is also the value that onQuestionTypeDialogResult
        // compares against and reloads on cancel.
        selectType = LearnSettings.getInstance().getSelectType();
        questionTypes = QuestionTypes.typeMask(false);
        LogUtil.debug("tempQuestionTypes1 = " + questionTypes);
        updateSelectTypeButtons(selectType);
        refreshQuestionSwitches();

        // The writing tag is shown only while the UserConfig tip flag is on. Touching the spell
        // switch turns the flag off for good.
        mTvWritingSetTag.setVisibility(UserConfig.getInstance().isWritingTipEnabled() ? View.VISIBLE : View.GONE);
        mSwitchReviewScope.setOn(ReciteSettings.getInstance().isReviewLearningOnly());
        // Sets which sections start open, using the same arguments bundle read above.
        foldSettingsByTag(getArguments());
    }

    /**
     * 根据传入的标签，默认展开或折叠设置项
     */
    public void foldSettingsByTag(Bundle bundle) {
        // Starts from "" so a null bundle, or a missing tag, folds both sections. For example,
        // "open_review_setting" opens the review section and folds the question section.
        String tag = "";
        if (bundle != null) {
            tag = bundle.getString("select_open_tag");
        }
        if ("open_learn_question".equals(tag)) {
            mStQuestionSetting.setFold(false);
        } else {
            mStQuestionSetting.setFold(true);
        }
        if ("open_review_setting".equals(tag)) {
            mReviewSetting.setFold(false);
        } else {
            mReviewSetting.setFold(true);
        }
    }

    /**
     * 对话框选择结果回调
     */
    public void onQuestionTypeDialogResult(boolean execute, boolean mSelectFromReview) {
        // With execute true and a review entry, the choices go to the review-only keys and nothing
        // else changes. With execute true otherwise, each switch and its stored flag is set from
        // its bit in the mask. For example, 131 = 1 + 2 + 128 turns on the English-to-Chinese,
        // Chinese-to-English and meaning-choose switches and turns off the other four. With
        // execute false, the edits are dropped and everything is reloaded from storage.
        if (execute) {
            if (mSelectFromReview) {
                LearnSettings.getInstance().setReviewSelectType(selectType);
                LearnSettings.getInstance().setReviewQuestionTypes(questionTypes);
                // This return skips the button refresh at the end, because the review branch
                // leaves the screen as it is.
                return;
            } else {
                mSwitchEnToCn.setOn(1 == (questionTypes & 1));
                LearnSettings.getInstance().setEnabled("english_into_chinese", 1 == (questionTypes & 1));
                mSwitchCnToEn.setOn(2 == (questionTypes & 2));
                LearnSettings.getInstance().setEnabled("chinese_into_english", 2 == (questionTypes & 2));
                mSwitchMeaningChooseWords.setOn(128 == (questionTypes & 128));
                LearnSettings.getInstance().setEnabled("en_meaning_select_words", 128 == (questionTypes & 128));
                mSwitchListenChooseWords.setOn(4 == (questionTypes & 4));
                LearnSettings.getInstance().setEnabled("listen_choose_words", 4 == (questionTypes & 4));
                mSwitchMeaningSpeakWords.setOn(512 == (questionTypes & 512));
                LearnSettings.getInstance().setEnabled("chn_speak_word", 512 == (questionTypes & 512));
                mSwitchSpellWords.setOn(256 == (questionTypes & 256));
                LearnSettings.getInstance().setEnabled("word_spell", 256 == (questionTypes & 256));
                mSwitchMeaningSpeakSentence.setOn(1024 == (questionTypes & 1024));
                LearnSettings.getInstance().setEnabled("chn_speak_sentence", 1024 == (questionTypes & 1024));
                // In this class, the select type is saved only here, so tapping the buttons alone
                // stores nothing.
                saveSelectType();
            }
        } else {
            // Drops any unsaved edits by reloading the select type and the mask, then redrawing
            // the switches from the stored flags.
            selectType = LearnSettings.getInstance().getSelectType();
            questionTypes = QuestionTypes.typeMask(false);
            refreshQuestionSwitches();
        }
        // Runs for both the apply branch and the cancel branch, so the buttons match the final
        // selectType.
        updateSelectTypeButtons(selectType);
    }

    // 刷新 7 个单题型开关的开启状态（初始化、配置变更后同步）
    private void refreshQuestionSwitches() {
        // Reads each switch state from its stored per-type flag. It does not read or change
        // questionTypes.
        mSwitchEnToCn.setOn(LearnSettings.getInstance().isEnabled("english_into_chinese"));
        mSwitchCnToEn.setOn(LearnSettings.getInstance().isEnabled("chinese_into_english"));
        mSwitchMeaningChooseWords.setOn(LearnSettings.getInstance().isEnabled("en_meaning_select_words"));
        mSwitchListenChooseWords.setOn(LearnSettings.getInstance().isEnabled("listen_choose_words"));
        mSwitchMeaningSpeakWords.setOn(LearnSettings.getInstance().isEnabled("chn_speak_word"));
        mSwitchSpellWords.setOn(LearnSettings.getInstance().isEnabled("word_spell"));
        mSwitchMeaningSpeakSentence.setOn(LearnSettings.getInstance().isEnabled("chn_speak_sentence"));
    }

    // 迁移旧版题型配置到按题型保存的格式
    public static void migrateLegacyQuestionTypes() {
        // Static and touches no views, so it can run without this fragment. The old select type is
        // copied only if it is positive. An old mask of 0 or less leaves the per-type flags alone.
        // An old mask of 260 = 256 + 4 turns on word_spell and listen_choose_words and turns off
        // the other five.
        int legacySelectType = LearnSettings.getInstance().getLegacySelectType();
        if (legacySelectType > 0) {
            LearnSettings.getInstance().setSelectType(legacySelectType);
        }
        int legacy = LearnSettings.getInstance().getLegacyQuestionTypes();
        if (legacy <= 0) {
            return;
        }
        LearnSettings.getInstance().setEnabled("english_into_chinese", (legacy & 1) == 1);
        LearnSettings.getInstance().setEnabled("chinese_into_english", (legacy & 2) == 2);
        LearnSettings.getInstance().setEnabled("en_meaning_select_words", (legacy & 128) == 128);
        LearnSettings.getInstance().setEnabled("listen_choose_words", (legacy & 4) == 4);
        LearnSettings.getInstance().setEnabled("chn_speak_word", (legacy & 512) == 512);
        LearnSettings.getInstance().setEnabled("word_spell", (legacy & 256) == 256);
        LearnSettings.getInstance().setEnabled("chn_speak_sentence", (legacy & 1024) == 1024);
    }

    // 保存选择类型到本地
    private void saveSelectType() {
        // Only the non-review apply branch of onQuestionTypeDialogResult calls this.
        LearnSettings.getInstance().setSelectType(selectType);
    }

    // 根据选择类型更新按钮的背景和文字颜色
    private void updateSelectTypeButtons(int type) {
        // 1 highlights the "all" button and 2 highlights the "random" button. Any other value
        // leaves both buttons as they are.
        switch (type) {
            case 1: {
                allSelectTypeTv.setTextColor(allSelectTypeTv.getResources().getColor(R.color.color_1CC47E));
                allSelectTypeTv.setBackgroundResource(R.drawable.bg_translate_btn_selected);
                randomSelectTypeTv.setTextColor(randomSelectTypeTv.getResources().getColor(R.color.color_888998));
                randomSelectTypeTv.setBackgroundResource(R.drawable.bg_translate_btn_unselected);
                break;
            }
            case 2: {
                allSelectTypeTv.setTextColor(allSelectTypeTv.getResources().getColor(R.color.color_888998));
                allSelectTypeTv.setBackgroundResource(R.drawable.bg_translate_btn_unselected);
                randomSelectTypeTv.setTextColor(randomSelectTypeTv.getResources().getColor(R.color.color_1CC47E));
                randomSelectTypeTv.setBackgroundResource(R.drawable.bg_translate_btn_selected);
                break;
            }
        }
    }

    /**
     * 查询当前计划是否需要显示题目难度提示
     */
    @Override
    public void initData() {
        // Looks up the current plan on an IO thread and loads its word book through belong_id.
        // difficultyTipEnabled becomes that book's isK12 value. With no plan the Optional is empty
        // and the flag keeps its value. The empty error handler swallows any failure, including
        // one in the lookup. AutoDisposeUtils ties the subscription to this fragment's lifecycle.
        Observable.fromCallable(() -> {
            StudyPlan plan = StudyPlanRepository.findCurrentPlan(1);
            return plan != null
                    ? Optional.of(WordBookRepository2.getWordBookById(plan.getBelong_id()).isK12())
                    : Optional.empty();
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(optional -> optional.ifPresent(enabled -> difficultyTipEnabled = (boolean) enabled), e -> {});
    }

    /**
     * Changes only selectType and the button colors. Tapping the button that is already selected
     * does nothing.
     */
    @OnClick({R.id.tv_all_select_type, R.id.tv_random_select_type})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_select_type:
                if (selectType != 1) {
                    selectType = 1;
                    updateSelectTypeButtons(selectType);
                }
                break;
            case R.id.tv_random_select_type:
                if (selectType != 2) {
                    selectType = 2;
                    updateSelectTypeButtons(selectType);
                }
                break;
        }
    }

    // 开启/关闭答题内容类型，至少保留一种题型
    public void toggleQuestionType(ShSwitchView switchView, @QuestionTypeFlags int questionType, boolean isSwitchOn) {
        // Sets or clears one bit in the mask. If turning a switch off would leave no type on, the
        // switch is turned back on and the bit is restored after 500 ms, and a toast asks the user
        // to pick a type. Example: with only 4 set, turning listen-choose off gives mask 0, count
        // 0, and after 500 ms the mask is 4 again. During that delay the mask really is 0.
        LogUtil.debug("tempQuestionTypes = " + questionTypes + "questionType = " + questionType);
        questionTypes = isSwitchOn ? QuestionTypes.addType(questionTypes, questionType) : QuestionTypes.removeType(questionTypes, questionType);
        LogUtil.debug("tempQuestionTypes = " + questionTypes);
        int count = QuestionState.countBits(questionTypes);
        if (count <= 0 && !isSwitchOn) {
            mHandler.postDelayed(() -> {
                switchView.setOn(true);
                questionTypes |= questionType;
            }, 500L);
            showToast(R.string.choose_question);
        } else {
            // Sets the switch to the state the user asked for, since the change is allowed.
            switchView.setOn(isSwitchOn);
        }
    }

    /**
     * Each question-type case marks userChangedSwitch and passes its own bit to
     * toggleQuestionType. The bits are 1, 2, 128, 4, 512, 256 and 1024.
     */
    @Override
    public void onSwitchStateChange(View view, boolean isSwitchOn) {
        switch (view.getId()) {
            case R.id.switch_review_scope: {
                // When opened from review, a confirm dialog that cannot be cancelled asks before
                // the scope change is applied. Positive first commits the question types, with
                // execute set to true when the mask or the select type differs from storage, and
                // then applies the scope. Negative flips the switch back.
                if (selectFromReview) {
                    SelectDialog dialog = new SelectDialog.Builder()
                            .setTitle("复习设置")
                            .setContent("已更改复习范围，需重新进入流程后生效。是否重新进入流程？")
                            .setWithSingleBtn(false)
                            .setNegativeText("取消设置")
                            .setPositiveText("重新进入")
                            .setOnPositive(() -> {
                                onQuestionTypeDialogResult(((questionTypes != QuestionTypes.typeMask(false)) || (selectType != LearnSettings.getInstance().getSelectType())),
                                        selectFromReview);
                                onReviewScopeChanged(selectFromReview, isSwitchOn);
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("position", "reenter");
                                TrackingHelper.uploadEventWithParams("reviewSetWindow_click", map1);
                            })
                            .setOnNegative(() -> {
                                mSwitchReviewScope.setOn(!isSwitchOn);
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("position", "cancel");
                                TrackingHelper.uploadEventWithParams("reviewSetWindow_click", map1);
                            }).create();
                    dialog.setCancelable(false);
                    dialog.show(getChildFragmentManager());
                    TrackingHelper.trackEvent("reviewSetWindow_show");
                } else {
                    onReviewScopeChanged(selectFromReview, isSwitchOn);
                }
                // Logs the new switch state at once in both paths, before any answer to the
                // confirm dialog.
                Map<String, Object> map = new HashMap<>();
                map.put("isOpen", isSwitchOn ? 1 : 0);
                TrackingHelper.uploadEventWithParams("setting_reviewPlan_switch", map);
                break;
            }
            case R.id.switch_en_to_cn: {
                userChangedSwitch = true;
                toggleQuestionType(mSwitchEnToCn, 1, mSwitchEnToCn.isOn());
                break;
            }
            case R.id.switch_cn_to_en: {
                userChangedSwitch = true;
                toggleQuestionType(mSwitchCnToEn, 2, mSwitchCnToEn.isOn());
                break;
            }
            case R.id.switch_meaning_choose_words: {
                // Turning meaning-choose on while difficultyTipEnabled is true needs a
                // confirmation. Declining sets the switch off without touching the mask, because
                // the bit was never added.
                if (difficultyTipEnabled && mSwitchMeaningChooseWords.isOn()) {
                    new SelectDialog.Builder()
                        .setContent("该题型难度较高，确认开启")
                        .setOnPositive(() -> {
                            userChangedSwitch = true;
                            toggleQuestionType(mSwitchMeaningChooseWords,
                                    128,
                                    mSwitchMeaningChooseWords.isOn());
                        })
                        .setOnNegative(() -> mSwitchMeaningChooseWords.setOn(false))
                        .create()
                        .show(getFragmentManager());
                } else {
                    userChangedSwitch = true;
                    toggleQuestionType(mSwitchMeaningChooseWords, 128, mSwitchMeaningChooseWords.isOn());
                }
                break;
            }
            case R.id.switch_listen_choose_words: {
                userChangedSwitch = true;
                toggleQuestionType(mSwitchListenChooseWords, 4, mSwitchListenChooseWords.isOn());
                break;
            }
            case R.id.switch_meaning_speak_words: {
                userChangedSwitch = true;
                toggleQuestionType(mSwitchMeaningSpeakWords, 512, mSwitchMeaningSpeakWords.isOn());
                break;
            }
            case R.id.switch_spell_words: {
                userChangedSwitch = true;
                toggleQuestionType(mSwitchSpellWords, 256, mSwitchSpellWords.isOn());
                // Runs for both on and off, so any use of the spell switch hides the writing tag
                // and clears its flag.
                mTvWritingSetTag.setVisibility(View.GONE);
                //关闭写作提示
                UserConfig.getInstance().setWritingTipEnabled(false);
                break;
            }
            case R.id.switch_meaning_speak_sentence: {
                userChangedSwitch = true;
                toggleQuestionType(mSwitchMeaningSpeakSentence, 1024, mSwitchMeaningSpeakSentence.isOn());
                break;
            }

        }
    }

    /**
     * Saves the scope first. From review, it posts a SettingsChangedEvent on the RxBus for whoever
     * listens. Otherwise it resets ReviewWords' book collection and clears the word-list cache on
     * an IO thread. The observable only completes and emits no items.
     */
    private void onReviewScopeChanged(boolean mSelectFromReview, boolean isSwitchOn) {
        ReciteSettings.getInstance().setReviewLearningOnly(isSwitchOn);
        if (mSelectFromReview) {
            SettingsChangedEvent event = new SettingsChangedEvent();
            RxBus.getDefault().post(event);
        } else {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(@NotNull ObservableEmitter<Integer> emitter) throws Exception {
                    ReviewWords.resetBookCollect();
                    WordListRepository.getInstance().clearCache();
                    emitter.onComplete();
                }
            }).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the show event every time the screen resumes, not only the first time.
        TrackingHelper.trackEvent("setting_recite_show");
    }
}
