/*
 * Room entity for the collect table, one row per word list book and version, also mapped by Gson.
 * Share info is kept in two forms: a JSON string stored in the share_info column, and a parsed
 * object that Room ignores. The accessors convert lazily between the two forms. Fields marked
 * @Ignore hold screen or plan state only and are not persisted.
 */
package app.collect;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import app.json.LongTypeAdapter;
import app.plan.StudyPlan;
import app.recite.model.SyncBrushItem;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Composite key: the same book id can have several rows, one per version.
 */
@Entity(tableName = "collect", primaryKeys = {"word_list_book_id", "version"})
public class CollectBook implements Serializable {

    @ColumnInfo(name = "word_list_book_id")
    @NonNull
    public String word_list_book_id; // 词书id


    @ColumnInfo(name = "word_list_name")
    public String word_list_name; // 词书名称


    @ColumnInfo(name = "word_list_cover")
    public String word_list_cover; // 词书封面

    @ColumnInfo(name = "word_list_status")
    public int word_list_status; // 词书状态

    @ColumnInfo(name = "version")
    public int version = 1; // 词表的version

    // Gson maps this field to the key word_list_type_ignore, so a JSON key named word_list_type
    // does not set it and the default 1 stays.
    @SerializedName("word_list_type_ignore")
    @ColumnInfo(name = "word_list_type")
    public int word_list_type = 1; // 词书类型

    @ColumnInfo(name = "share_info")
    private String shareInfoJson; // 分享实体json格式

    @Ignore
    private CollectBookInfo share_info;

    @JsonAdapter(value = LongTypeAdapter.class)
    @ColumnInfo(name = "update_time")
    public long update_time; // 词书跟新时间

    @ColumnInfo(name = "description")
    public String description; // 描述

    @JsonAdapter(value = LongTypeAdapter.class)
    @ColumnInfo(name = "create_time")
    public long create_time; // 创建时间

    @ColumnInfo(name = "word_sizes")
    public String word_sizes; // 单词数量

    // Starts at -1 until a value is set or loaded.
    @ColumnInfo(name = "detail_version")
    public int collectDetailVersion = -1;

    @Ignore
    private boolean showCollected; // 界面是否显示已收藏标签

    @Ignore
    private boolean isCollected;

    @Ignore
    private String menu = "全部单词本"; // 标签

    @Ignore
    public boolean isEmpty = false; // 词书是否有单词

    @Ignore
    public boolean isInPlan = false; // 是否在添加在学习计划中

    @Ignore
    public SyncBrushItem syncBrushRsp = null;

    @Ignore
    public StudyPlan mPlan;

    @Ignore
    private List<String> words; // 分享词表的单词

    @Ignore
    private String wordsJson; // 单词列表的 JSON

    // Room reads the private column through this getter, so a book whose share_info object was set
    // (for example by Gson) still stores its share data as JSON. The JSON is built only when the
    // string is empty.
    public String getShareInfoJson() {
        if (TextUtils.isEmpty(shareInfoJson)) {
            if (share_info != null) {
                shareInfoJson = new Gson().toJson(share_info);
            }
        }
        return shareInfoJson;
    }

    // Parses the stored JSON on first access and keeps the object; a null JSON leaves it null.
    public CollectBookInfo getShareInfo() {
        if (share_info == null) {
            if (shareInfoJson != null) {
                share_info = new Gson().fromJson(shareInfoJson, CollectBookInfo.class);
            }
        }
        return share_info;
    }

    // Both setters update the string and the object together so the two forms agree.
    public void setShareInfoJson(String shareInfoJson) {
        this.shareInfoJson = shareInfoJson;
        this.share_info = new Gson().fromJson(shareInfoJson, CollectBookInfo.class);
    }

    public void setShareInfo(CollectBookInfo share_info) {
        this.share_info = share_info;
        this.shareInfoJson = new Gson().toJson(share_info);
    }

    public List<String> getWords() {
        return words;
    }

    public void setWordsJson(String wordsJson) {
        this.wordsJson = wordsJson;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getMenu() {
        return menu;
    }

    // word_sizes is kept as text; a null or non-numeric value counts as 0, e.g. "12" gives 12 and
    // "" gives 0.
    public int getWordCount() {
        try {
            return Integer.parseInt(word_sizes);
        } catch (Exception e) {
            return 0;
        }

    }

    public void setWordCount(int wordCount) {
        this.word_sizes = String.valueOf(wordCount);
    }

    public void setShowCollected(boolean showCollected) {
        this.showCollected = showCollected;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public boolean isShowCollected() {
        return showCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }
}
