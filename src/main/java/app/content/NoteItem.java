/*
 * Holds one note summary read by Gson (id, Chinese and English titles, note count) and serves as a
 * multi-type adapter entity. getItemType picks the row layout from one local flag: a placeholder
 * row when isEmptyItem is true, otherwise a note row. The two boolean flags carry no
 * @SerializedName, unlike the other fields.
 */
package app.content;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NoteItem implements MultiItemEntity {

    public static final int NOTE_ITEM = 1;
    public static final int EMPTY_ITEM = 2;

    @SerializedName("main_id")
    private int mainId;
    /**
     * The JSON key ends in "_ch" while the field ends in "Cn"; the annotation decides which key is
     * read.
     */
    @SerializedName("main_title_ch")
    private String mainTitleCn;
    @SerializedName("main_title_en")
    private String mainTitleEn;
    /**
     * Filled from "remark_count", so renaming the field does not change the key read.
     */
    @SerializedName("remark_count")
    private int noteCount;
    /**
     * Set through setEmptyItem to turn an item into a placeholder row; getItemType then returns
     * EMPTY_ITEM (2) instead of NOTE_ITEM (1).
     */
    private boolean isEmptyItem = false;
    private boolean article_delete;

    @Override
    public int getItemType() {
        return isEmptyItem ? EMPTY_ITEM : NOTE_ITEM;
    }

    public int getMainId() {
        return mainId;
    }

    public String getMainTitleCn() {
        return mainTitleCn;
    }

    public String getMainTitleEn() {
        return mainTitleEn;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public boolean isArticle_delete() {
        return article_delete;
    }

    public boolean isEmptyItem() {
        return isEmptyItem;
    }

    public void setArticle_delete(boolean article_delete) {
        this.article_delete = article_delete;
    }

    public void setEmptyItem(boolean emptyItem) {
        isEmptyItem = emptyItem;
    }

    public void setMainId(int mainId) {
        this.mainId = mainId;
    }

    public void setMainTitleCn(String mainTitleCn) {
        this.mainTitleCn = mainTitleCn;
    }

    public void setMainTitleEn(String mainTitleEn) {
        this.mainTitleEn = mainTitleEn;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }
}
