/*
 * Runs on the main thread after a webpage thumbnail image loads: builds thumbnail data with the
 * same 32 * 1024, 500, 500 arguments shareWebPage uses for a supplied bitmap, sets the webpage as
 * the media object and sends the handler's current shareMessage.
 */
package com.wellevia.share.weibo;

import android.graphics.Bitmap;

import com.wellevia.share.utils.BundleUtils;

class ThumbSetRunnable implements Runnable {

    ThumbSetRunnable(WebpageThumbCallback webpageThumbCallback, Bitmap bitmap) {
        webpageCallback = webpageThumbCallback;
        this.bitmap = bitmap;
    }

    public final WebpageThumbCallback webpageCallback;
    public final Bitmap bitmap;

    @Override
    public void run() {
        webpageCallback.webpageObject.thumbData = BundleUtils.bitmapToThumb(bitmap, 32 * 1024, 500, 500);

        webpageCallback.handler.shareMessage.mediaObject = webpageCallback.webpageObject;
        WeiboShareHandler.dispatchMessage(webpageCallback.handler, webpageCallback.handler.shareMessage);
    }

}
