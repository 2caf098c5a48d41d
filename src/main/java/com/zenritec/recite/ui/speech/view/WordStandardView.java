/*
 * Shows one word for pronunciation practice in standard mode: a title describing the mode and
 * difficulty, and the word followed by a sound icon. All three constructors chain to the last one,
 * which inflates layout_word_standard_view into this view and finds the two text views. Both views
 * therefore exist before reset is ever called.
 */
package com.zenritec.recite.ui.speech.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SpeechSettings;

import app.audio.SpeechItemLayout;
import app.text2.TextSpanUtils;

/**
 * Description: 发音练习标准模式（单词）
 */
public class WordStandardView extends SpeechItemLayout {

    public TextView mTitle;

    // 单词本身
    public TextView mWord;

    public WordStandardView(Context context) {
        this(context, null);
    }

    public WordStandardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordStandardView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_word_standard_view, this);
        mTitle = findViewById(R.id.title);
        mWord = findViewById(R.id.word);
    }

    @Override
    public void reset() {
        // Without settings the title keeps its previous text, but the word is still drawn.
        if (getSettings() != null) {
            mTitle.setText(SpeechSettings.getModeDescription(getSettings().getType(), getSettings().getDifficultySettings().getLevel()));
        }
        // With no word, mWord is left untouched and keeps whatever text it had.
        if (getWord() == null) {
            return;
        }
        // The word is shown in full, followed by the sound icon.
        TextSpanUtils.appendSoundIcon(mWord, getWord().getWord(), 20, R.drawable.gif_speeching);
    }
}
