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
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.ui.learnnew.preload.PreloadUtil;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.dialog.ReviewLimitSelectDialog;
import com.zenritec.recite.widget.dialog.SelectExtraLearnDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;

import shared.recite.app.data.book.BookManager;
import shared.recite.app.event.LearnSettingEvent;
import app.analytics.TrackingHelper;
import shared.recite.app.learn.question.type.QuestionType;
import shared.recite.app.learn.question.type.QuestionTypeCounter;
import shared.recite.app.learn.question.type.QuestionTypeUtil;
import shared.recite.app.config.LearnConfig;
import shared.recite.app.config.UserConfig;
import shared.recite.app.data.dao.plan.PlanDao;
import shared.recite.app.widget.dialog.manager.DialogManager;
import shared.env.base.lifecycle.LifecycleScopeHelper;
import shared.env.base.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Optional;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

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
        // getArguments() is read directly, so this fragment must be created with an arguments
        // bundle.
        selectInFlow = getArguments().getBoolean("select_in_flow", false);
        selectFromReview = getArguments().getBoolean("select_from_review", false);
        // 加练次数
        mStExtraLearningCount.setTvDescription(String.valueOf(LearnConfig.get().getExtraLearnCount()));
        mStExtraLearningCount.setListener(new SettingTitleLayout.SwitchChangeListener() {
            @Override
            public void onClick() {
                TrackingHelper.trackEvent("setting_recite_more_click");
                SelectExtraLearnDialog.open(getActivity(), new BaseDialog.DialogListener() {
                    @Override
                    public void onConfirm(BaseDialog dlg) {
                        int i = ((SelectExtraLearnDialog) dlg).getSelectedCount();
                        LearnConfig.get().setExtraLearnCount(i);
                        mStExtraLearningCount.setTvDescription(String.valueOf(i));
                    }

                    @Override
                    public void onCancel(BaseDialog dlg) {
                    }

                    @Override
                    public void onDismiss() {
                        // Drops this listener from DialogManager once the dialog is gone.
                        DialogManager.release(this);
                    }
                });
            }
        });

        mStTextReviewSettingsLimit.setTvDescription(LearnConfig.get().getReviewLimit());
        mStTextReviewSettingsLimit.setListener(new SettingTitleLayout.SwitchChangeListener() {
            @Override
            public void onClick() {
                TrackingHelper.trackEvent("setting_recite_review_click");
                ReviewLimitSelectDialog.open(getActivity(), new BaseDialog.DialogListener() {
                    @Override
                    public void onConfirm(BaseDialog dlg) {
                        String s = ((ReviewLimitSelectDialog) dlg).getSelectedLimit();
                        Map<String, Object> map = new HashMap<>();
                        // The "不限" choice is reported to stats as "buxian". Every other value is
                        // sent as picked.
                        map.put("number", "不限".equals(s) ? "buxian" : s);
                        TrackingHelper.uploadEventWithParams("confirm_click", map);

                        // The review limit is stored as the selected string, while the practice
                        // limit below is parsed and stored as an int.
                        LearnConfig.get().setReviewLimit(s);
                        mStTextReviewSettingsLimit.setTvDescription(s);
                    }

                    @Override
                    public void onCancel(BaseDialog dlg) {

                    }

                    @Override
                    public void onDismiss() {
                        DialogManager.release(this);
                    }
                }, "review");
            }
        });

        mStTextPracticeLimit.setTvDescription(String.valueOf(LearnConfig.get().getPracticeLimit()));
        mStTextPracticeLimit.setListener(new SettingTitleLayout.SwitchChangeListener() {
            @Override
            public void onClick() {
                TrackingHelper.trackEvent("setting_recite_gym_click");
                ReviewLimitSelectDialog.open(getActivity(), new BaseDialog.DialogListener() {
                    @Override
                    public void onConfirm(BaseDialog dlg) {
                        String s = ((ReviewLimitSelectDialog) dlg).getSelectedLimit();
                        // The picked practice limit must be a number string here.
                        int i = Integer.valueOf(s);
                        LearnConfig.get().setPracticeLimit(i);
                        mStTextPracticeLimit.setTvDescription(s);
                    }

                    @Override
                    public void onCancel(BaseDialog dlg) {

                    }

                    @Override
                    public void onDismiss() {
                        DialogManager.release(this);
                    }
                }, "random_review");
            }
        });

        mStQuestionSetting.setListener(new SettingTitleLayout.SwitchChangeListener() {
            @Override
            public void onFoldChanged(boolean fold) {
                TrackingHelper.trackEvent("setting_recite_exam_set_click");
                // The detail-show event fires only when the section opens.
                if (!fold) {
                    TrackingHelper.trackEvent("setting_recite_exam_set_detail_show");
                }
                mContainerQuestionTypeSetting.setVisibility(fold ? View.GONE : View.VISIBLE);
            }
        });
        mReviewSetting.setListener(new SettingTitleLayout.SwitchChangeListener() {
            @Override
            public void onFoldChanged(boolean fold) {
                mContainerReviewSetting.setVisibility(fold ? View.GONE : View.VISIBLE);
            }
        });

        mSwitchReviewScope.setOnSwitchStateChangeListener(this);
        mSwitchEnToCn.setOnSwitchStateChangeListener(this);
        mSwitchCnToEn.setOnSwitchStateChangeListener(this);
        mSwitchMeaningChooseWords.setOnSwitchStateChangeListener(this);
        mSwitchListenChooseWords.setOnSwitchStateChangeListener(this);
        mSwitchMeaningSpeakWords.setOnSwitchStateChangeListener(this);
        mSwitchSpellWords.setOnSwitchStateChangeListener(this);
        mSwitchMeaningSpeakSentence.setOnSwitchStateChangeListener(this);

        // Both values are kept in memory and changed by the buttons and switches. They reach
        // LearnConfig only through onQuestionTypeDialogResult.
        selectType = LearnConfig.get().getSelectType();
        questionTypes = QuestionTypeUtil.getQuestionTypes();
        LogUtil.log("tempQuestionTypes1 = " + questionTypes);
        updateSelectTypeButtons(selectType);
        refreshQuestionSwitches();

        mTvWritingSetTag.setVisibility(UserConfig.get().isWritingTipEnabled() ? View.VISIBLE : View.GONE);
        mSwitchReviewScope.setOn(UserConfig.get().isReviewScopeEnabled());
        foldSettingsByTag(getArguments());
    }

    /**
     * 根据传入的标签，默认展开或折叠设置项
     */
    public void foldSettingsByTag(Bundle bundle) {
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
        if (execute) {
            if (mSelectFromReview) {
                LearnConfig.get().setReviewSelectType(selectType);
                LearnConfig.get().setReviewQuestionTypes(questionTypes);
                return;
            } else {
                mSwitchEnToCn.setOn(1 == (questionTypes & 1));
                LearnConfig.get().setQuestionTypeEnabled("english_into_chinese", 1 == (questionTypes & 1));
                mSwitchCnToEn.setOn(2 == (questionTypes & 2));
                LearnConfig.get().setQuestionTypeEnabled("chinese_into_english", 2 == (questionTypes & 2));
                mSwitchMeaningChooseWords.setOn(128 == (questionTypes & 128));
                LearnConfig.get().setQuestionTypeEnabled("en_meaning_select_words", 128 == (questionTypes & 128));
                mSwitchListenChooseWords.setOn(4 == (questionTypes & 4));
                LearnConfig.get().setQuestionTypeEnabled("listen_choose_words", 4 == (questionTypes & 4));
                mSwitchMeaningSpeakWords.setOn(512 == (questionTypes & 512));
                LearnConfig.get().setQuestionTypeEnabled("chn_speak_word", 512 == (questionTypes & 512));
                mSwitchSpellWords.setOn(256 == (questionTypes & 256));
                LearnConfig.get().setQuestionTypeEnabled("word_spell", 256 == (questionTypes & 256));
                mSwitchMeaningSpeakSentence.setOn(1024 == (questionTypes & 1024));
                LearnConfig.get().setQuestionTypeEnabled("chn_speak_sentence", 1024 == (questionTypes & 1024));
                saveSelectType();
            }
        } else {
            selectType = LearnConfig.get().getSelectType();
            questionTypes = QuestionTypeUtil.getQuestionTypes();
            refreshQuestionSwitches();
        }
        updateSelectTypeButtons(selectType);
    }

    // 刷新 7 个单题型开关的开启状态（初始化、配置变更后同步）
    private void refreshQuestionSwitches() {
        mSwitchEnToCn.setOn(LearnConfig.get().isQuestionTypeEnabled("english_into_chinese"));
        mSwitchCnToEn.setOn(LearnConfig.get().isQuestionTypeEnabled("chinese_into_english"));
        mSwitchMeaningChooseWords.setOn(LearnConfig.get().isQuestionTypeEnabled("en_meaning_select_words"));
        mSwitchListenChooseWords.setOn(LearnConfig.get().isQuestionTypeEnabled("listen_choose_words"));
        mSwitchMeaningSpeakWords.setOn(LearnConfig.get().isQuestionTypeEnabled("chn_speak_word"));
        mSwitchSpellWords.setOn(LearnConfig.get().isQuestionTypeEnabled("word_spell"));
        mSwitchMeaningSpeakSentence.setOn(LearnConfig.get().isQuestionTypeEnabled("chn_speak_sentence"));
    }

    // 迁移旧版题型配置到按题型保存的格式
    public static void migrateLegacyQuestionTypes() {
        int legacySelectType = LearnConfig.get().getLegacySelectType();
        if (legacySelectType > 0) {
            LearnConfig.get().setSelectType(legacySelectType);
        }
        int legacy = LearnConfig.get().getLegacyQuestionTypes();
        if (legacy <= 0) {
            return;
        }
        LearnConfig.get().setQuestionTypeEnabled("english_into_chinese", (legacy & 1) == 1);
        LearnConfig.get().setQuestionTypeEnabled("chinese_into_english", (legacy & 2) == 2);
        LearnConfig.get().setQuestionTypeEnabled("en_meaning_select_words", (legacy & 128) == 128);
        LearnConfig.get().setQuestionTypeEnabled("listen_choose_words", (legacy & 4) == 4);
        LearnConfig.get().setQuestionTypeEnabled("chn_speak_word", (legacy & 512) == 512);
        LearnConfig.get().setQuestionTypeEnabled("word_spell", (legacy & 256) == 256);
        LearnConfig.get().setQuestionTypeEnabled("chn_speak_sentence", (legacy & 1024) == 1024);
    }

    // 保存选择类型到本地
    private void saveSelectType() {
        LearnConfig.get().setSelectType(selectType);
    }

    // 根据选择类型更新按钮的背景和文字颜色
    private void updateSelectTypeButtons(int type) {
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
    public void fetchPlanPrivilege() {
        // The plan is wrapped in Optional because an RxJava 2 callable must not return null. With
        // no plan, or on an error, difficultyTipEnabled keeps its earlier value, which is false on
        // first use.
        Observable.fromCallable(() -> {
            Plan plan = PlanDao.queryPlan(1);
            return plan != null
                    ? Optional.of(BookManager.getBook(plan.getBelong_id()).needDifficultyTip())
                    : Optional.empty();
        }).compose(RxSchedulers.ioToMain())
                .as(LifecycleScopeHelper.bind(this))
                .subscribe(optional -> optional.ifPresent(enabled -> difficultyTipEnabled = (boolean) enabled), e -> {});
    }

    @OnClick({R.id.tv_all_select_type, R.id.tv_random_select_type})
    public void onViewClick(View view) {
        // Tapping a button only changes the in-memory selectType. In this class it is saved only
        // through onQuestionTypeDialogResult when not opened from review.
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
    public void toggleQuestionType(ShSwitchView switchView, @QuestionType int questionType, boolean isSwitchOn) {
        LogUtil.log("tempQuestionTypes = " + questionTypes + "questionType = " + questionType);
        // The set is a bit mask: 1 English to Chinese, 2 Chinese to English, 4 listen and choose,
        // 128 meaning choose words, 256 spell, 512 speak word, 1024 speak sentence. For example
        // 131 = 1 | 2 | 128 means only those three types are on.
        questionTypes = isSwitchOn ? QuestionTypeUtil.addType(questionTypes, questionType) : QuestionTypeUtil.removeType(questionTypes, questionType);
        LogUtil.log("tempQuestionTypes = " + questionTypes);
        int count = QuestionTypeCounter.count(questionTypes);
        // Only switching off can empty the set, so at least one type always stays on. The switch
        // is turned back on and the bit restored together after 500 ms, so questionTypes reads 0
        // until that delayed task runs.
        if (count <= 0 && !isSwitchOn) {
            handler.postDelayed(() -> {
                switchView.setOn(true);
                questionTypes |= questionType;
            }, 500L);
            showToast(R.string.choose_question);
        } else {
            switchView.setOn(isSwitchOn);
        }
    }

    @Override
    public void onSwitchStateChanged(View view, boolean isSwitchOn) {
        switch (view.getId()) {
            case R.id.switch_review_scope: {
                if (selectFromReview) {
                    SelectDialog dialog = new SelectDialog.Builder()
                            .setTitle("复习设置")
                            .setContent("已更改复习范围，需重新进入流程后生效。是否重新进入流程？")
                            .setShowCancel(true)
                            .setCancelText("取消设置")
                            .setConfirmText("重新进入")
                            .setOnConfirmListener(() -> {
                                // execute is true only if the in-memory mask or select type
                                // differs from what is stored, so unchanged settings are not
                                // written again.
                                onQuestionTypeDialogResult(((questionTypes != QuestionTypeUtil.getQuestionTypes()) || (selectType != LearnConfig.get().getSelectType())),
                                        selectFromReview);
                                onReviewScopeChanged(selectFromReview, isSwitchOn);
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("position", "reenter");
                                TrackingHelper.uploadEventWithParams("reviewSetWindow_click", map1);
                            })
                            .setOnCancelListener(() -> {
                                // Cancel puts the switch back to its earlier state. The dialog
                                // cannot be dismissed, so one of the two buttons always runs.
                                mSwitchReviewScope.setOn(!isSwitchOn);
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("position", "cancel");
                                TrackingHelper.uploadEventWithParams("reviewSetWindow_click", map1);
                            }).build();
                    dialog.setCancelable(false);
                    dialog.showDialog(getChildFragmentManager());
                    TrackingHelper.trackEvent("reviewSetWindow_show");
                } else {
                    onReviewScopeChanged(selectFromReview, isSwitchOn);
                }
                // This event is logged when the switch changes, before the user answers the
                // re-enter dialog.
                Map<String, Object> map = new HashMap<>();
                map.put("isOpen", isSwitchOn ? 1 : 0);
                TrackingHelper.uploadEventWithParams("setting_reviewPlan_switch", map);
                break;
            }
            case R.id.switch_en_to_cn: {
                // Set before every user toggle. In the meaning choose words case it is set only
                // when no confirmation is needed or the user confirms.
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
                // The warning appears only when turning this type on while the current book asks
                // for difficulty tips. On cancel the switch goes back off and toggleQuestionType
                // never runs, so the mask stays unchanged.
                if (difficultyTipEnabled && mSwitchMeaningChooseWords.isOn()) {
                    new SelectDialog.Builder()
                        .setContent("该题型难度较高，确认开启")
                        .setOnConfirmListener(() -> {
                            userChangedSwitch = true;
                            toggleQuestionType(mSwitchMeaningChooseWords,
                                    128,
                                    mSwitchMeaningChooseWords.isOn());
                        })
                        .setOnCancelListener(() -> mSwitchMeaningChooseWords.setOn(false))
                        .build()
                        .showDialog(getFragmentManager());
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
                // Any change to the spell switch, on or off, hides the writing tag and turns the
                // writing tip off for good.
                userChangedSwitch = true;
                toggleQuestionType(mSwitchSpellWords, 256, mSwitchSpellWords.isOn());
                mTvWritingSetTag.setVisibility(View.GONE);
                //关闭写作提示
                UserConfig.get().setWritingTipEnabled(false);
                break;
            }
            case R.id.switch_meaning_speak_sentence: {
                userChangedSwitch = true;
                toggleQuestionType(mSwitchMeaningSpeakSentence, 1024, mSwitchMeaningSpeakSentence.isOn());
                break;
            }

        }
    }

    private void onReviewScopeChanged(boolean mSelectFromReview, boolean isSwitchOn) {
        UserConfig.get().setReviewScopeEnabled(isSwitchOn);
        // From review, the new config is built from the in-memory select type and mask and posted
        // on RxBus. Elsewhere, PreloadUtil.reload runs on RxjavaHelper's schedulers and the stream
        // completes without emitting.
        if (mSelectFromReview) {
            LearnSettingEvent event = new LearnSettingEvent();
            event.setConfig(QuestionTypeUtil.buildConfig(selectType, questionTypes));
            RxBus.getDefault().post(event);
        } else {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(@NotNull ObservableEmitter<Integer> emitter) throws Exception {
                    PreloadUtil.reload(true);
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
        // Logged on each resume, not only the first time the page is shown.
        TrackingHelper.trackEvent("setting_recite_show");
    }
}
