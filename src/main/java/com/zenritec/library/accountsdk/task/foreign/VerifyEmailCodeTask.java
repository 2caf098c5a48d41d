/*
 * Checks an email verification code at Constants.NET_FOREIGN.VERIFYEMAILCODE and reads a
 * BaseResult, sending the code with the email, app id, timestamp and device id.
 */
package com.zenritec.library.accountsdk.task.foreign;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.BaseResult;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class VerifyEmailCodeTask extends JSONHttpTask<BaseResult> {
    public VerifyEmailCodeTask(String email,String verifyCode,INativeCallback callback) {
        super(Constants.NET_FOREIGN.VERIFYEMAILCODE, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        // It uses the same ecode and email keys as the registration and reset tasks.
        addSignParams("ecode", verifyCode);
        addSignParams("email", email);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId() );

    }
}
