package com.zenritec.recite.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.torlalin.enviornment.utils.FileUtils;

/**
 * Turns a picked document uri into a local file path (a content uri is copied to the cache folder) off the
 * main thread, and hands path and display name back on the main thread. The path is null when the copy fails.
 */
public class UriPathUtil {

    public interface Callback {
        void onResolved(String filePath, String name);
    }

    public static void resolveFilePath(final Activity activity, final Uri uri, final Callback callback) {
        final Context context = activity.getApplicationContext();
        new Thread(() -> {
            final String name = FileUtils.getFileName(context, uri);
            final String filePath = FileUtils.getFilePathFromUri(context, uri);
            activity.runOnUiThread(() -> callback.onResolved(filePath, name));
        }).start();
    }
}
