// Stand-in for the 17kouyu (stkouyu) speech scoring SDK (not served by the registry): the recording and scoring behind
// SkEgnManager. The engine's acoustic model is not rebuilt: it records from the device's microphone (AudioRecord) and
// scores each word of the reference text by the loudness of its share of the spoken part and that part's length.
package com.stkouyu;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/** One recording: 16 kHz mono PCM read in 100 ms chunks on its own thread; its callbacks come on the main thread. */
public class HostRecording {
    public static final int RATE = 16000;
    static final int CHUNK = RATE / 10;
    /** A chunk louder than this (dBFS) counts as speech. */
    static final double SPEECH_DB = -45;
    /** Seconds a word takes to say, at the least. */
    static final double WORD_SECONDS = 0.4;

    /** What the caller hears from one recording. */
    public interface Listener {
        void onStart();

        void onVolume(int volume);

        void onFail(String message);

        /** The recording ended (stopped, not cancelled): its samples. */
        void onEnd(short[] samples);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private final File file;
    private volatile boolean stopped, cancelled;

    public HostRecording(File file, Listener listener) {
        this.file = file;
        this.listener = listener;
    }

    public void start() {
        new Thread(this::run, "host-recording").start();
    }

    public void stop() {
        stopped = true;
    }

    public void cancel() {
        cancelled = true;
        stopped = true;
    }

    private void run() {
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), CHUNK * 2);
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (mic.getState() != AudioRecord.STATE_INITIALIZED) {
            mic.release();
            main.post(() -> listener.onFail("microphone not available"));
            return;
        }
        mic.startRecording();
        main.post(listener::onStart);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        short[] chunk = new short[CHUNK];
        long begin = System.currentTimeMillis();
        for (int n = 1; !stopped; n++) {
            int read = mic.read(chunk, 0, CHUNK);
            if (read <= 0) break;
            ByteBuffer bytes = ByteBuffer.allocate(read * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < read; i++) bytes.putShort(chunk[i]);
            pcm.write(bytes.array(), 0, read * 2);
            int volume = volume(decibels(chunk, 0, read));
            main.post(() -> listener.onVolume(volume));
            long wait = begin + n * 100L - System.currentTimeMillis(); // a chunk is 100 ms of sound
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        mic.stop();
        mic.release();
        if (cancelled) return;
        byte[] raw = pcm.toByteArray();
        short[] samples = new short[raw.length / 2];
        ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        try {
            if (file != null) writeWav(file, raw);
        } catch (IOException e) {
            main.post(() -> listener.onFail("recording not saved: " + e.getMessage()));
            return;
        }
        main.post(() -> listener.onEnd(samples));
    }

    /** The loudness of samples [from, to) in dB of full scale; -100 for silence. */
    static double decibels(short[] samples, int from, int to) {
        double sum = 0;
        for (int i = from; i < to; i++) sum += (double) samples[i] * samples[i];
        double rms = to > from ? Math.sqrt(sum / (to - from)) : 0;
        return rms < 1 ? -100 : 20 * Math.log10(rms / 32768);
    }

    /** 0 (silence, -60 dBFS and below) to 100 (full scale). */
    static int volume(double db) {
        return (int) Math.max(0, Math.min(100, Math.round((db + 60) * 100 / 60)));
    }

