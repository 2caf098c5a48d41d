/*
 * Lets the user choose which of seven question types are on. Each switch is loaded from
 * UserSettings when the view is created, and all seven are written back only when the saving
 * button is pressed. Switch changes go through onSwitchStateChange to guardMinimumSwitch, which
 * keeps a running count in enabledCount of the five non-picture types that are on, and turns a
 * switch back on if that count would drop to zero. A save also posts a LearnChangeFlags event on
 * the default RxBus; the other button closes the dialog without writing anything.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.LearnChangeFlags;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.WindowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

/**
 * 题型设置
 */
public final class QuestionTypeSettingDialog extends BaseDialog implements ShSwitchView.OnSwitchStateChangeListener {
    // 英译中
    @BindView(2131298035)
    public ShSwitchView switchEnIntoCn;
    // 中译英
    @BindView(2131298033)
    public ShSwitchView switchCnIntoEn;
    // 看图选词
    @BindView(2131298040)
    public ShSwitchView switchPictureChooseWord;
    // 选图识词
    @BindView(2131298046)
    public ShSwitchView switchWordChoosePictures;
    // 听音辩义
    @BindView(2131298036)
    public ShSwitchView switchListenChooseWord;
    // 看义选词
    @BindView(2131298037)
    public ShSwitchView switchMeaningChooseWord;
    // 看义说词
    @BindView(2131298038)
    public ShSwitchView switchMeaningSpeakWord;
    // 当前开关数
    public int enabledCount;

