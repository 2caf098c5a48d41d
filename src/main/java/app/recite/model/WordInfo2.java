/*
 * Gson-mapped word record. The only logic turns exist_word_list into a boolean, while means is
 * marked with @Expose and filled through its setter.
 */
package app.recite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WordInfo2 implements Serializable {
    @SerializedName("word")
    private String word;
    @SerializedName("exist_word_list")
    private int existWordList;
    @SerializedName("easy_word")
    private int easyWord;
    @SerializedName("level")
    private List<String> level;

    @Expose(serialize = false, deserialize = false)
    private String means;

    public String getWord() {
        return word;
    }

    /**
     * This is true only when the value is exactly 1; for example, 0 or 2 give false.
     */
    public boolean getExistWordList() {
        return existWordList == 1;
    }

    public int getEasyWord() {
        return easyWord;
    }

    public List<String> getLevel() {
        return level;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeans() {
        return means;
    }

    public void setMeans(String means) {
        this.means = means;
    }
}
