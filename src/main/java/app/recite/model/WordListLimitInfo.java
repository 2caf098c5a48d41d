/*
 * Serializable model of word-list limits: how many new words are allowed, an optional filtered
 * word size and a list of word entries. exitsInWordBook is a flag set and read by callers rather
 * than a value taken from the response keys.
 */
package app.recite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WordListLimitInfo implements Serializable {
    /**
     * 当前允许新增的单词数量
     */
    @SerializedName("allowed_word_count")
    private int allowedWordCount;

    /**
     * Boxed so that a missing key stays null instead of turning into 0.
     */
    @SerializedName("valid_filter_word_size")
    private Integer filterWordSize;

    /**
     * 单词列表
     */
    @SerializedName("words")
    private List<WordEntry> words;

    /**
     * 是否已存在于单词本中
     */
    @Expose(serialize = false, deserialize = false)
    private boolean exitsInWordBook;

    public int getAllowedWordCount() {
        return allowedWordCount;
    }

    /**
     * Null-tolerant view of filterWordSize: it gives 0 when the key was absent, while
     * getFilterWordSize returns the raw value, which may be null.
     */
    public int getFilterListSize() {
        return filterWordSize == null ? 0 : filterWordSize;
    }

    public Integer getFilterWordSize() {
        return filterWordSize;
    }

    public List<WordEntry> getWords() {
        return words;
    }

    public boolean isExitsInWordBook() {
        return exitsInWordBook;
    }

    public void setAllowedWordCount(int allowedWordCount) {
        this.allowedWordCount = allowedWordCount;
    }

    public void setExitsInWordBook(boolean exitsInWordBook) {
        this.exitsInWordBook = exitsInWordBook;
    }

    public void setFilterWordSize(Integer filterWordSize) {
        this.filterWordSize = filterWordSize;
    }

    public void setWords(List<WordEntry> words) {
        this.words = words;
    }
}
