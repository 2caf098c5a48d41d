/*
 * Builds the request that fetches login benefit information into a GetBenefitTaskBean, posting to
 * Constants.Net.GETLOGINBENEFIT. Every parameter is added in the constructor, so the account state
 * at construction time is what gets sent. The uid is included only for a signed-in account.
 */
package com.zenritec.library.accountsdk.onekeylogin.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

public class GetLoginBenefitTask extends JSONHttpTask<GetBenefitTaskBean> {

    public GetLoginBenefitTask(INativeCallback taskCallback) {
        super(Constants.Net.GETLOGINBENEFIT, taskCallback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);

        //未登录时不添加uid
        if (AccountHelp.getInstance().getCurrentAccount() != null && !"-1".equals(AccountHelp.getInstance().getCurrentUid())) {
            // Reached only when a current account exists and its uid is not the string "-1". Any
            // exception thrown while reading or adding the uid is swallowed, so the request still
            // goes out, just without a uid.
            try {
                addSignParams("uid", String.valueOf(AccountHelp.getInstance().getCurrentUid()));
            } catch (Exception e) {
            }
        }

        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        // The SDK version is a fixed literal and must be edited here by hand. The same literal
        // appears in the other benefit tasks.
        addExtParams("sdkversion", "4.6.54");
        addExtParams("appversion", Utils.getAppVersionName());
    }

}
