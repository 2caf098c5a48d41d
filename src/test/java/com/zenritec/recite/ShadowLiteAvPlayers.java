/*
 * Vod and Live each replace the native player of one instance with a Playback, created on
 * startPlay after any earlier one is stopped, so an instance drives at most one stream at a time.
 * A Playback fetches the URL on its own thread, then posts begin to the main looper, so begin and
 * every later progress tick run only when the main looper runs. Events reach the app through the
 * EventSink lambda each shadow passes in, which forwards them to the listener set last, or drops
 * them while none is set. The shadows' pause, resume, seek and getters read and change the
 * Playback's fields directly.
 */
package com.zenritec.recite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host stand-in for the Tencent LiteAV players (TXVodPlayer, TXLivePlayer): their decoding is native code built for
 * the device only, which a desktop JVM can't load. A stream "plays" by fetching its URL: a fetch that fails ends in
 * PLAY_ERR_NET_DISCONNECT; one that answers gives PREPARED and BEGIN, then (VOD) progress every 100 ms of the main
 * looper's clock over the length an MP4 header gives (10 s otherwise) and PLAY_END; a live stream stays playing.
 * The players' settings the app makes do nothing.
 */
public final class ShadowLiteAvPlayers {
    private ShadowLiteAvPlayers() {
    }

    /** One stream's playback on the main looper's clock. */
    static final class Playback implements Runnable {
        /**
         * Ticks are posted here, so a stream's progress moves only as the main looper's clock
         * moves: one second of that clock gives ten progress events.
         */
        final Handler main = new Handler(Looper.getMainLooper());
        final boolean vod;
        final EventSink sink;
        /**
         * durationMs stays 0 until begin runs, which resume and the shadows' seek and getDuration
         * depend on; playing is what isPlaying reports.
         */
        long durationMs, positionMs;
        boolean playing, stopped;

        interface EventSink {
            void event(int event, Bundle param);
        }

        Playback(String url, long startMs, boolean vod, EventSink sink) {
            this.vod = vod;
            this.sink = sink;
            positionMs = startMs;
            // The fetch runs off the main thread and only its result is posted back, so begin runs
            // on the main looper.
            new Thread(() -> {
                long length = fetch(url);
                main.post(() -> begin(length));
            }, "lite-av-stand-in").start();
        }

