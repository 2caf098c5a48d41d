/*
 * Reacts to a connectivity-change broadcast by working out whether any network is usable and, if
 * one is, calling refresh on the DerivativeType singleton. Availability starts as true and is
 * cleared only when the system returns a non-empty network list. After that, any connected
 * network, or any network whose info is null, sets it back to true. Exceptions thrown during the
 * check are caught and ignored.
 */
package com.zenritec.recite.tencent.videoupload.impl;

import app.cloud.DerivativeType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.Log;

public class TVCNetWorkStateReceiver extends BroadcastReceiver {

    public static final String NETWORK_MONITOR_TAG = "TVC-NetWorkMonitor";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(NETWORK_MONITOR_TAG, "网络状态发生变化");

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 无法获取网络列表时视为网络可用
            boolean isNetworkAvailable = true;
            if (connectivityManager != null) {
                Network[] networks = connectivityManager.getAllNetworks();
                if (networks != null && networks.length > 0) {
                    // A non-empty list flips the default, so the result is true only if the loop
                    // finds a connected or info-less network. For example, two networks that are
                    // both disconnected give false, and refresh is skipped.
                    isNetworkAvailable = false;
                    for (int i = 0; i < networks.length; i++) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                        // Missing info counts as available, the same optimistic default used when
                        // no list can be read, and the loop goes on to the remaining networks.
                        if (networkInfo == null) {
                            isNetworkAvailable = true;
                            continue;
                        }
                        networkInfo.getTypeName();
                        networkInfo.isConnected();
                        if (networkInfo.isConnected()) {
                            isNetworkAvailable = true;
                        }
                    }
                }
            }
            if (isNetworkAvailable) {
                DerivativeType.getInstance().refresh();
            }
        } catch (Exception e) {
        }

    }

}
