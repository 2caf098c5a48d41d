/*
 * Builds a remove-account request under HOST_FEEDBACK_ZENRITEC. App, device, version and language
 * fields plus the timestamp are sign params, while uid and loginName are optional ext params.
 * getUrl turns the built parameters into a GET URL string.
 */
package com.zenritec.library.accountsdk.task;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

public class RemoveAccountTask extends StringHttpTask {

    public RemoveAccountTask(String loginName) {
        super(Constants.HOST_FEEDBACK_ZENRITEC + "/removeaccount", null);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("appversion", Utils.getAppVersionName());
        addSignParams("os", Utils.getDevicesOS());
        addSignParams("model", Utils.getDevicesName());
        addSignParams("lang", Global.LANGUAGE.value);
        // uid is added only when an account exists and the current uid is not "-1". An exception
        // while adding it is swallowed, so the request is still built without uid.
        if (AccountHelp.getInstance().getCurrentAccount()!=null&&!String.valueOf("-1").equals(AccountHelp.getInstance().getCurrentUid())){
            try {
                addExtParams("uid", String.valueOf(AccountHelp.getInstance().getCurrentUid()));
            } catch (Exception e) {

            }
        }
        addSignParams("timestamp", taskTimeStamp);

        // extra carries loginName only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(loginName)) {
            addExtParams("extra", loginName);
        }

    }

    /**
     * Returns mBuilder.buildGetRequest() when a builder exists and an empty string otherwise, so
     * callers must treat "" as no URL.
     */
    public String getUrl() {
        if (mBuilder != null) {
            return mBuilder.buildGetRequest();
        }
        return "";
    }

}
