/*
 * Keeps an app clock anchored to server time. A sync stores the server's millisecond time together
 * with the device's elapsed-since-boot time at that moment. getCurrentTime adds the time elapsed
 * since then to the stored server time, or uses the device wall clock when no pair is stored. The
 * shared volatile flag keeps overlapping sync requests from starting and is cleared on failure so
 * a later trigger retries. registerTimeReceivers starts the first sync and retries it on
 * connectivity, time and time-zone broadcasts.
 */
package com.zenritec.recite.utils.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.zenritec.recite.LearnApp;
import app.recite.model.DurationResponse;
import app.recite.timesync.IntentCallback;
import app.recite.timesync.IntentReceiver;
import app.api.ApiHolder;
import com.zenritec.recite.utils.AppSettings;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.netlib.NetWorkChangeReceiver;
import app.base2.ApiResponse;

import io.reactivex.functions.BiConsumer;

public class TimeAdjustUtils {

    /**
     * Set before a request goes out and left true after success, so every later syncServerTime
     * call returns at once; only an error or a non-OK response clears it.
     */
    public static volatile boolean serverTimeSynced;

    /**
     * 获取服务器时间，若有问题返回本地时间
     */
    public static long getCurrentTime() {
        long serverTime = AppSettings.getInstance().getServerTime();
        if (serverTime > 0) {
            long currentElapsedTime = SystemClock.elapsedRealtime();
            long synElapsedTime = AppSettings.getInstance().getElapsedTime();
            // Example: server time 1,000,000 stored at elapsed 5,000; now elapsed 8,000 gives
            // 1,000,000 + 3,000 = 1,003,000. Elapsed realtime restarts at boot, so a smaller
            // current value means the stored pair no longer matches this boot and is cleared.
            if (currentElapsedTime >= synElapsedTime) {
                return serverTime + (currentElapsedTime - synElapsedTime);
            } else {
                //现在的elapsed time < 同步时的elapsed time，数据异常
                AppSettings.getInstance().setServerTime(0);
                AppSettings.getInstance().setElapsedTime(0);
            }
        }
        // Reached when no sync is stored (server time 0) or after a stale pair was just cleared.
        return System.currentTimeMillis();
    }

    public static void syncServerTime() {
        if (serverTimeSynced) {
            return;
        }
        // Raised before the asynchronous request so that broadcasts arriving meanwhile do not
        // start duplicate requests.
        serverTimeSynced = true;
        ApiHolder.getUtilApi().getServerTime()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<ApiResponse<DurationResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing lets the next network or time broadcast try again.
                        serverTimeSynced = false;
                    }

                    @Override
                    public void onNext(ApiResponse<DurationResponse> bean) {
                        if (bean != null && bean.isStatusOK()) {
                            long serverTime = bean.getData().ms;
                            // Both values are stored as a pair; getCurrentTime needs each of them
                            // to extrapolate.
                            AppSettings.getInstance().setElapsedTime(SystemClock.elapsedRealtime());
                            AppSettings.getInstance().setServerTime(serverTime);
                            serverTimeSynced = true;
                        } else {
                            serverTimeSynced = false;
                        }
                    }
                });

    }

    /**
     * 注册广播
     */
    public static void registerTimeReceivers() {
        syncServerTime();//第一次同步请求
        //网络状态监听接收器
        NetWorkChangeReceiver netWorkChangeReceiver = new NetWorkChangeReceiver(new BiConsumer<Context, Boolean>() {
            @Override
            public void accept(Context context, Boolean aBoolean) throws Exception {
                // Only a connected state triggers a sync; disconnection events are ignored.
                if (aBoolean) {
                    syncServerTime();//网络通知，尝试同步时间
                }
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on the application context so the receiver is not tied to any single
        // activity.
        LearnApp.getInstance().getApplicationContext().registerReceiver(netWorkChangeReceiver, intentFilter);

        //时区和手动设置时间广播接收器
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        IntentReceiver timeChangeReceiver = new IntentReceiver(new IntentCallback() {
            @Override
            public void onReceive(Intent intent) {
                if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())
                        || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                    syncServerTime();//时区或者手动设置时间，尝试同步时间
                }
            }
        });
        LearnApp.getInstance().getApplicationContext().registerReceiver(timeChangeReceiver, timeFilter);
    }

}
