/*
 * Serializable meaning of a word: part of speech, Chinese and English meanings, an English label,
 * an id and a frequency. getAdapterMeaningEnLabel chooses the text to display, and clone makes a
 * field-by-field copy.
 */
package app.recite.model;

import android.text.TextUtils;

import app.common.Copyable;

import java.io.Serializable;

/**
 * 单词的释义
 */
public class WordMeanItem implements Serializable, Copyable {

    private String character;                    // 词性
    private String characterCn;                  // character 的中文解释
    private String meaningEn;                    // 英文解释
    private String meaningCn;                    // 中文解释
    private String id;
    private String meaningEnLabel;               // 英文释义标签
    private int frequency;                       // 使用频率

    /**
     * When both are non-empty, returns the part of speech and the label joined by a space, so "n."
     * and "cause" give "n. cause"; if either is empty or null it falls back to meaningCn, which
     * may itself be null.
     */
    public String getAdapterMeaningEnLabel() {
        if (!TextUtils.isEmpty(character) && !TextUtils.isEmpty(meaningEnLabel)) {
            return character + " " + meaningEnLabel;
        }
        return meaningCn;
    }

    /**
     * Copies all seven fields through their setters; the strings are shared references, and String
     * is immutable. A field added to this class is lost in clones unless it is copied here as
     * well.
     */
    @Override
    public WordMeanItem clone() {
        WordMeanItem wordMeanItem = new WordMeanItem();
        wordMeanItem.setId(id);
        wordMeanItem.setCharacter(character);
        wordMeanItem.setCharacterCn(characterCn);
        wordMeanItem.setMeaningCn(meaningCn);
        wordMeanItem.setMeaningEn(meaningEn);
        wordMeanItem.setMeaningEnLabel(meaningEnLabel);
        wordMeanItem.setFrequency(frequency);
        return wordMeanItem;
    }

    public String getCharacter() {
        return character;
    }

    public String getCharacterCn() {
        return characterCn;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public String getMeaningCn() {
        return meaningCn;
    }

    public String getMeaningEn() {
        return meaningEn;
    }

    public String getMeaningEnLabel() {
        return meaningEnLabel;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setCharacterCn(String characterCn) {
        this.characterCn = characterCn;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeaningCn(String meaningCn) {
        this.meaningCn = meaningCn;
    }

    public void setMeaningEn(String meaningEn) {
        this.meaningEn = meaningEn;
    }

    public void setMeaningEnLabel(String meaningEnLabel) {
        this.meaningEnLabel = meaningEnLabel;
    }


}
