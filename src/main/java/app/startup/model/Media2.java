/*
 * Serializable holder for one media item: its URL and its width and height as longs. No dimension
 * is checked, so zero or negative values are stored as given.
 */
package app.startup.model;

import java.io.Serializable;

public class Media2 implements Serializable {
    private long height;
    private String url;
    private long width;

    public long getHeight() {
        return this.height;
    }

    public String getUrl() {
        return this.url;
    }

    public long getWidth() {
        return this.width;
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
