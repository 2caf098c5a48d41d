/*
 * Tracks activity lifecycle events across the app to detect foreground and background changes and
 * to start SDK initialisation once. The first onActivityCreated triggers AccountHelp's delayed
 * init a single time. A counter of started, not yet stopped activities marks the move to the
 * foreground when it reaches 1 and the move to the background when it reaches 0, and each change
 * is reported to ZenritecLogUtils.
 */
package com.zenritec.library.accountsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.utils.ZenritecLogUtils;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

/**
 * APP生命周期处理类
 */
public class AppActivityLifeCallback implements Application.ActivityLifecycleCallbacks{
    public static final String ADTAG="zenritec_activity_life";
    /**
     * Together with lastHideActivity, this lets onActivityResumed tell the first resume, or a
     * resume that follows a stop, apart from any other resume.
     */
    private boolean isFirstComing = true;
    /**
     * Set to the class name of each stopped activity, and cleared on the next resume.
     */
    private String lastHideActivity = "";

    public boolean isBackground() {
        return isFrontTask;
    }

    /**
     * Count of activities between onActivityStarted and onActivityStopped. For example, A starts
     * (1, foreground), B starts (2), A stops (1), B stops (0, background).
     */
    private int mFinalCount;
    private volatile boolean isInited = false;
    private volatile boolean isFrontTask = false;
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        L.v(ADTAG,"app lifecycle onActivityCreated--->"+activity.getLocalClassName());
        // The volatile flag makes delayInit run only on the first activity creation in the
        // process.
        if(!isInited){
            isInited = true;
            AccountHelp.getInstance().delayInit(); //第一个界面创建之后开始初始化
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        L.v(ADTAG,"app lifecycle onActivityDestroyed--->"+activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        L.v(ADTAG,"app lifecycle onActivityPaused--->"+activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        L.v(ADTAG,"app lifecycle onActivityResumed--->"+activity.getLocalClassName());

        // Resets both flags and returns. The method has no further steps after this check.
        if(isFirstComing || !TextUtils.isEmpty(lastHideActivity)){
            isFirstComing = false;
            lastHideActivity = "";
            return;
        }


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        L.v(ADTAG,"app lifecycle onActivitySaveInstanceState--->"+activity.getLocalClassName());

    }

    @Override
    public void onActivityStarted(Activity activity) {
        L.v(ADTAG,"app lifecycle onActivityStarted--->"+activity.getLocalClassName());
        // Only the change from 0 to 1 counts as entering the foreground. Starting a second
        // activity while one is visible leaves the state unchanged.
        mFinalCount++;
        //如果mFinalCount ==1，说明是从后台到前台
        if (mFinalCount == 1) {
            isFrontTask = true;
            ZenritecLogUtils.appEntery();
            L.v(ADTAG,"app lifecycle 进入前台");

        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        L.v(ADTAG,"app lifecycle onActivityStopped--->"+activity.getLocalClassName());
        lastHideActivity = activity.getLocalClassName();
        mFinalCount--;
        //如果mFinalCount ==0，说明是从前台到后台
        if (mFinalCount == 0) {
            isFrontTask = false;
            L.v(ADTAG,"app lifecycle 进入后台");
            // On entering the background, the current offset timestamp is stored in
            // Global.ADSLASTSHOWTIME before the background event is logged.
            Global.ADSLASTSHOWTIME = Utils.getCurrentOffsetTimeStamp();
            ZenritecLogUtils.appBackground();

        }
    }
}
