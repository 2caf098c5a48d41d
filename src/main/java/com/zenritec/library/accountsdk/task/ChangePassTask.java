/*
 * Builds the password-change request for a known uid. The isForeignTestUserId flag picks the
 * endpoint. App id, device id, timestamp, uid and both passwords go in through addSignParams, and
 * pversion goes in through addExtParams.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class ChangePassTask extends JSONHttpTask<LoginResultTaskBean> {
    /**
     * 修改密码
     */
    public ChangePassTask( INativeCallback nativeCallback, boolean isForeignTestUserId, String uid, String corPass, String newPass) {
        // isForeignTestUserId true selects NET_FOREIGN.MODIFYPASSWITHUID and false selects
        // Net.CHANGEPASSWORD; the parameters are the same for both endpoints.
        super(isForeignTestUserId? Constants.NET_FOREIGN.MODIFYPASSWITHUID :
                Constants.Net.CHANGEPASSWORD, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("uid", uid);
        // Both the old and the new password are added only after HttpUtil.buildBase64WithRsa,
        // never as given.
        addSignParams("oldpass", HttpUtil.buildBase64WithRsa(corPass));
        addSignParams("newpass", HttpUtil.buildBase64WithRsa(newPass));
        addExtParams("pversion", "0");
    }
}
