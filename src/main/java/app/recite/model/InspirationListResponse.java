/*
 * Wraps one page of inspiration results as Gson fills it: the caller's own entry, the page's list,
 * paging numbers and counts. It exposes getters only, no setters.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspirationListResponse implements Serializable {
    @SerializedName("my_inspiration")
    private Inspiration myInspiration;
    @SerializedName("high_quality_cnt")
    private int highQualityCount;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("orders")
    private int order;
    // 总长度
    @SerializedName("total_length")
    private int totalLength;
    @SerializedName("inspiration_list")
    private List<Inspiration> inspirationList;
    @SerializedName("blocked")
    private int blocked;
    @SerializedName("audit_status ")
    private int auditStatus;

    public int getBlocked() {
        return blocked;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getHighQualityCount() {
        return highQualityCount;
    }

    /**
     * This returns null when the JSON lacks inspiration_list, since Gson leaves absent fields at
     * their defaults. Check it before iterating.
     */
    public List<Inspiration> getInspirationList() {
        return inspirationList;
    }

    /**
     * Like the list, this is null when my_inspiration is absent from the response.
     */
    public Inspiration getMyInspiration() {
        return myInspiration;
    }

    public int getOrder() {
        return order;
    }

    public int getTotalLength() {
        return totalLength;
    }
}