        /** The stream's length from its MP4 movie header, 10 s for another answer, -1 when it can't be had. */
        static long fetch(String url) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                if (c.getResponseCode() != 200) return -1;
                try (InputStream in = c.getInputStream()) {
                    // An MP4 file opens with boxes; if the mvhd box begins in these first 64
                    // bytes, its version 0 layout puts the 4-byte time scale 16 bytes after the
                    // "mvhd" type and the 4-byte duration right after it.
                    byte[] head = in.readNBytes(64);
                    String text = new String(head, java.nio.charset.StandardCharsets.ISO_8859_1);
                    int mvhd = text.indexOf("mvhd");
                    // When the header is shorter than the two fields need, or has no mvhd, the
                    // stream still plays, for the 10 s default.
                    if (mvhd < 0 || head.length < mvhd + 24) return 10_000;
                    DataInputStream d = new DataInputStream(new java.io.ByteArrayInputStream(head, mvhd + 16, 8));
                    // The duration is read as unsigned; for example scale 600 and duration 3000
                    // give 3000 * 1000 / 600 = 5000 ms.
                    long scale = d.readInt(), length = d.readInt() & 0xffffffffL;
                    return scale > 0 ? length * 1000 / scale : 10_000;
                }
            } catch (Exception e) {
                return -1;
            }
        }

        private void begin(long length) {
            // A stopPlay that came before the fetch ended marks the Playback stopped, so it sends
            // no events at all.
            if (stopped) return;
            if (length < 0) {
                sink.event(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, describe("stream not reachable"));
                return;
            }
            durationMs = length;
            if (vod) sink.event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, describe("prepared"));
            // playing is set before BEGIN is sent, so a listener that asks isPlaying on BEGIN gets
            // true, while on PREPARED it gets false; a live stream gets no PREPARED and no ticks.
            playing = true;
            sink.event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, describe("begin"));
            if (vod) main.postDelayed(this, 100);
        }

        @Override
        public void run() {
            if (stopped || !playing) return;
            // Position moves in 100 ms steps but never past the length: with a 250 ms stream
            // started at 0, the ticks report 100, 200 and 250, and the third is followed by
            // PLAY_END.
            positionMs = Math.min(durationMs, positionMs + 100);
            Bundle b = describe("progress");
            b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) positionMs);
            b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) durationMs);
            sink.event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
            if (positionMs >= durationMs) {
                playing = false;
                sink.event(TXLiveConstants.PLAY_EVT_PLAY_END, describe("end"));
            } else {
                main.postDelayed(this, 100);
            }
        }

        void pause() {
            playing = false;
            // Removing the posted tick keeps an earlier tick from firing after the pause; resume
            // posts a fresh one.
            main.removeCallbacks(this);
        }

        void resume() {
            // Nothing resumes before begin has set a length, after stop, or at the end of a VOD
            // stream; a seek back below the length lets a finished VOD stream resume.
            if (stopped || playing || durationMs == 0 || (vod && positionMs >= durationMs)) return;
            playing = true;
            if (vod) main.postDelayed(this, 100);
        }

        void stop() {
            // stopped is never cleared, so a stopped Playback is not reused: startPlay builds a
            // new one.
            stopped = true;
            pause();
        }

        static Bundle describe(String what) {
            Bundle b = new Bundle();
            b.putString(TXLiveConstants.EVT_DESCRIPTION, what);
            return b;
        }
    }

    @Implements(TXVodPlayer.class)
    public static class Vod {
        /**
         * The real player is what the listener receives as the event's source, as the native
         * player passes itself.
         */
        @RealObject
        TXVodPlayer real;
        ITXVodPlayListener listener;
        Playback playback;
        /**
         * Kept across startPlay calls and turned into the new Playback's start position, for
         * example 1.5 s to 1500 ms; a start past the length ends the stream on its first tick.
         */
        float startSeconds;

        @Implementation
        protected void setConfig(TXVodPlayConfig config) {
        }

        @Implementation
        protected void setPlayerView(TXCloudVideoView view) {
        }

        @Implementation
        protected void setRenderMode(int mode) {
        }

        @Implementation
        protected void setRenderRotation(int rotation) {
        }

        @Implementation
        protected boolean enableHardwareDecode(boolean enable) {
            return true;
        }

        @Implementation
        protected void setMute(boolean mute) {
        }

        @Implementation
        protected void setAutoPlay(boolean autoPlay) {
        }

        @Implementation
        protected void setRate(float rate) {
        }

        @Implementation
        protected void setLoop(boolean loop) {
        }

        @Implementation
        protected void setToken(String token) {
        }

        @Implementation
        protected void setBitrateIndex(int index) {
        }

        @Implementation
        protected ArrayList<TXBitrateItem> getSupportedBitrates() {
            return new ArrayList<>();
        }

        @Implementation
        protected void setVodListener(ITXVodPlayListener l) {
            listener = l;
        }

        @Implementation
        protected void setStartTime(float seconds) {
            startSeconds = seconds;
        }

        @Implementation
        protected int startPlay(String url) {
            // Stopping first makes a second startPlay drop the earlier stream's pending begin and
            // ticks, so only the newest URL sends events.
            stopPlay(true);
            playback = new Playback(url, (long) (startSeconds * 1000), true, (event, param) -> {
                if (listener != null) listener.onPlayEvent(real, event, param);
            });
            return 0;
        }

        @Implementation
        protected int stopPlay(boolean clearLastFrame) {
            if (playback != null) playback.stop();
            playback = null;
            return 0;
        }

        @Implementation
        protected void pause() {
            if (playback != null) playback.pause();
        }

        @Implementation
        protected void resume() {
            if (playback != null) playback.resume();
        }

        @Implementation
        protected void seek(float seconds) {
            // The position is held between 0 and the length, so a seek before begin, while the
            // length is still 0, leaves it at 0.
            if (playback != null) playback.positionMs = Math.max(0, Math.min(playback.durationMs, (long) (seconds * 1000)));
        }

        @Implementation
        protected void seek(int seconds) {
            seek((float) seconds);
        }

        @Implementation
        protected boolean isPlaying() {
            return playback != null && playback.playing;
        }

        @Implementation
        protected float getCurrentPlaybackTime() {
            // Times are kept in ms and given in seconds: a position of 2500 ms reads as 2.5.
            return playback == null ? 0 : playback.positionMs / 1000f;
        }

        @Implementation
        protected float getDuration() {
            return playback == null ? 0 : playback.durationMs / 1000f;
        }
    }

    @Implements(TXLivePlayer.class)
    public static class Live {
        ITXLivePlayListener listener;
        Playback playback;

        @Implementation
        protected void setConfig(TXLivePlayConfig config) {
        }

        @Implementation
        protected void setPlayerView(TXCloudVideoView view) {
        }

        @Implementation
        protected void setRenderMode(int mode) {
        }

        @Implementation
        protected void setRenderRotation(int rotation) {
        }

        @Implementation
        protected boolean enableHardwareDecode(boolean enable) {
            return true;
        }

        @Implementation
        protected void setMute(boolean mute) {
        }

        @Implementation
        protected void setVolume(int volume) {
        }

        @Implementation
        protected void setPlayListener(ITXLivePlayListener l) {
            listener = l;
        }

        @Implementation
        protected int startPlay(String url, int type) {
            stopPlay(true);
            // The stream type is ignored; with vod false the stream sends BEGIN once fetched and
            // then stays playing until paused or stopped.
            playback = new Playback(url, 0, false, (event, param) -> {
                if (listener != null) listener.onPlayEvent(event, param);
            });
            return 0;
        }

        @Implementation
        protected int stopPlay(boolean clearLastFrame) {
            if (playback != null) playback.stop();
            playback = null;
            return 0;
        }

        @Implementation
        protected void pause() {
            if (playback != null) playback.pause();
        }

        @Implementation
        protected void resume() {
            if (playback != null) playback.resume();
        }

        @Implementation
        protected boolean isPlaying() {
            return playback != null && playback.playing;
        }
    }
}
