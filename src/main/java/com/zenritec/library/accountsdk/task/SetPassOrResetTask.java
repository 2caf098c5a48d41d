/*
 * Sets or resets a password verified by an SMS code. isResetPass picks RESETPASSWORD or
 * SETPASSWORD, and both send identical parameters.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class SetPassOrResetTask extends JSONHttpTask<LoginResultTaskBean> {
    /**
     * 一键注册快捷登录 设置密码 或者 重置密码
     */
    public SetPassOrResetTask(INativeCallback nativeCallback,  boolean isResetPass, String mobile, String pass, String sms) {
        // Only the endpoint changes with isResetPass. For example, false sends to SETPASSWORD and
        // true to RESETPASSWORD, each with the same sms, mobile and encoded newpass.
        super(isResetPass? Constants.Net.RESETPASSWORD : Constants.Net.SETPASSWORD, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("mobile", mobile);
        addSignParams("sms", sms);
        // pass is not checked for empty here, unlike in RegisterTask, so it is always encoded and
        // sent as newpass, followed by pversion "0".
        addSignParams("newpass", HttpUtil.buildBase64WithRsa(pass));
        addExtParams("pversion", "0");
    }
}
