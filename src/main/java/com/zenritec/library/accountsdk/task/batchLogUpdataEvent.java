package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

import java.nio.charset.StandardCharsets;

/**
 * Uploads one batch of stored logs as a file: error/network logs to BATCHNETLOGUPLOADLOG, the
 * others to BATCHLOGUPLOADLOG, with the account's channel and user id.
 */
public class batchLogUpdataEvent extends StringHttpTask {
    public batchLogUpdataEvent(boolean isErrorLog, boolean isBehaviorLog, @IHChannelType.Channel String channelType, String userid) {
        super(isErrorLog ? Constants.Net.BATCHNETLOGUPLOADLOG : Constants.Net.BATCHLOGUPLOADLOG, null);
        addExtParams("appId", MetaDataUtil.getAppId());
        addExtParams("deviceId", AccountHelp.getInstance().getDeviceId());
        addExtParams("isBehavior", isBehaviorLog ? "1" : "0");
        if (channelType != null) {
            addExtParams("channel", channelType);
        }
        if (userid != null) {
            addExtParams("userId", userid);
        }
        addExtParams("timestamp", taskTimeStamp);
    }

    /** The compressed batch (Base64 text of GZipUtil.compress) as the file's bytes. */
    public SdkResult uploadFile(String content, String fileName) {
        return uploadFile(content.getBytes(StandardCharsets.UTF_8), fileName);
    }
}
