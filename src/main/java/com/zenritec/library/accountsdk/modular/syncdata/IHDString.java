/*
 * A string value synced under keyName, fetched through the data-sync proxy and written to the
 * local sync database with the operator "set". Each call is guarded by the login rule.
 */
package com.zenritec.library.accountsdk.modular.syncdata;

import com.zenritec.library.accountsdk.IHDataSyncHelp;
import com.zenritec.library.accountsdk.ainterface.datasync.ZenriTecSyncCallback;
import com.zenritec.library.accountsdk.db.DBDataSyncManager;
import com.zenritec.library.accountsdk.utils.L;

public class IHDString extends IHDataBase {

    /**
     * 拉取当前String的数据
     */
    public void fetchStringWithBlock(ZenriTecSyncCallback callback) {
        if (checkLogin()) {
            return;
        }
        try {
            IHDataSyncHelp.getInstance().getDataSyncProxy().flushDataWithNameAndFetch(keyName, callback);
        } catch (Exception e) {
            // Failures are only logged; nothing is rethrown.
            L.v("data_sync", "fetchStringWithBlock error:" + e.toString());
        }
    }

    /**
     * 设置string 值
     */
    public boolean setString(String value) {
        if (checkLogin()) {
            return false;
        }
        // As a result, a stored empty string and a null written here read back the same.
        if (value == null) {
            value = "";//如果是null值，则用空内容代替
        }
        boolean b = DBDataSyncManager.getInstance().setStringValue(keyName, "set", value);
        return b;
    }
}
