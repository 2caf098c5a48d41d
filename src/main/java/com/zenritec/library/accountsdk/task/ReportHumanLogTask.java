/*
 * Every field is an ext param. The task sends app and device id, event id, OS, model and app
 * version, then optional channel and userId, then the data, an importance flag, timestamp,
 * language and app channel.
 */
package com.zenritec.library.accountsdk.task;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

/**
 * Reports an zenritec log event to LOGIHUMANREPORT; unlike LogEventTask it never adds device
 * identifiers.
 */
public class ReportHumanLogTask extends StringHttpTask {
    /**
     * The parameters are ordered differently from LogEventTask: the callback comes last, and there
     * is no host or eventName.
     */
    public ReportHumanLogTask(String eventId, String extraData, @IHChannelType.Channel String channelType, String loginName, boolean isImportant, INativeCallback callback) {
        super(Constants.Net.LOGIHUMANREPORT, callback);
        addExtParams("appId", MetaDataUtil.getAppId());
        addExtParams("deviceId", AccountHelp.getInstance().getDeviceId());
        addExtParams("eventId", eventId);
        addExtParams("os", Utils.getDevicesOS());
        addExtParams("model", Utils.getDevicesName());
        addExtParams("appVersion", Utils.getAppVersionName());
        // channel is skipped only when it is null, while userId is skipped on null or empty
        // through TextUtils.isEmpty.
        if (channelType != null) {
            addExtParams("channel", channelType);
        }
        if (!TextUtils.isEmpty(loginName)) {
            addExtParams("userId", loginName);
        }
        // extraData is added as data with no null or empty check.
        addExtParams("data", extraData);
        // isImportant is sent under the isThird key as a string: true gives "1" and false gives
        // "0".
        addExtParams("isThird", isImportant ? "1" : "0");
        addExtParams("timestamp", taskTimeStamp);
        addExtParams("lang", Global.LANGUAGE.value);
        addExtParams("appChannel", Global.APPCHANNEL);
    }
}
