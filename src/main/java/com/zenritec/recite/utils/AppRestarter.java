/*
 * One static helper that restarts the whole app process and reopens it at the splash screen.
 */
package com.zenritec.recite.utils;

import android.content.Context;
import android.content.Intent;

import com.zenritec.recite.ui.SplashActivity;
import com.jakewharton.processphoenix.ProcessPhoenix;

import app.config.env.EnvironmentManager;

public class AppRestarter {

    public static void restartApp() {
        // The context comes from the environment singleton, so this only works after that
        // singleton has been given a context.
        Context context = EnvironmentManager.getInstance().getContext();
        Intent restartIntent = new Intent(context, SplashActivity.class);
        ProcessPhoenix.triggerRebirth(context, restartIntent);
    }
}
