/*
 * Uploads a payments string to one of two report endpoints, chosen by whether the account is
 * foreign.
 */
package com.zenritec.library.accountsdk.task.pay;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 上报上次的信息
 */
public class ReportOrderStatusTask extends StringHttpTask {

    public ReportOrderStatusTask(boolean isForignAccount ,String payments, INativeCallback cb) {
        // true sends to FOREIGNVERIFYIABREPORT and false to PAY_REPORT. The parameters are the
        // same either way, and no uid is sent.
        super(isForignAccount ? Constants.NET_FOREIGN.FOREIGNVERIFYIABREPORT :
                Constants.Net.PAY_REPORT, cb);

        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);

        addSignParams("payments", payments);
    }

}
