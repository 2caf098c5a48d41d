/*
 * Room row holding one learning summary per source id and type pair, which together form the
 * primary key of brush_word_single_stat. It records the words counted, the time consumed and the
 * words remaining. BrushSingleStatDaoImpl reads and writes it through the getters and setters
 * below.
 */
package app.brush.plan;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * 学习统计结果
 */
@Entity(tableName = "brush_word_single_stat", primaryKeys = {"source_id", "type"})
public class BrushSingleStat implements Serializable {
    @NonNull
    @ColumnInfo(name = "word_count")
    private int wordCount;
    @NonNull
    @ColumnInfo(name = "consumed_time")
    private int consumedTime;
    @NonNull
    @ColumnInfo(name = "word_remain_count")
    private int wordRemainCount;
    // Starts as an empty string rather than null for a new object, but setSourceId can still store
    // null, which getStat does when the column is null.
    @NonNull
    @ColumnInfo(name = "source_id")
    private String sourceId = "";
    @NonNull
    @ColumnInfo(name = "type")
    private int type;

    public int getConsumedTime() {
        return consumedTime;
    }

    @NonNull
    public String getSourceId() {
        return sourceId;
    }

    public int getType() {
        return type;
    }

    public int getWordCount() {
        return wordCount;
    }

    public int getWordRemainCount() {
        return wordRemainCount;
    }

    public void setConsumedTime(int consumedTime) {
        this.consumedTime = consumedTime;
    }

    public void setSourceId(@NonNull String sourceId) {
        this.sourceId = sourceId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setWordRemainCount(int wordRemainCount) {
        this.wordRemainCount = wordRemainCount;
    }
}
