/*
 * Prepares the avatar upload request for Constants.Net.AVATAR, with app id, timestamp and device
 * id as sign parameters and UploadAvaterTaskBean as the result type.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.UploadAvaterTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class UploadAvaterTask extends JSONHttpTask<UploadAvaterTaskBean> {
    public UploadAvaterTask(INativeCallback callback) {
        super(Constants.Net.AVATAR, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp", taskTimeStamp);
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        // These three extras are constants, type 1, file type jpg and version 2, so they are the
        // same for every task built here.
        addExtParams("type", "1");
        addExtParams("filetype", "jpg");
        addExtParams("version", "2");
    }
}
