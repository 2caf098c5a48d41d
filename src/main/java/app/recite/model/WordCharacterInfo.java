/*
 * Mutable holder for a word, a character value and its Chinese counterpart, British and US
 * phonetic strings, and one ExampleSentence2 example.
 */
package app.recite.model;

import java.io.Serializable;

public class WordCharacterInfo implements Serializable {

    private String character;
    /**
     * phoneticEn and phoneticUs have separate setters, so filling one leaves the other null.
     */
    private String phoneticEn;
    private String phoneticUs;
    private String characterCn;
    private String word;
    /**
     * A single example rather than a list; getExample returns null when none was set.
     */
    private ExampleSentence2 example;

    public String getCharacter() {
        return character;
    }

    public String getCharacterCn() {
        return characterCn;
    }

    public ExampleSentence2 getExample() {
        return example;
    }

    public String getPhoneticEn() {
        return phoneticEn;
    }

    public String getPhoneticUs() {
        return phoneticUs;
    }

    public String getWord() {
        return word;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setCharacterCn(String characterCn) {
        this.characterCn = characterCn;
    }

    public void setExample(ExampleSentence2 example) {
        this.example = example;
    }

    public void setPhoneticEn(String phoneticEn) {
        this.phoneticEn = phoneticEn;
    }

    public void setPhoneticUs(String phoneticUs) {
        this.phoneticUs = phoneticUs;
    }

    public void setWord(String word) {
        this.word = word;
    }


}
