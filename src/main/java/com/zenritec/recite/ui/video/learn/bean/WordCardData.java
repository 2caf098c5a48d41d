package com.zenritec.recite.ui.video.learn.bean;

import com.zenritec.recite.db.learn.word.BaseWord;

import java.io.Serializable;

/**
 * The word shown on the meaning card, shared with its tab fragments: the word itself, whether it
 * is shown while learning (not only looked up) and whether the card shows the Cobuild content.
 */
public class WordCardData implements Serializable {

    private BaseWord baseWord;
    private boolean inLearning;
    private boolean cobuild;

    public WordCardData(BaseWord baseWord, boolean inLearning, boolean cobuild) {
        this.baseWord = baseWord;
        this.inLearning = inLearning;
        this.cobuild = cobuild;
    }

    public BaseWord getBaseWord() {
        return baseWord;
    }

    public boolean isInLearning() {
        return inLearning;
    }
}
