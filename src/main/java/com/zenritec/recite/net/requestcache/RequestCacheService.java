/*
 * An IntentService that only logs. onCreate and onDestroy log, and onHandleIntent, which the base
 * class runs on its worker thread for each queued Intent, logs without reading the Intent, so the
 * service stops once its queue drains.
 */
package com.zenritec.recite.net.requestcache;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.LogUtil;

public class RequestCacheService extends IntentService {

    public static final String TAG = "requestcacheproxy";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.infoChunked(TAG, "RequestCacheService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.infoChunked(TAG, "RequestCacheService onDestory");
    }

    public RequestCacheService() {
        // The base class uses this string to name its worker thread.
        super("RequestCacheService");
    }


    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        LogUtil.infoChunked(TAG, "onHandleIntent start exec");
    }
}
