/*
 * Sets a new password at the end of a forgot-password flow. Mobile, ticket and the encoded new
 * password go to SETPASSBYTICKET as sign params, together with app id, device id and timestamp.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class SetPassByTicketTask extends JSONHttpTask<LoginResultTaskBean> {
    /**
     * 通过忘记密码设置密码
     */
    public SetPassByTicketTask(String mobile, String newpass, String ticket, INativeCallback nativeCallback) {
        super(Constants.Net.SETPASSBYTICKET, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("mobile", mobile);
        // The ticket is passed as given, with no empty check.
        addSignParams("ticket", ticket);
        // newpass goes through HttpUtil.buildBase64WithRsa, and unlike SetPassOrResetTask no
        // pversion is added.
        addSignParams("newpass", HttpUtil.buildBase64WithRsa(newpass));
    }
}
