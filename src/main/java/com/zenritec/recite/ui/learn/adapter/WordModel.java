/*
 * A serializable list item holding a word, its phonetic, a life-word flag and its translations, of
 * which only the word and the flag are readable.
 */
package com.zenritec.recite.ui.learn.adapter;

import com.zenritec.recite.db.bean.Translation;

import java.io.Serializable;
import java.util.List;

public class WordModel implements Serializable {


    private String word;


    private String phonetic;

    private boolean isLifeWord;

    private List<Translation> translation;

    public final String getWord() {
        return word;
    }

    public final boolean isLifeWord() {
        return isLifeWord;
    }
}
