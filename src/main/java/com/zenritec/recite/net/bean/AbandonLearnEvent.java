package com.zenritec.recite.net.bean;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.core.f;

import com.zenritec.recite.db.learn.word.Word;

//放弃学习某个单词的事件
public final class AbandonLearnEvent {
    private final Word abandonWord;

    public AbandonLearnEvent(@NonNull Word learnWord) {
        // The event keeps the result of f.a, not the word that was passed in.
        this.abandonWord = f.a(learnWord);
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
