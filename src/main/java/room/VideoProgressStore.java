/*
 * Remembers playback position per video id as a JSON list of VideoProgress kept in one
 * ReciteSettings string. Each read and write parses the whole stored list, and saving serialises
 * it back in full. getProgress falls back to 0 for unknown ids or an unreadable record, and
 * saveProgress adds an entry for ids it has not seen.
 */
package room;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import livedata.VideoProgress;

public class VideoProgressStore {

    /**
     * Overwrites the stored record with an empty string, dropping every video's position at once.
     */
    public static void clearProgress() {
        ReciteSettings.getInstance().setVodRecord("");
    }

    /**
     * Scans entries in stored order and returns the first one whose id matches; TextUtils.equals
     * treats two nulls as equal, so a null id can match an entry saved with a null id.
     */
    public static int getProgress(String videoId) {
        String record = ReciteSettings.getInstance().getVodRecord();
        List<VideoProgress> value = GsonUtils.fromJsonType(record,
                new TypeToken<List<VideoProgress>>() {
                }.getType());

        if (value != null) {
            for (VideoProgress progress : value) {
                if (TextUtils.equals(progress.getVideoId(), videoId)) {
                    LogUtil.debug(progress.getProgress() + "");
                    return progress.getProgress();
                }
            }
        }

        // Reached when the record parses to null or contains no matching id; 0 doubles as "start
        // from the beginning".
        LogUtil.debug("0");
        return 0;
    }

    /**
     * Read-modify-write: it loads the full list, updates or appends one entry and writes the whole
     * list back, so the stored order keeps first-save order.
     */
    public static void saveProgress(String videoId, int progress) {
        String record = ReciteSettings.getInstance().getVodRecord();
        List<VideoProgress> value = GsonUtils.fromJsonType(record,
                new TypeToken<List<VideoProgress>>() {
                }.getType());
        if (value != null) {
            boolean found = false;
            // Stops at the first match, so if duplicates ever existed only the first is updated,
            // matching the entry that getProgress reads.
            for (VideoProgress p : value) {
                if (TextUtils.equals(p.getVideoId(), videoId)) {
                    found = true;
                    p.setProgress(progress);
                    break;
                }
            }
            // A new id is appended at the end; entries are never removed except by clearProgress.
            if (!found) {
                VideoProgress p = new VideoProgress();
                p.setVideoId(videoId);
                p.setProgress(progress);
                value.add(p);
            }
        } else {
            // When the record gives no list, a new one-entry list replaces it, discarding whatever
            // text was stored.
            value = new ArrayList<>();
            VideoProgress p = new VideoProgress();
            p.setVideoId(videoId);
            p.setProgress(progress);
            value.add(p);
        }

        // Serialises the full list each time, so storage grows with the number of distinct video
        // ids saved.
        String toJson = GsonUtils.toJsonSafe(value);
        ReciteSettings.getInstance().setVodRecord(toJson);
    }

}
