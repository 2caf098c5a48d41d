/*
 * Receives the result of a network image load for an image share and moves it to the main thread
 * through a main-looper Handler: a bitmap goes to ImageSetRunnable for encoding and sending, and
 * an exception goes to ImageErrorRunnable for reporting.
 */
package com.wellevia.share.weibo;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.ImageObject;
import com.wellevia.share.utils.ImageUtils;

class ImageLoadCallback implements ImageUtils.BitmapCallback {

    ImageLoadCallback(WeiboShareHandler weiboShareHandler, ImageObject imageObject) {
        handler = weiboShareHandler;
        this.imageObject = imageObject;
    }

    public final WeiboShareHandler handler;
    public final ImageObject imageObject;

    @Override
    public void onSuccess(final Bitmap bitmap) {
        Handler handler1 = new Handler(Looper.getMainLooper());
        handler1.post(new ImageSetRunnable(this, bitmap));
    }

    @Override
    public void onFailure(final Exception e) {
        Handler handler2 = new Handler(Looper.getMainLooper());
        handler2.post(new ImageErrorRunnable(this, e));
    }

}
