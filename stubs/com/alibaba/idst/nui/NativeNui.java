// Stand-in for the Aliyun NUI speech SDK (not served by the registry): only what this app calls.
package com.alibaba.idst.nui;

import com.stkouyu.HostRecording;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The cloud recognition service can't be had here, so this engine recognises no words itself. initialize and
 * setParams succeed; a dialog (startDialog) opens the caller's recorder (STATE_OPEN) and pulls its audio through
 * onNuiNeedAudioData, 100 ms at a time on the engine's thread, until stopDialog or cancelDialog, then pauses the
 * recorder (STATE_PAUSE). A stopped take that holds voice (told from silence as the 17kouyu stand-in does,
 * HostRecording: a share louder than its speech level) gives one sentence (EVENT_SENTENCE_END), whose words are
 * what the host says was spoken: the system property "said" (StartRun's -Dsaid, a test's setting). Every dialog
 * then completes (EVENT_TRANSCRIBER_COMPLETE); a cancelled or silent take gives no sentence. No audio for two
 * seconds ends the dialog in EVENT_MIC_ERROR. release ends a running dialog without events.
 */
public class NativeNui {
    public static final int ERROR_NOT_AVAILABLE = 240999;
    /** 100 ms of 16 kHz mono 16-bit PCM. */
    static final int FRAME = HostRecording.RATE / 10 * 2;
    private INativeNuiCallback callback;
    private Dialog dialog;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return 0;
    }

    public int setParams(String params) {
        return 0;
    }

    public synchronized int startDialog(Constants.VadMode vadMode, String dialogParams) {
        if (callback == null) return ERROR_NOT_AVAILABLE;
        if (dialog != null) dialog.end(true, false);
        dialog = new Dialog(callback);
        new Thread(dialog, "nui-dialog").start();
        return 0;
    }

    public synchronized int stopDialog() {
        if (dialog != null) dialog.end(false, false);
        dialog = null;
        return 0;
    }

    public synchronized int cancelDialog() {
        if (dialog != null) dialog.end(true, false);
        dialog = null;
        return 0;
    }

    public synchronized int release() {
        if (dialog != null) dialog.end(true, true);
        dialog = null;
        callback = null;
        return 0;
    }

    /** One take, from startDialog to its stop, cancel or release. */
    private static final class Dialog implements Runnable {
        private final INativeNuiCallback callback;
        private volatile boolean ended, cancelled, released;

        Dialog(INativeNuiCallback callback) {
            this.callback = callback;
        }

        void end(boolean cancel, boolean release) {
            cancelled = cancel;
            released = release;
            ended = true;
        }

        @Override
        public void run() {
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            byte[] buffer = new byte[FRAME];
            long begin = System.currentTimeMillis(), lastAudio = begin;
            for (int n = 1; !ended; n++) {
                Arrays.fill(buffer, (byte) 0);
                int read = callback.onNuiNeedAudioData(buffer, FRAME);
                if (read > 0) {
                    pcm.write(buffer, 0, read);
                    lastAudio = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - lastAudio >= 2000) {
                    if (!released) callback.onNuiEventCallback(Constants.NuiEvent.EVENT_MIC_ERROR, ERROR_NOT_AVAILABLE, 0, null, null);
                    return;
                }
                long wait = begin + n * 100L - System.currentTimeMillis(); // a frame is 100 ms of sound
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            if (released) return;
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
            byte[] raw = pcm.toByteArray();
            short[] samples = new short[raw.length / 2];
            ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
            String said = System.getProperty("said", "").trim();
            if (!cancelled && !said.isEmpty() && HostRecording.spokenSeconds(samples) > 0) {
                AsrResult sentence = new AsrResult();
                try {
                    sentence.asrResult = new JSONObject().put("header", new JSONObject().put("name", "SentenceEnd"))
                            .put("payload", new JSONObject().put("index", 1).put("time", samples.length * 1000L / HostRecording.RATE)
                                    .put("result", said)).toString();
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callback.onNuiEventCallback(Constants.NuiEvent.EVENT_SENTENCE_END, 0, 0, null, sentence);
            }
            callback.onNuiEventCallback(Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE, 0, 0, null, null);
        }
    }
}
