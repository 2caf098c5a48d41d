/*
 * Builds an event-log report for a caller-given host, with every field as an ext param. It sends
 * app and device identity, the event, device OS, model, app version, language and app channel.
 * Optional fields are left out when empty, and device identifiers are attached only for events
 * that ZenritecLogUtils does not mark as zenritec log type.
 */
package com.zenritec.library.accountsdk.task;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.ZenritecLogUtils;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

public class LogEventTask extends StringHttpTask {

    /**
     * eventId is always sent, while eventName is sent as realEventId only when it is non-empty.
     */
    public LogEventTask(String host, INativeCallback nativeCallback, String eventId, String eventName, String loginName, @IHChannelType.Channel String channelType, String data) {
        super(host, nativeCallback);
        addExtParams("appId", MetaDataUtil.getAppId());
        addExtParams("deviceId", AccountHelp.getInstance().getDeviceId());
        addExtParams("eventId", eventId);
        addExtParams("os", Utils.getDevicesOS());
        addExtParams("model", Utils.getDevicesName());
        addExtParams("appVersion", Utils.getAppVersionName());
        // channel is skipped only on null; an empty string is still sent.
        if (channelType != null) {
            addExtParams("channel", channelType);
        }
        // TextUtils.isEmpty treats null and "" alike, so either value leaves out userId, and the
        // same holds for realEventId below. data is always added.
        if (!TextUtils.isEmpty(loginName)) {
            addExtParams("userId", loginName);
        }
        addExtParams("data", data);
        if (!TextUtils.isEmpty(eventName)) {
            addExtParams("realEventId", eventName);
        }
        addExtParams("timestamp", taskTimeStamp);
        addExtParams("lang", Global.LANGUAGE.value);
        addExtParams("appChannel", Global.APPCHANNEL);

        // zenritec 日志类型的事件不上报设备标识
        if (!ZenritecLogUtils.isZenritecLogType(eventId)){
            addExtParams("imei", Utils.getIMEI());
            addExtParams("andoridId", Utils.getAndroidId());
            addExtParams("wk", Utils.getMacAddress());
        }

    }

}
