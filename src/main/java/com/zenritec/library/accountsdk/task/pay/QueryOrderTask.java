/*
 * Queries one order's status at QUERY_PAY_REPORT_STATUS, read as a QueryOrderStatusBean. Every
 * parameter, uid included, goes through addSignParams.
 */
package com.zenritec.library.accountsdk.task.pay;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.pay.QueryOrderStatusBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 查询订单状态
 */
public class QueryOrderTask extends JSONHttpTask<QueryOrderStatusBean> {

    public QueryOrderTask(String orderId, INativeCallback cb) {
        super(Constants.Net.QUERY_PAY_REPORT_STATUS, cb);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("uid", AccountHelp.getInstance()
                .getCurrentUid());
        addSignParams("deviceid",
                AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);

        // The order id is added as given, with no null or empty check beforehand.
        addSignParams("order_id", orderId);
    }



}
