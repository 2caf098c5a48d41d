/*
 * Handles an error from one order-status request: once the shared try count reaches 2, it stops
 * the polling interval and runs the failure runnable, but only if the interval is still live.
 */
package com.zenritec.recite.ui.vip;

import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.functions.Consumer;

public class OrderCheckErrorCallback implements Consumer<Throwable> {
    public final OrderCheckPoller poller;

    public OrderCheckErrorCallback(final OrderCheckPoller poller) {
        this.poller = poller;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Errors on ticks 0 and 1 are ignored, so polling goes on.
        if (poller.tryCount.get() >= 2) {
            if (poller.provider.countdownDisposable != null && !poller.provider.countdownDisposable.isDisposed()) {
                poller.provider.countdownDisposable.dispose();
                if (poller.checkFailRunnable != null) {
                    poller.checkFailRunnable.run();
                }
                LogUtil.error("UserRightProvider disposetry num " + poller.tryCount.get());
            }
        }
    }
}
