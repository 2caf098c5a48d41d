/*
 * Binds a mobile number to a third-party login. SMS code, user id, channel id, openid and access
 * token are sign params alongside app and device identity. unionid and token_code are optional ext
 * params, and the reply is typed to BaseResult.
 */
package com.zenritec.library.accountsdk.task;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.BaseResult;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class ThirdBindMobileTask extends JSONHttpTask<BaseResult> {

    /**
     * 第三方登录绑定手机号
     */
    public ThirdBindMobileTask(String mobile, String sms, String userid, String channelid, String openid, String access_token, String unionid, String tokenCode,
                               INativeCallback nativeCallback) {
        super(Constants.Net.THIRDBINDMOBILE, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("mobile", mobile);
        addSignParams("sms", sms);
        addSignParams("userid", userid);
        addSignParams("channelid", channelid);
        addSignParams("openid", openid);
        addSignParams("access_token", access_token);
        // unionid is added only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(unionid)) {
            addExtParams("unionid", unionid);
        }
        // token_code is added only for channelid "3"; any other channel, including null, skips it.
        // For channel 3, tokenCode is sent without an empty check.
        if ("3".equals(channelid)) {//渠道 3 的额外参数
            addExtParams("token_code", tokenCode);
        }
    }
}
