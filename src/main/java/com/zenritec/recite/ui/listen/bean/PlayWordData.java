/*
 * Holds one item to be played: a type code, an interval and the text, all public and settable
 * after construction.
 */
package com.zenritec.recite.ui.listen.bean;

import java.io.Serializable;

/**
 * 需要播放的数据
 */
public class PlayWordData implements Serializable {
    /**
     * Sets all three fields at once; none of the values is checked.
     */
    public PlayWordData(int type, long interval, String word) {
        this.type = type;
        this.interval = interval;
        this.word = word;
    }

    public int type;
    public long interval;
    public String word;

    public long getInterval() {
        return interval;
    }

    public int getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
