/*
 * Evaluates speech from a recording file through the shared SpeechRecorder and passes recorder
 * events on to a RecognizerListener view. The constructor builds the recorder callback and starts
 * the engine. setPrepareResult must supply prepared signature data before evaluate is called.
 * evaluate turns that data into a JSON signature, picks recording settings by type, and starts
 * recording without auto stop. stop, cancel and destroy all stop the recorder, and destroy also
 * drops the view.
 */
package quamero;

import android.content.Context;
import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.stkouyu.setting.RecordSetting;

import app.config2.RecordParams;
import app.config2.QuameRoHelper;
import app.config2.SpeechRecorder;
import app.env.ErrorReporter;
import app.base2.ApiResponse;

import audioplayer.AudioFocusHelper;

import eval.model.EvalModels;

import org.jetbrains.annotations.NotNull;

import recognition.RecognizerListener;

import text.TextBuilder2;

/**
 * 评估功能
 */

public class SpeechEvaluator {
    public Context appContext;
    public RecognizerListener view;
    /**
     * Time of the last volume update passed to the view. Zero means none yet, so the first update
     * always passes.
     */
    public long lastVolumeTime = 0;

    public AudioFocusHelper audioFocusHelper;
    public SpeechRecorder.OnSpeechRecordListener resultListener;
    public ApiResponse<EvalModels.EvalPreRspData> prepareResult = null;
    public boolean useCustomSig;

    public SpeechEvaluator(@NotNull RecognizerListener speechDisPlayView) {
        this.appContext = LearnApp.getInstance().getApplicationContext();
        this.view = speechDisPlayView;
        initSpeech();
    }

    public void destroy() {
        SpeechRecorder.getInstance().stopRecording();
        // After this the view is null, so no evaluation should be started on this instance.
        view = null;
    }

    public final void initSpeech() {
        audioFocusHelper = AudioFocusHelper.getInstance();
        resultListener = new SpeechRecorder.OnSpeechRecordListener() {
            @Override
            public void onVolumeChanged(int v) {
                long nowTimeMills = TimeUtils.getNowMillis();
                // Throttles volume updates. Example: after one is passed on at 1000 ms, an update
                // at 1150 is dropped and one at 1200 is passed on.
                if (lastVolumeTime == 0 || nowTimeMills - lastVolumeTime >= 200) {// 间隔200毫秒

                    view.onVolumeChanged(v);
                    lastVolumeTime = nowTimeMills;
                }
            }

            @Override
            public void onAutoStop() {
                view.onAutoStop();
            }

            @Override
            public void onStart() {
                if (audioFocusHelper != null) {
                    // Focus is requested each time recording starts, and the result is ignored.
                    audioFocusHelper.requestFocus();
                }
            }

            @Override
            public void onError(String errMsg) {
                // Each recorder error is reported first and then passed to the view.
                ErrorReporter.report("on speech error!-> ", errMsg);
                view.onError(errMsg);
            }

            @Override
            public void onResult(int strategy, String result) {
                view.onStringResult(result, strategy);
                LogUtil.error("speech result " + strategy + " " +  result);
            }

            @Override
            public void onRecodStateChange(int state) {
            }
        };
        SpeechRecorder.getInstance().initEngine();
    }

    /**
     * Returns the recorder's result string. It returns an empty string when the path is empty,
     * when no prepare result is set, or when starting the recorder throws. An empty path is
     * reported through onError, while a missing prepare result only shows a toast.
     */
    public String evaluate(String filePath, int type) {
        if (TextUtils.isEmpty(filePath)) {
            resultListener.onError("content is null");
            return "";
        }
        if (prepareResult == null) {
            ToastHelper.showSafely("评估配置错误");
            return "";
        }
        LogUtil.debug(TextBuilder2.newBuilder("prepareSTResult: ").append(this.prepareResult).toString());
        EvalModels.EvalPreRspData info = prepareResult.getData();
        // The connect part and the start part use the same timestamp from the prepare data; only
        // the start part carries the user id.
        EvalModels.CustomSigBean params = new EvalModels.CustomSigBean(new EvalModels.ConnectInfo(info.getConnectSig(), info.getTimestamp())
                , new EvalModels.StartInfo(info.getStartSig(), info.getTimestamp(), info.getUserId()));
        String customized_sig;
        customized_sig = GsonUtils.toJsonSafe(params);
        LogUtil.debug("customized_sig prepared");

        RecordSetting settings;
        // Type 0 uses automatic settings. Types -3 and -1 use path-based sentence settings with
        // the flag true and false. Any other type uses sentence settings created from the path
        // alone.
        if (type == 0) {
            settings = QuameRoHelper.createAutoSettingWithPath(filePath, true);
        } else if (type == -3) {
            settings = QuameRoHelper.createSentenceSettingWithPath(filePath, true);
        } else if (type == -1) {
            settings = QuameRoHelper.createSentenceSettingWithPath(filePath, false);
        } else {
            settings = QuameRoHelper.createSentenceSetting(filePath);
        }
        // The signature is attached to the settings whatever the type.
        settings.setCustomized_sig(customized_sig);
        // Extra parameters are applied only when useCustomSig is set, and the flag is then passed
        // again as the third argument.
        if (useCustomSig) {
            RecordParams.applyParams(settings, true, this.useCustomSig);
        }
        try {
            // Exceptions from the recorder go to the error callback and end as the empty return below.
            return SpeechRecorder.getInstance().startRecordingToFileWithoutAutoStop(settings, resultListener);
        } catch (Exception e) {
            e.printStackTrace();
            resultListener.onError(e.toString());
        }
        return "";
    }

    public void cancel() {
        SpeechRecorder.getInstance().stopRecording();
    }


    public void setPrepareResult(ApiResponse<EvalModels.EvalPreRspData> result) {
        this.prepareResult = result;
    }

    public void stop() {
        SpeechRecorder.getInstance().stopRecording();
    }
}
