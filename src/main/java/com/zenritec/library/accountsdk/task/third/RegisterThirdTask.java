/*
 * Registers a third-party account with the login server, sending the channel's open id and access
 * token, a mobile number, an SMS code, and the app, device and timestamp fields. The reply is
 * parsed as a login result.
 */
package com.zenritec.library.accountsdk.task.third;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class RegisterThirdTask extends JSONHttpTask<LoginResultTaskBean> {
    public RegisterThirdTask(@IHChannelType.Channel String channelId, String openId, String accessToken, INativeCallback callback,String mobile,String sms_code) {
        // Every channel posts to the same HUAWEIREGISTER endpoint; only the channelid parameter
        // tells the channels apart.
        super(Constants.Net.HUAWEIREGISTER, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("openid", openId);
        addSignParams("access_token", accessToken);
        addSignParams("sms",sms_code);
        addSignParams("mobile",mobile);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("channelid", channelId);
    }
}
