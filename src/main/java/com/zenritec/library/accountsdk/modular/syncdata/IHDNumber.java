/*
 * A number value synced under keyName. Fetch goes through the data-sync proxy, while set and
 * increase write the local sync database with the operator "set" or "inc". Each call first checks
 * the login rule and does nothing when it blocks.
 */
package com.zenritec.library.accountsdk.modular.syncdata;

import androidx.annotation.NonNull;

import com.zenritec.library.accountsdk.IHDataSyncHelp;
import com.zenritec.library.accountsdk.ainterface.datasync.ZenriTecSyncCallback;
import com.zenritec.library.accountsdk.db.DBDataSyncManager;
import com.zenritec.library.accountsdk.utils.L;

public class IHDNumber extends IHDataBase {

    /**
     * 对当前number进行拉取
     */
    public void fetchNumberWithBlock(ZenriTecSyncCallback callback) {
        if (checkLogin()) {
            return;
        }
        try {
            // Exceptions from the proxy are only logged.
            IHDataSyncHelp.getInstance().getDataSyncProxy().flushDataWithNameAndFetch(keyName, callback);
        } catch (Exception e) {
            L.v("data_sync", "fetchNumberWithBlock error:" + e.toString());
        }
    }


    /**
     * 自增 自减 +-number
     */
    public void increaseNumber(@NonNull double increase) {
        if (checkLogin()) {
            return;
        }
        // A negative argument lowers the value; for example, -2.5 subtracts 2.5.
        DBDataSyncManager.getInstance().setNumberValue(keyName, "inc", increase);
    }


    /**
     * 设置number 值
     */
    public boolean setNumber(@NonNull double value) {
        if (checkLogin()) {
            return false;
        }
        // The result is false both when the database write reports failure and, above, when login
        // blocks the call.
        boolean b = DBDataSyncManager.getInstance().setNumberValue(keyName, "set", value);
        return b;
    }
}
