/*
 * A vertical layout that shows a word in a GIF-capable text view with a phonetic view underneath;
 * tapping the word container toggles pronunciation. Each constructor chains into initView, which
 * inflates the layout, binds the views, sets the font and hides the phonetic container. setWord
 * fills the text and phonetic. When asked to, it hands ttsListener to the phonetic view, so
 * playback start and stop drive the shared SpeechGifManager animation and the isPlaying flag.
 * onClick reads isPlaying to choose between stopping the focus player and playing the word.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.PhoneticView;

import app.recite.event.ActionType;

import org.jetbrains.annotations.NotNull;

import app.audio.SpeechGifManager;

import question.Word;

import app.player3.PlaybackCallback;

import app.text2.TextSpanUtils;

/**
 * 快速模式识词界面。
 */
public class FastLearnWordBriefView extends LinearLayout {
    @BindView(R.id.phonetic_view)
    public PhoneticView mPhoneticView;
    @BindView(R.id.phonetic_container)
    public RelativeLayout mPhoneticContainer;
    @BindView(R.id.txt_word)
    public GifTextView mTxtWord;
    @BindView(R.id.word_container)
    public FrameLayout mWordContainer;
    /**
     * Set only by setWord with non-null data; until then onClick ignores taps.
     */
    public Word wordEntry;
    public ActionType actionType;
    public String from;
    /**
     * Updated only by ttsListener, so it follows playback only after setWord(data, true) has
     * installed that listener.
     */
    public boolean isPlaying;

    public FastLearnWordBriefView(@NonNull Context context) {
        this(context, null);
    }

    public FastLearnWordBriefView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastLearnWordBriefView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        View.inflate(context, R.layout.layout_fast_learn_word_brief, this);
        // Binding must follow inflate so the ids exist; before this line every bound field is
        // null.
        ButterKnife.bind(this);
        mTxtWord.setTypeface(FontManager.getInstance().getDayFont());
        setOrientation(LinearLayout.VERTICAL);
        // The phonetic container starts hidden; callers reveal it through
        // setPhoneticViewVisibility.
        setPhoneticViewVisibility(GONE);
    }

    public void setWord(@Nullable Word data, boolean useSuperWord) {
        if (data != null) {
            if (useSuperWord) {
                // Only this branch calls setTtsListener and adds the sound icon; the false branch
                // calls neither.
                setTtsListener(ttsListener);
                showWordText(data, true);
            } else {
                showWordText(data, false);
            }
            wordEntry = data;
            setVisibility(VISIBLE);
            updatePhonetic(data);
        } else {
            // Null data hides the view but leaves wordEntry at its previous value.
            setVisibility(GONE);
        }
    }


    /**
     * Start begins and resumes the shared animation. Complete, error and stop pause it and clear
     * isPlaying. Pause, prepared and buffering events change nothing, so isPlaying stays true
     * through a pause.
     */
    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override public void onStart() {
            isPlaying = true;
            SpeechGifManager.getInstance().startAnimation();
            SpeechGifManager.getInstance().resumeAnimation();
        }

        @Override public void onComplete() {
            isPlaying = false;
            SpeechGifManager.getInstance().pauseAnimation();
        }

        @Override public void onError(int error_code, android.os.Bundle error_data) {
            isPlaying = false;
            SpeechGifManager.getInstance().pauseAnimation();
        }

        @Override public void onStop() {
            isPlaying = false;
            SpeechGifManager.getInstance().pauseAnimation();
        }

        @Override public void onPause() {
        }

        @Override public void onPrepared() {
        }

        @Override public void onBufferingUpdate(MediaPlayer player, int percent) {
        }
    };

    public final void updatePhonetic(@NotNull final Word entry) {
        // restoreType runs before bind, so the phonetic view is reset before it shows the new
        // entry.
        mPhoneticView.restoreType();
        mPhoneticView.bind(entry, false, false, true);
    }

    /**
     * 设置单词。
     *
     * @param entry 单词
     */
    public final void showWordText(@NotNull Word entry, boolean showAni) {
        String wordEntry = entry.getWord();
        // Auto-sizing is applied before the text is set; with showAni the sound icon is then
        // appended after the word.
        TextSpanUtils.setAutoSizeText(mTxtWord, wordEntry);
        mTxtWord.setText(wordEntry);
        if (showAni) {
            TextSpanUtils.appendSoundIconWithBounds(mTxtWord, wordEntry, 20, R.drawable.gif_fast_learn_word_brief_speeching, 7, 8);
        }
    }

    public int getCurrentPhonetic() {
        // Falls back to the global phonetic setting when the phonetic view is null, for example
        // before binding has run.
        return mPhoneticView != null ? mPhoneticView.getPhonetic() : ReciteSettings.getInstance().getPhoneticType();
    }


    public int getCurrentSex() {
        // Same fallback pattern as getCurrentPhonetic, using the user's stored phonetic sex.
        return mPhoneticView != null ? mPhoneticView.getSex() : UserSettings.getInstance().getPhoneticSex();
    }

    @OnClick({R.id.word_container})
    public void onClick(final View v) {
        if (wordEntry == null) return;
        int id = v.getId();
        if (id == R.id.word_container) {
            // Acts as a toggle: a tap while speaking stops the focus player, and a tap while idle
            // plays the word.
            if (isPlaying) {
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            } else {
                mPhoneticView.playWord();
                // Reports the play only after playWord has been called, and only on the play
                // branch, not on stop.
                mPhoneticView.reportPlay();
            }
        }
    }

    public void setAction(ActionType actionType) {
        this.actionType = actionType;
        mPhoneticView.setAction(actionType);
    }

    public void setFrom(String from) {
        this.from = from;
        mPhoneticView.setFrom(from);
    }

    public void stopPhonetic() {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
    }

    public void setPhoneticViewVisibility(int visibility) {
        mPhoneticContainer.setVisibility(visibility);
    }

    public void setTtsListener(PlaybackCallback ttsListener) {
        mPhoneticView.setTtsListener(ttsListener);
    }
}
