/*
 * Bottom dialog for choosing a pronunciation voice from four options (accent by speaker gender)
 * and a playback speed from three options. initView reads the saved choices and highlights them
 * without playing sound. Tapping an option highlights it, writes the accent, voiceGender or speed
 * field, and plays a sample clip at the current speed. It then saves the choice locally, uploads
 * the default settings and posts EmptyBean5 on RxBus. Those three fields are shared by selection,
 * playback and saving, so a select call must come before its matching save.
 */
package com.zenritec.recite.ui.mine.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.event.EmptyBean5;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;

import app.analytics.TrackingHelper;

import com.torlalin.enviornment.rxbus.RxBus;

public class PronounceDialog extends BaseBottomDialog {

    @BindView(R.id.tv_phonetic_1)
    public TextView tvPhonetic1;
    @BindView(R.id.tv_phonetic_2)
    public TextView tvPhonetic2;
    @BindView(R.id.tv_phonetic_3)
    public TextView tvPhonetic3;
    @BindView(R.id.tv_phonetic_4)
    public TextView tvPhonetic4;
    @BindView(R.id.tv_speed_0_8)
    public TextView tvSpeed08;
    @BindView(R.id.tv_speed_1_0)
    public TextView tvSpeed10;
    @BindView(R.id.tv_speed_1_2)
    public TextView tvSpeed12;
    @BindView(R.id.pronunciation_container)
    public LinearLayout pronunciationContainer;

    /**
     * Written by loadSettings and selectPhonetic, and read by playSample and savePhonetic.
     */
    public int accent;//口音  1=英式 2=美式
    public int voiceGender;//发音人 1=男 2=女

    /**
     * Holds 0.8, 1.0 or 1.2 after selectSpeed runs, and is passed to the player as its rate.
     */
    public float speed;
    /**
     * Both colours are resolved when the dialog object is constructed, before any view is bound.
     */
    public int unselectedColor = ResourceUtils.getColor(R.color.color_text_grey_lv1);
    public int selectedColor =  ResourceUtils.getColor(R.color.app_color_blue);

    /**
     * Creates the dialog and shows it at once; the settings are loaded later, in initView.
     */
    public static PronounceDialog showDialog(FragmentManager fm) {
        PronounceDialog dialog = new PronounceDialog();
        dialog.show(fm);
        return dialog;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.pronounce_dialog_layout;
    }

    @Override
    public void initView() {
        loadSettings();
    }

    /**
     * 每当弹出弹出设置自动加载之前的设置
     */
    public final void loadSettings() {
        // Restores the voice first, then the speed; neither step plays a sample.
        accent = ReciteSettings.getInstance().getPhoneticType();
        voiceGender = UserSettings.getInstance().getPhoneticSex();
        loadPhonetic();
        loadSpeed();
    }

    /**
     * 加载之前的设置音标参数
     */
    public final void loadPhonetic() {
        accent = ReciteSettings.getInstance().getPhoneticType();
        voiceGender = UserSettings.getInstance().getPhoneticSex();
        // Accent 2 maps to options 1 and 2, and any other accent maps to options 3 and 4. Gender 1
        // picks the male option and any other value the female one, so accent 0 with gender 0
        // highlights tvPhonetic4.
        View view = null;
        if (accent == 2) {
            if (voiceGender == 1) {
                view = tvPhonetic1;
            } else {
                view = tvPhonetic2;
            }
        } else {
            if (voiceGender == 1) {
                view = tvPhonetic3;
            } else {
                view = tvPhonetic4;
            }
        }
        // read is false so that opening the dialog restores the highlight silently.
        selectPhonetic(view,false);
    }

