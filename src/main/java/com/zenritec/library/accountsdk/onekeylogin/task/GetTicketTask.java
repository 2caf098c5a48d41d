/*
 * Builds the request that exchanges an access token and uid for a login result, sent to
 * Constants.Net.GETTICKET. The app id, device id and the inherited taskTimeStamp are added beside
 * the two caller-supplied values.
 */
package com.zenritec.library.accountsdk.onekeylogin.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 兑换Ticket校验
 */
public class GetTicketTask extends JSONHttpTask<LoginResultTaskBean> {
    /**
     * The callback is handed to JSONHttpTask unchanged. The token and uid are added as given, with
     * no check for null or empty values.
     */
    public GetTicketTask(String mAccessToken, String mUid, INativeCallback taskCallback) {
        super(Constants.Net.GETTICKET, taskCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);

        addSignParams("access_token", mAccessToken);
        addSignParams("uid", mUid);

    }


}
