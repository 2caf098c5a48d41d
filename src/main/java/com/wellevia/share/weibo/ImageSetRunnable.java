/*
 * Runs on the main thread after a network image loads: encodes the bitmap with the same 10 * 1024
 * * 1024 argument shareImage uses for a supplied bitmap, then sends the handler's shareMessage as
 * it is when this runs.
 */
package com.wellevia.share.weibo;

import android.graphics.Bitmap;

import com.wellevia.share.utils.BundleUtils;

class ImageSetRunnable implements Runnable {

    ImageSetRunnable(ImageLoadCallback loadCallback, Bitmap bitmap) {
        this.loadCallback = loadCallback;
        this.bitmap = bitmap;
    }

    public final ImageLoadCallback loadCallback;
    public final Bitmap bitmap;

    @Override
    public void run() {

        loadCallback.imageObject.imageData = BundleUtils.bitmapToBytes(bitmap, 10 * 1024 * 1024);

        loadCallback.handler.shareMessage.imageObject = loadCallback.imageObject;
        WeiboShareHandler.dispatchMessage(loadCallback.handler, loadCallback.handler.shareMessage);

    }

}
