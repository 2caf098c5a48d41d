/*
 * Serializable link from a word to a related word, typed by one of the four TYPE_ constants, with
 * part of speech, Chinese meaning and frequency; frequency is a string here, unlike the int in
 * WordMeanItem.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WordRelation implements Serializable {
    public final static int TYPE_SYNONYM = 1;               //近义词
    public final static int TYPE_ANTONYM = 2;               //反义词
    public final static int TYPE_SIMILAR_FORM = 3;          //形似
    public final static int TYPE_SIMILAR_SOUND = 4;         //音似

    /**
     * Normally one of TYPE_ values 1 to 4, but setType accepts any int.
     */
    private int type;
    private String character;
    private String word;
    /**
     * Input may use either meaning_cn or meaningCn; output always uses meaning_cn.
     */
    @SerializedName(value = "meaning_cn", alternate = {"meaningCn"})
    private String meaningCn;
    private String frequency;


    public String getCharacter() {
        return character;
    }

    public String getFrequency() {
        return frequency;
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

    public void setFrequency(String frequency) {
        this.frequency = frequency;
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
