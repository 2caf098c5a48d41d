/*
 * Room entity for one row of the collect table, keyed by the list id together with its version, so
 * two versions of one list are separate rows. The stored columns carry the list's name, type,
 * status, cover, word count as text, detail version and times. The @Ignore fields (collected
 * flags, empty marker, attached plan, sync state) are not stored by Room. The word count is kept
 * as a string column and converted in both directions by getWordCount and setWordCount.
 */
package com.zenritec.recite.db.learn.collect;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.JsonAdapter;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.utils.json.LongTypeAdapter;

import java.io.Serializable;

/**
 * @des 列表实体
 */
@Entity(tableName = "collect", primaryKeys = {"word_list_book_id", "version"})
public class Collect implements Serializable
{
    @NonNull
    @ColumnInfo(name = "word_list_book_id")
    public String   word_list_book_id;

    // Starts at 1 and is part of the primary key; checkShouldUpdate compares it with the stored
    // list version.
    @ColumnInfo(name = "version")
    public int      version = 1;
    @ColumnInfo(name = "word_list_type")
    public int      word_list_type;
    @ColumnInfo(name = "word_list_name")
    public String   word_list_name;
    @ColumnInfo(name = "description")
    public String   description;
    @ColumnInfo(name = "word_list_cover")
    public String   word_list_cover;
    @ColumnInfo(name = "word_list_status")
    public int      word_list_status;
    @ColumnInfo(name = "word_sizes")
    public String  word_sizes;
    @ColumnInfo(name = "detail_version")
    public int      collectDetailVersion = -1; // 详情版本
    // Gson reads and writes this through LongTypeAdapter, while Room stores it as a plain long.
    @JsonAdapter( LongTypeAdapter.class )
    @ColumnInfo(name = "create_time")
    public long     create_time;
    @JsonAdapter( LongTypeAdapter.class )
    @ColumnInfo(name = "update_time")
    public long     update_time;

    @Ignore
    public boolean isCollected;            // 当前 是否被收藏
    @Ignore
    public boolean showCollected;
    @Ignore
    public boolean isEmpty = false;         // 是否是空收藏列表 标志

    @Ignore
    public Plan mPlan;

    @Ignore
    public int syncState;                   // 同步状态

    // Parses the text count: "12" yields 12, while null or non-numeric text such as "abc" yields
    // 0.
    public int getWordCount() {
        try {
            return Integer.parseInt(word_sizes);
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isCollected() {
        return isCollected;
    }

    public boolean isShowCollected()
    {
        return showCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setShowCollected(boolean showCollected)
    {
        this.showCollected = showCollected;
    }

    // Stores the count back as decimal text, so setWordCount(12) followed by getWordCount()
    // returns 12.
    public void setWordCount(int word_count) {
        this.word_sizes = String.valueOf(word_count);
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

}
