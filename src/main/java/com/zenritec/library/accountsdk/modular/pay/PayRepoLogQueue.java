/*
 * Sends payment-step reports to the server without blocking the caller. Each call queues a job
 * that puts one event in a one-element JSON array and passes it to a report task, adding the
 * current account uid and a timestamp. Jobs run one at a time on a lazily created single-thread
 * executor, in the order they were queued. Any failure is only logged.
 */
package com.zenritec.library.accountsdk.modular.pay;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.bean.pay.PayStatus;
import com.zenritec.library.accountsdk.task.pay.ReportOrderStatusTask;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayRepoLogQueue {

    /**
     * Created on first use inside the synchronized methods, so only one executor is ever made and
     * every report shares its single worker thread.
     */
    private static ExecutorService singleThreadExecutor;

    /**
     * 增加一条支付日志
     */
    public static synchronized void addPayRepoLog(final String payChannel, final String productId, final String orderId,
                                                  final String quanity, @PayStatus.Step final int state,
                                                  final String result, final String errMsg) {
        // The short form puts its result argument into the amount field and errMsg into error,
        // with empty region and currency.
        addPayRepoLog(payChannel, productId, orderId, quanity, state, result, errMsg, "", "");
    }

    public static synchronized void addPayRepoLog(final String payChannel, final String productId, final String orderId,
                                                  final String quantity, @PayStatus.Step final int status,
                                                  final String amount, final String error, final String region, final String currency) {
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    // The uid is read when the job runs, not when it was queued, so a login change
                    // in between shows up in the report.
                    jsonObject.put("uid", AccountHelp.getInstance().getCurrentUid());
                    jsonObject.put("pay_channel", payChannel);
                    jsonObject.put("product_id", productId);
                    jsonObject.put("order_id", orderId);
                    jsonObject.put("quantity", quantity);
                    jsonObject.put("status", status);
                    jsonObject.put("amount", amount);
                    jsonObject.put("error", error);
                    jsonObject.put("timestamp", Utils.getCurrentTimeStamp());
                    jsonObject.put("region", region);
                    jsonObject.put("currency", currency);
                    jsonArray.put(jsonObject);
                    // A channel of "iab" sets the task's first flag. A null payChannel throws here
                    // and, like any other failure, ends in the catch below with nothing sent.
                    SdkResult payResult = new ReportOrderStatusTask(payChannel.equals("iab"), jsonArray.toString(), null).execute();
                    if (payResult != null) {
                        L.v("pay stats report:" + payResult.isSuccess());
                    }
                } catch (Exception e) {
                    // There is no retry: a failed report is logged and dropped.
                    L.v("pay stats:" + e.toString());
                }
            }
        });
    }
}