    static void writeWav(File file, byte[] pcm) throws IOException {
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(h.array());
            out.write(pcm);
        }
    }

    /**
     * Scores of each word of refText ([0, 100]): the spoken part (first to last chunk louder than SPEECH_DB) is shared
     * out among the words in order, each scored by its share's loudness (-50 dBFS 0, -10 dBFS 100), all of them scaled
     * down when the spoken part is shorter than WORD_SECONDS a word. Silence scores 0 throughout.
     */
    public static int[] wordScores(short[] samples, int words) {
        int[] scores = new int[words];
        int chunks = samples.length / CHUNK, first = -1, last = -1;
        for (int c = 0; c < chunks; c++) {
            if (decibels(samples, c * CHUNK, (c + 1) * CHUNK) > SPEECH_DB) {
                if (first < 0) first = c;
                last = c;
            }
        }
        if (first < 0 || words == 0) return scores;
        int from = first * CHUNK, length = (last + 1 - first) * CHUNK;
        double spoken = length / (double) RATE, scale = Math.min(1, spoken / (WORD_SECONDS * words));
        for (int w = 0; w < words; w++) {
            double db = decibels(samples, from + length * w / words, from + length * (w + 1) / words);
            scores[w] = (int) Math.round(Math.max(0, Math.min(100, (db + 50) * 2.5)) * scale);
        }
        return scores;
    }

    /** Seconds of speech (chunks louder than SPEECH_DB). */
    public static double spokenSeconds(short[] samples) {
        int voiced = 0;
        for (int c = 0; c < samples.length / CHUNK; c++) if (decibels(samples, c * CHUNK, (c + 1) * CHUNK) > SPEECH_DB) voiced++;
        return voiced * 0.1;
    }

    /** The words of a reference text (punctuation left out). */
    public static List<String> words(String refText) {
        List<String> out = new ArrayList<>();
        for (String token : (refText == null ? "" : refText).split("\\s+")) {
            String word = token.replaceAll("^[^\\p{L}\\p{N}']+|[^\\p{L}\\p{N}']+$", "");
            if (!word.isEmpty()) out.add(word);
        }
        return out;
    }

    /** A phonetic's sounds, one a symbol (a length mark, affricate or diphthong joined to it); stress marks left out. */
    static List<String> phonemes(String phonetic) {
        List<String> out = new ArrayList<>();
        for (int i = 0; phonetic != null && i < phonetic.length(); i++) {
            String c = phonetic.substring(i, i + 1);
            if ("ˈˌ./[] ".contains(c)) continue;
            String prev = out.isEmpty() ? "" : out.get(out.size() - 1);
            if (c.equals("ː") || c.equals(":") || (prev + c).matches("tʃ|dʒ|eɪ|aɪ|ɔɪ|oʊ|əʊ|aʊ|ɪə|eə|ʊə")) {
                if (!prev.isEmpty()) out.set(out.size() - 1, prev + c);
            } else {
                out.add(c);
            }
        }
        return out;
    }

    /** The result the engine gives for a recording of refText ({errId, refText, result: {overall, ..., words}}). */
    public static String result(String refText, short[] samples, JSONObject pron) throws JSONException {
        List<String> words = words(refText);
        int[] scores = wordScores(samples, words.size());
        JSONArray list = new JSONArray();
        int sum = 0, complete = 0;
        for (int w = 0; w < words.size(); w++) {
            sum += scores[w];
            if (scores[w] >= 30) complete++;
            JSONArray sounds = new JSONArray();
            JSONArray given = pron == null ? null : pron.optJSONArray(words.get(w));
            for (String p : phonemes(given == null ? "" : given.optString(0))) sounds.put(p);
            JSONObject span = new JSONObject().put("spell", words.get(w)).put("phoneme", sounds).put("overall", scores[w]);
            list.put(new JSONObject().put("word", words.get(w)).put("charType", 0).put("scores", new JSONObject().put("overall", scores[w]))
                    .put("phonics", new JSONArray().put(span)));
        }
        int n = Math.max(1, words.size());
        double seconds = samples.length / (double) RATE, spoken = spokenSeconds(samples);
        int pronunciation = sum / n, integrity = 100 * complete / n;
        int fluency = (int) Math.round(100 * Math.min(1, spoken / (WORD_SECONDS * n)));
        JSONObject result = new JSONObject().put("overall", (int) Math.round(0.6 * pronunciation + 0.2 * integrity + 0.2 * fluency))
                .put("pronunciation", pronunciation).put("integrity", integrity).put("fluency", fluency).put("rhythm", fluency)
                .put("speed", spoken > 0 ? (int) Math.round(words.size() * 60 / spoken) : 0).put("duration", seconds).put("words", list)
                .put("warning", new JSONArray()).put("liaison", new JSONArray());
        return new JSONObject().put("errId", 0).put("refText", refText).put("result", result).toString();
    }
}
