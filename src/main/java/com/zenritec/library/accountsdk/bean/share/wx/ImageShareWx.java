package com.zenritec.library.accountsdk.bean.share.wx;

import android.graphics.Bitmap;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

/**
 * WeChat image share: a bitmap or a local image path. The transaction is built with "img" once,
 * when the object is created.
 */
public class ImageShareWx extends BaseShare {
    transient Bitmap bitmap;
    String path;
    String transaction = buildTransaction("img");

    public ImageShareWx() {
    }

    public ImageShareWx(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ImageShareWx(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTransaction() {
        return transaction;
    }
}
