/*
 * Serializable bean holding a book id, picture, link and numeric link type, with plain getters and
 * setters that check nothing.
 */
package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;

/**
 * 跳转首页的资讯信息
 */
public class BookBanner implements Serializable {
    private String bookId;
    private String showPicture;
    private String url;
    /**
     * No values are defined or validated here; if it is never set, it reads as 0.
     */
    private int urlType;
    public String getBookId() {
        return bookId;
    }

    public String getShowPicture() {
        return showPicture;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setShowPicture(String showPicture) {
        this.showPicture = showPicture;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }


}
