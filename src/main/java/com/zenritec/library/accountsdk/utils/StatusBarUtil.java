/*
 * Paints an activity's status bar with the given colour and ignores a null activity. From Android
 * M on, it also makes the status bar icons dark or light to suit that colour's brightness.
 */
package com.zenritec.library.accountsdk.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour of the library's pages; a light colour gets dark status bar icons.
 */
public class StatusBarUtil {

    public static void setColorNoTranslucentWithSkin(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status must be cleared and system-bar backgrounds drawn by the window, or
        // setStatusBarColor shows nothing.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Weighted luma from 0 to 255. White gives 255, which counts as light and gets dark
            // icons; pure red gives 255*299/1000 = 76, which gets light icons.
            boolean light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 186;
            // Only the light-status-bar bit changes; the other visibility flags are kept.
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
