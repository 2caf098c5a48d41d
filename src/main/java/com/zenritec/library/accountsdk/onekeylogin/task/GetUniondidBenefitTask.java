/*
 * Builds the request that asks for benefit information by Global.mUnionId rather than by uid,
 * parsed into a GetBenefitTaskBean. Unlike GetLoginBenefitTask, it never sends a uid, so it does
 * not depend on whether a user is signed in.
 */
package com.zenritec.library.accountsdk.onekeylogin.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

/**
 * 用uniondid获取免登福利信息
 */

public class GetUniondidBenefitTask extends JSONHttpTask<GetBenefitTaskBean> {
    public GetUniondidBenefitTask(INativeCallback taskCallback) {
        super(Constants.Net.GETUNIONDIDBENEFIT, taskCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());

        // The static union id is read once, when the task is constructed. A later change to
        // Global.mUnionId does not reach a task that already exists.
        addSignParams("uniondid", Global.mUnionId);
        addExtParams("sdkversion", "4.6.54");
        addExtParams("appversion", Utils.getAppVersionName());
    }

}
