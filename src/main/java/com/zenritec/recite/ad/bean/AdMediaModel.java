/*
 * Serializable record of one ad media item: its url plus a width and height held as long,
 * reachable both as public fields and through plain getters and setters.
 */
package com.zenritec.recite.ad.bean;

import java.io.Serializable;

public class AdMediaModel implements Serializable {

    public String url;
    public long width;
    public long height;

    public long getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public long getWidth() {
        return width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(long width) {
        this.width = width;
    }
}
