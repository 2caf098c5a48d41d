/*
 * ApiRequest subclass that adds one list of words under the Gson key words. The list is kept by
 * reference and is null until set.
 */
package app.model;

import app.base2.ApiRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 单词列表
 */
public class WordList extends ApiRequest implements Serializable {

    @SerializedName("words")
    private List<String> words;

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }
}
