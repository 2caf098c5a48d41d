/*
 * Serializable model of one advertising resource, filled from JSON by Gson. The JSON key "oss_url"
 * maps to medias, a list of Media2; the other fields take their own names as keys. Every field
 * except ad_type is public, so it can be read or written both directly and through its getter and
 * setter.
 */
package app.startup.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdResource implements Serializable {
    /**
     * 广告类型
     */
    private int ad_type;
    /**
     * 资源跳转的链接
     */
    public String link;
    /**
     * 资源内容详情
     */
    @SerializedName("oss_url")
    public List<Media2> medias;
    /**
     * No ordering rule is enforced here; the value is stored as received.
     */
    public int start_order;
    public String suffix;
    /**
     * media类型
     */
    public String type;

    public int getAd_type() {
        return this.ad_type;
    }

    public String getLink() {
        return this.link;
    }

    public List<Media2> getMedias() {
        return this.medias;
    }

    public int getStart_order() {
        return this.start_order;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public String getType() {
        return this.type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMedias(List<Media2> list) {
        this.medias = list;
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
