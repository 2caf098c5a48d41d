/*
 * Shows one word above its phonetic panel in a vertical layout. setWord or setWordAndSpeak sets
 * the text, keeps the word, and resets, binds and expands the phonetic view, while a null word
 * hides the whole view. Taps on the word container replay the pronunciation through the phonetic
 * view, but only after a word has been set. Action and source are passed on to the phonetic view,
 * and the TTS listener recolours the word and drives the shared speaking animation while audio
 * plays.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.ui.speech.view.AnimCaller;
import com.zenritec.recite.ui.speech.view.GifTextView;

import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.UserSettings;
import app.text2.TextSpanUtils;
import app.recite.event.ActionType;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.utils.ReciteSettings;

import org.jetbrains.annotations.NotNull;

public class WordBriefView extends LinearLayout {
    /**
     * Stays null until a non-null word is set, which keeps taps from playing anything.
     */
    public Word word;
    public ZsLogsActionEnum action;
    public String from;

    @BindView(R.id.txt_word)
    public GifTextView mTxtWord;
    @BindView(R.id.phonetic_view)
    public PhoneticView mPhoneticView;
    @BindView(R.id.phonetic_container)
    public RelativeLayout mPhoneticContainer;
    @BindView(R.id.word_container)
    public FrameLayout mWordContainer;

    public WordBriefView(@NonNull Context context) {
        this(context, null);
    }

    public WordBriefView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordBriefView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        // Inflates into this view itself, so binding must come after it or the bound fields would
        // not be found.
        inflate(context, R.layout.layout_word_brief, this);
        ButterKnife.bind(this);
        mTxtWord.setTypeface(FontManager.getInstance().getWordTypeface());
        setOrientation(LinearLayout.VERTICAL);
    }

    private void showPhonetic(@NotNull Word word) {
        // 重置状态
        mPhoneticView.restoreType();
        mPhoneticView.bind(DictionaryHelper.toQuestionWord(word), false, false, false);
        // 展开动画
        mPhoneticView.expand();
    }

    private void showWord(@NotNull Word word, boolean needSpeechAnim) {
        String text = word.getWord();
        mTxtWord.setText(text);

        // The sound icon, sized 19, is added after the text only for speaking; otherwise the plain
        // text set above stays.
        if (needSpeechAnim) {
            // 添加动画
            TextSpanUtils.appendSoundIcon(mTxtWord, text, 19, R.drawable.gif_question_speeching);
        }
    }

    /**
     * Shows the word without the sound icon and leaves the TTS listener unchanged; a null only
     * hides the view and keeps the previous word in the field.
     */
    public void setWord(@Nullable Word word) {
        if (word != null) {
            this.word = word;
            setVisibility(VISIBLE);
            // 展示
            showWord(word, false);
            showPhonetic(word);
        } else {
            setVisibility(GONE);
        }
    }

    public void setWordAndSpeak(@Nullable Word word, boolean autoSpeak) {
        if (word != null) {
            // Only the auto-speak path installs this view's own listener, and it stays on the
            // phonetic view for later words until setTtsListener is called again.
            if (autoSpeak) {
                setTtsListener(ttsListener);
                showWord(word, true);
            } else {
                showWord(word, false);
            }

            this.word = word;
            setVisibility(VISIBLE);

            // 展示
            showPhonetic(word);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 获取英音和美音类型
     *
     * @return 语言类型
     */
    public int getCurrentPhonetic() {
        // Falls back to the saved setting only when the phonetic view field is null, for example
        // after unbinding.
        if (mPhoneticView != null) {
            return mPhoneticView.getPhonetic();
        }

        return ReciteSettings.getInstance().getPhoneticType();
    }

    /**
     * 获取男声女声
     *
     * @return 男女声
     */
    public int getCurrentSex() {
        if (mPhoneticView != null) {
            return mPhoneticView.getSex();
        }

        return UserSettings.getInstance().getPhoneticSex();
    }

    @OnClick({R.id.word_container})
    public void onClick(View view) {
        // 播放单词
        if (word == null) {
            return;
        }
        if (view.getId() == R.id.word_container) {
            // Opens the panel, then plays the phonetic currently selected in it.
            mPhoneticView.expand();
            mPhoneticView.playPhonetic();
        }
    }

    public void setAction(ZsLogsActionEnum action) {
        this.action = action;
        // The phonetic view takes the same action under its ActionType (same code).
        ActionType actionType = null;
        // Matches on the numeric code. The loop does not break, so if several types share a code,
        // the last one wins. A null action or no match passes null.
        for (ActionType type : ActionType.values()) {
            if (action != null && type.code == action.code) {
                actionType = type;
            }
        }
        mPhoneticView.setAction(actionType);
    }

    public void setFrom(String from) {
        this.from = from;
        mPhoneticView.setFrom(this.from);
    }

    public void setPhoneticViewVisibility(int visibility) {
        mPhoneticContainer.setVisibility(visibility);
    }

    public TTSPlayerListener ttsListener = new TTSPlayerListener() {
        @Override
        public void onStart() {
            // Shows the word in the primary colour while speech plays. The error, complete and
            // stop paths each restore the dark text colour and stop the animation.
            mTxtWord.setTextColor(getResources().getColor(R.color.colorPrimary));

            // 开启语音播放动画
            AnimCaller.getInstance().prepareAnim();
            // Prepares and then starts the animation on the shared AnimCaller instance.
            AnimCaller.getInstance().startAnimator();
        }

        @Override
        public void onError(int code, Bundle bundle) {
            mTxtWord.setTextColor(getResources().getColor(R.color.color_1b1c2b));

            // 取消语音播放动画
            AnimCaller.getInstance().stopAnimator();
        }

        @Override
        public void onComplete() {
            mTxtWord.setTextColor(getResources().getColor(R.color.color_1b1c2b));

            // 取消语音播放动画
            AnimCaller.getInstance().stopAnimator();
        }

        @Override
        public void onPrepared() {
            // The prepared, release and state-change events keep the interface's default
            // behaviour.
            TTSPlayerListener.super.onPrepared();
        }

        @Override
        public void onRelease() {
            TTSPlayerListener.super.onRelease();
        }

        @Override
        public void onPlayerStateChanged(MediaPlayer mp, int state) {
            TTSPlayerListener.super.onPlayerStateChanged(mp, state);
        }

        @Override
        public void onStop() {
            mTxtWord.setTextColor(getResources().getColor(R.color.color_1b1c2b));

            // 取消语音播放动画
            AnimCaller.getInstance().stopAnimator();
        }
    };

    /**
     * The listener goes straight to the phonetic view, which does the playing.
     */
    public void setTtsListener(TTSPlayerListener listener) {
        mPhoneticView.setTtsListener(listener);
    }
}
