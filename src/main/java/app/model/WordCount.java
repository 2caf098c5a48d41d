/*
 * Inspirable, serializable triple of a word, its count and a tag id, all set by the constructor
 * and changeable through setters. It has no Gson annotations, so any JSON mapping would use the
 * field names count, word and tagId.
 */
package app.model;

import java.io.Serializable;

/**
 * 单词及其数量
 */
public class WordCount implements Serializable, Inspirable {

    // 数量
    private int count;

    // 单词
    private String word;

    // 标签id
    private int tagId;

    public WordCount(int count, String word, int tagId) {
        this.count = count;
        this.word = word;
        this.tagId = tagId;
    }

    public int getCount() {
        return count;
    }

    public int getTagId() {
        return tagId;
    }

    public String getWord() {
        return word;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
