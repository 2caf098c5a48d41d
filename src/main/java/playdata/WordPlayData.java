/*
 * Serializable value for one item queued for playback: its type code, the interval in milliseconds
 * and the word or sentence text. The constructor sets all three, and setters can change each one
 * afterward.
 */
package playdata;

import java.io.Serializable;

public class WordPlayData implements Serializable {
    /**
     * 播放类型
     */
    private int type;
    /**
     * 时间 ms
     */
    private long interval;
    /**
     * 播放单词(词,例句)
     */
    private String word;

    public WordPlayData(int type, long interval, String word) {
        this.type = type;
        this.interval = interval;
        this.word = word;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
