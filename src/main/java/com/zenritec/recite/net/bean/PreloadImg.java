/*
 * Stores a preload image's URL, a second URL (url_dark) and a numeric order, and also acts as a
 * Comparator that ranks entries by that order.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 预加载图片
 */
public class PreloadImg implements Serializable, Comparator<PreloadImg> {

    private long order;
    private String url;
    private String url_dark;

    public long getOrder() {
        return order;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_dark() {
        return url_dark;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_dark(String url_dark) {
        this.url_dark = url_dark;
    }

    /**
     * Reads only its two arguments and never this instance's fields, so any PreloadImg can serve
     * as the comparator. Null entries sort first, and orders 3 and 5 give a negative result.
     */
    @Override
    public int compare(PreloadImg o1, PreloadImg o2) {

        if(o1==null){
            return o2==null?0:-1;
        }

        if(o2==null){
            return 1;
        }

        return Long.compare(o1.order, o2.order);
    }
}
