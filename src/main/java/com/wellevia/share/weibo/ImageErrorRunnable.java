/*
 * Posted to the main thread by ImageLoadCallback when a network image fails to load; reports the
 * share as failed with a fixed message and the exception.
 */
package com.wellevia.share.weibo;

import com.wellevia.share.core.ShareDispatcher;

class ImageErrorRunnable implements Runnable {

    ImageErrorRunnable(ImageLoadCallback loadCallback, Exception e) {
        this.loadCallback = loadCallback;
        exception = e;
    }

    public final ImageLoadCallback loadCallback;
    public final Exception exception;

    @Override
    public void run() {
        ShareDispatcher.INSTANCE.notifyFailure(WeiboShareHandler.getActivity(loadCallback.handler),"网络图片错误！",exception);
    }

}
