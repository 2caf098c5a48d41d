/*
 * Serializable bundle of recite settings: a WordLists, a LongRange frequency, a list of Integer
 * levels, a showTranslation flag and an int translateStyle. Getters return the stored references
 * themselves, so changing a returned list or object changes this instance, and the object fields
 * are null until set.
 */
package app.learn.model2;

import java.io.Serializable;
import java.util.List;

public class ReciteSettings implements Serializable {
    private WordLists customWord;
    private LongRange frequency;
    private List<Integer> levels;
    private boolean showTranslation;
    /**
     * Any int is accepted; the allowed values are not checked here.
     */
    private int translateStyle;

    public WordLists getCustomWord() {
        return this.customWord;
    }

    public LongRange getFrequency() {
        return this.frequency;
    }

    public List<Integer> getLevels() {
        return this.levels;
    }

    public int getTranslateStyle() {
        return this.translateStyle;
    }

    public boolean isShowTranslation() {
        return this.showTranslation;
    }

    public void setCustomWord(WordLists wordLists) {
        this.customWord = wordLists;
    }

    public void setFrequency(LongRange longRange) {
        this.frequency = longRange;
    }

    public void setLevels(List<Integer> list) {
        this.levels = list;
    }

    public void setShowTranslation(boolean showTranslation) {
        this.showTranslation = showTranslation;
    }

    public void setTranslateStyle(int translateStyle) {
        this.translateStyle = translateStyle;
    }
}
