/*
 * Request for a paged list: Gson writes page, size and sort_type under those keys, and
 * Serializable lets the object pass through Java serialization.
 */
package app.content;

import com.google.gson.annotations.SerializedName;

import app.base2.ApiRequest;

import java.io.Serializable;

public class PageQuery extends ApiRequest implements Serializable {

    @SerializedName("page")
    private int page;
    @SerializedName("size")
    private int size;
    /**
     * Any int is accepted; no values are checked here, and an unset field is 0.
     */
    @SerializedName("sort_type")
    private int sortType;

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getSortType() {
        return sortType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
