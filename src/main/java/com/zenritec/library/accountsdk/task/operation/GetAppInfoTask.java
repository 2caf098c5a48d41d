/*
 * Builds a request to the GETAPPINFO endpoint, read as an AppInfoBean. The constructor adds every
 * parameter, and the callback goes to the JSONHttpTask base.
 */
package com.zenritec.library.accountsdk.task.operation;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.operation.AppInfoBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 获取应用信息（比如版本）
 */
public class GetAppInfoTask extends JSONHttpTask<AppInfoBean> {

    public GetAppInfoTask(String appids, INativeCallback cb) {
        super(Constants.Net.GETAPPINFO, cb);

        addSignParams("appid", MetaDataUtil.getAppId());
        // The caller's appids string is added as given, with no null or empty check. It goes among
        // the ext params, not the sign params.
        addExtParams("appids", appids);
        addSignParams("deviceid",
                AccountHelp.getInstance().getDeviceId());
        addSignParams("platform", "android");
        addExtParams("app_channel", Global.APPCHANNEL);
        addSignParams("timestamp", taskTimeStamp);
    }

}
