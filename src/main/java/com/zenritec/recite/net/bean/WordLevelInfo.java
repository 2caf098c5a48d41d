/*
 * Level details for one word: level strings, the easy_word and exist_word_list values, the word
 * and cnMeans.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WordLevelInfo implements Serializable {
    @SerializedName("level")
    public List<String> level;

    @SerializedName("easy_word")
    public int easyWord;

    @SerializedName("exist_word_list")
    public int existWordList;

    @Expose(serialize = false,deserialize = false)
    public String cnMeans;

    @SerializedName("word")
    public String word;

    public String getCnMeans() {
        return cnMeans;
    }

    public int getEasyWord() {
        return easyWord;
    }

    /**
     * True only when the value is exactly 1; 0, 2 or a missing key give false.
     */
    public boolean getExistWordList(){
        return existWordList == 1;
    }

    public List<String> getLevel() {
        return level;
    }

    public String getWord() {
        return word;
    }

    public void setCnMeans(String cnMeans) {
        this.cnMeans = cnMeans;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
