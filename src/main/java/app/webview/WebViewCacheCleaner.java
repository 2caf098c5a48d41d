/*
 * Resets WebView state stored by the app. It empties the WebView preferences file and deletes the
 * GPU cache directory under the app's data directory.
 */
package app.webview;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.zenritec.recite.LearnApp;

import java.io.File;

public final class WebViewCacheCleaner {

    /**
     * SharedPreferences 名称
     */
    public static final String prefsName = "WebViewChromiumPrefs";
    /**
     * webview 数据目录名称
     */
    public static final String webviewDirName = "app_webview";
    /**
     * GPU 缓存目录名称
     */
    public static final String gpuCacheDirName = "GPUCache";


    public static void deleteRecursive(@NonNull File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            // Children are deleted first because a directory can only be deleted once it is empty.
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        fileOrDirectory.delete();
    }

    /**
     * 清除 WebView 的偏好设置与 GPU 缓存。
     */
    public static void clearWebViewCache() {
        // Context.getDataDir exists from API 24, so older devices skip the whole cleanup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        // Any failure below is swallowed, leaving in place whatever was already cleared.
        try {
            Context context = LearnApp.getContext();
            // 清除 WebView 的偏好设置
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().apply();

            // Resolves to the app's data directory, then app_webview, then GPUCache.
            File gpuCacheDir = new File(context.getDataDir() + File.separator + webviewDirName + File.separator + gpuCacheDirName);

            // 清除 WebView 的 GPU 缓存目录
            deleteRecursive(gpuCacheDir);
        } catch (Exception ignored) {
        }
    }
}
