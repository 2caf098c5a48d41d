/*
 * Serializable pairing of a word with its list of ExportWordMeaning entries. The accessors store
 * and return values as given, with no null defaults.
 */
package com.zenritec.recite.bookdetail.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ExportWord implements Serializable {
    private String word;
    /**
     * One word can carry several meanings, each with its own character value.
     */
    private List<ExportWordMeaning> wordMeanInfo;

    public String getWord() {
        return word;
    }

    public List<ExportWordMeaning> getWordMeanInfo() {
        return wordMeanInfo;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordMeanInfo(List<ExportWordMeaning> wordMeanInfo) {
        this.wordMeanInfo = wordMeanInfo;
    }
}
