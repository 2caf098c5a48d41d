/*
 * Reports device and install details to Constants.Net.ADCLIENTINFO. App, device, OS, model,
 * version and timestamp are sign parameters, while language, hardware identifiers and the stored
 * install tag are extras, and all of them are read once in the constructor.
 */
package com.zenritec.library.accountsdk.task.ad;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.BaseResult;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.ZenriTecLibSharePreference;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

public class AdClientTask extends JSONHttpTask<BaseResult> {
    public AdClientTask(INativeCallback callback) {
        super(Constants.Net.ADCLIENTINFO,callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("os", Utils.getDevicesOS());
        addSignParams("model", Utils.getDevicesName());
        addSignParams("app_version", Utils.getAppVersionName());
        addSignParams("timestamp", taskTimeStamp);
        addExtParams("lang", Global.LANGUAGE.value);

        // The ch, android_id and mc keys carry the values of Utils.getIMEI, Utils.getAndroidId and
        // Utils.getMacAddress.
        addExtParams("ch", Utils.getIMEI());
        addExtParams("android_id", Utils.getAndroidId());
        addExtParams("mc", Utils.getMacAddress());
        // install_tag is read from ZenriTecLibSharePreference, so it reflects what is stored on
        // the device when the task is built.
        addExtParams("install_tag", ZenriTecLibSharePreference.installTag());

    }

}
