/*
 * Holds review display options: whether and how to show translations, a frequency range with a
 * visibility flag, and lists of level and custom integer values.
 */
package app.article;

import java.io.Serializable;
import java.util.List;

public class ReviewSettings implements Serializable {
    private boolean translate;
    /**
     * Starts at SHOW_TRANSLATE_BOTTOM, which is 2; every other field starts at false, 0 or null,
     * so a new instance has no level or custom lists.
     */
    private int translateStyle = TranslateMode.SHOW_TRANSLATE_BOTTOM;
    private boolean showFrequency;
    /**
     * minFrequency and maxFrequency are set independently, and nothing here checks that min stays
     * at or below max.
     */
    private int minFrequency;
    private int maxFrequency;
    private List<Integer> levels;
    private List<Integer> customs;

    public List<Integer> getCustoms() {
        return customs;
    }

    public List<Integer> getLevels() {
        return levels;
    }

    public int getMaxFrequency() {
        return maxFrequency;
    }

    public int getMinFrequency() {
        return minFrequency;
    }

    public int getTranslateStyle() {
        return translateStyle;
    }

    public boolean isShowFrequency() {
        return showFrequency;
    }

    public boolean isTranslate() {
        return translate;
    }

    public void setCustoms(List<Integer> customs) {
        this.customs = customs;
    }

    public void setLevels(List<Integer> levels) {
        this.levels = levels;
    }

    public void setMaxFrequency(int maxFrequency) {
        this.maxFrequency = maxFrequency;
    }

    public void setMinFrequency(int minFrequency) {
        this.minFrequency = minFrequency;
    }

    public void setShowFrequency(boolean showFrequency) {
        this.showFrequency = showFrequency;
    }

    public void setTranslate(boolean translate) {
        this.translate = translate;
    }

    /**
     * Stores any int without checking it against the TranslateMode codes 1 and 2.
     */
    public void setTranslateStyle(int translateStyle) {
        this.translateStyle = translateStyle;
    }

    public @interface TranslateMode {
        int SHOW_TRANSLATE_SIDE = 1;
        int SHOW_TRANSLATE_BOTTOM = 2;
    }

}
