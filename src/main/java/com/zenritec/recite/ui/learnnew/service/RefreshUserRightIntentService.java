/*
 * Runs on the IntentService worker thread to confirm with the server that an order has finished,
 * then refreshes the user's VIP info. startRefresh packs the order id into an ACTION_REFRESH
 * intent. onHandleIntent unpacks it and calls refreshUserRight, which subscribes to
 * checkOrderFinish. A true result triggers an immediate refreshVipInfo. A false or null result, a
 * non-OK status or an error falls back to refreshAfterDelay, which waits three seconds before
 * making the same refresh call.
 */
package com.zenritec.recite.ui.learnnew.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.api.ApiHolder;
import app.base2.ApiResponse;

import com.zenritec.recite.ui.vip.UserRightProvider;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.disposables.Disposable;

public class RefreshUserRightIntentService extends IntentService {
    public static final String ACTION_REFRESH = "com.zenritec.recite.ui.learnnew.service.action.Refresh";
    public static final String EXTRA_ORDER_ID = "order_id";
    /**
     * Holds the latest checkOrderFinish subscription so that a new refresh can dispose of one that
     * is still active.
     */
    public Disposable disposable;

    public RefreshUserRightIntentService() {
        super("RefreshUserRightIntentService");
    }


    /**
     * Static entry point for callers. The order id is not checked here and reaches
     * checkOrderFinish as given.
     */
    public static void startRefresh(Context context, String orderId) {
        Intent intent = new Intent(context, RefreshUserRightIntentService.class);
        intent.setAction(ACTION_REFRESH);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent or any other action is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_REFRESH.equals(action)) {
                final String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
                refreshUserRight(orderId);
            }
        }
    }

    public final void refreshUserRight(String orderId) {
        // Disposing a previous subscription that is still active keeps only the newest order check
        // alive.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        LogUtil.debug("RefreshUserRightIntentService handleActionRefreshUserRight");
        disposable = ApiHolder.getUserApi().checkOrderFinish(orderId)
                .subscribe(
                        this::onCheckOrderResult,
                        this::onCheckOrderError
                );
    }

    /**
     * Only an OK status whose data is true refreshes at once. Null data is treated the same as
     * false.
     */
    private void onCheckOrderResult(ApiResponse<Boolean> response) throws Exception {
        if (response.isStatusOK()) {
            final Boolean data = response.getData();
            if (null != data && data) {
                LogUtil.debug("RefreshUserRightIntentService 正常刷新到");
                UserRightProvider.getInstance().refreshVipInfo().subscribe();
            } else {
                //走兜底刷新逻辑
                refreshAfterDelay();
            }
        } else {
            refreshAfterDelay();
        }
    }

    private void onCheckOrderError(Throwable t) throws Exception {
        refreshAfterDelay();
    }

    /**
     * Blocks the calling thread for 3000 ms. If the wait is interrupted, it ends early and the VIP
     * refresh still runs.
     */
    public final void refreshAfterDelay() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {

        }
        LogUtil.debug("RefreshUserRightIntentService 延迟3秒刷新");
        UserRightProvider.getInstance().refreshVipInfo().subscribe();
    }
}
