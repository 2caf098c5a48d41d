package com.torlalin.enviornment.utils;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar setup of activity and dialog windows: content drawn behind a transparent status bar,
 * dark or light status bar icons, status bar shown or hidden.
 */
public class WindowUtils {

    /**
     * Lays the content out behind the status bar and makes the bar itself transparent.
     */
    public static void transparentStatusBar(Window window) {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons and text when darkIcons is true (for light backgrounds), white ones
     * when false. Returns false where the platform cannot switch them (below API 23).
     */
    public static boolean setLightStatusBar(Window window, boolean darkIcons) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * Back to the theme's status bar: content below the bar, bar flags and icon mode cleared.
     */
    public static void resetStatusBar(Window window) {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TypedArray a = window.getContext().obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        window.setStatusBarColor(a.getColor(0, Color.BLACK));
        a.recycle();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void setStatusBarVisible(Window window, boolean visible) {
        if (window == null) return;
        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
