/*
 * Requests the Wx signature from the account server, sending the app id, the device id, the task
 * timestamp and a fixed channel id of 3 as sign parameters, and parses the reply into
 * WxSignatureBean.
 */
package com.zenritec.library.accountsdk.task.third;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.third.WxSignatureBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class GetWxSignatureTask extends JSONHttpTask<WxSignatureBean> {
    public GetWxSignatureTask(INativeCallback callback) {
        super(Constants.Net.GET_WX_SINATURE, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("channelid", "3");
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
    }
}
