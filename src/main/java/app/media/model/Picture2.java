/*
 * Media2 record for a picture that adds pixel width, height and a file type string.
 */
package app.media.model;

import java.io.Serializable;

public class Picture2 extends Media2 implements Cloneable, Serializable {
    public int width, height;
    /**
     * 文件类型
     * */
    public String mimeType;

    /**
     * equals and hashCode are inherited from Media2, so width, height and mimeType play no part in
     * them.
     */
    @Override
    public String toString() {
        return "Picture{" +
                "width=" + width +
                ", height=" + height +
                ", mimeType='" + mimeType + '\'' +
                ", hashCode=" + hashCode +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", mediaType='" + mediaType + '\'' +
                '}';
    }
}
