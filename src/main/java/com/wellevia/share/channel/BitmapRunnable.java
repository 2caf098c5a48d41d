/*
 * Carries a downloaded bitmap from ImageCallback onto the main thread, where run hands it to the
 * handler's shareBitmap with the callback's bundle and request type.
 */
package com.wellevia.share.channel;

import android.graphics.Bitmap;

class BitmapRunnable implements Runnable {
    final ImageCallback callback;
    final Bitmap bitmap;

    BitmapRunnable(ImageCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        QqShareHandler.shareBitmapOf(this.callback.handler, this.callback.bundle, bitmap, this.callback.shareType);
    }
}
