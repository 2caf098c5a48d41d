/*
 * Lets the user pick one of four accent-and-voice rows, one of three playback speeds and whether
 * words are read automatically, saves each choice as soon as it is made, and plays a short sample
 * so the change can be heard. initView reads the stored accent, voice, speed and auto-read flag
 * and marks the matching rows. Clicks go through onViewClicked, which first updates the highlight
 * and the accent, voice and speed fields via selectPhonetic or selectSpeed, and then writes those
 * fields back. playPronunciation turns the current accent and voice into a raw sound resource and
 * plays it at the current speed, so those fields must be set before it runs.
 */
package com.zenritec.recite.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.CacheManager2;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.LearnSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

/**
 * 发音设置
 */
public class PronunciationSettingsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Each phonetic row pairs a clickable RelativeLayout with an ImageView check mark and a
     * TextView whose color shows whether that row is selected.
     */
    @BindView(R.id.img_phonetic_1)
    ImageView mImgPhonetic1;
    @BindView(R.id.rl_phonetic_1)
    RelativeLayout mRlPhonetic1;
    @BindView(R.id.img_phonetic_2)
    ImageView mImgPhonetic2;
    @BindView(R.id.rl_phonetic_2)
    RelativeLayout mRlPhonetic2;
    @BindView(R.id.img_phonetic_3)
    ImageView mImgPhonetic3;
    @BindView(R.id.rl_phonetic_3)
    RelativeLayout mRlPhonetic3;
    @BindView(R.id.img_phonetic_4)
    ImageView mImgPhonetic4;
    @BindView(R.id.rl_phonetic_4)
    RelativeLayout mRlPhonetic4;
    @BindView(R.id.img_speed_0_8_checked)
    ImageView mImgSpeed08Checked;
    @BindView(R.id.rl_speed_1)
    RelativeLayout mRlSpeed1;
    @BindView(R.id.img_speed_1_0_checked)
    ImageView mImgSpeed10Checked;
    @BindView(R.id.rl_speed_2)
    RelativeLayout mRlSpeed2;
    @BindView(R.id.img_speed_1_2_checked)
    ImageView mImgSpeed12Checked;
    @BindView(R.id.rl_speed_3)
    RelativeLayout mRlSpeed3;
    @BindView(R.id.tv_phonetic_1)
    TextView mTvPhonetic1;
    @BindView(R.id.tv_phonetic_2)
    TextView mTvPhonetic2;
    @BindView(R.id.tv_phonetic_3)
    TextView mTvPhonetic3;
    @BindView(R.id.tv_phonetic_4)
    TextView mTvPhonetic4;
    @BindView(R.id.switch_auto_read)
    ShSwitchView mSwitchAutoRead;

    /**
     * 口音，1：英音；2：美音
     */
    private int accent = 2;
    /**
     * 声音，1：男声；2：女声
     */
    private int voice = 1;
    /**
     * 播放速度
     */
    private float speed;
    /**
     * Read only once in initView to set the switch. Later toggles are written straight to
     * LearnSettings by the switch listener and are not kept here.
     */
    private boolean autoRead;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_pronunciation_settings;
    }

    @Override
    public void initData() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        mTitleBar.setLeftImageClickListener(v -> finish());
        // Accent comes from ReciteSettings, while voice, speed and auto-read come from
        // LearnSettings. savePhonetic writes back to the same two stores.
        accent = ReciteSettings.getInstance().getPhoneticType();
        voice = LearnSettings.getInstance().getVoice();
        autoRead = LearnSettings.getInstance().isAutoRead();
        mSwitchAutoRead.setChecked(autoRead);
        // The listener is attached after setChecked, so restoring the stored state does not write
        // it back. Each later toggle is saved at once.
        mSwitchAutoRead.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean checked) {
                LearnSettings.getInstance().setAutoRead(checked);
            }
        });
        speed = LearnSettings.getInstance().getSpeed();
        View selectedSpeedView;
        // This is an exact float comparison: only a stored 0.8f or 1.2f selects an outer row. Any
        // other value, such as 0.9f, falls through to the middle row, and selectSpeed then sets
        // speed to 1.0f.
        if (speed == 0.8f) {
            selectedSpeedView = mRlSpeed1;
        } else if (speed == 1.2f) {
            selectedSpeedView = mRlSpeed3;
        } else {
            selectedSpeedView = mRlSpeed2;
        }
        // play is false, so opening the screen plays no sample for the speed. Speed is restored
        // before the phonetic row because selectPhonetic plays its sample at the current speed.
        selectSpeed(selectedSpeedView, false);
        View selectedPhoneticView;
        // Maps accent and voice back to a row. Accent 2 gives row 1 for voice 1 and row 2
        // otherwise. Any other accent gives row 3 for voice 1 and row 4 otherwise.
        if (accent == 2) {
            if (voice == 1) {
                selectedPhoneticView = mRlPhonetic1;
            } else {
                selectedPhoneticView = mRlPhonetic2;
            }
        } else {
            if (voice == 1) {
                selectedPhoneticView = mRlPhonetic3;
            } else {
                selectedPhoneticView = mRlPhonetic4;
            }
        }
        // Unlike the speed, restoring the phonetic row plays its sample, because selectPhonetic
        // plays for whichever of the four rows matches.
        selectPhonetic(selectedPhoneticView);
    }

    protected final void initListeners() {

    }

    @OnClick({R.id.rl_phonetic_1, R.id.rl_phonetic_2, R.id.rl_phonetic_3, R.id.rl_phonetic_4,
            R.id.rl_speed_1, R.id.rl_speed_2, R.id.rl_speed_3})
    public void onViewClicked(View view) {
        // Each case updates the screen and the fields first and saves second, so the save writes
        // the value just chosen. Speed clicks pass play as true so the new rate is heard.
        switch (view.getId()) {
            case R.id.rl_phonetic_1:
                selectPhonetic(mRlPhonetic1);
                savePhonetic();
                break;
            case R.id.rl_phonetic_2:
                selectPhonetic(mRlPhonetic2);
                savePhonetic();
                break;
            case R.id.rl_phonetic_3:
                selectPhonetic(mRlPhonetic3);
                savePhonetic();
                break;
            case R.id.rl_phonetic_4:
                selectPhonetic(mRlPhonetic4);
                savePhonetic();
                break;
            case R.id.rl_speed_1:
                selectSpeed(mRlSpeed1, true);
                saveSpeed();
                break;
            case R.id.rl_speed_2:
                selectSpeed(mRlSpeed2, true);
                saveSpeed();
                break;
            case R.id.rl_speed_3:
                selectSpeed(mRlSpeed3, true);
                saveSpeed();
                break;
            default:
                break;
        }
    }

    /**
     * Walks all four rows. The row equal to view gets the highlight color and a visible check and
     * sets accent and voice; every other row is reset to the plain color with its check gone. Only
     * one row can match, so at most one sample plays. A view matching none clears every row and
     * leaves accent and voice unchanged.
     */
    private void selectPhonetic(View view) {
        if (view == mRlPhonetic1) {
            mTvPhonetic1.setTextColor(getResources().getColor(R.color.color_37c980));
            com.torlalin.enviornment.utils.ViewUtils.setVisible(new View[]{mImgPhonetic1});
            accent = 2;
            voice = 1;
            // The sample plays after accent and voice are set, so it matches this row.
            playPronunciation();
        } else {
            com.torlalin.enviornment.utils.ViewUtils.setGone(new View[]{mImgPhonetic1});
            mTvPhonetic1.setTextColor(getResources().getColor(R.color.color_3b3c4f));
        }
        if (view == mRlPhonetic2) {
            accent = 2;
            voice = 2;
            mTvPhonetic2.setTextColor(getResources().getColor(R.color.color_37c980));
            com.torlalin.enviornment.utils.ViewUtils.setVisible(new View[]{mImgPhonetic2});
            playPronunciation();
        } else {
            mTvPhonetic2.setTextColor(getResources().getColor(R.color.color_3b3c4f));
            com.torlalin.enviornment.utils.ViewUtils.setGone(new View[]{mImgPhonetic2});
        }
        if (view == mRlPhonetic3) {
            mTvPhonetic3.setTextColor(getResources().getColor(R.color.color_37c980));
            com.torlalin.enviornment.utils.ViewUtils.setVisible(new View[]{mImgPhonetic3});
            accent = 1;
            voice = 1;
            playPronunciation();
        } else {
            mTvPhonetic3.setTextColor(getResources().getColor(R.color.color_3b3c4f));
            com.torlalin.enviornment.utils.ViewUtils.setGone(new View[]{mImgPhonetic3});
        }
        if (view == mRlPhonetic4) {
            mTvPhonetic4.setTextColor(getResources().getColor(R.color.color_37c980));
            com.torlalin.enviornment.utils.ViewUtils.setVisible(new View[]{mImgPhonetic4});
            accent = 1;
            voice = 2;
            playPronunciation();
        } else {
            mTvPhonetic4.setTextColor(getResources().getColor(R.color.color_3b3c4f));
            com.torlalin.enviornment.utils.ViewUtils.setGone(new View[]{mImgPhonetic4});
        }
    }

    /**
     * Follows the same pattern for the three speed rows: the matching row shows its check and
     * fixes speed at 0.8f, 1.0f or 1.2f. The sample plays only when play is true, and it plays
     * after speed is set, so it uses the new rate.
     */
    private void selectSpeed(View view, boolean play) {
        if (view == mRlSpeed1) {
            com.torlalin.enviornment.utils.ViewUtils.setVisible(new View[]{mImgSpeed08Checked});
            speed = 0.8f;
        } else {
            com.torlalin.enviornment.utils.ViewUtils.setGone(new View[]{mImgSpeed08Checked});
        }
        if (view == mRlSpeed2) {
            com.torlalin.enviornment.utils.ViewUtils.setVisible(new View[]{mImgSpeed10Checked});
            speed = 1.0f;
        } else {
            com.torlalin.enviornment.utils.ViewUtils.setGone(new View[]{mImgSpeed10Checked});
        }
        if (view == mRlSpeed3) {
            com.torlalin.enviornment.utils.ViewUtils.setVisible(new View[]{mImgSpeed12Checked});
            speed = 1.2f;
        } else {
            com.torlalin.enviornment.utils.ViewUtils.setGone(new View[]{mImgSpeed12Checked});
        }
        if (play) {
            playPronunciation();
        }
    }

    /**
     * The rate is set on the focus player before the resource starts, so the sample plays at the
     * chosen speed.
     */
    private void playAudio(int mp3) {
        TTSAudioPlayer.getFocusPlayer().setPlayRate(speed);
        TTSAudioPlayer.getFocusPlayer().playRawResource(mp3);
    }

    /**
     * Picks the raw sample from accent and voice; for example, accent 1 with voice 2 gives
     * british_female. mp3 stays 0 when either value is outside 1 and 2, and then nothing plays.
     */
    private void playPronunciation() {
        int mp3 = 0;
        if (accent == 2) {
            if (voice == 1) {
                mp3 = R.raw.american_male;
            } else if (voice == 2) {
                mp3 = R.raw.american_female;
            }
        } else if (accent == 1) {
            if (voice == 1) {
                mp3 = R.raw.british_male;
            } else if (voice == 2) {
                mp3 = R.raw.british_female;
            }
        }
        if (mp3 == 0) {
            return;
        }
        playAudio(mp3);
    }


    private void saveSpeed() {
        LearnSettings.getInstance().setSpeed(speed);
    }

    /**
     * Voice and accent live in different stores, LearnSettings and ReciteSettings, and are written
     * together so they stay in step.
     */
    private void savePhonetic() {
        LearnSettings.getInstance().setVoice(voice);
        ReciteSettings.getInstance().setPhoneticType(accent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause clears and then persists CacheManager2, in that order, after the base class
        // has paused.
        CacheManager2.clear();
        CacheManager2.persist();
    }
}
