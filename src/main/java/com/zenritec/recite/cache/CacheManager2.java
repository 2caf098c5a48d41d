package com.zenritec.recite.cache;

import com.zenritec.recite.utils.LearnSettings;
import com.zenritec.recite.utils.UserSettings;

/**
 * 设置缓存：设置页离开时清掉内存中的设置对象并把设置写入磁盘。
 */
public class CacheManager2 {

    /**
     * Drops the settings object held in memory; the next use reads the stores again.
     */
    public static void clear() {
        LearnSettings.reset();
    }

    /**
     * Writes the current user's settings stores to disk now.
     */
    public static void persist() {
        UserSettings settings = UserSettings.getInstance();
        settings.commonSettings.getPreferences().edit().commit();
        settings.reviewSettings.getPreferences().edit().commit();
    }
}
