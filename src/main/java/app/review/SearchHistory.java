/*
 * Room entity for the search_history table, with one row per searched word, holding when it was
 * searched and its Chinese meaning.
 */
package app.review;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.JsonAdapter;

import app.json.LongTypeAdapter;

import java.io.Serializable;

@Entity(tableName = "search_history", primaryKeys = {"word"})
public final class SearchHistory implements Serializable {

    // Primary key column; it defaults to an empty string so it is not null before a word is set.
    @NonNull
    @ColumnInfo(name = "word")
    private String word = "";

    // JSON parsing of this field goes through LongTypeAdapter instead of Gson's default handling
    // of long.
    @JsonAdapter(LongTypeAdapter.class)
    @ColumnInfo(name = "create_time")
    public long create_time;

    @ColumnInfo(name = "meaning_cn")
    private String meaning_cn;

    public long getCreateTime() {
        return this.create_time;
    }

    public String getMeaningCn() {
        return this.meaning_cn;
    }

    public String getWord() {
        return this.word;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }

    public void setMeaningCn(String meaning_cn) {
        this.meaning_cn = meaning_cn;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
