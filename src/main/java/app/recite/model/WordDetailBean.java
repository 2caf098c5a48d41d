/*
 * Serializable word-detail holder pairing a list of WordRelation entries with one WordMeanItem,
 * each behind a plain getter and setter.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

/**
 * 单词详情
 */
public class WordDetailBean implements Serializable {

    private List<WordRelation> wordInfo;
    private WordMeanItem wordMean;//单词详情

    public List<WordRelation> getWordInfo() {
        return wordInfo;
    }

    public WordMeanItem getWordMean() {
        return wordMean;
    }

    public void setWordInfo(List<WordRelation> wordInfo) {
        this.wordInfo = wordInfo;
    }

    public void setWordMean(WordMeanItem wordMean) {
        this.wordMean = wordMean;
    }
}
