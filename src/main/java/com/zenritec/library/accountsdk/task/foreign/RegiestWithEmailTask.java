/*
 * Registers an account from an email, a password and a verification code at
 * Constants.NET_FOREIGN.EMAILREGISTER, with a LoginResultTaskBean reply as in the email login
 * task.
 */
package com.zenritec.library.accountsdk.task.foreign;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class RegiestWithEmailTask  extends JSONHttpTask<LoginResultTaskBean> {
    public RegiestWithEmailTask(String email,String password,String verifyCode,INativeCallback callback) {
        super(Constants.NET_FOREIGN.EMAILREGISTER, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("ecode", verifyCode);
        addSignParams("email", email);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId() );
        // The password goes through HttpUtil.buildBase64WithRsa as in the login task, and pversion
        // is then fixed at 0 as an extra.
        addSignParams("password", HttpUtil.buildBase64WithRsa(password));
        addExtParams("pversion","0");

    }
}
