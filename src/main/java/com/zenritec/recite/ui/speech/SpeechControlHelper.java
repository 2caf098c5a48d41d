/*
 * Supports the speech practice screen. It cycles the reading speed through three values and saves
 * the choice, swaps the drawables on the pause, play, tip and speed image views, and decides from
 * a mode's settings whether a check result is needed. It also maps a type code to a delay in
 * milliseconds and stops three text-to-speech players. The class has no fields, so each method
 * works only on its arguments and on app-wide singletons.
 */
package com.zenritec.recite.ui.speech;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.AppSettings;

import app.analytics.TrackingHelper;

public class SpeechControlHelper {
    /**
     * 在 0.8，1.0，1.2三个阶段切换朗读速度
     */
    public float cycleSpeechRate(float current) {
        // Float values are compared exactly, so the cycle runs 0.8 → 1.0 → 1.2 → 0.8. A value such
        // as 1.1 matches no branch and comes back unchanged with no tracking event.
        if (current == 0.8f) {
            current = 1;
            TrackingHelper.uploadEvent3("speak_normal_show");
        } else if (current == 1f) {
            current = 1.2f;
            TrackingHelper.uploadEvent3("speak_faster_show");
        } else if (current == 1.2f) {
            current = 0.8f;
            TrackingHelper.uploadEvent3("speak_slower_show");
        }
        // The result is saved on every call, even when no branch changed it.
        AppSettings.InstanceHolder.getInstance().setSpeechSpeedMode(current);
        return current;
    }

    /**
     * 更新暂停按钮图标
     */
    public void updatePauseIcon(boolean isPaused, ImageView imgPause) {
        // When paused, the continue icon is shown. When playing, the image is set to the pause
        // icon but hidden with GONE.
        if (isPaused) {
            imgPause.setImageResource(R.drawable.icon_speech_continue);
            imgPause.setVisibility(View.VISIBLE);
        } else {
            imgPause.setImageResource(R.drawable.icon_speech_pause);
            imgPause.setVisibility(View.GONE);
        }
    }

    /**
     * 更新暂停按钮图标
     */
    public void updatePlayIcon(boolean isPaused, ImageView imgPause) {
        // Icon choice is the reverse of updatePauseIcon, and visibility is left as it is.
        if (isPaused) {
            imgPause.setImageResource(R.drawable.icon_speech_pause);
        } else {
            imgPause.setImageResource(R.drawable.icon_speech_continue);
        }
    }

    /**
     * 当前模式是否需要返回检测结果
     */
    public boolean isQuizModeEnabled(SpeechModeSettings settings) {
        // True in three cases when settings are non-null: type 0 at level 1; any other type at
        // level 1 with spaceNum above 0; any other type at level 2. For example, type 4 at level 1
        // with spaceNum 0 gives false.
        return (settings != null && settings.getDifficultySettings().getLevel() == 1 && settings.getType() != 0
                && settings.getDifficultySettings().getAdditional().spaceNum > 0)
                || (settings != null && settings.getType() == 0
                && settings.getDifficultySettings().getLevel() == 1)
                || (settings != null && (settings.getType() != 0 && settings.getDifficultySettings().getLevel() == 2));
    }

    /**
     * Returns milliseconds. Type 2 gives 60000, types 4 and 7 give 40000, type 5 gives 20000, and
     * type 0 or any other code gives 5000.
     */
    public int getDelayForType(int type) {
        switch (type) {
            case 0:
                return 5000;
            case 4:
            case 7:
                return 40 * 1000;
            case 2:
                return 60 * 1000;
            case 5:
                return 20 * 1000;
            default:
                return 5000;
        }
    }

    /**
     * 更新句子卡片Icon
     */
    public void updateSentenceTipIcon(boolean isOpened, ImageView imgTip) {
        if (isOpened) {
            imgTip.setImageResource(R.drawable.tip_sentence_selected);
        } else {
            imgTip.setImageResource(R.drawable.tip_sentence_unselected);
        }
    }

    /**
     * 停止所有播放器
     */
    public void stopAllPlayers() {
        // Each of the three players is stopped only if it is playing, so calling this while all
        // are idle has no effect.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        TTSAudioPlayer.PlainPlayerHolder.INSTANCE.stopIfPlaying();
        TTSAudioPlayer.ServerPlayerHolder.INSTANCE.stopIfPlaying();
    }

    /**
     * 更新朗读速度图标
     */
    public void updateSpeedIcon(@NonNull ImageView imgSpeed, float speedMode) {

        // Exact float match again. Any value other than 0.8 or 1.2, including 1.0, shows the 1.0
        // icon.
        if (speedMode == 0.8f) {
            imgSpeed.setImageResource(R.drawable.icon_tts_menu_speed_0_8);
        } else if (speedMode == 1.2f) {
            imgSpeed.setImageResource(R.drawable.icon_tts_menu_speed_1_2);
        } else {
            imgSpeed.setImageResource(R.drawable.icon_tts_menu_speed_1_0);
        }
    }
}
