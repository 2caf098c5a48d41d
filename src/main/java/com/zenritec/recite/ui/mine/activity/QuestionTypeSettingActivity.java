/*
 * Lets the user choose which question types are asked, whether the know answer shows undo, and
 * whether only learning words are reviewed. It also sets the review limit and the extra-learning
 * count, and opens the question-mode screen. Each question type is a switch paired with a string
 * key in LearnSettings, and saveSwitch changes the switch and the stored flag together. The stored
 * question mode sets the rules: in mode 2, toggling a type first turns all six off, while in mode
 * 1 types are changed one at a time. A QuestionMode event resets the types to English-to-Chinese
 * alone.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.CacheManager2;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.ui.mine.bean.QuestionMode;
import com.zenritec.recite.utils.LearnSettings;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.ReviewLimitSelectDialog;
import com.zenritec.recite.widget.dialog.SelectExtraLearnDialog;

/**
 * 学习设置界面
 */
public class QuestionTypeSettingActivity extends BaseActivity implements
        ShSwitchView.OnSwitchStateChangeListener {

    @BindView(R.id.title)
    TitleBar titleBar;

    @BindView(R.id.switch_en_to_cn)
    ShSwitchView switchEnIntoCn;

    @BindView(R.id.switch_cn_to_en)
    ShSwitchView switchCnIntoEn;

    @BindView(R.id.switch_picture_choose_words)
    ShSwitchView switchPictureChooseWord;

    @BindView(R.id.switch_word_choose_pictures)
    ShSwitchView switchWordChoosePictures;

    @BindView(R.id.switch_listen_choose_words)
    ShSwitchView switchListenChooseWord;

    @BindView(R.id.switch_meaning_choose_words)
    ShSwitchView switchMeaningChooseWord;

    @BindView(R.id.switch_know_show_undo)
    ShSwitchView switchKnowShowUndo;

    @BindView(R.id.switch_only_review_learning)
    ShSwitchView mSwitchOnlyReviewLearning;

    @BindView(R.id.mode_name)
    TextView modeName;

    @BindView(R.id.set_review_limit)
    ConstraintLayout mSetReviewLimit;
    @BindView(R.id.review_limit_count)
    TextView mReviewLimitCount;
    @BindView(R.id.txt_extra_learning_count)
    TextView mTxtExtraLearningCount;

    /**
     * 出题模式，1：随机；2：选择
     */
    private int questionMode;

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionTypeSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_recite_words_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // All setup, including reading stored settings, runs in initListeners.
        initListeners();
    }

    private void onBackClick(View view) {
        finish();
    }

    protected final void initListeners() {
        this.titleBar.setTitleRes(R.string.text_learn_settings);
        titleBar.setLeftImageClickListener(this::onBackClick);
        // count covers only four types and leaves out the two picture types, so the checks below
        // ignore the picture switches.
        questionMode = LearnSettings.getInstance().getQuestionMode();
        int count = countEnabledTypes();
        if (questionMode == 1) {
            modeName.setText(R.string.question_mode_random);
            // In mode 1 with none of the four counted types on, every switch and flag is cleared
            // and English-to-Chinese alone is turned on. Otherwise the switches mirror the stored
            // flags.
            if (count == 0) {
                applyModeSwitches(false);
                saveSwitch(switchEnIntoCn, "english_into_chinese", true);
            } else {
                refreshSwitches();
            }
        } else if (questionMode == 2) {
            modeName.setText(R.string.question_mode_choice);
            // Mode 2 expects exactly one counted type. For zero or several, only the
            // English-to-Chinese switch on screen is checked, without saveSwitch, so the stored
            // flags stay as they were.
            if (count != 1) {
                switchEnIntoCn.setChecked(true);
            } else {
                refreshSwitches();
            }
        }
        // The switch is only turned on here; a false flag leaves it in its layout default.
        if (UserSettings.getInstance().isKnowShowUndo()) {
            switchKnowShowUndo.setChecked(true);
        }
        // Listeners are attached after every initial setChecked call, so restoring state does not
        // run toggleSwitch or rewrite settings.
        switchEnIntoCn.setOnSwitchStateChangeListener(this);
        switchCnIntoEn.setOnSwitchStateChangeListener(this);
        switchPictureChooseWord.setOnSwitchStateChangeListener(this);
        switchWordChoosePictures.setOnSwitchStateChangeListener(this);
        switchListenChooseWord.setOnSwitchStateChangeListener(this);
        switchMeaningChooseWord.setOnSwitchStateChangeListener(this);
        switchKnowShowUndo.setOnSwitchStateChangeListener(this);
        mSwitchOnlyReviewLearning.setOnSwitchStateChangeListener(this);
    }

    /**
     * Delivered on the main thread. Either mode turns all six types off and then turns
     * English-to-Chinese on, so that becomes the only enabled type. Any other value only updates
     * the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuestionMode questionMode) {
        this.questionMode = questionMode.getQuestionMode();
        if (this.questionMode == 1) {
            modeName.setText(R.string.question_mode_random);
            applyModeSwitches(false);
            saveSwitch(switchEnIntoCn, "english_into_chinese", true);
        } else if (this.questionMode == 2) {
            modeName.setText(R.string.question_mode_choice);
            applyModeSwitches(false);
            saveSwitch(switchEnIntoCn, "english_into_chinese", true);
        }
    }

    /**
     * Used by the delayed restore in toggleSwitch. It changes only the switch, because the guard
     * returns before the stored flag is cleared.
     */
    private static void enableSwitch(ShSwitchView shSwitchView) {
        shSwitchView.setChecked(true);
    }

    /**
     * When at most one counted type is stored as on and this switch is being turned off, the
     * switch is turned back on after 500 ms, a toast is shown and nothing is saved. Example: with
     * only English-to-Chinese on, turning it off gives a count of 1 and checked false, so the
     * switch snaps back. The two picture switches are exempt because countEnabledTypes does not
     * include them.
     */
    private void toggleSwitch(ShSwitchView shSwitchView, String key, boolean checked) {
        // 至少保留一个题型，关闭最后一个时恢复开关
        if (countEnabledTypes() <= 1 && !checked
                && shSwitchView != switchPictureChooseWord && shSwitchView != switchWordChoosePictures) {
            mRootView.postDelayed(() -> enableSwitch(shSwitchView), 500);

            ToastHelper.showResourceIn(this, R.string.choose_question);
            return;
        }

        // In choice mode every type is cleared first, so a switch being turned on ends up as the
        // only one on.
        if (questionMode == 2) {
            applyModeSwitches(false);
        }
        saveSwitch(shSwitchView, key, checked);
    }

    /**
     * Turns all six question-type switches and their stored flags off; callers then enable the
     * type they want.
     */
    private void applyModeSwitches(boolean autoConfigEnsure) {
        saveSwitch(switchEnIntoCn, "english_into_chinese", false);
        saveSwitch(switchCnIntoEn, "chinese_into_english", false);
        saveSwitch(switchPictureChooseWord, "picture_choose_words", false);
        saveSwitch(switchWordChoosePictures, "words_choose_picture", false);
        saveSwitch(switchListenChooseWord, "listen_choose_words", false);
        saveSwitch(switchMeaningChooseWord, "en_meaning_select_words", false);
    }

    /**
     * Keeps the switch and the stored flag for questionType identical by setting both from the
     * same value.
     */
    private static void saveSwitch(ShSwitchView shSwitchView, String questionType, boolean checked) {
        shSwitchView.setChecked(checked);
        LearnSettings.getInstance().setEnabled(questionType, checked);
    }

    /**
     * Reads the stored flags, not the switch states, so the result reflects the last saved values,
     * from 0 to 4. The picture types are not counted.
     */
    private static int countEnabledTypes() {
        int count = 0;
        if (LearnSettings.getInstance().isEnabled("english_into_chinese"))
            count++;
        if (LearnSettings.getInstance().isEnabled("chinese_into_english"))
            count++;
        if (LearnSettings.getInstance().isEnabled("listen_choose_words"))
            count++;
        if (LearnSettings.getInstance().isEnabled("en_meaning_select_words"))
            count++;
        return count;
    }

    /**
     * Copies each stored flag onto its switch, including the review-only flag from ReciteSettings,
     * then fills the review-limit and extra-learning texts from LearnSettings.
     */
    private void refreshSwitches() {
        if (LearnSettings.getInstance().isEnabled("english_into_chinese"))
            switchEnIntoCn.setChecked(true);
        else
            switchEnIntoCn.setChecked(false);
        if (LearnSettings.getInstance().isEnabled("chinese_into_english"))
            switchCnIntoEn.setChecked(true);
        else
            switchCnIntoEn.setChecked(false);
        if (LearnSettings.getInstance().isEnabled("picture_choose_words"))
            switchPictureChooseWord.setChecked(true);
        else
            switchPictureChooseWord.setChecked(false);
        if (LearnSettings.getInstance().isEnabled("words_choose_picture"))
            switchWordChoosePictures.setChecked(true);
        else
            switchWordChoosePictures.setChecked(false);
        if (LearnSettings.getInstance().isEnabled("listen_choose_words"))
            switchListenChooseWord.setChecked(true);
        else
            switchListenChooseWord.setChecked(false);
        if (LearnSettings.getInstance().isEnabled("en_meaning_select_words"))
            switchMeaningChooseWord.setChecked(true);
        else
            switchMeaningChooseWord.setChecked(false);
        if (ReciteSettings.getInstance().isReviewLearningOnly()) {
            mSwitchOnlyReviewLearning.setChecked(true);
        } else {
            mSwitchOnlyReviewLearning.setChecked(false);
        }
        mReviewLimitCount.setText(LearnSettings.getInstance().getReviewLimit());
        mTxtExtraLearningCount.setText(String.valueOf(LearnSettings.getInstance().getExtraLearnCount()));
    }


    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.debug("");
        // Each pause clears and then persists CacheManager2, in that order.
        CacheManager2.clear();
        CacheManager2.persist();
    }

    @Override
    public void onSwitchStateChange(View v, boolean isChecked) {
        // Each case reads the switch's own isChecked rather than the argument. Question types pass
        // through the guard in toggleSwitch, while the undo and review-only switches save directly
        // with no limit.
        switch (v.getId()) {
            case R.id.switch_en_to_cn:
                toggleSwitch(switchEnIntoCn, "english_into_chinese", switchEnIntoCn.isChecked());
                break;
            case R.id.switch_cn_to_en:
                toggleSwitch(switchCnIntoEn, "chinese_into_english", switchCnIntoEn.isChecked());
                break;
            case R.id.switch_picture_choose_words:
                toggleSwitch(switchPictureChooseWord, "picture_choose_words", switchPictureChooseWord.isChecked());
                break;
            case R.id.switch_word_choose_pictures:
                toggleSwitch(switchWordChoosePictures, "words_choose_picture", switchWordChoosePictures.isChecked());
                break;
            case R.id.switch_listen_choose_words:
                toggleSwitch(switchListenChooseWord, "listen_choose_words", switchListenChooseWord.isChecked());
                break;
            case R.id.switch_meaning_choose_words:
                toggleSwitch(switchMeaningChooseWord, "en_meaning_select_words", switchMeaningChooseWord.isChecked());
                break;
            case R.id.switch_know_show_undo:
                UserSettings.getInstance().setKnowShowUndo(switchKnowShowUndo.isChecked());
                break;
            case R.id.switch_only_review_learning:
                ReciteSettings.getInstance().setReviewLearningOnly(mSwitchOnlyReviewLearning.isChecked());
                break;
        }
    }

    @OnClick({R.id.set_review_limit, R.id.extra_learning_count_container, R.id.switch_mode_container})
    void onViewClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.set_review_limit:
                QuestionTypeSettingActivity activity = this;
                // The dialog reports its choice through onShow. The cast expects onShow to receive
                // the ReviewLimitSelectDialog itself, whose value is then both saved and shown.
                ReviewLimitSelectDialog.showLimitDialog(this, new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        //记录复习上限
                        String reviewLimit = ((ReviewLimitSelectDialog) dialog).getCurrentValue();
                        LearnSettings.getInstance().setReviewLimit(reviewLimit);
                        activity.mReviewLimitCount.setText(reviewLimit);
                    }

                    @Override
                    public void onHide(BaseDialog dialog) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                }, ReviewLimitSelectDialog.TYPE_REVIEW);
                break;
            case R.id.extra_learning_count_container:
                QuestionTypeSettingActivity activity2 = this;
                // Follows the same pattern for the extra-learning count, which is stored as an int
                // and shown through String.valueOf.
                SelectExtraLearnDialog.show2(this, new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        int count = ((SelectExtraLearnDialog) dialog).getSelectedCount();
                        //记录额外学习上限
                        LearnSettings.getInstance().setExtraLearnCount(count);
                        activity2.mTxtExtraLearningCount.setText(String.valueOf(count));
                    }

                    @Override
                    public void onHide(BaseDialog dialog) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                break;
            case R.id.switch_mode_container:
                // The chosen mode is not read back here; onEvent applies QuestionMode events when
                // they arrive.
                QuestionModeActivity.start(this);
                break;
        }
    }
}
