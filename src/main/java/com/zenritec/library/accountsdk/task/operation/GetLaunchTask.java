/*
 * Builds the launch-info request to GETLAUNCH, read as a LaunchBean. Besides app id, device id,
 * timestamp and platform, it reports screen size and app version.
 */
package com.zenritec.library.accountsdk.task.operation;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.operation.LaunchBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

/**
 * 获取开机信息
 */
public class GetLaunchTask extends JSONHttpTask<LaunchBean> {

    public GetLaunchTask(INativeCallback cb) {
        super(Constants.Net.GETLAUNCH, cb);

        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid",
                AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("platform", "android");

        // Screen size is fetched once for width and again for height. The empty-string prefix
        // turns each number into text, so 1080 becomes "1080".
        addExtParams("width", "" + Utils.getScreenSize().x);
        addExtParams("height", "" + Utils.getScreenSize().y);
        addExtParams("app_version", Utils.getAppVersionName());
    }

}
