/*
 * Caches server A/B test configuration as files in the app's cache directory, and runs every read
 * and write on one shared static cached thread pool. There are two formats. The first names its
 * file by hashing app id, version, current user id and new device id, concatenated. The second
 * hashes app id, version and experiment id. A load finds the data only if the matching save used
 * the same key parts, and results arrive through ResultCallback on a pool thread rather than the
 * caller's thread.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.ABTestConfig;
import com.wellevia.dfga.sdk.app.bean.ABTestConfigV2;
import com.wellevia.dfga.sdk.app.http.JsonParser2;
import com.wellevia.dfga.sdk.app.utils.DeviceUtils2;
import com.wellevia.dfga.sdk.app.utils.FileUtils;
import com.wellevia.dfga.sdk.app.utils.HashUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ABTestConfigCache {
    /**
     * Receives the parsed config; onResult is called from a pool thread, so code that touches UI
     * must switch threads itself.
     */
    public interface ResultCallback<T> {
        void onResult(T result);
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    // 从缓存中获取配置
    public static void loadServerConfig(final Context context, final String appId,
                                        final String version, final ResultCallback<ABTestConfig> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The user id is looked up when the task runs, not when loadServerConfig is
                // called, so a user switch in between changes which file is read.
                String userId = UserPropertyManager.getInstance().getCurrentUserId(appId);
                String key = DeviceUtils2.getNewDeviceId(context);
                File cacheFile = new File(context.getCacheDir(), HashUtils.hash(appId + version + userId + key));
                String content = FileUtils.readFile(cacheFile);
                callback.onResult(JsonParser2.fromJson(content, ABTestConfig.class));
            }
        });
    }

    /**
     * The lock is held only while the task is handed to the pool; the file write itself runs later
     * on a pool thread, outside the lock.
     */
    public static synchronized void saveServerConfig(final Context context, final String appId,
                                                     final String version, final String configString) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 保存到本地缓存中
                String userId = UserPropertyManager.getInstance().getCurrentUserId(appId);
                String key = DeviceUtils2.getNewDeviceId(context);
                File cacheFile = new File(context.getCacheDir(), HashUtils.hash(appId + version + userId + key));
                FileUtils.writeFile(cacheFile, configString, false);
            }
        });
    }

    public static void loadConfigV2(final Context context, final String appId, final String version,
                                    final String experimentId, final ResultCallback<ABTestConfigV2> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // No user or device id goes into this key, so the same app id, version and
                // experiment id map to one file for every user on this device.
                File cacheFile = new File(context.getCacheDir(), HashUtils.hash(appId + version + experimentId));
                String content = FileUtils.readFile(cacheFile);
                callback.onResult(JsonParser2.fromJson(content, ABTestConfigV2.class));
            }
        });
    }

    public static synchronized void saveConfigV2(final Context context, final String appId,
                                                 final String version, final String experimentId,
                                                 final String configString) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 保存到本地缓存中
                File cacheFile = new File(context.getCacheDir(), HashUtils.hash(appId + version + experimentId));
                FileUtils.writeFile(cacheFile, configString, false);
            }
        });
    }
}
