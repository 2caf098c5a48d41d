/*
 * Pairs any item with a checked flag; the constructor takes the flag before the item, and both
 * stay changeable through public fields and setters.
 */
package com.zenritec.recite.db.bean;

/**
 * 状态信息类
 *
 * @param <M>
 */
public class WordCheckState<M> {
    public M word;
    public boolean isChecked;

    public WordCheckState(boolean isChecked, M word) {
        this.isChecked = isChecked;
        this.word = word;
    }

    public M getWord() {
        return word;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setWord(M word) {
        this.word = word;
    }
}
