/*
 * Serializable pair of strings, a character value and a meaning text, that forms one element of
 * ExportWord's meaning list. Either string may be null.
 */
package com.zenritec.recite.bookdetail.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ExportWordMeaning implements Serializable {
    private String character;
    private String wordMean;

    public String getCharacter() {
        return character;
    }

    public String getWordMean() {
        return wordMean;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setWordMean(String wordMean) {
        this.wordMean = wordMean;
    }
}
