/*
 * Builds the recommendation request to OPERATIONRECOMMEND, read as a RecommandBean. It carries app
 * id, device id, timestamp and platform, all as sign params.
 */
package com.zenritec.library.accountsdk.task.operation;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.operation.RecommandBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 获取推荐信息
 */
public class RecommendTask extends JSONHttpTask<RecommandBean> {

    public RecommendTask(INativeCallback cb) {
        super(Constants.Net.OPERATIONRECOMMEND, cb);

        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid",
                AccountHelp.getInstance().getDeviceId());
        // taskTimeStamp is a field of the base task, already set up by the super call above.
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("platform", "android");
    }

}
