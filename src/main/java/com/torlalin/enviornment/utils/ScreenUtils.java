package com.torlalin.enviornment.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Screen size and device-class queries. The context-free forms read the system display metrics.
 */
public class ScreenUtils {

    public static int screenWidth;
    public static int screenHeight;

    /**
     * The larger side of a picture or video shown inline: the short edge of the screen.
     */
    public static final int maxMediaSize = Math.min(getScreenWidth(), getScreenHeight());

    /**
     * Reads the current display size into screenWidth / screenHeight (it changes on rotation).
     */
    public static void init() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        init();
        return screenWidth;
    }

    public static int getScreenHeight() {
        init();
        return screenHeight;
    }

    public static int getScreenWidth(Context context) {
        if (context == null) return getScreenWidth();
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) return getScreenHeight();
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * A pad is a device whose shorter side is at least 600dp.
     */
    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Wider than 850dp in the current orientation.
     */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().screenWidthDp > 850;
    }

    /**
     * At most 640dp tall in the current orientation.
     */
    public static boolean isSmallScreen(Context context) {
        return context.getResources().getConfiguration().screenHeightDp <= 640;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Names the layout class the app runs in, for keys that differ between pad and phone.
     */
    public static String getScreenName(Context context) {
        return isPad(context) ? "pad" : "phone";
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
