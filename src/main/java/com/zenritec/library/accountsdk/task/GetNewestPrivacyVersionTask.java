/*
 * Requests the newest privacy-agreement version from PVCVERSION with app id, timestamp and device
 * id as sign params. No uid is sent, unlike GetUserPrivacyVersionTask.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.PrivacyVersionTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class GetNewestPrivacyVersionTask extends JSONHttpTask<PrivacyVersionTaskBean> {

    /**
     * 获取最新隐私协议版本号
     */
    public GetNewestPrivacyVersionTask(INativeCallback nativeCallback) {
        // The task is typed to PrivacyVersionTaskBean through the JSONHttpTask type argument.
        super(Constants.Net.PVCVERSION, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
    }
}