    /**
     * The layout is only inflated here; binding waits until onViewCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131493068, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first because every switch field is null until ButterKnife fills it, and
        // the listener calls below dereference those fields.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        switchEnIntoCn.setOnSwitchStateChangeListener(this);
        switchCnIntoEn.setOnSwitchStateChangeListener(this);
        switchPictureChooseWord.setOnSwitchStateChangeListener(this);
        switchWordChoosePictures.setOnSwitchStateChangeListener(this);
        switchListenChooseWord.setOnSwitchStateChangeListener(this);
        switchMeaningChooseWord.setOnSwitchStateChangeListener(this);
        switchMeaningSpeakWord.setOnSwitchStateChangeListener(this);
        // 统计已开启的题型数（不含图片类题型）
        int count = UserSettings.getInstance().isQuestionOpen("english_into_chinese", false) ? 1 : 0;
        // Each key stored as true adds one. Keys are read with false as the default, so a key that
        // was never saved counts as off.
        if (UserSettings.getInstance().isQuestionOpen("chinese_into_english", false)) {
            count++;
        }
        if (UserSettings.getInstance().isQuestionOpen("listen_choose_words", false)) {
            count++;
        }
        if (UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", false)) {
            count++;
        }
        // enabledCount comes from the stored preferences, not from the switch states, and only
        // these five keys count. The two picture switches are not passed to guardMinimumSwitch. With
        // all five keys stored true, the count is 5.
        enabledCount = UserSettings.getInstance().isQuestionOpen("chn_speak_word", false) ? count + 1 : count;
        // 配置各个题型开关
        switchEnIntoCn.setOn(UserSettings.getInstance().isQuestionOpen("english_into_chinese", false));
        switchCnIntoEn.setOn(UserSettings.getInstance().isQuestionOpen("chinese_into_english", false));
        switchPictureChooseWord.setOn(UserSettings.getInstance().isQuestionOpen("picture_choose_words", false));
        switchWordChoosePictures.setOn(UserSettings.getInstance().isQuestionOpen("words_choose_picture", false));
        switchListenChooseWord.setOn(UserSettings.getInstance().isQuestionOpen("listen_choose_words", false));
        switchMeaningChooseWord.setOn(UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", false));
        switchMeaningSpeakWord.setOn(UserSettings.getInstance().isQuestionOpen("chn_speak_word", false));
    }

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full width and content height. Only the size and the status bar are changed here, so
        // gravity and dim keep whatever the window already has.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), false);
    }

    @Override
    public void onSwitchStateChange(View view, boolean isOn) {
        // The view id picks the matching field. An id not listed leaves switchButton null, and the
        // change is ignored.
        ShSwitchView switchButton = null;
        int id = view.getId();
        switch (id) {
            case 2131298033:
                switchButton = switchCnIntoEn;
                break;
            case 2131298035:
                switchButton = switchEnIntoCn;
                break;
            case 2131298036:
                switchButton = switchListenChooseWord;
                break;
            case 2131298037:
                switchButton = switchMeaningChooseWord;
                break;
            case 2131298038:
                switchButton = switchMeaningSpeakWord;
                break;
            case 2131298040:
                switchButton = switchPictureChooseWord;
                break;
            case 2131298046:
                switchButton = switchWordChoosePictures;
                break;
        }
        if (switchButton == null) {
            return;
        }
        // 图片类题型不计入开关数
        if (switchButton == switchPictureChooseWord || switchButton == switchWordChoosePictures) {
            return;
        }
        // The state passed on is read back from the switch itself, not taken from isOn. For
        // example, turning Chinese-to-English off while enabledCount is 3 leaves it at 2.
        guardMinimumSwitch(switchButton, switchButton.isOn());
    }

    @OnClick({2131298379, 2131298489})
    public void onViewClick(@NonNull View view) {
        switch (view.getId()) {
            // Saving writes each switch's current state to its UserSettings key, using the same
            // key names that onViewCreated reads, picture types included. Each setOn call passes a
            // switch its own state.
            case 2131298489: {
                // 保存当前各题型开关状态
                boolean enableEnIntoCn = switchEnIntoCn.isOn();
                switchEnIntoCn.setOn(enableEnIntoCn);
                UserSettings.getInstance().setQuestionOpenState("english_into_chinese", enableEnIntoCn, false);
                boolean enableCnIntoEn = switchCnIntoEn.isOn();
                switchCnIntoEn.setOn(enableCnIntoEn);
                UserSettings.getInstance().setQuestionOpenState("chinese_into_english", enableCnIntoEn, false);
                boolean enabledPictureChooseWord = switchPictureChooseWord.isOn();
                switchPictureChooseWord.setOn(enabledPictureChooseWord);
                UserSettings.getInstance().setQuestionOpenState("picture_choose_words", enabledPictureChooseWord, false);
                boolean enabledWordChoosePictures = switchWordChoosePictures.isOn();
                switchWordChoosePictures.setOn(enabledWordChoosePictures);
                UserSettings.getInstance().setQuestionOpenState("words_choose_picture", enabledWordChoosePictures, false);
                boolean enabledListenChooseWord = switchListenChooseWord.isOn();
                switchListenChooseWord.setOn(enabledListenChooseWord);
                UserSettings.getInstance().setQuestionOpenState("listen_choose_words", enabledListenChooseWord, false);
                boolean enableMeaningChoose = switchMeaningChooseWord.isOn();
                switchMeaningChooseWord.setOn(enableMeaningChoose);
                UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", enableMeaningChoose, false);
                boolean enableMeaningSpeak = switchMeaningSpeakWord.isOn();
                switchMeaningSpeakWord.setOn(enableMeaningSpeak);
                UserSettings.getInstance().setQuestionOpenState("chn_speak_word", enableMeaningSpeak, false);
                // The event is posted only after all seven keys have been written.
                RxBus.getDefault().post(new LearnChangeFlags(false, false, true, false));
                break;
            }
            // This button closes the dialog without saving, so switch changes are never written,
            // even though guardMinimumSwitch has already altered enabledCount.
            case 2131298379:
                break;
            // Any other id returns without closing the dialog.
            default:
                return;
        }
        dismissSelf();
    }

    /**
     * 保障最少应有一种题型
     *
     * @param switchView 开关
     * @param state      true开启false否
     */
    public final void guardMinimumSwitch(ShSwitchView switchView, boolean state) {
        if (state) {
            enabledCount++;
        } else {
            enabledCount--;
        }
        // 当前开关数小于等于0
        if (enabledCount <= 0 && !state) {
            // 延迟打开切换开关
            getView().postDelayed(() -> switchView.setOn(true), 500L);
            // 开关数加1
            enabledCount++;
            ToastHelper.showResourceIn(getContext(), 2131755091);
        }
    }
}
