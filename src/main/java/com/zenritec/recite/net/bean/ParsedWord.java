/*
 * Result of word parsing. It holds the parsed word forms, a filtered-word count and a local flag
 * saying whether the same word book already exists.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParsedWord implements Serializable{

    @SerializedName("words")
    public List<WordDeform> words;

    /**
     * Boxed Integer so that a missing key stays null instead of becoming 0.
     */
    @SerializedName("valid_filter_word_size")
    public Integer filterWordSize;

    /**
     * 相同单词课本是否已经存在
     */
    @Expose(serialize = false,deserialize = false)
    public boolean exitsInWordBook;



    /**
     * An absent filterWordSize counts as 0.
     */
    public int getFilterListSize(){
        return filterWordSize == null ? 0 : filterWordSize;
    }

    public List<WordDeform> getWords() {
        return words;
    }

    /**
     * The flag is excluded from serialization and deserialization by its Expose settings, so it is
     * set locally through setExitsInWordBook.
     */
    public boolean isExitsInWordBook() {
        return exitsInWordBook;
    }

    public void setExitsInWordBook(boolean exitsInWordBook) {
        this.exitsInWordBook = exitsInWordBook;
    }

    public void setWords(List<WordDeform> words) {
        this.words = words;
    }
}
