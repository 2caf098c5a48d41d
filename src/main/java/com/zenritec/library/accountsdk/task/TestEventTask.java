/*
 * Sends device id, OS and model as ext params to a fixed URL, with no app id or timestamp.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.Utils;

public class TestEventTask extends StringHttpTask {

    /**
     * 上报事件数据
     */
    public TestEventTask(INativeCallback nativeCallback) {
        // The target is a literal URL rather than a Constants value or a host argument.
        super("http://img.dev.example/plaza/2016/12/22/ccccc.jpg", nativeCallback);

        addExtParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addExtParams("os", Utils.getDevicesOS());
        addExtParams("model", Utils.getDevicesName());
    }
}
