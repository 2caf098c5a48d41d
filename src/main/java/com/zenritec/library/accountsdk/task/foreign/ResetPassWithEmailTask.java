/*
 * Resets the password of an email account at Constants.NET_FOREIGN.RESETPASSWITHEMAIL using a
 * verification code, with a LoginResultTaskBean reply.
 */
package com.zenritec.library.accountsdk.task.foreign;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class ResetPassWithEmailTask extends JSONHttpTask<LoginResultTaskBean> {
    public ResetPassWithEmailTask(String email,String newpass,String verifyCode,INativeCallback callback) {
        super(Constants.NET_FOREIGN.RESETPASSWITHEMAIL, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId() );
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("email", email);
        addSignParams("ecode", verifyCode);
        // Only the new password is sent, under newpass and converted by
        // HttpUtil.buildBase64WithRsa; no old password is part of this request, only the code in
        // ecode.
        addSignParams("newpass", HttpUtil.buildBase64WithRsa(newpass));
        // pversion is fixed at 0, the same as in the registration task.
        addExtParams("pversion","0");

    }
}
