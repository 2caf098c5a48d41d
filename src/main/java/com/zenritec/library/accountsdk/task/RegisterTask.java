/*
 * Builds an SMS-verified registration. An empty or null pass selects SIMPLEREGISTERLOGIN with no
 * password, and any other pass selects FULLREGISTERLOGIN with the encoded password and pversion.
 */
package com.zenritec.library.accountsdk.task;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class RegisterTask extends JSONHttpTask<LoginResultTaskBean> {

    /**
     * 注册
     */
    public RegisterTask(INativeCallback nativeCallback, String mobile, String pass, String sms) {
        // TextUtils.isEmpty treats null and "" alike, so pass = "" registers exactly as pass =
        // null does.
        super(TextUtils.isEmpty(pass)? Constants.Net.SIMPLEREGISTERLOGIN : Constants.Net.FULLREGISTERLOGIN, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("mobile", mobile);
        addSignParams("sms", sms);
        // This check must match the endpoint choice above, so that FULLREGISTERLOGIN is picked
        // only when password and pversion are both added.
        if (!TextUtils.isEmpty(pass)){
            addSignParams("password", HttpUtil.buildBase64WithRsa(pass));
            addExtParams("pversion", "0");
        }
    }
}
