/*
 * Builds a mobile-plus-password login to PASSWORDLOGIN, typed to LoginResultTaskBean like the SMS
 * login and register tasks.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class LoginWithPassWordTask extends JSONHttpTask<LoginResultTaskBean> {

    /**
     * 通过密码登录
     */
    public LoginWithPassWordTask(INativeCallback nativeCallback, String mobile, String pass )  {
        super(Constants.Net.PASSWORDLOGIN, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("mobile", mobile);
        // The password is added only after HttpUtil.buildBase64WithRsa, while the mobile stays as
        // passed. No pversion is sent here, unlike ChangePassTask and SetPassOrResetTask.
        addSignParams("password", HttpUtil.buildBase64WithRsa(pass));
    }
}
