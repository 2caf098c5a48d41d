/*
 * Requests the server time from SERVERTIME with the app id as its only parameter.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.ServerTimeTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class GetServerTimeTask extends JSONHttpTask<ServerTimeTaskBean> {

    /**
     * 获取服务器时间
     */
    public GetServerTimeTask(INativeCallback nativeCallback) {
        super(Constants.Net.SERVERTIME, nativeCallback);
        // The app id goes through addExtParams, not addSignParams. No timestamp or device id is
        // added, unlike the other JSON tasks in this package.
        addExtParams("appid", MetaDataUtil.getAppId());
    }
}
