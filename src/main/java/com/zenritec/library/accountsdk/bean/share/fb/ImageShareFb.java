/*
 * Image share content that collects bitmaps and URIs in two separate lists, which start empty and
 * only grow. The getters return the same live lists, so changes made by callers show up here.
 */
package com.zenritec.library.accountsdk.bean.share.fb;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

import java.util.ArrayList;
import java.util.List;

public class ImageShareFb extends BaseShare {
    List<Bitmap> mBitmapList = new ArrayList<>();
    List<Uri> mUris = new ArrayList<>();

    public void addBitUri(Uri uri) {
        mUris.add(uri);
    }

    public void addBitmap(Bitmap bitmap) {
        mBitmapList.add(bitmap);
    }

    public List<Bitmap> getBitmapList() {
        return mBitmapList;
    }

    public List<Uri> getUris() {
        return mUris;
    }
}
