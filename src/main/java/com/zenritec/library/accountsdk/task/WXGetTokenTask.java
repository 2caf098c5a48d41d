/*
 * Exchanges a WeChat OAuth authorization code for an access token at the WeChat API and parses the
 * reply into a WxTokenBean.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.third.WxTokenBean;
import com.zenritec.library.accountsdk.net.JSONHttpTask;

public class WXGetTokenTask extends JSONHttpTask<WxTokenBean> {
    public WXGetTokenTask(String appID, String secret,String code, INativeCallback callback) {
        super("https://api.weixin.qq.com/sns/oauth2/access_token", callback);
        // All four values go through addExtParams and none are sign parameters, so the app secret
        // is sent as one of these extras.
        addExtParams("appid",appID);
        addExtParams("secret",secret);
        addExtParams("code",code);
        addExtParams("grant_type","authorization_code");
    }


}
