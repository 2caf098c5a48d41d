/*
 * Records microphone audio to a fresh AAC file under the app's temp cache path and reports its
 * amplitude, state and file path. startRecording makes a new file, builds and configures a
 * MediaRecorder, then prepares and starts it; stopRecording stops and frees it, so the next start
 * builds a new recorder for a new file. Starting a new recording deletes the previous file, so
 * only the latest one stays on disk. getDuration reads a file's length through
 * MediaMetadataRetriever as an Observable.
 */
package com.zenritec.recite.utils.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.GsonUtils;

import text.TextBuilder2;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class AudioRecord {
    /**
     * Sampling rate in Hz given to the recorder.
     */
    private static final int SAMPLE_RATE = 44100;

    private LearnApp app;
    private File outputFile;
    private MediaRecorder recorder;
    private boolean recording = false;

    private void createOutputFile() {
        // Deletes the previous recording before naming the next as tmp_ plus getNowMillis() plus
        // .aac.
        if (outputFile != null && outputFile.exists()) {
            outputFile.delete();
        }
        // 创建临时文件
        String s = TextBuilder2.newBuilder("tmp_")
                .append(TimeUtils.getNowMillis()).append(".aac").toString();
        outputFile = new File(app.getTempCachePath(), s);
    }

    private AudioRecord(@NonNull LearnApp app) {
        this.app = app;
    }

    public static AudioRecord create(@NonNull Context applicationContext) {
        Context context = applicationContext.getApplicationContext();
        // Throws ClassCastException unless the application object is a LearnApp.
        return new AudioRecord((LearnApp) context.getApplicationContext());
    }

    private void prepareRecorder() {
        // Configuration runs only when no recorder is held, so a new output path is bound only
        // after stopRecording or release has cleared the field; source, format and encoder are set
        // in the order MediaRecorder requires.
        if (recorder == null) {
            recorder = new MediaRecorder();
            // 声音录制来源为MIC(声音来源为麦克风)
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            // 设置文件输出格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);

            // 设置音频编码
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 设置采样率
            recorder.setAudioSamplingRate(SAMPLE_RATE);
            recorder.setOutputFile(outputFile.getPath());
            // 设置比特率
            recorder.setAudioEncodingBitRate(64000);
            recorder.setAudioChannels(2);
        }
    }

    public final void deleteOutputFile() {
        if (outputFile != null && outputFile.exists()) {
            outputFile.delete();
        }
    }

    public final int getAmplitude() {
        try {
            // getMaxAmplitude gives the peak since the previous call; with no recorder, the
            // NullPointerException is caught and 0 is returned.
            return recorder.getMaxAmplitude();
        } catch (Exception e) {
            return 0;
        }
    }
    public boolean isRecording() {
        return recording;
    }

    /**
     * Path of the latest recording file, "" before the first one.
     */
    public String getFilePath() {
        return outputFile != null ? outputFile.getAbsolutePath() : "";
    }

    /**
     * 开始录音
     */
     public final void startRecording(CallBackFunction callBackFunction) {
         createOutputFile();

         // Set before prepare, so isRecording is already true while starting; the catch resets it.
         recording = true;
         try {
             prepareRecorder();
             recorder.prepare();
             recorder.start();
             if (callBackFunction!=null) {
                 HashMap<String, Object> mp=new HashMap<>();
                 mp.put("isStart",true);
                 // The callback gets a JSON object, {"isStart":true} on success or
                 // {"isStart":false} on failure.
                 callBackFunction.onCallBack(GsonUtils.toJsonSafe(mp));
             }
         } catch (Exception e) {
             release();
             recording = false;
             if (callBackFunction!=null) {
                 HashMap<String, Object> mp=new HashMap<>();
                 mp.put("isStart",false);
                 callBackFunction.onCallBack(GsonUtils.toJsonSafe(mp));
             }
         }
     }

    /**
     * 开始录音
     */
    public final void start() {
        startRecording(null);
    }

    /**
     * 停止录音
     */
    public final void stop() {
        stopRecording();
    }

    /**
     * 停止录音
     */
    public final String stopRecording() {
        try {
            // stop can throw, for example when no data was recorded or no recorder exists; the
            // error is only printed, and the path is still returned.
            recorder.stop();
        } catch (Exception e) {
           e.printStackTrace();
        }
        release();
        recorder = null;
        recording = false;
        if (outputFile != null) {
            return outputFile.getAbsolutePath();
        }
        return "";
    }

    /**
     * Frees the recorder if one is still held; stopRecording already frees it.
     */
    public final void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * 获取音频时长
     */
    public static Observable<String> getDuration(String path) {
        // 采用响应式编程获取音频时长
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    retr.setDataSource(path);
                    // The duration is returned as text, in milliseconds.
                    return retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } catch (Exception ignored) {
                    // A null from here, or a null duration from extractMetadata, reaches
                    // subscribers as an error, because RxJava 2 rejects null items.
                    return null;
                } finally {
                    retr.release();
                }
            }
        }).compose(RxSchedulers.ioToMain());
    }
}
