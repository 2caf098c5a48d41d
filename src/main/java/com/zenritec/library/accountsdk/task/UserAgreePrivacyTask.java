/*
 * Sends the current user's privacy consent to Constants.Net.AGREE_PRIVACY and reads the reply as a
 * BaseResult, taking the uid and device id from the AccountHelp singleton.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.BaseResult;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class UserAgreePrivacyTask extends JSONHttpTask<BaseResult> {
    public UserAgreePrivacyTask(INativeCallback callback) {
        super(Constants.Net.AGREE_PRIVACY, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        // The uid is read when the constructor runs, so a task built before login carries whatever
        // uid was current at that moment.
        addSignParams("uid", AccountHelp.getInstance().getCurrentUid());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());

    }
}
