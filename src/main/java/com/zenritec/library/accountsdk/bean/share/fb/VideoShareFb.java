/*
 * Video share content: a local video URI given through the constructor or a setter, a separate
 * content URI, and a preview as either a URI or a bitmap. All fields start null, and no method
 * checks them or keeps them consistent with each other.
 */
package com.zenritec.library.accountsdk.bean.share.fb;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

public class VideoShareFb extends BaseShare {
    /**
     * Package-private, so classes in this package can read and set these without the accessors.
     */
    Uri localVideoUri;
    Uri contentUri;
    Uri previewPhotoUri;
    /**
     * Nothing links this bitmap to the preview URI; either, both or neither may be set.
     */
    Bitmap priviewPhotoBitmap;

    public VideoShareFb() {
    }

    public VideoShareFb(Uri localVideoUri) {
        this.localVideoUri = localVideoUri;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public Uri getLocalVideoUri() {
        return localVideoUri;
    }

    public Uri getPreviewPhotoUri() {
        return previewPhotoUri;
    }

    public Bitmap getPriviewPhotoBitmap() {
        return priviewPhotoBitmap;
    }

    public void setContentUri(Uri contentUri) {
        this.contentUri = contentUri;
    }

    public void setLocalVideoUri(Uri localVideoUri) {
        this.localVideoUri = localVideoUri;
    }

    public void setPreviewPhotoUri(Uri previewPhotoUri) {
        this.previewPhotoUri = previewPhotoUri;
    }

    public void setPriviewPhotoBitmap(Bitmap priviewPhotoBitmap) {
        this.priviewPhotoBitmap = priviewPhotoBitmap;
    }
}
