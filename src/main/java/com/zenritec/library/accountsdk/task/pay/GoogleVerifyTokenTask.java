/*
 * Sends a purchase token to FOREIGNVERIFYIAB for checking, with the reply read as a BaseResult.
 * The constructor adds all parameters.
 */
package com.zenritec.library.accountsdk.task.pay;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.BaseResult;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 校验Google的返回内容token
 */
public class GoogleVerifyTokenTask extends JSONHttpTask<BaseResult> {

    public GoogleVerifyTokenTask(String inApiproductId, String inApiToken, String inApiinAppId,
                                 INativeCallback cb) {
        super(Constants.NET_FOREIGN.FOREIGNVERIFYIAB, cb);

        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);

        // Product id, purchase token and uid are ext params, while app id, device id and timestamp
        // are sign params. Unlike the other tasks, no platform param is sent here.
        addExtParams("product_id", inApiproductId);
        addExtParams("purchase_token", inApiToken);
        addExtParams("uid", AccountHelp.getInstance().getCurrentUid());

    }

}
