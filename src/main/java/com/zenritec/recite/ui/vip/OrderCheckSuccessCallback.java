/*
 * Handles a successful order-status response. When the status is OK and the data is true, it asks
 * the provider to refresh rights, which then runs the success or failure runnable, and it stops
 * polling. Separately, once the shared try count reaches 2, it stops polling and runs the failure
 * runnable if the interval is still live.
 */
package com.zenritec.recite.ui.vip;

import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.functions.Consumer;

import app.base2.ApiResponse;

public class OrderCheckSuccessCallback implements Consumer<ApiResponse<Boolean>> {
    public final OrderCheckPoller poller;

    public OrderCheckSuccessCallback(final OrderCheckPoller poller){
        this.poller = poller;
    }

    @Override
    public void accept(ApiResponse<Boolean> booleanApiResponse) throws Exception {
          if (booleanApiResponse.isStatusOK()){
             Boolean isSuccess = booleanApiResponse.getData();
             // A null or false flag means the order is not finished yet; polling goes on unless
             // the count check below stops it.
             if (isSuccess !=null&&isSuccess){
                 //当订单支付成功后再去查询
                 poller.provider.checkVipThen(poller.checkSuccessRunnable, poller.checkFailRunnable);
                 //支付成功关闭这个通道
                 if (poller.provider.countdownDisposable != null && !poller.provider.countdownDisposable.isDisposed()) {
                     poller.provider.countdownDisposable.dispose();
                     LogUtil.error("UserRightProvider disposetry num " + poller.tryCount.get());
                 }
            }
        }
        // After a finished order the interval is already disposed at this point, so this block
        // does nothing and the failure runnable is not run here.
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
