// Stand-in for the 17kouyu (stkouyu) speech scoring SDK (not served by the registry): only what this app calls.
package com.stkouyu;

import android.content.Context;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

/**
 * The scoring engine is not rebuilt here: initializing reports onInitEngineFailed, no engine type is
 * ever current, and a recording ends at once in onStartRecordFail.
 */
public class SkEgnManager {
    public static final String NOT_AVAILABLE = "speech scoring engine not available";
    private static SkEgnManager instance;

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) instance = new SkEgnManager();
        return instance;
    }

    public void initCloudEngine(String appKey, String secretKey, String engineType, EngineSetting setting) {
        OnInitEngineListener listener = setting == null ? null : setting.getOnInitEngineListener();
        if (listener != null) {
            listener.onStartInitEngine();
            listener.onInitEngineFailed(NOT_AVAILABLE);
        }
    }

    public String getCurrentEngineType() {
        return null;
    }

    public void startRecord(RecordSetting setting, OnRecordListener listener) {
        if (listener != null) listener.onStartRecordFail(NOT_AVAILABLE);
    }

    public void stopRecord() {
    }

    public void cancel() {
    }

    public void clearActivityListener() {
    }

    public void recycle() {
    }
}
