/*
 * Picture adds width, height and MIME type to Media; it inherits equals and hashCode, so those
 * three fields do not affect equality.
 */
package com.zenritec.recite.db.media;

import java.io.Serializable;

/**
 * 包含url
 */
public class Picture extends Media implements Cloneable, Serializable {

    public int width; //图片的宽度
    public int height; // 图片的高度
    public String mimeType; //图片的mime类型，值形如：image/jpg

    @Override
    public String toString() {
        return "Picture{" + "width=" + width + ", height=" + height + ", mimeType='" + mimeType
                + '\'' + ", hashCode=" + hashCode + ", url='" + url + '\'' + ", name='" + name
                + '\'' + ", mediaType='" + mediaType + '\'' + '}';
    }
}
