/*
 * Holds one page of note summaries read by Gson: "remarks" fills noteModels, "remark_sum" fills
 * noteSum, and count, page and size carry the paging numbers.
 */
package app.content;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

import java.util.List;

public class NoteListPage extends BaseModel {

    @SerializedName("count")
    private int count;
    /**
     * Stays null when the JSON has no "remarks" key, so callers of getNoteModels must handle null.
     */
    @SerializedName("remarks")
    private List<NoteItem> noteModels;
    /**
     * Read from "remark_sum" and stored apart from count; nothing here keeps the two values
     * consistent with each other.
     */
    @SerializedName("remark_sum")
    private int noteSum;
    @SerializedName("page")
    private int page;
    @SerializedName("size")
    private int size;

    public int getCount() {
        return count;
    }

    public List<NoteItem> getNoteModels() {
        return noteModels;
    }

    public int getNoteSum() {
        return noteSum;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNoteModels(List<NoteItem> noteModels) {
        this.noteModels = noteModels;
    }

    public void setNoteSum(int noteSum) {
        this.noteSum = noteSum;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

}
