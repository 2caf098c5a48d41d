/*
 * Serializable, mutable playback entry holding a type, an interval and a word. The constructor
 * sets all three fields, and the setters can change each one later.
 */
package app.play;

import java.io.Serializable;

public class WordPlayItem implements Serializable {
    /**
     * 播放的类型
     */
    private int type;
    private long interval;
    private String word;

    public WordPlayItem(int type, long interval, String word) {
        this.type = type;
        this.interval = interval;
        this.word = word;
    }

    public long getInterval() {
        return this.interval;
    }

    public int getType() {
        return this.type;
    }

    public String getWord() {
        return this.word;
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
