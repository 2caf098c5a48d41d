/*
 * Media is a serializable value holder for a URL, name and media type that Gson reads from JSON.
 * Equality and hashing cover every field, including the public int field named hashCode.
 */
package com.zenritec.recite.db.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 包含图片，音频，视频
 */
public class Media implements Serializable {

    public int hashCode = 0;
    /**
     * Gson fills url from the JSON key avatar, not from a key named url.
     */
    @SerializedName("avatar")
    public String url;
    public String name;
    public String mediaType;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Media)) {
            return false;
        }
        Media media = (Media) object;
        // The hashCode field is compared like the string fields, so two objects with equal strings
        // but different hashCode values are not equal.
        return hashCode == media.hashCode && Objects.equals(url, media.url)
                && Objects.equals(name, media.name) && Objects.equals(mediaType, media.mediaType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hashCode, url, name, mediaType);
    }

    @Override
    public String toString() {
        return "Media{" + "hashCode=" + hashCode + ", url='" + url + '\'' + ", name='" + name + '\''
                + ", mediaType='" + mediaType + '\'' + '}';
    }
}
