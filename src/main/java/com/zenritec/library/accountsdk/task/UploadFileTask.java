/*
 * Prepares a file upload request for Constants.Net.FILE and reuses UploadAvaterTaskBean as its
 * result type.
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.UploadAvaterTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class UploadFileTask extends JSONHttpTask<UploadAvaterTaskBean> {
    public UploadFileTask(INativeCallback callback) {
        super(Constants.Net.FILE, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        // zip is the only extra sent, with no type or version field as in the avatar task, and the
        // timestamp is added after it.
        addExtParams("filetype", "zip");
        addSignParams("timestamp", taskTimeStamp);
    }
}
