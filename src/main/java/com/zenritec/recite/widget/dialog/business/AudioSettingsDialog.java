/*
 * Bottom dialog with three on/off audio switches and a UK/US accent picker. initView reads each
 * current value, binds a listener that writes each switch change straight back to UserSettings,
 * and paints the accent buttons from ReciteSettings. An accent tap also writes ReciteSettings at
 * once. initView keeps the accent it first read, and onDestroy compares that value with the
 * current one, so initView must have run before the dialog is destroyed.
 */
package com.zenritec.recite.widget.dialog.business;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.cache.UserSettingsManager;
import app.event.SettingsChangedEvent;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.SettingPackedLayout;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;
import com.torlalin.enviornment.rxbus.RxBus;

/**
 * Bottom dialog for answer sound, auto-pronounce switches and accent choice. Switch changes are
 * written to UserSettings right away, while an accent change is only reported when the dialog is
 * destroyed.
 */
public class AudioSettingsDialog extends BaseBottomDialog {
    @BindView(R.id.layout_answer_sound_effect)
    SettingPackedLayout layoutAnswerEffect;

    @BindView(R.id.layout_auto_sound_word)
    SettingPackedLayout layoutAutoSoundWord;

    @BindView(R.id.layout_auto_sound_sentence)
    SettingPackedLayout layoutAutoSoundSentence;

    @BindView(R.id.btn_back)
    View btnBack;

    @BindView(R.id.tv_us)
    TextView tvUS;

    @BindView(R.id.tv_uk)
    TextView tvUK;

    /**
     * These colors and backgrounds are filled in by initView and reused by onclickView to restyle
     * the two accent buttons.
     */
    private int selectedTextColor;
    private int unselectedTextColor;
    private int selectedBackgroundRes;
    private int unselectedBackgroundRes;

    /**
     * Phonetic type read once in initView and never updated by taps, so onDestroy can tell whether
     * the accent actually changed during this session.
     */
    private int accentMode;

    /**
     * 初始化各项设置项
     */
    private void setupSwitchItem(boolean isVisible, SettingPackedLayout layout, String settingName, String settingTips, boolean isSetSwitchCheckState, ShSwitchView.SwitchCheckedListener switchCheckedListener){
        // When isVisible is false the layout is only hidden and setupSwitch is skipped, so no
        // listener is attached. Every call in initView passes true.
        if(isVisible){
            layout.setupSwitch(settingName, settingTips, isSetSwitchCheckState, switchCheckedListener);
            layout.setVisibility(View.VISIBLE);
        }else {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a net change counts. For example, opening with 2, tapping UK (1) and then US (2)
        // ends equal to the snapshot, so nothing is posted or uploaded.
        if(accentMode != ReciteSettings.getInstance().getPhoneticType()){
            // 发送通知刷新
            RxBus.getDefault().post(new SettingsChangedEvent());
            UserSettingsManager.getInstance().uploadDefaultSettings();
        }
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_setting_audio;
    }

    @OnClick({R.id.tv_uk, R.id.tv_us})
    public void onclickView(View view){
        int id = view.getId();
        if(id == R.id.tv_uk){
            // tv_uk stores 1 and tv_us stores 2, matching initView, where 1 selects UK and any
            // other value selects US. Tapping the already selected button rewrites the same value
            // and restyles it.
            ReciteSettings.getInstance().setPhoneticType(1);
            tvUK.setTextColor(selectedTextColor);
            tvUS.setTextColor(unselectedTextColor);
            tvUK.setBackgroundResource(selectedBackgroundRes);
            tvUS.setBackgroundResource(unselectedBackgroundRes);
        }else if(id == R.id.tv_us){
            ReciteSettings.getInstance().setPhoneticType(2);
            tvUS.setTextColor(selectedTextColor);
            tvUK.setTextColor(unselectedTextColor);
            tvUS.setBackgroundResource(selectedBackgroundRes);
            tvUK.setBackgroundResource(unselectedBackgroundRes);
        }
    }

    @Override
    public void initView() {
        super.initView();

        boolean isSetSwitchCheckState;
        // 音效设置
        isSetSwitchCheckState = UserSettings.getInstance().isAutoReadMine();
        // The listener saves on every toggle, but it plays the sample sound only when the switch
        // is turned on.
        setupSwitchItem(true,
                layoutAnswerEffect, "答题音效","", isSetSwitchCheckState, (view, isChecked)->{
                    UserSettings.getInstance().setAutoReadMine(isChecked);
                    // 开启答题音效时，播放一下音效示例
                    if(isChecked){
                        TTSAudioPlayer.getFocusPlayer().playRawResource(R.raw.answer_right);
                    }
                });

        // 自动发音设置(单词)
        isSetSwitchCheckState = UserSettings.getInstance().isCardWordVoice();
        setupSwitchItem(true,
                layoutAutoSoundWord, "[速记卡]单词自动发音","", isSetSwitchCheckState, (view, isChecked)->{
                    UserSettings.getInstance().setCardWordVoice(isChecked);
                });

        // 自动发音设置(例句)
        isSetSwitchCheckState = UserSettings.getInstance().isCardSentenceVoice();
        setupSwitchItem(true,
                layoutAutoSoundSentence, "[速记卡]例句自动发音","", isSetSwitchCheckState, (view, isChecked)->{
                    UserSettings.getInstance().setCardSentenceVoice(isChecked);
                });

        // 发音口音设置
        selectedTextColor = ResourceUtils.getColor(R.color.app_color_blue);
        unselectedTextColor = ResourceUtils.getColor(R.color.color_text_grey_lv1);
        selectedBackgroundRes = R.drawable.bg_global_settings_item_selected;
        unselectedBackgroundRes = R.drawable.bg_corner_6dp_f2f4f7;
        // Snapshot taken here is compared with the live value in onDestroy.
        accentMode = ReciteSettings.getInstance().getPhoneticType();
        if(accentMode == 1){
            // 英音
            tvUK.setTextColor(selectedTextColor);
            tvUS.setTextColor(unselectedTextColor);
            tvUK.setBackgroundResource(selectedBackgroundRes);
            tvUS.setBackgroundResource(unselectedBackgroundRes);
        }else {
            // 美音
            tvUS.setTextColor(selectedTextColor);
            tvUK.setTextColor(unselectedTextColor);
            tvUS.setBackgroundResource(selectedBackgroundRes);
            tvUK.setBackgroundResource(unselectedBackgroundRes);
        }
        // 返回按钮
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
    }
}