    /**
     * 选择语音
     *
     * @param read 选择是否读出来
     */
    public final void selectPhonetic(View view, boolean read) {
        // Each of the four checks either highlights or resets its own option, so exactly one stays
        // highlighted. A view that matches none resets all four and leaves accent and voiceGender
        // unchanged. The fields are set before playSample runs, so the sample uses the voice just
        // chosen.
        if (view == tvPhonetic1) {//美式男
            tvPhonetic1.setTextColor(selectedColor);
            tvPhonetic1.setBackgroundResource(R.drawable.bg_gym_select);
            accent = 2;
            voiceGender = 1;
            if (read) {
                playSample();
            }
        } else {
            tvPhonetic1.setTextColor(unselectedColor);
            tvPhonetic1.setBackgroundResource(R.drawable.shape_disable);
        }

        if (view == tvPhonetic2) {//美式女
            tvPhonetic2.setTextColor(selectedColor);
            tvPhonetic2.setBackgroundResource(R.drawable.bg_gym_select);
            accent = 2;
            voiceGender = 2;
            if (read) {
                playSample();
            }
        } else {
            tvPhonetic2.setTextColor(unselectedColor);
            tvPhonetic2.setBackgroundResource(R.drawable.shape_disable);
        }

        if (view == tvPhonetic3) {//英式男
            tvPhonetic3.setTextColor(selectedColor);
            tvPhonetic3.setBackgroundResource(R.drawable.bg_gym_select);
            accent = 1;
            voiceGender = 1;
            if (read) {
                playSample();
            }
        } else {
            tvPhonetic3.setTextColor(unselectedColor);
            tvPhonetic3.setBackgroundResource(R.drawable.shape_disable);
        }

        if (view == tvPhonetic4) {//英式女
            tvPhonetic4.setTextColor(selectedColor);
            tvPhonetic4.setBackgroundResource(R.drawable.bg_gym_select);
            accent = 1;
            voiceGender = 2;
            if (read) {
                playSample();
            }
        } else {
            tvPhonetic4.setTextColor(unselectedColor);
            tvPhonetic4.setBackgroundResource(R.drawable.shape_disable);
        }

    }

    /**
     * 保存音标设置
     */
    public void savePhonetic() {
        // The choice is stored in two settings objects before the upload and the change event are
        // triggered.
        UserSettings.getInstance().setPhoneticSex(voiceGender);
        ReciteSettings.getInstance().setPhoneticType(accent);
        UserSettingsManager.getInstance().uploadDefaultSettings();//上传用户配置

        RxBus.getDefault().post(new EmptyBean5());//发布用户默认配置设置发生变化
    }

    /**
     * 加载之前的语速设置
     */
    public final void loadSpeed() {
        // Exact float comparison only matches the three preset values. A stored 1.5 falls back to
        // the 1.0 option, and selectSpeed then sets the field to 1.0 without saving it.
        speed = UserSettings.getInstance().getSpeedMode();
        View view = null;
        if (speed == 0.8f) {
            view = tvSpeed08;
        } else if (speed == 1.2f) {
            view = tvSpeed12;
        } else {
            view = tvSpeed10;
        }
        selectSpeed(view,false);
    }

    /**
     * 选择语速
     */
    public final void selectSpeed(View view, boolean read) {
        // As with the voice options, one highlight remains. Here the sample is played once after
        // all three checks, so it uses the speed just set.
        if (view == tvSpeed08) {
            tvSpeed08.setTextColor(selectedColor);
            tvSpeed08.setBackgroundResource(R.drawable.bg_gym_select);
            speed = 0.8f;

        } else {
            tvSpeed08.setTextColor(unselectedColor);
            tvSpeed08.setBackgroundResource(R.drawable.shape_disable);
        }
        if (view == tvSpeed10) {
            tvSpeed10.setTextColor(selectedColor);
            tvSpeed10.setBackgroundResource(R.drawable.bg_gym_select);
            speed = 1.0f;
        } else {
            tvSpeed10.setTextColor(unselectedColor);
            tvSpeed10.setBackgroundResource(R.drawable.shape_disable);
        }
        if (view == tvSpeed12) {
            tvSpeed12.setTextColor(selectedColor);
            tvSpeed12.setBackgroundResource(R.drawable.bg_gym_select);
            speed = 1.2f;
        } else {
            tvSpeed12.setTextColor(unselectedColor);
            tvSpeed12.setBackgroundResource(R.drawable.shape_disable);
        }

        // Playback uses the current accent and voiceGender together with the new speed.
        if(read){
            playSample();
        }
    }

