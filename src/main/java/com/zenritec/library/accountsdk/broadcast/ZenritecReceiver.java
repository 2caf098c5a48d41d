/*
 * Reacts to system broadcasts in the main process only. On connectivity changes it reports loss or
 * gain to the network-change callback in IHNetworkHelp, and on a Wi-Fi or mobile connection it
 * refreshes device id and server time, flushes sync and log data and may resume downloads. Volume
 * and ringer changes are debounced through mRunnable, which sends a local silent-mode broadcast
 * when the default audio stream is silent. Time or date changes clear the sync flag and re-fetch
 * server time.
 */
package com.zenritec.library.accountsdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.DownloadHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.IHDataSyncHelp;
import com.zenritec.library.accountsdk.IHNetworkHelp;
import com.zenritec.library.accountsdk.bean.environment.AppMapping;
import com.zenritec.library.accountsdk.modular.RealAccountApi;
import com.zenritec.library.accountsdk.utils.L;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.zenritec.library.accountsdk.utils.Utils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @description: 广播接收者
 */
public class ZenritecReceiver extends BroadcastReceiver {

    /**
     * Starts true so that the first connectivity broadcast this instance gets is swallowed; after
     * that every one is handled.
     */
    private AtomicBoolean isReceiver = new AtomicBoolean(true);

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            // Other processes ignore all broadcasts, so the work below runs once per app.
            if (!Utils.isMainProcess()) {
                return;
            }

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                //每次restart之后去的都是true。仅有一次，取完后重新赋值为false。
                if(isReceiver.get()) {
                    isReceiver.set(false);
                    return;
                }

                NetworkInfo activeNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (activeNetworkInfo == null) {
                    return;
                }

                // A lost or not-yet-connected network is reported as unavailable and nothing else
                // runs.
                if (!activeNetworkInfo.isAvailable() || NetworkInfo.State.CONNECTED != activeNetworkInfo.getState()) {
                    L.i(getConnectionType(activeNetworkInfo.getType()) + "断开");
                    if (IHNetworkHelp.getInstance().mIHNetworkChangeCallback != null) {
                        IHNetworkHelp.getInstance().mIHNetworkChangeCallback.currentNetWorkIsAvailable(false);
                    }
                    return;
                }

                // Networks other than Wi-Fi and mobile, such as Ethernet, stop here without
                // notifying the callback.
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    L.i(getConnectionType(activeNetworkInfo.getType()) + "连上");
                } else {
                    return;
                }


                // On reconnect, cached device id and server time are refreshed and pending sync
                // data and logs are flushed.
                AccountHelp.getInstance().getDeviceId();
                AccountHelp.getInstance().currentServerTime();
                if (AppMapping.isInDataWhiteList()) {
                    IHDataSyncHelp.getInstance().flushAllDataWithBlock(null);
                }
                AccountHelp.getInstance().flushLogData();

                // Auto downloads resume only on Wi-Fi and only while the app is in front.
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (AccountHelp.getInstance().isFrontTask()) {
                        DownloadHelp.getInstance().resumeAutoDownloadTasks();
                    }
                }

                if (IHNetworkHelp.getInstance().mIHNetworkChangeCallback != null) {
                    IHNetworkHelp.getInstance().mIHNetworkChangeCallback.currentNetWorkIsAvailable(true);
                }

                // 没有 IPv4 地址时视为 IPv6 网络
                String ipAddress = NetworkUtils2.getIPAddress(true);
                // Only ever sets false here; nothing in this receiver sets it back to true.
                if (TextUtils.isEmpty(ipAddress)) {
                    Global.isIPV4 = false;
                }
            } else if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) || intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                // Removing the pending runnable before posting means a burst of volume events runs
                // the check once, 800 ms after the last event.
                AccountHelp.getInstance().getZenritecHandler().removeCallbacks(mRunnable);
                AccountHelp.getInstance().getZenritecHandler().postDelayed(mRunnable, 800);
            } else if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())
                    || Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                // Clearing the flag before the call forces the server time to be synced again
                // after the clock moves.
                RealAccountApi.isSyncTime = false;
                AccountHelp.getInstance().currentServerTime();
            }
        } catch (Exception e) {
            // Any exception is logged so that it never escapes onReceive.
            L.e(e.toString());
        }
    }

    /**
     * Returns an empty string for types other than mobile and Wi-Fi.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    private void broastSlient() {
        // The broadcast stays inside the app through LocalBroadcastManager, and any failure in
        // sending is ignored.
        Intent intent = new Intent("com.zenritec.library.slient");
        try {
            LocalBroadcastManager.getInstance(AccountHelp.getInstance().mContext).sendBroadcast(intent);  //发送本地广播
        } catch (Exception e) {

        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            //广播静默被触发了
            if (Utils.isSinent(Global.DEFAULT_AUDIOSTREAM)) {
                broastSlient();
            }
        }
    };
}
