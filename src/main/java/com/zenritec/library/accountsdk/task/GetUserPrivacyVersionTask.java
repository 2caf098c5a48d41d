/*
 * Fetches the privacy-agreement version stored for the current user from USERPVCVERSION. The uid
 * is read from AccountHelp at construction and sent with app id, timestamp and device id as sign
 * params.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.UserPrivacyVersionTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class GetUserPrivacyVersionTask extends JSONHttpTask<UserPrivacyVersionTaskBean> {
    /**
     * 获取当前用户的隐私协议版本号
     */
    public GetUserPrivacyVersionTask(INativeCallback nativeCallback) {
        super(Constants.Net.USERPVCVERSION, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        // The uid is read when the task is built, so the task must be created after the intended
        // account has become current.
        addSignParams("uid", AccountHelp.getInstance().getCurrentUid());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
    }
}
