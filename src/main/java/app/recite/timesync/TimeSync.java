/*
 * Estimates server time from a server timestamp saved alongside the SystemClock.elapsedRealtime
 * reading taken when it arrived, adding the time elapsed since then. syncServerTime fetches the
 * timestamp and stores the pair in AppSettings; currentTime reads that pair. registerTimeReceivers
 * starts a sync and re-syncs when connectivity returns or the system time or timezone changes. The
 * static syncing flag is shared by all these paths.
 */
package app.recite.timesync;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.AppSettings;

import app.api.ApiHolder;

import app.recite.model.DurationResponse;

import app.storage.DisposingObserver;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.base2.ApiResponse;

import io.reactivex.functions.BiConsumer;

import com.torlalin.netlib.NetWorkChangeReceiver;

public class TimeSync {
    public static volatile boolean syncing; // 同步状态
    /**
     * 获取当前的服务器时间
     */
    public static long currentTime() {
        long serverTime = AppSettings.getInstance().getServerTime();
        // A stored value of 0 or less means no sync has been saved yet, or it was cleared, so the
        // device clock is used.
        if (serverTime > 0) {
            long now = SystemClock.elapsedRealtime();
            long bootTime = AppSettings.getInstance().getElapsedTime();
            // elapsedRealtime restarts from zero at boot, so a reading below the saved one shows
            // the saved pair came from an earlier boot.
            if (now >= bootTime) {
                long ms;
                ms = serverTime + now - bootTime;
                // Example: serverTime 1,000,000, saved elapsed 5,000 and now 65,000 give ms =
                // 1,060,000; if the device clock is within 60,000 ms of that, the device clock is
                // returned, otherwise the estimate is.
                return Math.abs(ms - System.currentTimeMillis()) < 60 * 1000 ? System.currentTimeMillis() : ms;
            } else {
                // 设备重启过，保存的时间已失效
                AppSettings.getInstance().setServerTime(0L);
                // With both values cleared, later calls use the device clock until the next
                // successful sync.
                AppSettings.getInstance().setElapsedTime(0L);

            }
        }
        return System.currentTimeMillis();
    }

    /**
     * 同步服务器时间
     */
    public static void syncServerTime() {
        // Skips the call while a request is in flight; volatile makes the flag's updates visible
        // across threads.
        if (syncing) {
            return;
        }
        syncing = true;
        ApiHolder.getUtilApi().getServerTime().compose(RxSchedulers.ioToMain()).subscribe(new DisposingObserver<ApiResponse<DurationResponse>>() {
            @Override
            public void onNext(ApiResponse<DurationResponse> serverTimeApiResponse) {
                if (serverTimeApiResponse != null && serverTimeApiResponse.isStatusOK()) {
                    long ms = serverTimeApiResponse.getData().ms;
                    // The elapsed reading is taken when the response arrives, so it pairs with
                    // this server timestamp in currentTime.
                    AppSettings.getInstance().setElapsedTime(SystemClock.elapsedRealtime());
                    AppSettings.getInstance().setServerTime(ms);
                    syncing = false;
                } else {
                    // The flag is cleared on a failed status as well, so a later call can retry.
                    syncing = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the flag on error keeps a failed request from blocking every later
                // sync.
                syncing = false;
            }
        });
    }

    public static void registerTimeReceivers() {
        syncServerTime();
        NetWorkChangeReceiver connectivityReceiver = new NetWorkChangeReceiver(new BiConsumer<Context, Boolean>() {
            @Override
            public void accept(Context context, Boolean connect) throws Exception {
                // Only a change to connected triggers a sync; losing the connection does nothing.
                if (connect) {
                    syncServerTime();
                }
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on the application context rather than an activity context.
        LearnApp.getInstance().getApplicationContext().registerReceiver(connectivityReceiver, intentFilter);
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        IntentReceiver timeReceiver = new IntentReceiver(new IntentCallback() {
            @Override
            public void onReceive(Intent intent) {
                // Rechecks the action even though the filter only lists these two actions.
                if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                    syncServerTime();
                }
            }
        });
        LearnApp.instance.getApplicationContext().registerReceiver(timeReceiver, timeFilter);
    }
}