    /**
     * 保存语速
     */
    public void saveSpeed() {
        // Saves, uploads and announces only the speed; the voice settings are left as they are.
        UserSettings.getInstance().setSpeedModeValue(speed);
        UserSettingsManager.getInstance().uploadDefaultSettings();//上传用户配置
        RxBus.getDefault().post(new EmptyBean5());
    }

    /**
     *  播放示例音频
     */
    public final void playSample() {
        // The clip is chosen from accent and gender; accent 1 with gender 2 gives british_female,
        // and any other value returns without playing.
        int resId = 0;
        if (accent == 2) {
            if (voiceGender == 1) {
                resId = R.raw.american_male;
            } else if (voiceGender == 2) {
                resId = R.raw.american_female;
            } else {
                return;
            }
        } else if (accent == 1) {
            if (voiceGender == 1) {
                resId = R.raw.british_male;
            } else if (voiceGender == 2) {
                resId = R.raw.british_female;
            } else {
                return;
            }
        } else {
            return;
        }
        playAudio(resId);
    }

    /**
     * 播放声音
     */
    public final void playAudio(int resId) {
        // The rate is set before playback starts so the sample plays at the chosen speed.
        TTSAudioPlayer.getFocusPlayer().setRate(speed);
        TTSAudioPlayer.getFocusPlayer().setRate(speed);
        TTSAudioPlayer.getFocusPlayer().playRawResource(resId);
    }

    @OnClick({R.id.tv_phonetic_1, R.id.tv_phonetic_2, R.id.tv_phonetic_3, R.id.tv_phonetic_4, R.id.tv_speed_0_8, R.id.tv_speed_1_0, R.id.tv_speed_1_2, R.id.img_back})
    public void onClick(View view) {
        // Each option follows the same order: track the click, select with sound, then save, so
        // the sample starts before the settings are written.
        switch (view.getId()) {
            case R.id.tv_phonetic_1://选择了美式男发音
                TrackingHelper.uploadEvent3("setting_general_voice_set_usa_male_click");
                selectPhonetic(tvPhonetic1, true);
                savePhonetic();
                break;
            case R.id.tv_phonetic_2://选择了美式女发音
                TrackingHelper.uploadEvent3("setting_general_voice_set_usa_female_click");
                selectPhonetic(tvPhonetic2, true);
                savePhonetic();
                break;
            case R.id.tv_phonetic_3://选择了英式男发音
                TrackingHelper.uploadEvent3("setting_general_voice_set_uk_male_click");
                selectPhonetic(tvPhonetic3, true);
                savePhonetic();
                break;
            case R.id.tv_phonetic_4://选择了英式女发音
                TrackingHelper.uploadEvent3("setting_general_voice_set_uk_female_click");
                selectPhonetic(tvPhonetic4, true);
                savePhonetic();
                break;
            case R.id.tv_speed_0_8://语速0.8
                TrackingHelper.uploadEvent3("setting_general_voice_set_0.8_click");
                selectSpeed(tvSpeed08, true);
                saveSpeed();
                break;
            case R.id.tv_speed_1_0://语速1.0
                TrackingHelper.uploadEvent3("setting_general_voice_set_1_click");
                selectSpeed(tvSpeed10, true);
                saveSpeed();
                break;
            case R.id.tv_speed_1_2://语速1.2
                TrackingHelper.uploadEvent3("setting_general_voice_set_1.2_click");
                selectSpeed(tvSpeed12, true);
                saveSpeed();
                break;
            // Closing needs no extra save, because every tap above already saved its choice.
            case R.id.img_back:
                dismissSelf();
                break;

        }
    }

    /**
     * 已弃用，无操作
     */
    @Deprecated
    public void noOp() {}
}
