/*
 * Lets the user turn single-mode question types on and off, with each switch tied to one settings
 * key in LearnSettings. refreshSwitches copies the stored state of all seven keys onto their
 * switches. onSwitchStateChange maps a switch's view id back to that switch and key and hands both
 * to the parent's handleSwitchChange. parseArguments reads learnFlow, and setUserVisibleHint uses
 * it to choose which analytics event to report when the page becomes visible.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.LearnSettings;

public class SimpleModeQuestionSettingsFrag extends QuestionSettingFragment {
    /**
     * Flow the page was opened from. It stays 0 when there are no arguments or the key is absent,
     * since Bundle.getInt defaults to 0, and 0 matches no event key.
     */
    public int learnFlow;

    @Override
    public String getDescriptionText() {
        return getString(R.string.question_type_setting_tip_single);
    }

    @Override
    public void refreshSwitches() {
        // These keys must match the ones in onSwitchStateChange, or a switch would show one key's
        // state and save another's.
        switchEnToCn.setOn(LearnSettings.getInstance().isEnabled("english_into_chinese"));
        switchCnToEn.setOn(LearnSettings.getInstance().isEnabled("chinese_into_english"));
        switchMeaningChooseWords.setOn(LearnSettings.getInstance().isEnabled("en_meaning_select_words"));
        switchPictureChooseWords.setOn(LearnSettings.getInstance().isEnabled("picture_choose_words"));
        switchWordChoosePictures.setOn(LearnSettings.getInstance().isEnabled("words_choose_picture"));
        switchListenChooseWords.setOn(LearnSettings.getInstance().isEnabled("listen_choose_words"));
        switchMeaningSpeakWords.setOn(LearnSettings.getInstance().isEnabled("chn_speak_word"));
    }

    @Override
    public void onSwitchStateChange(View switchView, boolean isOn) {
        String type;
        ShSwitchView sw;
        // The view id selects both the widget and its settings key; an id not listed returns
        // early, so nothing is saved.
        switch (switchView.getId()) {
            case R.id.switch_en_to_cn:
                sw = switchEnToCn;
                type = "english_into_chinese";
                break;
            case R.id.switch_cn_to_en:
                sw = switchCnToEn;
                type = "chinese_into_english";
                break;
            case R.id.switch_meaning_choose_words:
                sw = switchMeaningChooseWords;
                type = "en_meaning_select_words";
                break;
            case R.id.switch_picture_choose_words:
                sw = switchPictureChooseWords;
                type = "picture_choose_words";
                break;
            case R.id.switch_word_choose_pictures:
                sw = switchWordChoosePictures;
                type = "words_choose_picture";
                break;


            case R.id.switch_listen_choose_words:
                sw = switchListenChooseWords;
                type = "listen_choose_words";
                break;
            case R.id.switch_meaning_speak_words:
                sw = switchMeaningSpeakWords;
                type = "chn_speak_word";
                break;
            default:
                return;
        }
        // The state passed on is read back from the widget itself rather than taken from the isOn
        // argument.
        handleSwitchChange(sw, type, sw.isOn());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Report the page show event for the learn flow this page was opened from
            String showKey = null;
            // Only these three learnFlow values have an event; for example, 16384 reports the
            // review key, and any other value reports nothing.
            if (learnFlow == 32) {
                showKey = "start_strengthen_set_up_single_mode_show";
            } else if (learnFlow == 32768) {
                showKey = "gym_set_up_single_mode_show";
            } else if (learnFlow == 16384) {
                showKey = "review_set_up_single_mode_show";
            }
            if (showKey != null) {
                TrackingHelper.trackEvent(showKey);
            }
        }
    }

    @Override
    public void parseArguments(){
        super.parseArguments();
        // Without arguments learnFlow keeps its current value.
        if(getArguments()!=null){
            learnFlow = getArguments().getInt("learnFlow");
        }
    }
}
