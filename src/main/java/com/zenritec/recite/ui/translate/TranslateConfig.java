/*
 * Holds the reading translation settings: chosen level ids, a custom word list, whether the
 * translation is shown with the original, and a style from TranslateStyle. reset() restores the
 * defaults but leaves the custom word list alone, which only initCustomWord() replaces.
 */
package com.zenritec.recite.ui.translate;

import androidx.annotation.IntDef;

import app.learn.model2.WordLists;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TranslateConfig implements Serializable {
    /**
     * Null until reset() or setLevels() runs, so getLevels() can return null on a new instance.
     */
    private List<Integer> levels;
    private WordLists customWord;

    private boolean showTranslation; // 和原文对照

    private @TranslateStyle int translateStyle = TranslateStyle.STYLE_2; // 翻译样式：侧边、底部、单词


    /**
     * Reuses an existing list, so a caller still holding the result of getLevels() sees it emptied
     * rather than replaced.
     */
    public void reset(){
        if (levels != null){
            levels.clear();
        } else {
            levels = new ArrayList<>();
        }
        showTranslation = false;
        translateStyle = TranslateStyle.STYLE_2;
    }

    /**
     * Replaces any earlier custom list with a new WordLists whose familiar and learning lists are
     * empty.
     */
    public void initCustomWord() {
        customWord = new WordLists();
        customWord.setFamiliars(new ArrayList<>());
        customWord.setLearnings(new ArrayList<>());
    }

    public List<Integer> getLevels() {
        return levels;
    }

    public int getTranslateStyle() {
        return translateStyle;
    }

    public boolean isShowTranslation() {
        return showTranslation;
    }

    public void setLevels(List<Integer> levels) {
        this.levels = levels;
    }

    public void setShowTranslation(boolean showTranslation) {
        this.showTranslation = showTranslation;
    }

    /**
     * Takes a plain int, so values other than 1 to 3 are not rejected at runtime.
     */
    public void setTranslateStyle(int translateStyle) {
        this.translateStyle = translateStyle;
    }

    /**
     * The annotation has source retention, so lint checks the allowed values but nothing enforces
     * them at runtime.
     */
    @IntDef(value = {TranslateStyle.STYLE_1,
            TranslateStyle.STYLE_2,
            TranslateStyle.STYLE_3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TranslateStyle{
        int STYLE_1 = 1;
        int STYLE_2 = 2;
        int STYLE_3 = 3;
    }
}
