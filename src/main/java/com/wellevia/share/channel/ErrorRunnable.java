/*
 * Posted by ImageCallback when an image download fails; on the main thread it reports the failure,
 * with its exception, through ShareDispatcher for the handler's activity.
 */
package com.wellevia.share.channel;

import com.wellevia.share.core.ShareDispatcher;

class ErrorRunnable implements Runnable {
    final ImageCallback callback;
    final Exception exception;

    ErrorRunnable(ImageCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        ShareDispatcher.INSTANCE.notifyFailure(QqShareHandler.getActivity(this.callback.handler), "网络图片错误！", this.exception);
    }
}
