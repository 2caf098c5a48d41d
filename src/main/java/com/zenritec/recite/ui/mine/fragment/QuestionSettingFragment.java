/*
 * Base for question-type settings screens. It binds a description view and seven switches and
 * registers itself as the state listener on each switch. Subclasses supply the description text,
 * argument parsing and the refresh of switch states from storage. initView parses arguments before
 * wiring the listeners, and initData later sets the description and refreshes the switches.
 * handleSwitchChange refuses to turn off the last enabled question type, judged by the count
 * stored in LearnSettings.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.widget.ShSwitchView;

import com.zenritec.recite.utils.LearnSettings;

public abstract class QuestionSettingFragment extends BaseFragment implements ShSwitchView.OnSwitchStateChangeListener {


    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.switch_en_to_cn)
    public ShSwitchView switchEnToCn;
    @BindView(R.id.switch_cn_to_en)
    public ShSwitchView switchCnToEn;
    @BindView(R.id.switch_meaning_choose_words)
    public ShSwitchView switchMeaningChooseWords;
    @BindView(R.id.switch_picture_choose_words)
    public ShSwitchView switchPictureChooseWords;
    @BindView(R.id.switch_word_choose_pictures)
    public ShSwitchView switchWordChoosePictures;
    @BindView(R.id.switch_listen_choose_words)
    public ShSwitchView switchListenChooseWords;
    @BindView(R.id.switch_meaning_speak_words)
    public ShSwitchView switchMeaningSpeakWords;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read first, so subclass state parsed here exists before any switch
        // callback can arrive.
        parseArguments();
        switchEnToCn.setOnSwitchStateChangeListener(this);
        switchCnToEn.setOnSwitchStateChangeListener(this);
        switchMeaningChooseWords.setOnSwitchStateChangeListener(this);
        switchPictureChooseWords.setOnSwitchStateChangeListener(this);
        switchWordChoosePictures.setOnSwitchStateChangeListener(this);
        switchListenChooseWords.setOnSwitchStateChangeListener(this);
        switchMeaningSpeakWords.setOnSwitchStateChangeListener(this);
    }

    /**
     * Sets the view and writes the flag to LearnSettings under key, keeping the displayed and
     * stored values in step.
     */
    public void saveSwitchState(ShSwitchView view,String key,boolean isOn){
        view.setOn(isOn);
        LearnSettings.getInstance().setEnabled(key,isOn);
    }

    /**
     * Example: if one type is stored as enabled and the user turns a switch off, nothing is saved.
     * A toast is shown and the switch is turned back on after 500 ms through mHandler. Turning a
     * switch on, or turning one off while two or more are enabled, is saved. The count is taken
     * before this change is stored.
     */
    public void handleSwitchChange(ShSwitchView view,String key,boolean isOn) {
        //当前点击的是关闭
        if (countEnabledQuestions() <= 1 && !isOn) {
            //最后一个开关关闭 toast
            mHandler.postDelayed(() -> view.setOn(true),500);
            showToast(R.string.choose_question);
        }  else {
            saveSwitchState(view,key,isOn);
        }
    }

    /**
     * Subclasses set each switch from stored settings; initData calls this after setting the
     * description.
     */
    public abstract void refreshSwitches();

    /**
     * Counts from stored settings rather than from the switch views, so it reflects earlier saves.
     * Seven keys are checked.
     */
    public int countEnabledQuestions() {
        int count = 0;
        if (LearnSettings.getInstance().isEnabled("english_into_chinese")) {
            count++;
        }
        if (LearnSettings.getInstance().isEnabled("chinese_into_english")) {
            count++;
        }
        if (LearnSettings.getInstance().isEnabled("picture_choose_words")) {
            count++;
        }
        if (LearnSettings.getInstance().isEnabled("words_choose_picture")) {
            count++;
        }
        if (LearnSettings.getInstance().isEnabled("listen_choose_words")) {
            count++;
        }
        if (LearnSettings.getInstance().isEnabled("en_meaning_select_words")) {
            count++;
        }
        if (LearnSettings.getInstance().isEnabled("chn_speak_word")) {
            count++;
        }
        return count;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_question_settings;
    }

    /**
     * Text placed in tvDes by initData.
     */
    public abstract String getDescriptionText();

    /**
     * Reads the fragment arguments before the switches are wired; subclasses add their own.
     */
    public void parseArguments() {
    }

    @Override
    public void initData() {
        tvDes.setText(getDescriptionText());
        refreshSwitches();
    }
}
