/*
 * A frame that hosts one child chosen by setWordAndSyllable: a WordCaptionsTextView for text
 * without whitespace, or a BoldFontTextView for text with it. Most methods branch on the same
 * containsWhitespace test and call that child, so setWordAndSyllable must run first. Every
 * playback path hands the shared playerCallback to the child. The callback starts a pulsing text
 * color on pause, restores the theme colors on stop, completion, error or prepare, and detaches
 * itself from the focus player. darkMode records the current theme so the restore applies it
 * again. showNetErrorOnce limits the network-error toast to a single one per playWordWithSettings
 * call.
 */
package com.zenritec.recite.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.player3.PlaybackCallback;
import app.question.PlanWord;
import app.recite.model.WordResource;

public class WordTextView extends FrameLayout {

    /**
     * setWordAndSyllable assigns only the child it inflates, so this and phraseView may still
     * point at a child from an earlier word after removeAllViews.
     */
    public WordCaptionsTextView wordView;
    public BoldFontTextView phraseView;
    public boolean darkMode;
    public String word;
    /**
     * At most one pulse runs at a time. It is cancelled before a new one starts, on detach, in
     * setWordAndSyllable, and when playback finishes.
     */
    public ValueAnimator colorAnimator;
    /**
     * Gates both the pulse and the color restore in onComplete, onError and onStop; onPrepared
     * restores colors whatever its value.
     */
    public boolean enableShowLoading;
    /**
     * Set by playWordWithSettings; the first playback end of any kind clears it.
     */
    public boolean showNetErrorOnce;


