/*
 * Holds one page of example rows read by Gson from JSON: the "remarks" array fills the list, and
 * count, page and size carry the paging numbers under their own keys.
 */
package app.content;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

import java.util.List;

public class ExamplePage extends BaseModel {

    @SerializedName("count")
    private int count;
    /**
     * Filled from the JSON key "remarks", not "exampleList"; if the key is absent the field stays
     * null, so getExampleList can return null.
     */
    @SerializedName("remarks")
    private List<ExampleItem> exampleList;
    @SerializedName("page")
    private int page;
    @SerializedName("size")
    private int size;

    public int getCount() {
        return count;
    }

    public List<ExampleItem> getExampleList() {
        return exampleList;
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

    public void setExampleList(List<ExampleItem> exampleList) {
        this.exampleList = exampleList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
