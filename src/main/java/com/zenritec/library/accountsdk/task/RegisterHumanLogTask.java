/*
 * Builds a StringHttpTask to LOGIHUMANREGISTER from four ext params and no sign params. The extra
 * field is fixed to "online-debug".
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

/**
 * Registers this device for zenritec log reporting, sending appId, deviceId and the device name.
 */
public class RegisterHumanLogTask extends StringHttpTask {
    public RegisterHumanLogTask(INativeCallback callback) {
        // No timestamp is added here, unlike ReportHumanLogTask, which sends one with each report.
        super(Constants.Net.LOGIHUMANREGISTER, callback);
        addExtParams("appId", MetaDataUtil.getAppId());
        addExtParams("deviceId", AccountHelp.getInstance().getDeviceId());
        addExtParams("deviceName", Utils.getDevicesName());//设备名称
        addExtParams("extra", "online-debug");
    }
}
