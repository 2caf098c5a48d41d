/*
 * Room entity for the "search_history" table, with one row per searched word and a creation time
 * and Chinese meaning stored beside it. SearchHistoryDaoProxy creates these rows and reads them
 * back.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.JsonAdapter;
import com.zenritec.recite.utils.json.LongTypeAdapter;

import java.io.Serializable;

@Entity(tableName = "search_history", primaryKeys = {"word"})
public final class SearchHistory implements Serializable {
    // The primary key must not be null, so it starts as an empty string instead of null.
    @NonNull
    @ColumnInfo(name = "word")
    public String word = "";

    // LongTypeAdapter handles this field's JSON conversion instead of Gson's default handling for
    // long.
    @JsonAdapter(value = LongTypeAdapter.class)
    @ColumnInfo(name = "create_time")
    public long create_time;

    @ColumnInfo(name = "meaning_cn")
    public String meaning_cn;

    public long getCreate_time() {
        return create_time;
    }

    public String getMeaning_cn() {
        return meaning_cn;
    }

    public String getWord() {
        return word;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setMeaning_cn(String meaning_cn) {
        this.meaning_cn = meaning_cn;
    }

    public void setWord(String word) {
        this.word = word;
    }


}
