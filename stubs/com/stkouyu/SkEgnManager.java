// Stand-in for the 17kouyu (stkouyu) speech scoring SDK (not served by the registry): only what this app calls.
package com.stkouyu;

import android.content.Context;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The engine takes any key the app's backend gave; a recording (HostRecording) runs from startRecord to stopRecord
 * (scored, onScore with the result JSON) or cancel (no score). A recording before the engine is initialised fails.
 */
public class SkEgnManager {
    private static SkEgnManager instance;
    private String engineType;
    private HostRecording recording;

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) instance = new SkEgnManager();
        return instance;
    }

    public void initCloudEngine(String appKey, String secretKey, String engineType, EngineSetting setting) {
        OnInitEngineListener listener = setting == null ? null : setting.getOnInitEngineListener();
        if (listener != null) listener.onStartInitEngine();
        if (appKey == null || appKey.isEmpty()) {
            if (listener != null) listener.onInitEngineFailed("no app key");
            return;
        }
        this.engineType = engineType;
        if (listener != null) listener.onInitEngineSuccess();
    }

    public String getCurrentEngineType() {
        return engineType;
    }

    public void startRecord(RecordSetting setting, OnRecordListener listener) {
        if (engineType == null) {
            listener.onStartRecordFail("engine not initialised");
            return;
        }
        cancel();
        File file = setting.getRecordFilePath() == null || setting.getRecordName() == null ? null
                : new File(setting.getRecordFilePath(), setting.getRecordName());
        recording = new HostRecording(file, new HostRecording.Listener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onVolume(int volume) {
                listener.onRecording(1, volume);
            }

            @Override
            public void onFail(String message) {
                listener.onStartRecordFail(message);
            }

            @Override
            public void onEnd(short[] samples) {
                listener.onRecordEnd();
                try {
                    JSONObject pron = setting.getCustomized_pron() == null ? null : new JSONObject(setting.getCustomized_pron()).optJSONObject("pron");
                    // The score comes from HostRecording.result, which rates each word by the
                    // loudness and length of the recording, not from the SDK's cloud pronunciation
                    // assessment.
                    listener.onScore(HostRecording.result(setting.getRefText(), samples, pron));
                } catch (JSONException e) {
                    listener.onStartRecordFail("no result: " + e.getMessage());
                }
            }
        });
        recording.start();
    }

    public void stopRecord() {
        if (recording != null) recording.stop();
        recording = null;
    }

    public void cancel() {
        if (recording != null) recording.cancel();
        recording = null;
    }

    public void clearActivityListener() {
    }

    public void recycle() {
        cancel();
    }
}
