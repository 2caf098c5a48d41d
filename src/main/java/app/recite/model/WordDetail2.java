/*
 * Pairs a list of WordRelation entries with one WordMeanItem; the getters return the stored
 * objects themselves, so callers that change the list change this object.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

/**
 * 单词详情
 */
public class WordDetail2 implements Serializable {
    private List<WordRelation> wordInfo;
    private WordMeanItem wordMean;

    public List<WordRelation> getWordInfo() {
        return this.wordInfo;
    }

    public WordMeanItem getWordMean() {
        return this.wordMean;
    }

    public void setWordInfo(List<WordRelation> wordInfo) {
        this.wordInfo = wordInfo;
    }

    public void setWordMean(WordMeanItem wordMean) {
        this.wordMean = wordMean;
    }
}
