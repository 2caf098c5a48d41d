package com.zenritec.recite.net.bean;

import androidx.annotation.NonNull;


import com.zenritec.recite.db.learn.word.Word;

//放弃学习某个单词的事件
public final class AbandonLearnEvent {
    private final Word abandonWord;

    public AbandonLearnEvent(@NonNull Word learnWord) {
        // The event keeps a copy of the word that was passed in.
        this.abandonWord = new Word(learnWord);
    }

    public final Word getAbandonWord() {
        return abandonWord;
    }

    /**
     * The plan id is the word's origin id.
     */
    public final String planID() {
        return abandonWord.getOrigin_id();
    }

    public final String word() {
        return abandonWord.getWord();
    }
}
