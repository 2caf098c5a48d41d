/*
 * Sizes the bytes of a loaded local image before sharing: above 1 MiB it re-encodes the kept
 * bitmap at a lower quality via CompressResultCallback, otherwise it attaches the bytes and sends
 * the message held by the parent ImageBytesCallback.
 */
package com.wellevia.share.weibo;

import android.graphics.Bitmap;

import com.wellevia.share.utils.BundleUtils;
import com.wellevia.share.core.ShareDispatcher;

class BitmapCompressCallback implements BundleUtils.BytesCallback {

    BitmapCompressCallback(ImageBytesCallback imageBytesCallback, Bitmap result) {
        bytesCallback = imageBytesCallback;
        bitmap = result;
    }

    public final ImageBytesCallback bytesCallback;

    public final Bitmap bitmap;

    @Override
    public void onError(int i, String s) {
        ShareDispatcher.INSTANCE.notifyFailure(WeiboShareHandler.getActivity(bytesCallback.handler),"code:" + i + s);
    }

    @Override
    public void onSuccess(byte[] bytes) {
        // Example: 2,097,152 bytes gives 1048576 / 2097152 = 0.5 and quality 50, while 3 MiB
        // truncates to 33. Null bytes take the else branch and are sent as null image data.
        if (bytes != null && bytes.length > 1024 * 1024) {
            // quality in percent so that the image gets roughly under 1 MB
            double maxB = 1024 * 1024;
            int bytesLength = bytes.length;
            double maxScale = maxB / bytesLength;
            double maxIndex = maxScale * 100;
            int quality = (int) maxIndex;
            BundleUtils.compressBitmap(bitmap, quality, new CompressResultCallback(this));
        } else {
            bytesCallback.imageObject.imageData = bytes;
            bytesCallback.message.imageObject = bytesCallback.imageObject;
            WeiboShareHandler.dispatchMessage(bytesCallback.handler, bytesCallback.message);
        }
    }

}
