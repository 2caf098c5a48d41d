/*
 * Serializable ad entry holding an order number, type, link, suffix and a list of AdMediaModel
 * media, with public fields and matching getters and setters.
 */
package com.zenritec.recite.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaseAdItemModel implements Serializable {
    public int start_order;
    public String type;
    public String link;
    public String suffix;

    /**
     * Gson fills this list from the JSON key oss_url, so renaming the field keeps working but
     * changing the annotation breaks the mapping.
     */
    @SerializedName(value = "oss_url")
    public List<AdMediaModel> medias;

    public String getLink() {
        return link;
    }

    public List<AdMediaModel> getMedias() {
        return medias;
    }

    public int getStart_order() {
        return start_order;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getType() {
        return type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMedias(List<AdMediaModel> medias) {
        this.medias = medias;
    }

    public void setStart_order(int start_order) {
        this.start_order = start_order;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setType(String type) {
        this.type = type;
    }
}
