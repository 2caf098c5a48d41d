/*
 * Base layout for speech question views. It holds the word under test and the listener that
 * receives question events, and subclasses read both through the getters.
 */
package com.zenritec.recite.ui.speech.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.zenritec.recite.db.bean.Example;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.speech.SpeechQuestionListener;

public class BaseQuestionView extends RelativeLayout {
    private Word word;
    private SpeechQuestionListener listener;
    private Pair<String, Example> wordExample;
    /**
     * This is a public field with no accessor, and nothing in this class reads or writes it.
     */
    public boolean enabled;

    public SpeechQuestionListener getListener() {
        return listener;
    }

    public Word getWord() {
        return word;
    }

    public void setListener(SpeechQuestionListener listener) {
        this.listener = listener;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    public BaseQuestionView(Context context) {
        this(context, null);
    }

    public BaseQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is an empty hook here; both it and reset do nothing unless a subclass overrides them.
     */
    public void updateState(boolean anim, boolean play) {

    }

    public void reset(){

    }
}
