/*
 * Posted to the main thread by WebpageThumbCallback when a webpage thumbnail image fails to load;
 * reports the share as failed with a fixed message and the exception.
 */
package com.wellevia.share.weibo;

import com.wellevia.share.core.ShareDispatcher;

class ThumbErrorRunnable implements Runnable {

    ThumbErrorRunnable(WebpageThumbCallback webpageThumbCallback, Exception e) {
        webpageCallback = webpageThumbCallback;
        exception = e;
    }

    public final WebpageThumbCallback webpageCallback;
    public final Exception exception;

    @Override
    public void run() {
        ShareDispatcher.INSTANCE.notifyFailure(WeiboShareHandler.getActivity(webpageCallback.handler),"网络图片缩略图错误！",exception);
    }

}
