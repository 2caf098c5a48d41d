/*
 * Builds the request for the data sync endpoint: the constructor adds app, device and timestamp
 * fields, and attaches the login uid and token and the role id and token pair only when each is
 * available. It then picks a full or an incremental pull, taking the incremental data version from
 * the local sync database.
 */
package com.zenritec.library.accountsdk.task.syncdata;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.datasync.DataSyncTaskbean;
import com.zenritec.library.accountsdk.db.DBDataSyncManager;
import com.zenritec.library.accountsdk.modular.syncdata.IHDataManager;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class DataSyncTask extends JSONHttpTask<DataSyncTaskbean> {


    /**
     * @param fullSync 是否全量拉取
     */
    public DataSyncTask(boolean fullSync, String requests, boolean needForce, INativeCallback callback) {
        super(Constants.Net.DATA_SYNC, true, callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        // Both login and a non-empty app token are required, so a logged-in user with no token
        // sends no uid either.
        if (AccountHelp.getInstance().isLogin() && !TextUtils.isEmpty(IHDataManager.AppToken)) {
            addExtParams("uid", AccountHelp.getInstance().getCurrentUid());
            addExtParams("token", IHDataManager.AppToken);
        }
        if (!TextUtils.isEmpty(IHDataManager.getRoleId()) && !TextUtils.isEmpty(IHDataManager.getRoleToken())) {
            addExtParams("roleid", IHDataManager.getRoleId());
            addExtParams("rtoken", IHDataManager.getRoleToken());
        }
        String data_version;
        // A full pull sends op_type 1 with data version 0; otherwise op_type 2 carries the version
        // stored by DBDataSyncManager.
        if (fullSync) {
            addSignParams("op_type", "1");
            data_version = "0";
        } else {
            addSignParams("op_type", "2");
            data_version = DBDataSyncManager.getInstance().getDataVersion();
        }
        addSignParams("data_version", data_version);
        if (needForce) {
            addExtParams("force", "1");
        }
        addSignParams("requests", requests);
    }
}
