/*
 * Builds the server request asking whether SIM login is enabled; IHSimLoginManager reads the
 * parsed CheckAllowSimLoginTaskBean and continues only when it reports enable equal to 1.
 */
package com.zenritec.library.accountsdk.shanyan.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 权限检查 需要加签和时间戳
 */
public class CheckAllowSimLoginTask extends JSONHttpTask<CheckAllowSimLoginTaskBean> {

    public CheckAllowSimLoginTask(INativeCallback callback) {
        super(Constants.Net.FLASHENABLE, callback);
        // appid, timestamp and deviceid go through addSignParams while platform goes through
        // addExtParams, so any new field must join one of the two sets.
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addExtParams("platform", "android");

    }
}
