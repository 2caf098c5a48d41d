/*
 * Keeps one shared object that drives the speech evaluation engine. initEngine fetches an app key
 * from the evaluate API and then starts the cloud engine. The startRecording methods turn the
 * engine's recorder callbacks into OnSpeechRecordListener events, and an auto-stop mode ends a
 * recording after a quiet spell that follows detected speech. startCountdown runs a separate time
 * limit for each eval type, and prepare responses are cached per type for 25 minutes. The flags,
 * timers and cache are plain fields shared by all callers, and initEngine must have succeeded
 * before recordings can be scored.
 */
package app.config2;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.config.env.EnvironmentManager;
import app.recite.event.ActionType;
import app.recite.event.WordEvent;
import app.recite.timesync.TimeSync;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.wordbook.WordSearcher;
import app.welnorex.WelnoRexUploader;

import callback.ValueCallback2;

import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.StringUtils;
import com.stkouyu.CustomParam;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Single;

import eval.model.EvalModels;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 评测录音Recorder 统一管理评测sdk相关的方法参数，
 * 录音或评测失败callback提升回上层，
 * 统一管理录音时长和音量，并自定义录音长度和音量以便觉得是否自动停止录音，
 */
public class SpeechRecorder {
    public static final String TAG = "i";
    public static final String DEFAULT_ENGINE_TYPE = "shengtong";
    public static final int REQUEST_CODE = 3431;
    public static final int STATE_NONE = 0;
    public static final int STATE_START = 1;
    public static final int STATE_END = 2;

    public static final long TIMEOUT_MS = 5000L;

    /**
     * Volatile so double-checked locking in getInstance never hands another thread a half-built
     * object.
     */
    public static volatile SpeechRecorder instance;
    /**
     * Set to true only by the engine's init-success callback; a failed init leaves it false, so
     * the next initEngine call tries again.
     */
    public volatile boolean initialized = false;

    public String currentBizId = "";

    /**
     * Keyed by eval type; each item pairs a prepare response with the TimeSync time it was stored,
     * and getCachedResponse uses that time to expire it.
     */
    public final HashMap<Integer, EvalModels.PrepareCacheItem> responseCache = new HashMap<>();
    /**
     * 25 * 60 * 1000 = 1,500,000 ms, which fits in int before widening to long.
     */
    public static final long CACHE_VALID_MS = 25 * 60 * 1000;

    /**
     * True from the engine's onStart until onScore or a silence auto-stop; cancelRecording and the
     * silence timer act only while it is true.
     */
    public boolean recording = false;

    public CountDownTimer timeoutTimer;

    public CountDownTimer silenceTimer;
    public final long silenceDurationMs = 1500;
    /**
     * The silence timer is armed only after some sample has been louder than
     * speechVolumeThreshold, so leading quiet never ends a recording.
     */
    public boolean speechDetected = false;
    /**
     * A volume of 5 or less counts as silence, and above 8 counts as speech. A volume of 6 to 8
     * cancels a pending silence timer but does not mark speech.
     */
    public final int silenceVolumeThreshold = 5;
    public final int speechVolumeThreshold = 8;

    public SpeechRecorder() {
    }

