package com.zenritec.library.accountsdk.bean.share.wx;

import android.graphics.Bitmap;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

/**
 * WeChat link share: the page URL and an optional thumbnail. The transaction is built with
 * "webpage" once, when the object is created.
 */
public class LinkShareWx extends BaseShare {
    String url;
    transient Bitmap bitmap;
    String transaction = buildTransaction("webpage");

    public LinkShareWx() {
    }

    public LinkShareWx(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTransaction() {
        return transaction;
    }
}
