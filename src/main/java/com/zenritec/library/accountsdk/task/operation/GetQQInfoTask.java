/*
 * Builds a request to GETQQINFO, read as a QQInfoBean. It sends only the app id, as an ext param,
 * with no device, timestamp or sign params.
 */
package com.zenritec.library.accountsdk.task.operation;

import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.operation.QQInfoBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class GetQQInfoTask extends JSONHttpTask<QQInfoBean> {
    public GetQQInfoTask(INativeCallback callBack) {
        super(Constants.Net.GETQQINFO, callBack);
        addExtParams("appid", MetaDataUtil.getAppId());
    }
}
