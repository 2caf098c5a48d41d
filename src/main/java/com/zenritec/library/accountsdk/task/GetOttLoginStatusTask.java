/*
 * Asks a caller-given host for the OTT login status of the request identified by seq, with app id,
 * timestamp and device id as sign params.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class GetOttLoginStatusTask extends JSONHttpTask<LoginResultTaskBean> {

    /**
     * 获取登录状态
     */
    public GetOttLoginStatusTask(String host, String seq, INativeCallback nativeCallback) {
        // The host is used as given rather than taken from Constants, so the caller decides the
        // endpoint.
        super(host, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        // seq goes through addExtParams, outside the sign params, with no null or empty check.
        addExtParams("seq", seq);
    }
}
