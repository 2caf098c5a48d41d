/*
 * Stores path strings under string keys in a PreferenceHelper store named "video_local_cache",
 * held by one shared instance. getPath returns an empty string for a key that was never stored.
 * resetCache fetches the store again into the shared instance's cache field, so later reads and
 * writes go through whatever PreferenceHelper.getInstance returns at that moment.
 */
package com.zenritec.recite.utils;

import com.torlalin.enviornment.utils.PreferenceHelper;

public class VideoCacheManager {

    public static final String VIDEO_CACHE_NAME = "video_local_cache";

    public PreferenceHelper cache;

    public static class VideoCacheHolder {
        public static final VideoCacheManager INSTANCE = new VideoCacheManager();

        public static VideoCacheManager getInstance() {
            return INSTANCE;
        }
    }

    public VideoCacheManager() {
        initCache();
    }

    public static VideoCacheManager getInstance() {
        return VideoCacheHolder.getInstance();
    }

    public String getPath(String key) {
        return cache.getString(key, "");
    }

    public final void initCache() {
        cache = PreferenceHelper.getInstance(VIDEO_CACHE_NAME);
    }

    public void putPath(String key, String path) {
        cache.putString(key, path);
    }

    public static void resetCache() {
        VideoCacheHolder.getInstance().initCache();
    }
}
