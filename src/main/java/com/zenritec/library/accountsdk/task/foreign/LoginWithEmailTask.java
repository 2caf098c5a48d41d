/*
 * Builds the email and password login request for the foreign login endpoint and parses the reply
 * into a LoginResultTaskBean.
 */
package com.zenritec.library.accountsdk.task.foreign;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class LoginWithEmailTask extends JSONHttpTask<LoginResultTaskBean> {
    public LoginWithEmailTask(String email,String password,INativeCallback callback) {
        super(Constants.NET_FOREIGN.LOGINWITHEMAIL, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        // The password is not sent as typed: the string returned by HttpUtil.buildBase64WithRsa is
        // what goes into the sign parameters.
        addSignParams("password", HttpUtil.buildBase64WithRsa(password));
        addSignParams("email", email);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId() );
    }
}
