/*
 * Image description that Gson reads from the height, pic_url and width keys. A missing numeric key
 * stays 0 and a missing pic_url stays null, so width and height can both be 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 图片信息
 */
public class ImageInfo implements Serializable {

    @SerializedName("height")
    private int height;
    @SerializedName("pic_url")
    private String picUrl;
    @SerializedName("width")
    private int width;

    public int getHeight() {
        return height;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
