/*
 * Starts the local-image path used below Android 11 for files in the app's internal storage. It
 * holds the handler, the ImageObject and the message to fill; once the loader returns a bitmap it
 * encodes it asynchronously and hands the result to BitmapCompressCallback, which may compress it
 * before sending. Load errors become share failures.
 */
package com.wellevia.share.weibo;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.wellevia.share.utils.BundleUtils;
import com.wellevia.share.utils.ImageUtils;
import com.wellevia.share.core.ShareDispatcher;

class ImageBytesCallback implements ImageUtils.LoadListener {

    ImageBytesCallback(WeiboShareHandler weiboShareHandler, ImageObject imageObject, WeiboMultiMessage shareMessage) {
        handler = weiboShareHandler;
        this.imageObject = imageObject;
        message = shareMessage;
    }

    public final WeiboShareHandler handler;

    public final ImageObject imageObject;

    public final WeiboMultiMessage message;

    @Override
    public void onError(int i, String s) {
        ShareDispatcher.INSTANCE.notifyFailure(WeiboShareHandler.getActivity(handler),"code:" + i + s);
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        BundleUtils.bitmapToBytesAsync(bitmap, new BitmapCompressCallback(this, bitmap));
    }

}
