/*
 * Grouped phrases for one word: the word plus a list of Phrase, each carrying its own type and
 * examples.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.util.List;

/**
 * 词组数据
 */

public class WordPhrases extends BaseModel {
    //	单词原文标识
    private String word;
    //词组列表
    private List<Phrase> phrases;

    public List<Phrase> getPhrases() {
        return phrases;
    }

    public String getWord() {
        return word;
    }

    public void setPhrases(List<Phrase> phrases) {
        this.phrases = phrases;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
