/*
 * Requests a verification code for the given email address, and the IHEMAILType argument chooses
 * the kind of code through its value field.
 */
package com.zenritec.library.accountsdk.task.foreign;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.BaseResult;
import com.zenritec.library.accountsdk.bean.IHEMAILType;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class SendEmailCodeTask extends JSONHttpTask<BaseResult> {
    public SendEmailCodeTask(String email, IHEMAILType type, INativeCallback callback) {
        super(Constants.NET_FOREIGN.EMAILCODEREQUEST, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        // type must not be null, because its value field is read while the constructor runs.
        addSignParams("type", type.value);
        addSignParams("email", email);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId() );

    }
}
