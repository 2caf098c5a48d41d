/*
 * Exchanges an authorization code for an access token by calling the WeChat OAuth2 access_token
 * endpoint directly, passing the app id, secret and code with the authorization_code grant type as
 * extra parameters.
 */
package com.zenritec.library.accountsdk.task.third;

import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.third.WxTokenBean;
import com.zenritec.library.accountsdk.net.JSONHttpTask;

public class GetWxTokenTask extends JSONHttpTask<WxTokenBean> {
    public GetWxTokenTask(String appId,String secretId,String code,INativeCallback callback) {
        super("https://api.weixin.qq.com/sns/oauth2/access_token", true, callback);
        addExtParams("appid", appId);
        addExtParams("secret", secretId);
        addExtParams("code", code);
        addExtParams("grant_type", "authorization_code");
    }
}
