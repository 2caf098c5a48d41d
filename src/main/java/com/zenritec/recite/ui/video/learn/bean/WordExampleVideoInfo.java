/*
 * Pairs a base word with its resource info and a type telling whether the item is a live
 * pronunciation or an example video.
 */
package com.zenritec.recite.ui.video.learn.bean;

import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.ui.learnnew.bean.WordResourceInfo;

import java.io.Serializable;

public class WordExampleVideoInfo implements Serializable {

    public static final int LIVE_PRONOUNCE = 1;

    public static final int EXAMPLE_VIDEO = 2;

    public WordResourceInfo wordResourceInfo;

    public BaseWord baseWord;

    /**
     * Expected to hold LIVE_PRONOUNCE (1) or EXAMPLE_VIDEO (2); the setter accepts any int, and a
     * fresh object holds 0, which matches neither.
     */
    public int type;

    public BaseWord getBaseWord() {
        return baseWord;
    }

    public int getType() {
        return type;
    }

    public WordResourceInfo getWordResourceInfo() {
        return wordResourceInfo;
    }

    public void setBaseWord(BaseWord baseWord) {
        this.baseWord = baseWord;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWordResourceInfo(WordResourceInfo wordResourceInfo) {
        this.wordResourceInfo = wordResourceInfo;
    }
}
