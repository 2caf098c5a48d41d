package com.zenritec.recite;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Host stand-in for the device's audio decoding behind MediaPlayer (Robolectric's ShadowMediaPlayer plays a source
 * for the length its MediaInfo gives, on the main looper's clock): a URL source is fetched, and an MP3 (constant bit
 * rate) or WAV answer plays for the length its header gives; a source that can't be had or read fails as the player
 * does on a device (setDataSource throws). Other sources (the app's bundled sounds) play for half a second. Each
 * fetched URL is kept in order (fetched()). The microphone (AudioRecord) hears silence, a WAV file (microphone()) or
 * a voice (voice()).
 */
public final class HostAudio {
    private static final int[] MP3_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final List<String> FETCHED = Collections.synchronizedList(new ArrayList<>());

    private HostAudio() {
    }

    /** Set before the app's players are made (ShadowMediaPlayer's provider is reset after each test). */
    public static void install() {
        FETCHED.clear();
        ShadowMediaPlayer.setMediaInfoProvider(HostAudio::info);
    }

    /** The device's microphone (AudioRecord) hears this WAV file (16 kHz mono, 16-bit) once, then silence. */
    public static void microphone(String wav) throws java.io.IOException {
        byte[] b = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(wav));
        short[] pcm = new short[Math.max(0, b.length - 44) / 2];
        java.nio.ByteBuffer.wrap(b, 44, pcm.length * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm);
        int[] at = {0};
        hears(() -> at[0] < pcm.length ? pcm[at[0]++] : 0);
    }

    /** The device's microphone hears a voice (a steady 220 Hz tone) until its source is cleared. */
    public static void voice() {
        long[] n = {0};
        hears(() -> (int) (8000 * Math.sin(2 * Math.PI * 220 * n[0]++ / 16000.0)));
    }

    /** The microphone's source: the next 16-bit sample each, read as shorts or as little-endian bytes. */
    private static void hears(java.util.function.IntSupplier sample) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) audio[offset + i] = (short) sample.getAsInt();
                return size;
            }

            @Override
            public int readInByteArray(byte[] audio, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2) {
                    int s = sample.getAsInt();
                    audio[offset + i] = (byte) s;
                    audio[offset + i + 1] = (byte) (s >> 8);
                }
                return size;
            }
        });
    }

    /** The URLs fetched for playback since install, in order. */
    public static List<String> fetched() {
        return new ArrayList<>(FETCHED);
    }

    static ShadowMediaPlayer.MediaInfo info(DataSource source) {
        String name;
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            name = (String) f.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (name == null || !name.startsWith("http")) return new ShadowMediaPlayer.MediaInfo(500, 0);
        FETCHED.add(name);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(name).openConnection();
            if (c.getResponseCode() != 200) return null;
            byte[] bytes;
            try (InputStream in = c.getInputStream()) {
                bytes = in.readAllBytes();
            }
            long millis = lengthMillis(bytes);
            return millis < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) millis, 50);
        } catch (Exception e) {
            return null;
        }
    }

    /** The length an MP3 (first frame's bit rate, constant) or WAV (byte rate) file gives; -1 for another file. */
    static long lengthMillis(byte[] b) {
        if (b.length > 44 && new String(b, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("RIFF")) {
            long byteRate = (b[28] & 0xff) | (b[29] & 0xff) << 8 | (b[30] & 0xff) << 16 | (long) (b[31] & 0xff) << 24;
            return byteRate > 0 ? (b.length - 44) * 1000L / byteRate : -1;
        }
        if (b.length > 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xe0) == 0xe0) {
            int kbps = MP3_KBPS[Math.min((b[2] & 0xff) >> 4, MP3_KBPS.length - 1)];
            return kbps > 0 ? b.length * 8L / kbps : -1;
        }
        return -1;
    }
}
