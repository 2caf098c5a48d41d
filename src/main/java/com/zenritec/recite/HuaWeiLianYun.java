/*
 * Keeps one lazily created shared instance whose single task is starting the Huawei JOS apps
 * client for an Activity. Callers go through getInstance and then initJosApps. The init runs
 * asynchronously, so its outcome only reaches the log through the listeners, and nothing is
 * returned or retried.
 */
package com.zenritec.recite;

import android.app.Activity;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.torlalin.enviornment.utils.LogUtil;

/**
 * 华为联运初始化
 */
public class HuaWeiLianYun {
    /**
     * Volatile so that a thread reading it outside the lock never sees a partly constructed
     * object.
     */
    private static volatile HuaWeiLianYun instance = null;

    private HuaWeiLianYun() {

    }
    public static HuaWeiLianYun getInstance() {
        if (instance == null) {
            synchronized (HuaWeiLianYun.class) {
                // Rechecked under the lock so that two threads which both passed the outer check
                // create only one instance.
                if (instance == null) {
                    instance = new HuaWeiLianYun();
                }
            }
        }
        return instance;
    }
    public void initJosApps(Activity mActivity) {
        AccountAuthParams accountAuthParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM;
        AppParams appParams = new AppParams(accountAuthParams);
        JosAppsClient josAppsClient = JosApps.getJosAppsClient(mActivity);
        josAppsClient.init(appParams)
            .addOnSuccessListener(new OnSuccessListener<Void>() {

                @Override
                public void onSuccess(Void aVoid) {
                    LogUtil.debug("init success ");
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                    LogUtil.debug("init failed, " + e.getMessage());
                }
            });

    }
}
