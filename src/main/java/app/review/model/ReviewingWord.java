/*
 * Stored review word that adds memory and on-time values to AnkiWord. It converts into
 * app.review.ReviewingWord, a different class with the same simple name, hence the qualified name
 * in the converter.
 */
package app.review.model;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

public class ReviewingWord extends AnkiWord {
    public Integer memory;

    /**
     * Room maps this field to the on_time column.
     */
    @ColumnInfo(name = "on_time")
    public Integer onTime;

    /**
     * Excluded from Room persistence and not copied by the converter.
     */
    @Ignore
    public long version;

    /**
     * 转换成复习单词
     */
    public static app.review.ReviewingWord convert2ReviewingWord(ReviewingWord word) {
        app.review.ReviewingWord result = new app.review.ReviewingWord(word);
        result.setAnkiData(AnkiWord.convertAnki(word));
        result.setMemory(word.memory);
        result.setOnTime(word.onTime);
        return result;
    }
}
