/*
 * Reports a status string for one order and pay channel to PAY_REPORT_STATUS. The reply is handled
 * as a plain string task.
 */
package com.zenritec.library.accountsdk.task.pay;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 上报订单状态
 */
public class ReportOrder extends StringHttpTask {

    public ReportOrder(String channel, String orderId, String status, INativeCallback cb) {
        super(Constants.Net.PAY_REPORT_STATUS, cb);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("uid", AccountHelp.getInstance()
                .getCurrentUid());
        addSignParams("deviceid",
                AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);

        // Order id, channel and status all join the sign params next to uid, device id and
        // timestamp. None of them is checked here.
        addSignParams("order_id", orderId);
        addSignParams("pay_channel", channel);
        addSignParams("status", status);
    }

}
