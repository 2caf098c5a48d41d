/*
 * One related-word entry with the word, a character string and a meaning string; only meaningCn
 * uses a renamed JSON key, meaning_cn. The getters and setters read and replace the fields
 * directly.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WallWordSimpleInfo implements Serializable {
    public String word;

    @SerializedName("meaning_cn")
    public String meaningCn;

    public String character;

    public String getCharacter() {
        return character;
    }

    public String getMeaningCn() {
        return meaningCn;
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

    public void setWord(String word) {
        this.word = word;
    }
}
