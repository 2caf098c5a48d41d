/*
 * First step of the chain: if the app has not started and the caller is not SplashActivity, it
 * relaunches SplashActivity carrying the URI and extras and stops. Otherwise it continues to the
 * privacy step.
 */
package com.zenritec.recite.applink.strategy;

import android.content.Intent;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.ui.SplashActivity;

public class SplashDispatcher extends Dispatcher{
    @Override
    public void dispatch() {
        // The SplashActivity check lets the splash screen re-enter the chain without starting
        // itself again.
        if (!LearnApp.isAppStarted() && !(mContext instanceof SplashActivity)) {
            Intent intent = new Intent(mContext, SplashActivity.class);
            // NEW_TASK allows the start from a context that is not an activity or is already
            // finishing. The URI is set as the intent data so it survives the relaunch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setData(mUri);
            if (mBundle != null) {
                intent.putExtras(mBundle);
            }
            mContext.startActivity(intent);
        } else {
            dispatchManager.next(SplashDispatcher.class).setContext(mContext).setUri(mUri)
                    .setExtras(mBundle).dispatch();
        }
    }
}
