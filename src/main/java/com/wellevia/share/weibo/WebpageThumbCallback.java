/*
 * Receives the network image load result for a webpage share and moves to the main thread through
 * a main-looper Handler, so thumbnail building and sending run there whatever thread the loader
 * calls back on: success posts ThumbSetRunnable, failure posts ThumbErrorRunnable.
 */
package com.wellevia.share.weibo;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WebpageObject;
import com.wellevia.share.utils.ImageUtils;

class WebpageThumbCallback implements ImageUtils.BitmapCallback {

    WebpageThumbCallback(WeiboShareHandler weiboShareHandler, WebpageObject webpageObject) {
        handler = weiboShareHandler;
        this.webpageObject = webpageObject;
    }

    public final WeiboShareHandler handler;
    public final WebpageObject webpageObject;

    @Override
    public void onSuccess(final Bitmap bitmap) {
        Handler handler1 = new Handler(Looper.getMainLooper());
        handler1.post(new ThumbSetRunnable(this, bitmap));
    }

    @Override
    public void onFailure(final Exception e) {
        Handler handler2 = new Handler(Looper.getMainLooper());
        handler2.post(new ThumbErrorRunnable(this, e));
    }

}
