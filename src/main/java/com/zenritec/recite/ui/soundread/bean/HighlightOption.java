/*
 * Serializable settings for highlighting: level and custom integer lists, a
 * minFrequency–maxFrequency range, whether a translation is shown and in which style, and whether
 * frequency is shown. Unset lists are null, and the numeric fields are 0 except translateStyle.
 * Public fields and accessors read and write the same values.
 */
package com.zenritec.recite.ui.soundread.bean;

import java.io.Serializable;
import java.util.List;

public class HighlightOption implements Serializable {

    /**
     * minFrequency : 最小词频
     * maxFrequency : 最大词频
     * translateStyle : 翻译附加样式，1 侧边，2 底部
     */

    public List<Integer> levels;
    public List<Integer> customs;
    /**
     * No check keeps minFrequency at or below maxFrequency; both start at 0, so an untouched
     * option holds the range 0 to 0.
     */
    public int minFrequency;
    public int maxFrequency;
    public boolean translate;
    /**
     * Defaults to SHOW_TRANSLATE_BOTTOM, which is 2, so a new option places the translation at the
     * bottom.
     */
    public int translateStyle = ShowTranslateStyle.SHOW_TRANSLATE_BOTTOM;

    public boolean showFrequency;

    public List<Integer> getLevels() {
        return levels;
    }

    public List<Integer> getCustoms() {
        return customs;
    }

    public void setCustoms(List<Integer> customs) {
        this.customs = customs;
    }

    public void setLevels(List<Integer> levels) {
        this.levels = levels;
    }

    public int getMinFrequency() {
        return minFrequency;
    }

    public void setMinFrequency(int minFrequency) {
        this.minFrequency = minFrequency;
    }

    public int getMaxFrequency() {
        return maxFrequency;
    }

    public void setMaxFrequency(int maxFrequency) {
        this.maxFrequency = maxFrequency;
    }

    public boolean isTranslate() {
        return translate;
    }

    public void setTranslate(boolean translate) {
        this.translate = translate;
    }

    public int getTranslateStyle() {
        return translateStyle;
    }

    /**
     * Any int is accepted; nothing limits the value to 1 or 2.
     */
    public void setTranslateStyle(int translateStyle) {
        this.translateStyle = translateStyle;
    }

    /**
     * Used only as a holder for the two style codes; nothing in the shown code applies it to
     * restrict a value.
     */
    public @interface ShowTranslateStyle {
        int SHOW_TRANSLATE_SIDE = 1;//侧边
        int SHOW_TRANSLATE_BOTTOM = 2;//底部
    }

    public boolean isShowFrequency() {
        return showFrequency;
    }

    public void setShowFrequency(boolean showFrequency) {
        this.showFrequency = showFrequency;
    }
}
