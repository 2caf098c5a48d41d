/*
 * One page of inspirations: total length, current page, the order value, an audit status, the
 * user's own inspiration and the page's list, exposed through getters only.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WordInspirationListInfo implements Serializable {
    @SerializedName("total_length")
    public int totalLength;

    @SerializedName("current_page")
    public int currentPage;

    /**
     * Read from the plural key orders.
     */
    @SerializedName("orders")
    public int order;

    /**
     * Accepts the key with or without a trailing space.
     */
    @SerializedName(value = "audit_status", alternate = {"audit_status "})
    public int auditStatus;

    @SerializedName("my_inspiration")
    public Inspiration myInspiration;

    @SerializedName("inspiration_list")
    public List<Inspiration> inspirationList;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<Inspiration> getInspirationList() {
        return inspirationList;
    }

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
