/*
 * Runs one order-polling step per tick of the one-second interval: it records the tick in the
 * shared try count and sends one order-finish request. The request's result goes to the success
 * and error callbacks, which reach the count, runnables and provider through this object.
 */
package com.zenritec.recite.ui.vip;

import app.api.ApiHolder;

import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.concurrent.atomic.AtomicInteger;

public class OrderCheckPoller implements Consumer<Long> {

    public final UserRightProvider provider;
    public final AtomicInteger tryCount;
    public final String orderId;
    public final Runnable checkSuccessRunnable;
    public final Runnable checkFailRunnable;

    public OrderCheckPoller(UserRightProvider provider, AtomicInteger tryCount, String orderId, Runnable checkSuccessRunnable, Runnable checkFailRunnable){
        this.provider = provider;
        this.tryCount = tryCount;
        this.orderId = orderId;
        this.checkSuccessRunnable = checkSuccessRunnable;
        this.checkFailRunnable = checkFailRunnable;
    }

    @Override
    public void accept(Long atomicInteger ) throws Exception {
        // Interval values start at 0, so the count is the zero-based tick; toIntExact throws
        // rather than wrap past int range.
        tryCount.set(Math.toIntExact(atomicInteger));
        // From tick 3 the interval is stopped, yet this tick's request is still sent below.
        if (atomicInteger >= 3) {
            if (provider.countdownDisposable != null && !provider.countdownDisposable.isDisposed()) {
                provider.countdownDisposable.dispose();
            }
        }
        LogUtil.error("UserRightProvider try num " + tryCount.get());
        ApiHolder
                .getUserApi()
                .checkOrderFinish(orderId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new OrderCheckSuccessCallback(this),new OrderCheckErrorCallback(this));
    }


    }
