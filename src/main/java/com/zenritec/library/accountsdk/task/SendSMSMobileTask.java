/*
 * Requests an SMS code for a mobile number from SEND_SNSREQUEST. The IHSMSType value, mobile, app
 * id, timestamp and device id are sign params, and voice is an optional ext param.
 */
package com.zenritec.library.accountsdk.task;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.IHSMSType;
import com.zenritec.library.accountsdk.bean.SendSMSMobileTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class SendSMSMobileTask extends JSONHttpTask<SendSMSMobileTaskBean> {

    /**
     * 请求发送短信
     */
    public SendSMSMobileTask(INativeCallback nativeCallback, String mobile, IHSMSType type, String voice) {
        super(Constants.Net.SEND_SNSREQUEST, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        // type is dereferenced directly, so a null type throws NullPointerException while the task
        // is being built.
        addSignParams("type", type.value);
        addSignParams("mobile", mobile);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        // voice is sent only when non-empty, so both null and "" leave it out.
        if (!TextUtils.isEmpty(voice)){
            addExtParams("voice", voice);
        }
    }
}
