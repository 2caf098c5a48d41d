/*
 * Asks a caller-given host for the QR-code URL used in OTT login, typed to
 * OttGetQrUrlResultTaskBean. It carries only app id, timestamp and device id as sign params.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.OttGetQrUrlResultTaskBean;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class GetOttLoginUrlTask extends JSONHttpTask<OttGetQrUrlResultTaskBean> {

    /**
     * 获取二维码url
     */
    public GetOttLoginUrlTask(String host, INativeCallback nativeCallback) {
        // The host is handled as in GetOttLoginStatusTask, but no seq is sent.
        super(host, nativeCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
    }
}
