/*
 * Holds a word's AnkiData together with its wrong-answer count and memory number as a mutable
 * value. Serializing it succeeds only if the AnkiData it holds is Serializable or null.
 */
package app.review;

import java.io.Serializable;

/**
 * 单词复习信息AnkiData\错误次数\记忆次数
 *
 */
public class WordReviewInfo implements Serializable {
    private AnkiData ankiData;
    
    private int wrongCount;
    private int memoryNumber;

    /**
     * Arguments run wrongCount, ankiData, memoryNumber, which differs from the field order.
     */
    public WordReviewInfo(int wrongCount, AnkiData ankiData, int memoryNumber) {
        this.wrongCount = wrongCount;
        this.ankiData = ankiData;
        this.memoryNumber = memoryNumber;
    }

    public AnkiData getAnkiData() {
        return ankiData;
    }

    public int getMemoryNumber() {
        return memoryNumber;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setAnkiData(AnkiData ankiData) {
        this.ankiData = ankiData;
    }

    public void setMemoryNumber(int memoryNumber) {
        this.memoryNumber = memoryNumber;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
