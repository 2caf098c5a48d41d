/*
 * Holds the words list, read from the JSON key words through Gson's SerializedName annotation; no
 * setter exists here.
 */
package app.recite.model;

import app.base2.BaseModel;
import app.review.LifeWord;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 词书详情
 */
public final class WordList extends BaseModel {
    @SerializedName(value = "words")
    private List<LifeWord> words;
    public List<LifeWord> getWords() {
        return this.words;
    }
}