    public WordTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WordTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WordTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
    }

    /**
     * Only pad devices are resized: both children get a fixed height and a text size range from
     * dimens.
     */
    public void updateLayoutSize() {
        if (!ScreenUtil.isPadDevice()) {
            return;
        }
        if (phraseView != null) {
            ViewGroup.LayoutParams layoutParams = phraseView.getLayoutParams();
            layoutParams.height = ScreenUtil.getDimenPx(R.dimen.word_caption_text_view_size);
            phraseView.setLayoutParams(layoutParams);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel dimens are used directly as min
            // and max, with a step of 1 px.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(phraseView, ScreenUtil.getDimenPx(R.dimen.word_caption_text_view_font_min_size), ScreenUtil.getDimenPx(R.dimen.word_caption_text_view_font_max_size), 1, 0);
        }

        if (wordView != null) {
            ViewGroup.LayoutParams layoutParams = wordView.getLayoutParams();
            layoutParams.height = ScreenUtil.getDimenPx(R.dimen.word_caption_text_view_size);
            wordView.setLayoutParams(layoutParams);
            // The range is given max first and min second, in dp converted from the pixel dimens,
            // which is the opposite order to the phrase call above.
            wordView.setTextSizeRange(ScreenUtils2.px2dp(ScreenUtil.getDimenPx(R.dimen.word_caption_text_view_font_max_size)), ScreenUtils2.px2dp(ScreenUtil.getDimenPx(R.dimen.word_caption_text_view_font_min_size)));
        }

    }

    /**
     * Also used to repaint after a pulse, since it resets the phrase color that the animator has
     * been overwriting.
     */
    public void setDarkMode() {
        darkMode = true;
        if (this.wordView != null) {
            wordView.useLightTheme();
        }

        if (this.phraseView != null) {
            phraseView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    public void setLightMode() {
        darkMode = false;
        if (this.wordView != null) {
            wordView.useDarkTheme();
        }

        if (this.phraseView != null) {
            phraseView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_title_main));
        }
    }

    public PlaybackCallback playerCallback = new PlaybackCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onPause() {
            // A pause starts the pulsing color, which returns at once unless enableShowLoading is
            // set.
            startColorPulse();
        }

        @Override
        public void onComplete() {
            // The callback is one shared instance, so removing it stops later events from the
            // focus player reaching this view until the next playback adds it.
            TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
            if (enableShowLoading) {
                onPlaybackFinished();
            }
            showNetErrorOnce = false;
        }

        @Override
        public void onError(int i, Bundle bundle) {
            TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
            if (enableShowLoading) {
                onPlaybackFinished();
            }
            // The toast shows only for the first failure after playWordWithSettings; the flag is
            // cleared below so later errors stay silent.
            if (showNetErrorOnce) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
            showNetErrorOnce = false;
        }

        @Override
        public void onStop() {
            TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
            if (enableShowLoading) {
                onPlaybackFinished();
            }
            showNetErrorOnce = false;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
            // NOP
        }

        @Override
        public void onPrepared() {
            // This clears any pulse a pause left running, even when enableShowLoading is off.
            onPlaybackFinished();
        }
    };

    /**
     * Text with whitespace plays through phraseView; otherwise wordView plays it, returning
     * quietly if no word view was ever inflated.
     */
    public void playNorsaRia(WordResource wordResource, PlanWord PlanWord) {
        if (WordCaptionsTextView.containsWhitespace(word)) {
            phraseView.playPlanWord(PlanWord, playerCallback);
        } else {
            if (wordView == null) {
                return;
            }
            wordView.playBaseWord(PlanWord, playerCallback);
        }
    }

    /**
     * Same routing as playNorsaRia, except that single words use playBaseWordWithoutLine.
     */
    public void playWordDetail(WordResource wordResource, PlanWord PlanWord) {
        if (WordCaptionsTextView.containsWhitespace(word)) {
            phraseView.playPlanWord(PlanWord, playerCallback);
        } else {
            if (wordView == null) {
                return;
            }
            wordView.playBaseWordWithoutLine(PlanWord, playerCallback);
        }
    }

    /**
     * The phrase branch needs a non-empty word audio URL, while the word branch passes the
     * resource on even when it is null.
     */
    public void playWordResource(WordResource wordResource) {
        if (WordCaptionsTextView.containsWhitespace(word)) {
            if (wordResource == null || TextUtils.isEmpty(wordResource.getWordAudioUrl())) {
                return;
            }
            phraseView.playWordResource(wordResource, playerCallback);
        } else {
            if (wordView == null) {
                return;
            }
            wordView.playWordResource(wordResource, playerCallback);
        }
    }

    public final void cancelColorAnimation() {
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
    }

    /**
     * Runs the word view's backward animation; phrases have no caption animation, so nothing
     * happens for them.
     */
    public void stopCaptions() {
        if (wordView == null) {
            return;
        }
        if (WordCaptionsTextView.containsWhitespace(word)) {

        } else {
            wordView.startBackwardAnimation();
        }
    }

    /**
     * The pulse is cancelled first, then the theme colors overwrite the last animated color it
     * left on the text.
     */
    public void onPlaybackFinished() {
        cancelColorAnimation();
        if (darkMode) {
            setDarkMode();
        } else {
            setLightMode();
        }
    }

    /**
     * Phrases always report false, because only the word view animates its captions.
     */
    public boolean isCaptionsPlaying() {
        if (wordView == null) {
            return false;
        }
        if (WordCaptionsTextView.containsWhitespace(word)) {
            return false;
        }
        return wordView.isAnimating();
    }

    /**
     * With phonetic type 1, the british path is taken and the URL comes from
     * WordUtils.getWordAudioUrl(PlanWord, 0). Otherwise a resource with a word audio URL plays
     * when getAudioSettingPlay3 is on. Failing both, playWordAudio prefers the resource's
     * wordAudio1Url.
     */
    public void playWordWithSettings(WordResource wordResource, PlanWord PlanWord) {
        setShowNetErrorOnce(true);
        if (ReciteSettings.getInstance().getPhoneticType() == 1) {
            playWordAudio(wordResource, PlanWord, true,true);
        } else {
            if (null != wordResource && UserSettingsKt.getAudioSettingPlay3() && !TextUtils.isEmpty(wordResource.getWordAudioUrl())) {
                playWordResource(wordResource);
            } else {
                playWordAudio(wordResource, PlanWord, true,false);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutSize();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating animator from recoloring a view that is no longer attached.
        cancelColorAnimation();

    }

    public String getWord() {
        return word;
    }

    public void pauseCaptions() {
        if (wordView == null) {
            return;
        }
        if (WordCaptionsTextView.containsWhitespace(word)) {

        } else {
            wordView.startForwardAnimation();
        }
    }

    /**
     * bPlayStartIcon changes only the flag passed to wordView.playUrl; phrases play the same way
     * either way.
     */
    public void playWordAudio(WordResource wordResource, PlanWord baseWord, boolean bPlayStartIcon, boolean british) {
        String audioUrl;
        if (british) {
            audioUrl = WordUtils.getWordAudioUrl(baseWord, 0);
        } else {
            if (wordResource != null && !TextUtils.isEmpty(wordResource.getWordAudio1Url())) {
                audioUrl = wordResource.getWordAudio1Url();
            } else {
                audioUrl = WordUtils.getWordAudioUrl(baseWord, 0);
            }
        }
        // With no URL the player is never called, so no callback fires and showNetErrorOnce stays
        // set until a later playback ends.
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }

        if (bPlayStartIcon) {
            if (WordCaptionsTextView.containsWhitespace(word)) {
                phraseView.playAudioUrl(audioUrl, playerCallback);
            } else {
                if (wordView == null) {
                    return;
                }
                wordView.playUrl(audioUrl, playerCallback, true);
            }
        } else {
            if (WordCaptionsTextView.containsWhitespace(word)) {
                phraseView.playAudioUrl(audioUrl, playerCallback);
            } else {
                if (wordView == null) {
                    return;
                }
                wordView.playUrl(audioUrl, playerCallback, false);
            }
        }
    }


    public void resetCaptions() {
        if (wordView == null) {
            return;
        }
        wordView.resetState();
    }

    /**
     * Replaces the child on every call and cancels any pulse, then applies pad sizing to the new
     * child and sets the theme from bDark. For example, "look up" inflates a phrase view, while
     * "look" inflates a word view with its syllables.
     */
    public void setWordAndSyllable(String word, String syllables, int gravity, boolean bDark) {
        this.word = word;
        removeAllViews();
        cancelColorAnimation();
        if (WordCaptionsTextView.containsWhitespace(word)) {
            phraseView = (BoldFontTextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_phrase_layout, this, false);
            addView(phraseView);
            phraseView.setText(word);
            phraseView.setGravity(gravity);
        } else {
            wordView = (WordCaptionsTextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_word_layout, this, false);
            addView(wordView);
            wordView.setWordAndSyllables(word, syllables);
            wordView.setTextGravity(gravity);
        }
        updateLayoutSize();
        darkMode = bDark;
        if (bDark) {
            setDarkMode();
        } else {
            setLightMode();
        }

    }

    /**
     * Has no effect for phrases, or before a word view has been inflated.
     */
    public void setShouldAnimate(boolean shouldAnimate) {
        if (wordView == null) {
            return;
        }
        wordView.setShouldAnimate(shouldAnimate);
    }

    public void setEnableShowLoading(boolean enableShowLoading) {
        this.enableShowLoading = enableShowLoading;
    }

    /**
     * Sends the color to the current child by the whitespace test. The pulse's update listener
     * calls this once per animation frame.
     */
    public void setTextColor(int color) {
        if (WordCaptionsTextView.containsWhitespace(word)) {
            phraseView.setTextColor(color);
        } else {
            wordView.setTextColor(color);
        }
    }

    public void setTextGravity(int gravity) {
        if (wordView != null) {
            wordView.setTextGravity(gravity);
        }
        if (phraseView != null) {
            phraseView.setGravity(gravity);
        }
    }

    public void enableLightPronounce() {
        if (wordView != null) {
            wordView.setShowLightColorWhenPronounce(true);
        }
        if (phraseView != null) {
            phraseView.setShowLightColorWhenPronounce(true);
        }
    }

    /**
     * For example, in light mode the color animates from color_text_title_main_alpha_50 to
     * color_text_title_main over 1000 ms after a 500 ms delay. It reverses on each repeat, 1000
     * repeats, so it runs for about 1001 seconds unless cancelled. Dark mode uses the F2F3F9 pair
     * instead.
     */
    public void startColorPulse() {
        if (!enableShowLoading) {
            return;
        }
        int size = ResourceUtils.getColor(R.color.color_text_title_main_alpha_50);
        int solid = ResourceUtils.getColor(R.color.color_text_title_main);
        if (darkMode) {
            size = ResourceUtils.getColor(R.color.color_50F2F3F9);
            solid = ResourceUtils.getColor(R.color.color_F2F3F9);
        }
        cancelColorAnimation();
        colorAnimator = ValueAnimator.ofArgb(size, solid);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int c = (int) valueAnimator.getAnimatedValue();
                setTextColor(c);
            }
        });
        colorAnimator.setDuration(1000);
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimator.setRepeatCount(1000);
        colorAnimator.setStartDelay(500);
        colorAnimator.start();
    }

    /**
     * playWordWithSettings sets this to true; every playback end, whether error, completion or
     * stop, resets it to false.
     */
    public void setShowNetErrorOnce(boolean showNetErrorOnce) {
        this.showNetErrorOnce = showNetErrorOnce;
    }
}
