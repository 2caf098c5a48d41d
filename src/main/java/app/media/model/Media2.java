/*
 * Serializable media record whose equals and hashCode cover the same four fields (hashCode, url,
 * name and mediaType), so equal objects always hash alike.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Media2 implements Serializable {
    public int hashCode = 0;
    /**
     * Gson reads and writes this field under the JSON key "avatar".
     */
    @SerializedName("avatar")
    public String url;
    public String name;
    public String mediaType;

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets null fields match null and never throws.
        if (this == other) return true;
        if (!(other instanceof Media2)) {
            return false;
        }
        Media2 media = (Media2) other;
        return hashCode == media.hashCode && Objects.equals(url, media.url) && Objects.equals(name, media.name) && Objects.equals(mediaType, media.mediaType);
    }

    @Override
    public String toString() {
        return "Media{" +
                "hashCode=" + hashCode +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", mediaType='" + mediaType + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        return Objects.hash(hashCode, url, name, mediaType);
    }
}
