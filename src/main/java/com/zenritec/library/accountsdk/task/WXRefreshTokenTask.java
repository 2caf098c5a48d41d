/*
 * Asks the WeChat API for a new access token from a stored refresh token and parses the reply into
 * a WxTokenBean.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.third.WxTokenBean;
import com.zenritec.library.accountsdk.net.JSONHttpTask;

public class WXRefreshTokenTask extends JSONHttpTask<WxTokenBean> {
    public WXRefreshTokenTask(String appID, String refreshToken,INativeCallback callback) {
        super("https://api.weixin.qq.com/sns/oauth2/refresh_token", callback);
        // Unlike the code exchange, no secret is passed: only the app id, the refresh_token grant
        // type and the token itself.
        addExtParams("appid",appID);
        addExtParams("grant_type","refresh_token");
        addExtParams("refresh_token",refreshToken);
    }


}
