/*
 * Final step of the oversized local-image path: takes the re-compressed bytes, attaches them to
 * the ImageObject and message owned by the ImageBytesCallback reached through the parent
 * BitmapCompressCallback, and sends them; a compression error is reported as a share failure with
 * its code and text.
 */
package com.wellevia.share.weibo;

import com.wellevia.share.utils.BundleUtils;
import com.wellevia.share.core.ShareDispatcher;

class CompressResultCallback implements BundleUtils.CompressCallback {

    CompressResultCallback(BitmapCompressCallback bitmapCompressCallback) {
        compressCallback = bitmapCompressCallback;
    }

    public final BitmapCompressCallback compressCallback;

    @Override
    public void onError(int i, String s) {
        ShareDispatcher.INSTANCE.notifyFailure(WeiboShareHandler.getActivity(compressCallback.bytesCallback.handler),"code:" + i + s);
    }

    @Override
    public void onSuccess(byte[] bytes) {
        compressCallback.bytesCallback.imageObject.imageData = bytes;
        compressCallback.bytesCallback.message.imageObject = compressCallback.bytesCallback.imageObject;
        WeiboShareHandler.dispatchMessage(compressCallback.bytesCallback.handler, compressCallback.bytesCallback.message);
    }

}
