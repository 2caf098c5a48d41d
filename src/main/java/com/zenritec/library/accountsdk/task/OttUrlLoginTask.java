/*
 * Requests an OTT URL login from OTTURLLOGIN, sending app id, timestamp and device id as sign
 * params and no user data. The reply is typed to OttUrlLoginResultTaskBean.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.OttUrlLoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class OttUrlLoginTask extends JSONHttpTask<OttUrlLoginResultTaskBean> {

    /**
     * OTT url 登录
     */
    public OttUrlLoginTask(INativeCallback nativeCallback) {
        // Unlike GetOttLoginUrlTask, the endpoint is fixed in Constants rather than passed in.
        super(Constants.Net.OTTURLLOGIN, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
    }
}
