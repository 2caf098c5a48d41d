/*
 * Request carrying paging and template support data: Gson writes page_length, page_num,
 * support_template and timestamp under those keys, and Serializable lets the object pass through
 * Java serialization. Numeric fields that are never set stay 0, and the template array stays null
 * until set.
 */
package app.content;

import com.google.gson.annotations.SerializedName;

import app.base2.ApiRequest;

import java.io.Serializable;

public class TemplateConfig extends ApiRequest implements Serializable {

    @SerializedName("page_length")
    private int page_length;
    @SerializedName("page_num")
    private int page_num;
    /**
     * getSupport_template returns this same array, not a copy, so a caller changing its elements
     * changes the request, and setSupport_template keeps the caller's array the same way.
     */
    @SerializedName("support_template")
    private int[] support_template;
    @SerializedName("timestamp")
    private long timestamp;

    public int getPage_length() {
        return page_length;
    }

    public int getPage_num() {
        return page_num;
    }

    public int[] getSupport_template() {
        return support_template;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setPage_length(int page_length) {
        this.page_length = page_length;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setSupport_template(int[] support_template) {
        this.support_template = support_template;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
