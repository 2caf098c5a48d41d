/*
 * One related word with a character value, a Chinese meaning and a type taken from the TYPE_
 * constants.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WordRelatedItem implements Serializable {

    public static final int TYPE_SYNONYM = 1;//近义词
    public static final int TYPE_ANTONYM = 2;//反义词
    public static final int TYPE_SIMILAR_FORM = 3;//形近词
    public static final int TYPE_SIMILAR_SOUND = 4;//音近词
    public static final int TYPE_DICTIONARY = 5;//词典

    private String character;//词性
    /**
     * Gson reads the meaning from either meaning_cn or meaningCn but writes it only as meaning_cn.
     */
    @SerializedName(value = "meaning_cn", alternate = {"meaningCn"})
    private String meaningCn;//中文解释
    /**
     * Expected to hold one of TYPE_SYNONYM through TYPE_DICTIONARY, that is 1 to 5, though the
     * setter accepts any int.
     */
    private int type;//我们定义的类型
    private String word;//单词本身

    public String getCharacter() {
        return character;
    }

    public String getMeaningCn() {
        return meaningCn;
    }

    public int getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setMeaningCn(String meaningCn) {
        this.meaningCn = meaningCn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }


}
