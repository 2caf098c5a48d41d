/*
 * Builds the server request that exchanges a one-key login token for a LoginResultTaskBean;
 * IHSimLoginManager sends the token taken from the authorization page.
 */
package com.zenritec.library.accountsdk.shanyan.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 登录闪验接口
 */
public class SimLoginTask extends JSONHttpTask<LoginResultTaskBean> {

    public SimLoginTask(String token, boolean loginonly, INativeCallback callback) {
        super(Constants.Net.FLASHLOGIN, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        // The token is placed among the signed fields with appid, deviceid and timestamp.
        addSignParams("flashtoken", token);
        // loginonly goes out as "1" or "0" through addExtParams, not among the signed fields.
        addExtParams("loginonly", loginonly ? "1" : "0");
        addSignParams("timestamp", taskTimeStamp);
        addExtParams("platform", "android");
    }
}
