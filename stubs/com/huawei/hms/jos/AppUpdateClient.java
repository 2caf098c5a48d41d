// Stand-in for Huawei HMS game/app services (jos, updatesdk; not served by the registry): only what this app calls.
package com.huawei.hms.jos;

import android.content.Context;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/** The Huawei store update check is not rebuilt here: it reports a store error. */
public class AppUpdateClient {
    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        if (callBack != null) callBack.onUpdateStoreError(-1);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
