/*
 * Caches the string from DeviceUtils2.getWriteEvent in a lazily filled singleton, so later calls
 * skip the lookup.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellevia.dfga.sdk.app.utils.DeviceUtils2;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.torlalin.enviornment.utils.StringUtils;

/**
 * 写入事件
 */
public class WriteEventManager {
    /**
     * The empty string marks "not yet fetched"; volatile lets the unlocked first check see a value
     * another thread stored.
     */
    private volatile String writeEvent = "";

    private WriteEventManager() {
    }

    public static WriteEventManager getInstance() {
        return WriteEventManagerHolder.getInstance();
    }

    /**
     * 获取手机的写存储权限
     *
     * @param context activity/fragment的上下文
     */
    public String getWriteEvent(Context context) {
        Logger2.debug("getWriteEvent() In mWriteEvent:" + writeEvent);
        // Double-checked: the unlocked test skips the class lock once a value is cached, and the
        // second test inside the lock stops two threads from both fetching. An empty result is not
        // cached, so the lookup repeats on the next call.
        if (StringUtils.isEmpty(writeEvent)) {
            synchronized (WriteEventManager.class) {
                if (StringUtils.isEmpty(writeEvent)) {
                    writeEvent = DeviceUtils2.getWriteEvent(context);
                }
            }
        }
        return writeEvent;
    }

    public static class WriteEventManagerHolder {
        @SuppressLint("StaticFieldLeak")
        private static final WriteEventManager INSTANCE = new WriteEventManager();

        public static WriteEventManager getInstance() {
            return INSTANCE;
        }
    }
}
