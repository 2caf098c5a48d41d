/*
 * A speaker icon that speaks text through the shared focus TTSAudioPlayer and mirrors playback on
 * screen. While audio plays it shows a frame animation. When enableLoading is set it can also show
 * a Lottie loading indicator and an error icon. It returns to the tempResId icon when playback
 * ends. play registers playerCallback on the player. Complete, error and stop each unregister it,
 * forward the event to audioListener and clear the playing flag. The playing flag decides whether
 * playOrStop starts or stops. darkMode selects which icon set is used.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player3.PlaybackCallback;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.SupportLottieAnimationView;

/**
 * 发音样式
 */
public class SoundView extends FrameLayout {

    public ImageView soundImage;

    public SupportLottieAnimationView loadingView;

    public boolean darkMode;

    /**
     * When false, the loading indicator and error icon are never shown, and errors simply restore
     * the resting icon.
     */
    public boolean enableLoading;

    /**
     * Read by playOrStop; set in onPause and cleared on complete, error and stop.
     */
    public boolean playing;

    public AnimationDrawable animationDrawable;

    public PlaybackCallback audioListener;

    /**
     * A single instance so removeCallbacks cancels exactly the pending delayed post.
     */
    public Runnable showLoadingRunnable = this::showLoading;

    /**
     * Kept as one instance so addListener and removeListener refer to the same object; it is
     * removed in each terminal callback and in stopAndReset.
     */
    public PlaybackCallback playerCallback = new PlaybackCallback() {

        @Override
        public void onPrepared() {
            if (enableLoading) {
                soundImage.setVisibility(VISIBLE);
                hideLoading();
            }
        }

        @Override
        public void onPause() {
            if (enableLoading) {
                // Cancel-then-repost keeps only one pending show, so loading appears 500 ms after
                // the most recent pause.
                removeCallbacks(showLoadingRunnable);
                postDelayed(showLoadingRunnable, 500);
            }
            playing = true;
        }

        @Override
        public void onComplete() {
            // Unregistered first so no later player events reach this view.
            TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
            if (audioListener != null) {
                audioListener.onComplete();
            }
            stopAndReset();
            playing = false;
        }

        @Override
        public void onError(int error, Bundle bundle) {
            TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
            if (audioListener != null) {
                audioListener.onError(error, bundle);
            }

            // The error icon replaces the loading indicator only when loading is enabled;
            // otherwise the resting icon is restored.
            if (enableLoading) {
                showLoadError();
            } else {
                stopAndReset();
            }
            // A no-network error also shows the audio_no_net toast.
            if (error == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
            playing = false;
        }

        @Override
        public void onStart() {
            if (audioListener != null) {
                audioListener.onStart();
            }
            showPlayingAnimation();
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

        }

        @Override
        public void onStop() {

            TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
            if (audioListener != null) {
                audioListener.onStop();
            }
            stopAndReset();
            playing = false;
        }
    };
    /**
     * tempResId is the resting icon restored by stopAndReset; defaultResId is what useLightIcon
     * restores.
     */
    public int tempResId = R.drawable.icon_sound;
    public int defaultResId = R.drawable.icon_sound;


    public SoundView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SoundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setEnableLoading(boolean enableLoading) {
        this.enableLoading = enableLoading;
    }

    public void setAudioListener(PlaybackCallback audioListener) {
        this.audioListener = audioListener;
    }

    /**
     * Overwrites tempResId, so a custom resting icon set earlier is replaced; useLightIcon does
     * the same.
     */
    public void useDarkIcon() {
        darkMode = true;
        tempResId = R.drawable.icon_sound_dark;
        soundImage.setImageResource(R.drawable.icon_sound_dark);
    }

    public void useLightIcon() {
        darkMode = false;
        tempResId = defaultResId;
        soundImage.setImageResource(defaultResId);
    }

    public void setTempResId(int tempResId) {
        this.tempResId = tempResId;
    }

    /**
     * Only affects the next useLightIcon call, not the current image.
     */
    public void setDefalutResId(int defalutResId) {
        defaultResId = defalutResId;
    }

    public void hideLoading() {
        // Also cancels a delayed show queued by onPause, so loading cannot appear after being
        // hidden.
        removeCallbacks(showLoadingRunnable);
        loadingView.setVisibility(GONE);
        if (loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sound_view_layout, this, true);
        soundImage = view.findViewById(R.id.inner_sound_img);
        loadingView = view.findViewById(R.id.inner_icon_loading);
        // Sets tempResId and the shown image to the same starting icon.
        useLightIcon();

    }

    /**
     * Resets this view, stops whatever the shared player is playing, then registers this view's
     * callback before starting the new text.
     */
    public void play(String text) {
        stopAndReset();
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        TTSAudioPlayer audioPlayer = TTSAudioPlayer.getFocusPlayer();
        audioPlayer.addListener(playerCallback);
        audioPlayer.playUrl(text, true);
    }

    public void stopAndReset() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        hideLoading();
        soundImage.setVisibility(VISIBLE);
        soundImage.setImageResource(tempResId);
        // Because the callback is removed here, stopping the player afterwards does not call back
        // into this view.
        TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
    }

    public void showLoadError() {
        soundImage.setVisibility(VISIBLE);
        soundImage.setImageResource(darkMode ? R.drawable.phonetic_load_error_dark : R.drawable.phonetic_load_error);
        hideLoading();
    }

    public void showLoading() {
        soundImage.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        // Cancelling first makes the loop restart from its beginning.
        if (loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
        loadingView.setRepeatMode(ValueAnimator.RESTART);
        loadingView.setSpeed(1.0f);
        loadingView.playAnimation();
    }

    /**
     * 播放动画
     */
    public void showPlayingAnimation() {
        if (darkMode) {
            soundImage.setImageResource(R.drawable.gif_iv_sound_green_scene);
        } else {
            soundImage.setImageResource(R.drawable.gif_iv_sound_green2);
        }
        // The cast assumes both resources are animation lists; the reference is kept so
        // stopAndReset can stop it.
        animationDrawable = (AnimationDrawable) soundImage.getDrawable();
        animationDrawable.start();
    }

    public void stopPlayback() {
        stopAndReset();
        // The callback was already removed by stopAndReset, so audioListener does not receive
        // onStop from this call.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
    }

    public void playOrStop(String text) {
        if (playing) {
            // Only stops the player; the resulting onStop callback resets the icon and clears
            // playing.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        } else {
            play(text);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending loading show so it does not run on a detached view.
        removeCallbacks(showLoadingRunnable);
    }
}
