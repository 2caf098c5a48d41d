/*
 * Question-type settings page for all learning modes, built on QuestionSettingFragment.
 * refreshSwitches copies the stored LearnSettings flags onto the switches. When a switch changes,
 * onSwitchStateChange maps it to its settings key and group, and handleSwitchToggle decides
 * whether to save it or turn it back on. The rule is that no group may lose its last enabled
 * question type. The fragment also reads a learnFlow argument and uses it to choose the tracking
 * event logged when the page becomes visible.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.LearnSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 所有模式题型设置条件
 */
public class AllModeQuestionSettingsFrag extends QuestionSettingFragment {

    @Override
    public String getDescriptionText() {
        return getString(R.string.question_type_setting_tip_all);
    }

    @Override
    public void refreshSwitches() {
        switchEnToCn.setOn(LearnSettings.getInstance().isEnabled("english_into_chinese_all"));
        switchCnToEn.setOn(LearnSettings.getInstance().isEnabled("chinese_into_english_all"));
        switchMeaningChooseWords.setOn(LearnSettings.getInstance().isEnabled("en_meaning_select_words_all"));
        switchPictureChooseWords.setOn(LearnSettings.getInstance().isEnabled("picture_choose_words_all"));
        switchWordChoosePictures.setOn(LearnSettings.getInstance().isEnabled("words_choose_picture_all"));
        switchListenChooseWords.setOn(LearnSettings.getInstance().isEnabled("listen_choose_words_all"));
        LearnSettings.getInstance().setEnabled("listen_choose_words_all",true);

        switchMeaningSpeakWords.setOn(LearnSettings.getInstance().isEnabled("chn_speak_word_all"));
        LearnSettings.getInstance().setEnabled("chn_speak_word_all",true);
    }
    //单词理解方式
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionRange {
        /**
         * Groups that getEnabledCount uses. The know group has five question-type keys, while
         * listen and speech have one each.
         */
        int know =0; //知识训练
        int listen =1; //听发训练
        int speech=2;  //口语训练
    }
    //根据知识训练/听发训练/口声训练获取开启的开关数量
    public int getEnabledCount(@QuestionRange int learnMode) {
        // Counts the stored flags, not the switch states. During a toggle, the switch being
        // changed is still counted with its previous saved value.
        int enabledCount = 0;
        switch (learnMode) {
            case QuestionRange.listen:
                //听
                if (LearnSettings.getInstance().isEnabled("listen_choose_words_all")) {
                    enabledCount++;
                }
                break;
            case QuestionRange.speech:
                if (LearnSettings.getInstance().isEnabled("chn_speak_word_all")) {
                    enabledCount++;
                }
                //说
                break;
            case QuestionRange.know:
                //知识
                if (LearnSettings.getInstance().isEnabled("english_into_chinese_all")) {
                    enabledCount++;
                }
                if (LearnSettings.getInstance().isEnabled("chinese_into_english_all")) {
                    enabledCount++;
                }
                if (LearnSettings.getInstance().isEnabled("picture_choose_words_all")) {
                    enabledCount++;
                }
                if (LearnSettings.getInstance().isEnabled("en_meaning_select_words_all")) {
                    enabledCount++;
                }
                if (LearnSettings.getInstance().isEnabled("words_choose_picture_all")) {
                    enabledCount++;
                }
                break;
            default:
                break;
        }
        return enabledCount;
    }

    public void handleSwitchToggle(ShSwitchView shSwitchView, String keyCode, boolean isOn,  @QuestionRange int mode) {
        // The turn-off is refused when at most one type in the group is stored as enabled. For
        // example, with two knowledge types on, turning one off gives count 2 and is saved, but
        // turning off the remaining one gives count 1 and is reverted. Because listen and speech
        // have a single key each, their switches cannot be turned off while their stored flag is
        // on.
        if (getEnabledCount(mode) <= 1 && !isOn) {
            //最后一个题型，开关不能关闭且强制开启
            mHandler.postDelayed(() -> {
                shSwitchView.setOn(true);
            }, 500);
            showToast(R.string.choose_question_all);
        } else {
            saveSwitchState(shSwitchView, keyCode, isOn);
        }
    }

    //开关状态变化
    @Override
    public void onSwitchStateChange(View view, boolean on) {
        // The on argument is not used. Each case reads the switch's own current state instead.
        switch (view.getId()) {
            case R.id.switch_en_to_cn:
                //英转中
                handleSwitchToggle(switchEnToCn, "english_into_chinese_all", switchEnToCn.isOn(), QuestionRange.know);
                break;
            case R.id.switch_cn_to_en:
                //中转英
                handleSwitchToggle(switchCnToEn, "chinese_into_english_all", switchCnToEn.isOn(), QuestionRange.know);
                break;
            case R.id.switch_meaning_choose_words:
                //英文意思选词
                handleSwitchToggle(switchMeaningChooseWords, "en_meaning_select_words_all", switchMeaningChooseWords.isOn(), QuestionRange.know);
                break;
            case R.id.switch_word_choose_pictures:
                //单词配图
                handleSwitchToggle(switchWordChoosePictures, "words_choose_picture_all", switchWordChoosePictures.isOn(), QuestionRange.know);
                break;
            case R.id.switch_picture_choose_words:
                //图片选词
                handleSwitchToggle(switchPictureChooseWords, "picture_choose_words_all", switchPictureChooseWords.isOn(), QuestionRange.know);
                break;
            case R.id.switch_listen_choose_words:
                //听音选词
                handleSwitchToggle(switchListenChooseWords, "listen_choose_words_all", switchListenChooseWords.isOn(), QuestionRange.listen);
                break;
            case R.id.switch_meaning_speak_words:
                //读词
                handleSwitchToggle(switchMeaningSpeakWords, "chn_speak_word_all", switchMeaningSpeakWords.isOn(), QuestionRange.speech);
                break;
            default:
                break;
        }
    }
    /**
     * Filled from the "learnFlow" argument in parseArguments. It stays 0 when no arguments are
     * set.
     */
    public int learnFlow;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each of the three flow values selects its own page-shown event. Any other value,
            // including 0, logs nothing.
            if (learnFlow==32)
                TrackingHelper.trackEvent("start_strengthen_set_up_multiple_mode_show");
            else if (learnFlow==32768)
                TrackingHelper.trackEvent("gym_set_up_multiple_mode_show");
            else if (learnFlow==16384)
                TrackingHelper.trackEvent("review_set_up_multiple_mode_show");
        }
    }

    @Override
    public void parseArguments() {
        super.parseArguments();
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing from the arguments.
            learnFlow= getArguments().getInt("learnFlow");
        }
    }
}