    public static SpeechRecorder getInstance() {
        if (instance == null) {
            synchronized (SpeechRecorder.class) {
                if (instance == null) {
                    instance = new SpeechRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * 取消计时器
     */
    public void cancelTimers() {
        // Both timers are nulled as well as cancelled, because handleSilence only creates a
        // silence timer when the field is null.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
            LogUtil.error(TAG + "count cancel");
        }
        if (silenceTimer != null) {
            silenceTimer.cancel();
            silenceTimer = null;
        }
    }

    /**
     * Only asks the engine to stop; the score comes later through onScore, which is what clears
     * the recording flag.
     */
    public void stopRecording() {
        SkEgnManager.getInstance(EnvironmentManager.getInstance().getContext()).stopRecord();
        cancelTimers();
    }

    /**
     * Does nothing unless recording is true. Unlike stopRecording, it drops the engine's activity
     * listener, and it leaves the recording flag untouched.
     */
    public void cancelRecording() {
        if (recording) {
            LogUtil.error("17kouyu cancel");
            SkEgnManager.getInstance(EnvironmentManager.getInstance().getContext()).cancel();
            SkEgnManager.getInstance(EnvironmentManager.getInstance().getContext()).clearActivityListener();
            cancelTimers();
        }
    }

    public void clearCache() {
        responseCache.clear();
    }

    public void removeCachedResponse(int wordType) {
        responseCache.remove(wordType);
    }

    public String getCurrentBizId() {
        // The field is public and can be assigned directly, so the getter still maps null to an
        // empty string.
        return currentBizId != null ? currentBizId : "";
    }

    public void setCurrentBizId(String bizId) {
        this.currentBizId = bizId != null ? bizId : "";
    }

    public String getThirdEvalValue() {
        return QuameRoHelper.thirdEvalValue;
    }

    public String getSecondEvalValue() {
        return QuameRoHelper.secondEvalValue;
    }

    public String getFirstEvalValue() {
        return QuameRoHelper.firstEvalValue;
    }

    /**
     * Returns a cached response only while it is younger than CACHE_VALID_MS, and expired entries
     * are removed on read. For example, an entry stored at time t is returned at t+1,499,999 but
     * removed, giving null, at t+1,500,000.
     */
    public ApiResponse<EvalModels.EvalPreRspData> getCachedResponse(int type) {
        EvalModels.PrepareCacheItem prepareCacheItem = responseCache.get(type);
        if (prepareCacheItem != null) {
            { //Evaluation early expiration
                if (TimeSync.currentTime() - prepareCacheItem.getTimestamp() < CACHE_VALID_MS) {
                    LogUtil.debug("bizType: " + type);
                    return prepareCacheItem.getResponse();
                } else {
                    responseCache.remove(type);
                }
            }
        }
        return null;
    }

    // region 引擎初始化管理
    public void initEngine() {
        String currentEngineType = SkEgnManager.getInstance(EnvironmentManager.getInstance().getContext()).getCurrentEngineType();
        LogUtil.debug("hasInit: " + initialized + " current EngineType: "+currentEngineType);
        // Skips re-init only when the flag is set and the engine still reports an engine type; if
        // either is missing, init runs again.
        if (initialized && currentEngineType != null) return;
        EngineSetting engineSetting = createEngineSetting();
        // The user's uuid is used as the engine type when it is non-empty; otherwise the default
        // type is used.
        String engineType = !TextUtils.isEmpty(UserSession.getInstance().getUuid())? UserSession.getInstance().getUuid(): DEFAULT_ENGINE_TYPE;
        // The key request runs on an IO thread and the engine is started on the main thread. A
        // non-OK result is silently ignored, and an error is only logged and reported to the crash
        // reporter.
        ApiHolder.getEvaluateApi()
                .init()
                .compose(RxSchedulers.ioToMain())
                .subscribe(initResult -> {
                    if (initResult.isStatusOK()) {
                        String appKey = initResult.getData().getAppKey();
                        SkEgnManager.getInstance(EnvironmentManager.getInstance().getContext())
                                .initCloudEngine(appKey, "", engineType, engineSetting);
                    }
                }, throwable -> {
                    Log.e(TAG, "init accept: ", throwable);
                    CrashReport.postCatchedException(throwable);
                });
    }

    /**
     * The listener's start time is captured here, before the app-key request, so the logged init
     * time includes the network round trip. Only onInitEngineSuccess sets initialized.
     */
    public final EngineSetting createEngineSetting() {
        EngineSetting engineSetting = EngineSetting.getInstance(EnvironmentManager.getInstance().getContext());
        engineSetting.setVADEnabled(true);
        engineSetting.setOnInitEngineListener(new OnInitEngineListener() {
            private final long startTime = new Date().getTime();

            @Override
            public void onStartInitEngine() {
                LogUtil.error(TAG + "  " + "开始初始化引擎");
            }

            @Override
            public void onInitEngineSuccess() {
                LogUtil.error(TAG + "  " + ("初始化引擎成功") + (new Date().getTime() - startTime) + "ms");
                initialized = true;
            }

            @Override
            public void onInitEngineFailed(String s) {
                CrashReport.postCatchedException(new Throwable("init engine error: " + s));
                LogUtil.error(TAG + "  " + ("初始化引擎失败 ") + s + (new Date().getTime() - startTime) + "ms");
            }
        });
        return engineSetting;
    }
    // endregion

    public void release() {
        SkEgnManager.getInstance(EnvironmentManager.getInstance().getContext()).recycle();
    }

    // region 录音相关
    public void startRecordWithListener(RecordSetting recordSetting, OnRecordListener onRecordListener) {
        // Passes the caller's listener straight to the engine, so none of the volume, state,
        // silence or upload handling in startRecording applies.
        SkEgnManager.getInstance(EnvironmentManager.getInstance().getContext()).startRecord(recordSetting, onRecordListener);
    }

    public String startRecordingToFile(RecordSetting recordSetting, boolean autoEndRecord, @NonNull OnSpeechRecordListener onSpeechRecordListener) throws Exception {
        startRecording(recordSetting, autoEndRecord, onSpeechRecordListener);
        // The path joins the setting's directory and name with the platform separator. It is
        // registered only after startRecording returns, so nothing is registered if that throws.
        String recordPath = recordSetting.getRecordFilePath() + File.separator + recordSetting.getRecordName();
        RecordFileManager.getInstance().addFile(recordPath);
        return recordPath;
    }

    public void startRecordingWithoutAutoStop(RecordSetting recordSetting, @NonNull OnSpeechRecordListener onSpeechRecordListener) throws Exception {
        startRecording(recordSetting, false, onSpeechRecordListener);
    }

    public String startRecordingToFileWithoutAutoStop(RecordSetting recordSetting, @NonNull OnSpeechRecordListener onSpeechRecordListener) throws Exception {
        return startRecordingToFile(recordSetting, false, onSpeechRecordListener);
    }
    
    public void startRecording(RecordSetting recordSetting, boolean autoEndRecord,
                               @NonNull OnSpeechRecordListener listener) throws Exception {
        // The @NonNull annotation is not enforced at runtime, so null is still checked here and
        // turned into an exception.
        if (listener == null) {
            throw new Exception("OnSpeechRecordListener is null");
        }
        // One-element arrays let the anonymous listener update captured values; a state of -1
        // means no state code has arrived yet.
        final int[] state = {-1};
        final String refText = recordSetting.getRefText();
        final boolean[] checkWord = new boolean[1];
        final boolean[] checkState = new boolean[1];
        // A custom param with key "2" sets checkState and one with key "1" sets checkWord. Their
        // values are cast to boolean, so a value that is not a Boolean throws ClassCastException
        // and a null throws NullPointerException.
        if (recordSetting.getNewParams() != null) {
            for (CustomParam customParam : recordSetting.getNewParams()) {
                if (customParam != null) {
                    if ("2".equals(customParam.getKey())) {
                        checkState[0] = (boolean) customParam.getValue();
                    }
                    if ("1".equals(customParam.getKey())) {
                        checkWord[0] = (boolean) customParam.getValue();
                    }
                }
            }
        }
        OnRecorderListener onRecorderListener = new OnRecorderListener() {

            @Override
            public void onStartRecordFail(String s) {
                Log.e("17kouyu", "onStartRecordFail: "+s);
                // The error is forwarded as it is, and the recording flag is not changed.
                listener.onError(s);
            }

            @Override
            public void onStart() {
                Log.e("17kouyu", "开始录制===>");
                listener.onStart();
                // speechDetected is reset for each new recording, so silence detection starts
                // over.
                recording = true;
                speechDetected = false;
            }

            @Override
            public void onRecording(int stateCode, int volume) {
                Log.e("17kouyu", "state===> " + stateCode + " 音强===>" + volume);
                if (!speechDetected && volume > speechVolumeThreshold) {
                    speechDetected = true;
                }
                listener.onVolumeChanged(volume);
                // The first sample only records and reports its state, and silence handling starts
                // from the second sample. Later samples report a state only when it changes; for
                // example, codes 1, 1, 2 produce reports of 1 and then 2.
                if (state[0] == -1) {
                    state[0] = stateCode;
                    listener.onRecodStateChange(stateCode);
                } else {
                    if (state[0] != stateCode) {
                        listener.onRecodStateChange(stateCode);
                    }
                    state[0] = stateCode;
                    if (autoEndRecord) {
                        handleSilence(stateCode, volume, listener);
                    }
                }
            }

            @Override
            public void onScore(String s) {
                // Both flags are cleared before the listener runs, so a pending silence timer
                // finds recording false and does nothing.
                recording = false;
                speechDetected = false;
                int overallScore = QuameRoHelper.getOverallScore(s);
                listener.onResult(overallScore, s);
                SkEgnManager.getInstance(EnvironmentManager.getInstance().getContext()).clearActivityListener();
                LogUtil.error("17kouyu end");
                // Word events are uploaded only for a positive score and when the key-"2" flag is
                // false. The key-"1" flag chooses between a lookup for each word and one upload of
                // the whole reference text.
                if (overallScore > 0 && !checkState[0]) {
                    if (checkWord[0]) {
                        // Each word is looked up on an IO thread and uploaded when found. If it is
                        // not found, the lowercase form is tried once, but only when it differs.
                        // For example, "Apple" that is missing leads to a lookup of "apple", while
                        // a missing "apple" is not retried.
                        String[] words = StringUtils.splitWords(refText);
                        if (words != null) {
                            for (String s1 : words) {
                                // 查不到单词时再用小写形式查询一次
                                Single.fromCallable(() -> WordSearcher.findWord(s1))
                                    .compose(RxSchedulers.ioToMain())
                                    .subscribe(wordInfo -> {
                                        if (wordInfo != null && !TextUtils.isEmpty(wordInfo.getWord())) {
                                            WelnoRexUploader.uploadLog2(WordEvent.generateNormalWord(s1, ActionType.ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_SENTENCE.code));
                                        } else {
                                            String s2 = s1.toLowerCase();
                                            if (!s1.equals(s2)) {
                                                Single.fromCallable(() -> WordSearcher.findWord(s2))
                                                    .compose(RxSchedulers.ioToMain())
                                                    .subscribe(lowerWordInfo -> {
                                                        if (lowerWordInfo != null && !TextUtils.isEmpty(lowerWordInfo.getWord())) {
                                                            WelnoRexUploader.uploadLog2(WordEvent.generateNormalWord(s2, ActionType.ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_SENTENCE.code));
                                                        }
                                                    }, IgnoreErrorConsumer.INSTANCE);
                                            }
                                        }
                                    }, throwable -> {
                                        String s2 = s1.toLowerCase();
                                        if (!s1.equals(s2)) {
                                            Single.fromCallable(() -> WordSearcher.findWord(s2))
                                                .compose(RxSchedulers.ioToMain())
                                                .subscribe(wordInfo -> {
                                                    if (wordInfo != null && !TextUtils.isEmpty(wordInfo.getWord())) {
                                                        WelnoRexUploader.uploadLog2(WordEvent.generateNormalWord(s2, ActionType.ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_SENTENCE.code));
                                                    }
                                                }, IgnoreErrorConsumer.INSTANCE);
                                        }
                                    });
                            }
                        }
                    } else {
                        // Without the key-"1" flag, the whole reference text is uploaded as one
                        // event.
                        WelnoRexUploader.uploadLog2(WordEvent.generateNormalWord(refText, ActionType.ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_WORDS.code));
                    }
                }
            }

            @Override
            public void onRecordEnd() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onTick(long l, double v) {

            }
        };
        // The engine delivers all the callbacks above after this call returns.
        SkEgnManager.getInstance(EnvironmentManager.getInstance().getContext()).startRecord(recordSetting, onRecorderListener);
    }
    // endregion

    // 处理静音
    public void handleSilence(int state, int volume, OnSpeechRecordListener listener) {
        // The timer starts once when a quiet sample follows detected speech, and any louder sample
        // cancels it. For example, speech at 20 followed by volumes of 3 for 1.5 s ends the
        // recording, while a 7 in between restarts the wait from the next quiet sample.
        if (speechDetected && volume <= silenceVolumeThreshold) {
            if (silenceTimer == null && recording) {
                silenceTimer = new CountDownTimer(silenceDurationMs, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // onScore may already have cleared the recording flag, and in that case no
                        // second stop or onAutoStop happens.
                        if (recording) {
                            recording = false;
                            stopRecording();
                            listener.onAutoStop();
                            cancelTimers();
                        }
                    }
                };
                silenceTimer.start();
            }
        } else {
            if (silenceTimer != null) {
                silenceTimer.cancel();
                silenceTimer = null;
            }
        }
    }

    public void cacheResponse(int type, ApiResponse<EvalModels.EvalPreRspData> response) {
        // Only OK responses are stored. Any other response, including null, removes the existing
        // entry, so a failed prepare never leaves older data for getCachedResponse.
        if (response != null && response.isStatusOK()) {
            final long timestamp = TimeSync.currentTime();
            responseCache.put(type, new EvalModels.PrepareCacheItem(response, timestamp));
            {
                // The formatter is used only to make the debug log readable.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                LogUtil.debug("bizType: " + type + " time: " + formatter.format(new Date(timestamp)) + " \ndata: " + response.getData());
            }
        } else {
            responseCache.remove(type);
        }
    }

    public void startCountdown(int evalType, String refText, ValueCallback2<Object> callback) {
        // A new countdown always replaces the previous one instead of running alongside it.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // CountDownTimer takes milliseconds, so this value is one second and the timer ticks once
        // a second.
        long microsInSecond = 1000L;
        long duration = 40L;
        // Type 0 gets 20 s when refText contains whitespace and 10 s otherwise. Type 2 gets 60 s,
        // type 5 gets 20 s, and every other type keeps 40 s.
        switch (evalType) {
            case 0:
                duration = WordCaptionsTextView.containsWhitespace(refText) ? 20L : 10L;
                break;
            case 2:
                duration = 60L;
                break;
            case 5:
                duration = 20L;
                break;
        }

        timeoutTimer = new CountDownTimer(duration * microsInSecond, microsInSecond) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.error(TAG + "count " +millisUntilFinished);
            }

            @Override
            public void onFinish() {
                LogUtil.error(TAG + "count onFinish");
                // When time runs out, the engine is told to stop (which also clears both timers),
                // and the callback is then invoked with null.
                stopRecording();
                if (callback != null) {
                    callback.accept(null);
                }
            }
        };
        timeoutTimer.start();
        LogUtil.error(TAG + "count start");

    }


    //region 内部使用的工具类
    public interface OnSpeechRecordListener {
        void onVolumeChanged(int volume);

        void onError(String msg);

        void onResult(int overallScore, String result);

        void onRecodStateChange(int state);

        void onStart();

        void onAutoStop();
    }

    //endregion
    public interface SpeechStatusCodes {
        int STATUS_CODE_0 = 0;
        int STATUS_CODE_1 = 1;
        int STATUS_CODE_3 = 3;
        int STATUS_CODE_5 = 5;
        int STATUS_CODE_19 = 19;
        int STATUS_CODE_24 = 24;
        int STATUS_CODE_26 = 26;
        int STATUS_CODE_27 = 27;
        int STATUS_CODE_30 = 30;
    }


}
