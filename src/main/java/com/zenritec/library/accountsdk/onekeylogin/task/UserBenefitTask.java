/*
 * Base for benefit requests; both constructors pass through to JSONHttpTask and then add one
 * shared parameter set. Subclasses add their own parameters after super returns, so those come
 * after the shared ones. The uid is sent only for a signed-in account; platform and app channel
 * are added here but not by the standalone benefit tasks.
 */
package com.zenritec.library.accountsdk.onekeylogin.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

/**
 * 获取用户可用平台的任务基类
 */

public abstract class UserBenefitTask<T> extends JSONHttpTask<T> {

    public UserBenefitTask(String url, INativeCallback taskCallback) {
        super(url, taskCallback);
        // init must run after super, because addSignParams and taskTimeStamp belong to the
        // JSONHttpTask that super sets up.
        init();
    }

    public UserBenefitTask(String url, boolean get, INativeCallback taskCallback) {
        super(url, get, taskCallback);
        init();
    }

    private void init() {
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);

        //未登录时不添加uid
        if (AccountHelp.getInstance().getCurrentAccount() != null && !"-1".equals(AccountHelp.getInstance().getCurrentUid())) {
            // Runs only when an account exists and the uid is not "-1". Exceptions are swallowed,
            // so the request is still built, just without a uid.
            try {
                addSignParams("uid", String.valueOf(AccountHelp.getInstance().getCurrentUid()));
            } catch (Exception e) {
            }
        }

        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addExtParams("sdkversion", "4.6.54");
        addExtParams("appversion", Utils.getAppVersionName());
        addExtParams("platform", "Android");
        // Global.APPCHANNEL is read when the task is built.
        addExtParams("app_channel", Global.APPCHANNEL);
    }

}
