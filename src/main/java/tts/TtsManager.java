/*
 * Wraps one Android TextToSpeech engine behind a process-wide singleton. init must run first.
 * setup creates the engine, preferring the Google package when any activity for the CHECK_TTS_DATA
 * action belongs to it, and attaches a logging progress listener. speak, stop and setSpeechRate
 * then use the engine directly. Each speak call applies the rate, pitch and locale from TtsConfig
 * and then flushes the queue. The TTS URL comes from memory, then AppSettings, then a built-in
 * default.
 */
package tts;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.List;

public class TtsManager {
    public static final String TAG = "TtsManager";
    /**
     * Null until setup runs; every speaking method dereferences it.
     */
    public TextToSpeech tts;
    public Application app;


    public String ttsUrl;// tts播放地址

    /**
     * The instance is created when this holder class is first initialized, on the first
     * getInstance or init call.
     */
    public static class InstanceHolder {
        public static final TtsManager INSTANCE = new TtsManager();

        public static TtsManager getInstance() {
            return INSTANCE;
        }
    }
    public TtsManager() {
        super();
    }

    /**
     * Each call runs setup again and replaces the engine and the app reference.
     */
    public static void init(Application app) {
        TtsManager.InstanceHolder.getInstance().setup(app);
    }

    public static TtsManager getInstance() {
        return TtsManager.InstanceHolder.getInstance();
    }

    public String getTtsUrl() {
        // An empty value at one level falls through to the next.
        if (!TextUtils.isEmpty(ttsUrl)) {
            return ttsUrl;
        }
        String url = AppSettings.getInstance().getTtsUrl();
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        //取默认
        return LearnApp.AppUrls.TTS_URL;

    }


    public final void setup(Application app) {
        this.app = app;//保存
        if (this.hasGoogleEngine(this.app.getApplicationContext())) {//如果有GoogleTTS引擎
            //指定引擎的包名进行初始化
            this.tts = new TextToSpeech(this.app, new TtsManager.TtsInitListener(), "com.google.android.tts");
        } else {
            //使用默认的TTS引擎
            this.tts = new TextToSpeech(this.app, new TtsManager.TtsInitListener());
        }

        this.attachProgressListener();

    }

    public final boolean hasGoogleEngine(Context context) {
        boolean hasGoogleEngine = false;//如果返回值为true就说明具有该引擎
        Intent intent = new Intent();//创建一个意图
        intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");//设置意图的Action为语音引擎数据
        PackageManager pm = context.getPackageManager();//获得包管理器
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);//通过查询包管理器能够执行该意图的Activity
        // Every resolved activity is checked without stopping early, so each non-Google entry logs
        // the not-installed message even when Google's engine was found.
        for (int i = 0; i < resolveInfos.size(); i++) {//便利可用的Activity
            String engineName = resolveInfos.get(i).activityInfo.applicationInfo.packageName;//得到每一个可用Activity的包名
            if (engineName.equals("com.google.android.tts")) {//判断其中是否含有谷歌引擎的包名
                String version;
                try {
                    // The version only feeds the log; a lookup failure logs the literal text null
                    // and still counts as found.
                    PackageInfo info = pm.getPackageInfo(engineName, PackageManager.GET_META_DATA);//得到谷歌包的版本号
                    version = info.versionName;
                } catch (Exception e) {
                    Log.i("XXX", "Error getting google engine verion: " + e.toString());//出错
                    version = "null";
                }

                Log.i("XXX", "Google engine version " + version + " is installed!");// 打印日志
                hasGoogleEngine = true;
            } else {
                Log.i("XXX", "Google Engine is not installed!");
            }
        }

        return hasGoogleEngine;
    }

    public void speakWithListener(int phoneticType, String text, UtteranceProgressListener listener) {
        // A supplied listener replaces the one set by attachProgressListener and stays in place
        // for later calls; passing null keeps whichever listener was set last.
        if (listener != null) {
            tts.setOnUtteranceProgressListener(listener);
        }

        //设置语速，数值大于0，默认是1.0
        tts.setSpeechRate(TtsConfig.speechRate);
        // 设置音调，数值大于0，默认是1.0
        tts.setPitch(TtsConfig.pitch);
        // 设置语言
        int result = tts.setLanguage(TtsConfig.localeMap.get((phoneticType)));
        // 判断是否设置语言成功
        if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            LogUtil.debug("TtsManager语言设置失败: " + phoneticType);
        } else {
            LogUtil.debug("TtsManager语言设置成功: " + phoneticType);
        }

        //QUEUE_FLUSH：丢弃原来的，直接进行播放；utteranceId会在onStart()和onDone()中使用
        Bundle params = new Bundle();
        // The text doubles as the utterance id, so progress callbacks receive the spoken text and
        // two identical texts share one id.
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, text);

        LogUtil.debug("TtsManager测试文本: " + text);
        LogUtil.debug("TtsManager当前语速: " + TtsConfig.speechRate + "， 最快语速1.5");
        LogUtil.debug("TtsManager当前音调：" + TtsConfig.pitch + "， 最高音调2.0");

    }

    public void speak(int phoneticType, String text) {
        speakWithListener(phoneticType, text, null);

    }


    /**
     * 根据用户选择的音标朗读文本
     *
     * @param text String类型的文本
     */
    public void speakWord(String text) {
        // Uses the phonetic type saved in ReciteSettings to choose the locale.
        speakWithListener(ReciteSettings.getInstance().getPhoneticType(), text, null);
    }

    /**
     * Sets both the in-memory value and AppSettings, so both lookup levels in getTtsUrl hold it.
     */
    public void setTtsUrl(String url) {
        TtsManager.this.ttsUrl = url;
        AppSettings.getInstance().setTtsUrl(url);
    }


    /**
     * Changes only the engine's current rate; the next speak call resets it to
     * TtsConfig.speechRate.
     */
    public void setSpeechRate(float speechRate) {
        tts.setSpeechRate(speechRate);
    }

    public class TtsInitListener implements TextToSpeech.OnInitListener {

        @Override
        public void onInit(int status) {
            // The status is only logged; nothing records whether the engine became ready.
            if (status == TextToSpeech.SUCCESS) {
                LogUtil.debug("onInit: TTS引擎初始化成功");
            } else {
                LogUtil.debug("onInit: TTS引擎初始化失败");
            }
        }
    }




    public void stop() {
        tts.stop();
    }

    /**
     * The callbacks only log each utterance's start, completion and errors.
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public final void attachProgressListener() {
        UtteranceProgressListener listener = new UtteranceProgressListener() {

            @Override
            public void onError(String utteranceId, int errorCode) {
                super.onError(utteranceId, errorCode);
                LogUtil.debug("UtteranceProgressListener onError utteranceId=" + utteranceId+ " errorCode="+errorCode);
            }

            @Override
            public void onError(String utteranceId) {
                LogUtil.debug("UtteranceProgressListener onError utteranceId=" + utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                LogUtil.debug("UtteranceProgressListener onDone utteranceId=" + utteranceId);
            }

            @Override
            public void onStart(String utteranceId) {
                LogUtil.debug("UtteranceProgressListener onStart utteranceId=" + utteranceId);
            }
        };
        tts.setOnUtteranceProgressListener(listener);
    }


}
