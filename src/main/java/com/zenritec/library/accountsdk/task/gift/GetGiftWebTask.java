/*
 * Builds the request to the FETCH_EVENT endpoint, whose reply is read as a HaveEventBean. The
 * constructor adds the parameters, and the given callback goes to the JSONHttpTask base.
 */
package com.zenritec.library.accountsdk.task.gift;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.operation.HaveEventBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

/**
 * 获取礼包（刷新网页）
 */
public class GetGiftWebTask extends JSONHttpTask<HaveEventBean> {

    public GetGiftWebTask(INativeCallback cb) {
        super(Constants.Net.FETCH_EVENT, cb);

        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("platform", "android");
        addSignParams("appversion", Utils.getAppVersionName());
        addSignParams("deviceid",
                AccountHelp.getInstance().getDeviceId());
        // uid is sent only when AccountHelp reports a logged-in user. Otherwise the request goes
        // out without it, but with the same sign params.
        if (AccountHelp.getInstance().isLogin())
            addExtParams("uid", AccountHelp.getInstance().getCurrentUid());
    }
}
