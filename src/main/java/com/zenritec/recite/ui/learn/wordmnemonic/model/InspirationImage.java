/*
 * Gson model of one inspiration picture: its link plus width and height, read from the keys
 * "pic_url", "width" and "height".
 */
package com.zenritec.recite.ui.learn.wordmnemonic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspirationImage implements Serializable {
    /**
     * 图片链接
     */
    @SerializedName("pic_url")
    public String picUrl;

    /**
     * 图片宽度
     */
    @SerializedName("width")
    public int width;

    /**
     * 图片高度
     */
    @SerializedName("height")
    public int height;
}
