/*
 * Builds the third-party login request: the constructor picks the endpoint from the channel id and
 * loads app, device and token fields into the JSONHttpTask base, with LoginResultTaskBean as the
 * result type.
 */
package com.zenritec.library.accountsdk.task;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class ThirdLoginTask extends JSONHttpTask<LoginResultTaskBean> {
    public ThirdLoginTask(INativeCallback callback, @IHChannelType.Channel String channelid, String openid, String access_token, String unionId, boolean isLoginOnly) {
        // 渠道"6"使用海外登录地址
        super("6".equals(channelid)?Constants.NET_FOREIGN.THIRDLOGIN:Constants.Net.THIRDLOGIN, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("channelid", channelid);
        addSignParams("openid", openid);
        addSignParams("access_token", access_token);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId() );
        // unionid is sent only when it is neither null nor "", because TextUtils.isEmpty treats
        // both as empty; otherwise the field is left out.
        if(!TextUtils.isEmpty(unionId)){
            addExtParams("unionid", unionId);
        }
        // The boolean becomes a string flag: true gives loginonly=1 and false gives loginonly=0.
        addExtParams("loginonly", isLoginOnly?"1":"0");

        // Channel "3" also gets the access token a second time under token_code, while every other
        // channel sends it only as access_token.
        if("3".equals(channelid)){
            addExtParams("token_code", access_token);
        }
    }
}
