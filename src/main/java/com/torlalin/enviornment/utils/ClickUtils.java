package com.torlalin.enviornment.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * App-level queries the callers keep beside the click throttle (which is throttle.ClickThrottle):
 * the installed version code, whether a link can be opened by an installed app, and a short
 * description of a context for logs.
 */
public class ClickUtils {

    /**
     * This app's version code, or 0 when the package manager does not know it.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True when an installed app handles the link: a package name is looked up directly, a URI
     * (scheme://...) by resolving a VIEW intent for it.
     */
    public static boolean isAppInstalled(Context context, String link) {
        if (context == null || link == null || link.isEmpty()) return false;
        PackageManager pm = context.getPackageManager();
        if (!link.contains(":")) {
            try {
                pm.getPackageInfo(link, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return intent.resolveActivity(pm) != null;
    }

    /**
     * "ClassName(package)" of the context, for log lines.
     */
    public static String describe(Context context) {
        if (context == null) return "null";
        return context.getClass().getSimpleName() + "(" + context.getPackageName() + ")";
    }
}
