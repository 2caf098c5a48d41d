/*
 * Provides a singleton front for data synchronisation that forwards calls to one lazily created
 * IHDataSyncProxy. The typed getters reject empty keys before they reach the proxy. Both flush
 * methods first drop calls that Utils.isFastDoubleClick flags for this class's tag and report code
 * 410 to any callback. A full flush is also refused with code 411 while IHDataSyncProxy.isPush is
 * set. initDataSync starts a java.util.Timer that runs a full flush with no callback every
 * periodTime minutes while the user is logged in.
 */
package com.zenritec.library.accountsdk;

import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.zenritec.library.accountsdk.ainterface.datasync.ZenriTecSyncCallback;
import com.zenritec.library.accountsdk.ainterface.datasync.ZenritecDataMergeCallback;
import com.zenritec.library.accountsdk.ainterface.datasync.ZenritecTokenExpiredCallback;
import com.zenritec.library.accountsdk.ainterface.datasync.PublicDataSyncInterface;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.environment.AppMapping;
import com.zenritec.library.accountsdk.modular.syncdata.IHDMap;
import com.zenritec.library.accountsdk.modular.syncdata.IHDNumber;
import com.zenritec.library.accountsdk.modular.syncdata.IHDSet;
import com.zenritec.library.accountsdk.modular.syncdata.IHDString;
import com.zenritec.library.accountsdk.modular.syncdata.IHDataBase;
import com.zenritec.library.accountsdk.modular.syncdata.IHDataSyncProxy;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class IHDataSyncHelp  implements PublicDataSyncInterface {
    private static final String TAG = "IHDataSyncHelp";
    private BaseProxy mDataSyncProxyHelp;
    /**
     * Replaced on each initDataSync call. The Timer keeps any earlier task, so each call adds
     * another repeating flush.
     */
    private TimerTask mTimerTask;
    /**
     * Period in minutes for the timer. It is read only when initDataSync schedules the task, so
     * setTimePeriod must come first to change it.
     */
    int periodTime = 1;
    /**
     * Created together with the singleton. Its single background thread runs the sync task.
     */
    private Timer mTimer = new Timer();

    private IHDataSyncHelp() {
    }

    private static class SingletonHolder {
        public static IHDataSyncHelp instance = new IHDataSyncHelp();
    }

    public static IHDataSyncHelp getInstance() {
        return IHDataSyncHelp.SingletonHolder.instance;
    }

    protected void initDataSync() {
        try {
            // Runs on the Timer's thread. When the user is logged out, the tick does nothing and
            // waits for the next period.
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (AccountHelp.getInstance().isLogin()) {
                        // Passes null as the callback, so rejections with code 410 or 411 on this
                        // path are only logged.
                        IHDataSyncHelp.getInstance().flushAllDataWithBlock(null);
                    }
                }
            };
            // The first run comes after 60000 ms, then one every periodTime * 60000 ms. With
            // periodTime 1 that is once a minute; with 5 it is every 300000 ms.
            mTimer.schedule(mTimerTask, 1*60 * 1000, periodTime * 60 * 1000);
        } catch (Exception e) {
            L.v(TAG,String.format("initDataSync error:%s",e.toString()));
        }

    }

    public void cleanTask() {
        getDataSyncProxy().cleanTask();
    }

    @Override
    public void registerWithSchema(@NonNull String schema) {
        getDataSyncProxy().registerWithSchema(schema);
    }

    @Override
    public String getSchema() {
        return getDataSyncProxy().getSchema();
    }

    @Override
    public Hashtable<String, IHDataBase> getParseSchemaData() {
        return getDataSyncProxy().getParseSchemaData();
    }

    @Override
    @CheckResult
    public IHDString stringWithName(@NonNull String key) {
        // TextUtils.isEmpty is true for null as well as for "", so either returns null without
        // touching the proxy. The same check guards the three getters below.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return getDataSyncProxy().stringWithName(key);
    }

    @Override
    @CheckResult
    public IHDMap mapWithName(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return getDataSyncProxy().mapWithName(key);
    }

    @Override
    @CheckResult
    public IHDSet setWithName(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return getDataSyncProxy().setWithName(key);
    }

    @Override
    @CheckResult
    public IHDNumber numberWithName(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return getDataSyncProxy().numberWithName(key);
    }

    @Override
    public void flushAllDataWithBlock(@NonNull ZenriTecSyncCallback syncCallback) {
        // Uses the same TAG as flushDataWithName. If Utils tracks calls per tag, the two methods
        // are throttled together.
        if (Utils.isFastDoubleClick(TAG)) {
            // syncCallback may be null despite @NonNull, because the timer task passes null. Each
            // failure path therefore checks it before reporting.
            if (syncCallback != null){
                FailMessage msg = new FailMessage();
                msg.setCode(410);
                msg.setMessage("调用flushAllDataWithBlock太频繁了");
                syncCallback.onFailure(msg);
            }
            L.i("调用flushAllDataWithBlock太频繁了");
            return;
        };

        // This check comes after the frequency test, so a too-frequent call reports 410 even while
        // a push is running.
        if (IHDataSyncProxy.isPush.get()) {
            if (syncCallback != null){
                FailMessage msg = new FailMessage();
                msg.setCode(411);
                msg.setMessage("flushAllDataWithBlock方法正在调用");
                syncCallback.onFailure(msg);
            }
            L.i("flushAllDataWithBlock方法正在调用");
            return;
        }
        getDataSyncProxy().flushAllDataWithBlock(syncCallback);
    }

    @Override
    public void fetchAllDataWithBlock(ZenriTecSyncCallback callback) {
        getDataSyncProxy().fetchAllDataWithBlock(callback);
    }

    @Override
    public void forceFlushData(String firstKey, ZenriTecSyncCallback callback) {
        getDataSyncProxy().forceFlushData(firstKey,callback);
    }

    @Override
    public void forceFlushData(Map map, ZenriTecSyncCallback callback) {
        getDataSyncProxy().forceFlushData(map,callback);
    }

    @Override
    public void flushDataWithName(@NonNull String firstKey, ZenriTecSyncCallback syncCallback) {
        if (com.zenritec.library.accountsdk.utils.Utils.isFastDoubleClick(TAG)) {
            if (syncCallback != null){
                FailMessage msg = new FailMessage();
                msg.setCode(410);
                msg.setMessage("调用flushDataWithName太频繁了");
                syncCallback.onFailure(msg);
            }
            L.i("调用flushDataWithName太频繁了");
            return;
        };
        getDataSyncProxy().flushDataWithName(firstKey,syncCallback);
    }

    @Override
    public void testInvalidDataVersion() {
        getDataSyncProxy().testInvalidDataVersion();
    }

    @Override
    public void setAppTokenAndRoleIdAndRoleToken(@NonNull String appToken,String roleId,String roleToken) {
        // Outside the data whitelist, the tokens are dropped silently, with no callback and no
        // log.
        if(AppMapping.isInDataWhiteList()) {
            getDataSyncProxy().setAppTokenAndRoleIdAndRoleToken(appToken,roleId,roleToken);
        }
    }

    @Override
    public void addTokenExpiredObserver(ZenritecTokenExpiredCallback callback) {
        getDataSyncProxy().addTokenExpiredObserver(callback);
    }

    @Override
    public void addDataMergeObserver(ZenritecDataMergeCallback callback) {
        getDataSyncProxy().addDataMergeObserver(callback);
    }

    public void setTimePeriod(int nextHour) {
        // Non-positive values are ignored. initDataSync treats the value as minutes, and only a
        // schedule made after this call uses it.
        if(nextHour > 0) periodTime = nextHour;
    }
    @Deprecated
    public synchronized IHDataSyncProxy getDataSyncProxy() {
        if (mDataSyncProxyHelp == null) {
            mDataSyncProxyHelp = new IHDataSyncProxy();
        }

        return (IHDataSyncProxy) mDataSyncProxyHelp;
    }
}
