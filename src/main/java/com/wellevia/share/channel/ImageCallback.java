/*
 * Receives the outcome of ImageUtils.loadBitmap for a QQ share and moves it to the main thread. A
 * bitmap goes to BitmapRunnable and an error goes to ErrorRunnable. The handler, bundle and
 * request type captured at construction travel with it, so the share resumes where shareByType
 * left off.
 */
package com.wellevia.share.channel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.wellevia.share.util.ImageUtils;

class ImageCallback implements ImageUtils.BitmapCallback {
    final QqShareHandler handler;
    final Bundle bundle;
    final int shareType;

    ImageCallback(QqShareHandler handler, Bundle bundle, int shareType) {
        this.handler = handler;
        this.bundle = bundle;
        this.shareType = shareType;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        final Handler uiThread = new Handler(Looper.getMainLooper());
        uiThread.post(new BitmapRunnable(this, bitmap));
    }

    @Override
    public void onImageError(Exception ex) {
        final Handler uiThread = new Handler(Looper.getMainLooper());
        uiThread.post(new ErrorRunnable(this, ex));
    }
}
