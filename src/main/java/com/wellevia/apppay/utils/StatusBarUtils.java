/*
 * Switches the status bar between light and dark icon styles and changes how the page lays out
 * under it, picking a route by device. The MIUI version is read by running the getprop shell
 * command through getSystemProperty. setDarkStatusBar uses that version to choose either MIUI's
 * reflection-only flag for versions 4 to 6 or the standard light-status-bar flag. Every visibility
 * change reads the decor view's current flags and writes them back with only the targeted bits
 * altered, so flags set elsewhere are kept.
 */
package com.wellevia.apppay.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Starts a getprop process and returns the first line it prints. Returns null when the command
     * cannot be run or prints nothing. The process is destroyed in the finally block however the
     * method exits.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    /**
     * 根据 MIUI 版本和系统版本设置状态栏深色模式
     *
     * @param activity, statusBarDark
     */
    public static void setDarkStatusBar(Activity activity, boolean statusBarDark) {
        // Each check here starts its own getprop process, so one call can run the command up to
        // three times. Version codes 4 to 6 take the MIUI route. Otherwise the light-status-bar
        // flag is used when MIUI is 7 or higher on API 26+, or on any Android 6.0 or later. Older
        // non-MIUI devices are left unchanged.
        if (isMiuiV5To6()) {
            setMiuiStatusBarDarkMode(activity, statusBarDark);
        } else if (isMiuiV7OrHigher() || (!isMiuiV7OrHigher() && isAndroidMOrLater())) {
            setLightStatusBar(activity, statusBarDark);
        }
    }

    /**
     * True only when the MIUI version code parses to 7 or more and the device runs API 26 or
     * later; for example, code 9 on API 25 gives false. A missing or non-numeric property also
     * gives false.
     */
    public static boolean isMiuiV7OrHigher() {
        String miuiVersionString = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(miuiVersionString)) {
            try {
                int miuiVersion = Integer.parseInt(miuiVersionString);
                if (miuiVersion >= 7) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Accepts version codes 4, 5 and 6: "6" is true and "7" is false. An unparsable value is
     * caught and yields false.
     */
    public static boolean isMiuiV5To6() {
        String miuiVersionString = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(miuiVersionString)) {
            try {
                int miuiVersion = Integer.parseInt(miuiVersionString);
                if (miuiVersion >= 4 && miuiVersion < 7) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isAndroidMOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Sets or clears the light-status-bar bit, which makes the system draw dark status bar icons.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because the bit only takes effect when the
     * window paints its own bar background.
     */
    @TargetApi(23)
    public static void setLightStatusBar(Activity activity, boolean lightMode) {
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (lightMode) {
            flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * true lets the page draw under a transparent status bar (layout full screen); false undoes it.
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        final Window window = activity.getWindow();
        int flags = window.getDecorView().getSystemUiVisibility();
        if (fullScreen) {
            // LAYOUT_STABLE keeps content insets fixed as bars show or hide. The bar is made
            // transparent so content drawn beneath it shows through.
            flags = flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else {
            // Only LAYOUT_FULLSCREEN is cleared; LAYOUT_STABLE stays set from an earlier
            // full-screen call.
            flags = flags & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setActivityStatusBarMode(Activity activity, boolean lightMode) {
        Window window = activity.getWindow();
        setWindowStatusBarMode(window, lightMode);
    }

    /**
     * Neither branch changes icon color. True makes the bar transparent and lets content extend
     * under it; false pulls content back below the bar. Both clear translucent-status so it does
     * not override the color and layout flags.
     */
    public static void setWindowStatusBarMode(Window window, boolean lightMode) {
        int flags = window.getDecorView().getSystemUiVisibility();
        if (lightMode) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags = flags | (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            flags = (flags & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Applies MIUI's private dark-mode flag through reflection. The flag value is read from MIUI's
     * LayoutParams class and passed to the window's setExtraFlags as the mask, and also as the
     * value when darkMode is true, so that one bit is set or cleared. Where these classes or
     * methods are absent, the exception is caught and printed and nothing changes.
     */
    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkMode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");

            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
