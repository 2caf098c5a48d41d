/*
 * A text view drawn in the shared day font that can play a word's pronunciation through the shared
 * focus TTSAudioPlayer and tint its text while the audio plays. Each play method stores the
 * caller's callback, stops current playback, registers playerListener and starts the URL.
 * playerListener forwards events to the stored callback. It switches the text to the app green on
 * start when showLightColor is set, and on stop, completion or error restores the earlier color
 * and unregisters itself. The setTextColor override keeps savedColor in step, which is what makes
 * that restore work.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.recite.model.WordResource;
import app.player3.PlaybackCallback;
import app.question.PlanWord;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;

public class BoldFontTextView extends AppCompatTextView {
    /**
     * Caller's callback for the current playback; each play call replaces it, so only the latest
     * caller hears events.
     */
    public PlaybackCallback listener; //play listener
    public boolean showLightColor;
    /**
     * Last color passed to setTextColor(int); restoreTextColor reads 0, the field default, as
     * nothing to restore.
     */
    public int savedColor;

    public BoldFontTextView(Context context) {
        this(context, null);
    }

    public BoldFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontManager.getInstance().getDayFont());
        // Drops the font's extra top and bottom padding so the text box hugs the glyphs.
        setIncludeFontPadding(false);
    }

    /**
     * One callback instance, added to the player on each play call and removed by itself on stop,
     * completion or error, so the same object can be added again next time.
     */
    public PlaybackCallback playerListener = new PlaybackCallback() {
        @Override
        public void onStart() {
            if (listener != null) {
                listener.onStart();
            }

            if (showLightColor) {
                // keep the saved color so it can be restored after playback
                int color = savedColor;
                setTextColor(ResourceUtils.getColor(R.color.app_color_green));
                // The setTextColor override just replaced savedColor with the green, so the
                // earlier value is written back here; e.g. black is kept, green shows, and black
                // returns when playback ends.
                savedColor = color;
            }
        }

        @Override
        public void onPause() {
            //不监听
        }

        @Override
        public void onStop() {
            if (listener != null) {
                listener.onStop();
            }
            restoreTextColor();
            // Unregisters so later player events meant for other views no longer reach this one.
            TTSAudioPlayer.getFocusPlayer().removeListener(playerListener);
        }

        @Override
        public void onComplete() {
            if (listener != null) {
                listener.onComplete();
            }
            restoreTextColor();
            TTSAudioPlayer.getFocusPlayer().removeListener(playerListener);
        }

        @Override
        public void onError(int error, Bundle extra) {
            if (listener != null) {
                listener.onError(error, extra);
            }
            restoreTextColor();
            TTSAudioPlayer.getFocusPlayer().removeListener(playerListener);
        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }
    };

    /**
     * All three play methods keep the same order: remember the callback, stop current playback,
     * register playerListener, then play; only the way the URL is obtained differs.
     */
    public void playWordResource(WordResource resource, PlaybackCallback readListener) {
        this.listener = readListener;

        //先停止当前的若正在播放
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();

        TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
        player.addListener(playerListener);
        player.playUrl(resource.getWordAudioUrl(), true);
    }

    public void playAudioUrl(String url, PlaybackCallback readListener) {
        this.listener = readListener;

        //先停止当前的若正在播放
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();

        TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
        player.addListener(playerListener);
        player.playUrl(url, true);
    }

    public void playPlanWord(PlanWord baseWord, PlaybackCallback readListener) {
        this.listener = readListener;

        //先停止当前的若正在播放
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();

        TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
        player.addListener(playerListener);
        String wordAudioUrl = WordUtils.getWordAudioUrl(baseWord, 0);
        player.playUrl(wordAudioUrl, true);
    }

    public void setShowLightColorWhenPronounce(boolean showLightColor) {
        this.showLightColor = showLightColor;
    }

    /**
     * Puts back the color recorded before playback, and does nothing while savedColor is still 0.
     */
    public final void restoreTextColor() {
        int color = savedColor;
        if (color != 0) {
            setTextColor(color);
        }
    }

    /**
     * Every int color change passes through here, so savedColor tracks the color last set this
     * way, including the green set during playback.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        savedColor = color;

    }
}
