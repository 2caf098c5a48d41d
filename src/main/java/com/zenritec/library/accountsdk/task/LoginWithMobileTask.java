/*
 * Builds an SMS-code login; with isRegister true the same parameters go to REGISTERLOGIN instead
 * of LOGINWITHSMS.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class LoginWithMobileTask extends JSONHttpTask<LoginResultTaskBean> {

    /**
     *  登录和注册( 注册是登录接口的一个变种)
     */
    public LoginWithMobileTask(boolean isRegister, INativeCallback nativeCallback, String mobile, String sms) {
        // Only the endpoint differs between login and register. Mobile, sms, app id, timestamp and
        // device id are sign params in both cases, with no empty checks.
        super(isRegister? Constants.Net.REGISTERLOGIN : Constants.Net.LOGINWITHSMS, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("sms", sms);
        addSignParams("mobile", mobile);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
    }
}
