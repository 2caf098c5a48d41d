/*
 * Keeps per-video resume points, guided-part indexes and learned subject ids as JSON strings in
 * app settings, and reports the start and end of video learning to the server. Each method that
 * touches the store parses the whole stored JSON into a list, edits that list in memory, and
 * writes the whole list back, so the settings strings are the only state shared between calls. The
 * resume log is kept oldest first and capped at ten entries. Part lookups map a playback time to
 * an index in a timeline list of LearnInfo entries.
 */
package app.learn2;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.model2.LearnInfo;
import app.player3.Player;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenritec.recite.base.rx.RxSchedulers;
import net.lorrivex.NoopConsumer;
import text.TextBuilder2;

/**
 * 缓存辅助类，负责视频学习记录的本地存储与上报. 通过继续播放，需要将当前视频的时间和id进行存储。点击视频，则
 * 通过此类取缓存。本地保存最近10个，超过则删除最旧的
 *
 */
public class LearnPointStore {
    /**
     * Consumer-shaped handlers that accept a response or throwable and discard it without acting
     * on it.
     */
    public static void ignoreError(Throwable throwable){
        // ignore
    }
    public static void ignoreSubscribe(ApiResponse response){
        // ignore
    }
    public static void ignoreSubscribeAction(ApiResponse response) {
        // ignore
    }

    public static void ignoreSubscribeOrThrowAlt(ApiResponse response) throws Exception {
        // no-op
    }

    public static void ignoreErrorOrThrowQuietly(Throwable throwable) throws Exception {
        // no-op
    }

    public static void ignoreSubscribeOrThrow(ApiResponse response) throws Exception {
        // no-op
    }

    public static void ignoreErrorQuietly(Throwable throwable) {
        // no-op
    }

    public static void ignoreErrorOrThrow(Throwable throwable) throws Exception {
        // no-op
    }

    /**
     * Sentinel for "not found", returned by the list scans below and compared against their
     * results.
     */
    public static final int NO_INDEX = -1;

    /**
     * Returns part key like "part1", "part2" etc.
     *
     * @param time current player position
     * @param partTimeline parsed timeline infos
     */
    public static String getPartKey(float time, List<LearnInfo> partTimeline) {
        // A time of exactly zero or an empty or null timeline yields an empty key instead of a
        // part key.
        if (time == 0 || partTimeline == null || partTimeline.size() == 0) {
            return "";
        }

        StringBuilder sb = TextBuilder2.newBuilder("part");

        // Scans from the last entry backwards, so the first hit is the latest part that starts at
        // or before the given time; for example, with start times 0, 30 and 60 and a time of 45,
        // i=2 fails (45 < 60) and i=1 matches, giving "part2".
        for (int i = partTimeline.size(); --i >= 0; ) {
            if (time >= partTimeline.get(i).getTime()) {
                // Appends a 1-based part number; if no entry starts at or before the time, no
                // number is appended at all.
                sb.append(i + 1);
                break;
            }
        }

        return sb.toString();
    }

    /**
     * Returns interact key like "interact1", "interact2" etc.
     *
     * @param action interact action type
     */
    public static String getInteractKey(int action) {
        String key = null;
        // ACTION_PART and any unlisted value leave the key null, so callers must handle a null
        // result.
        switch (action) {
            case Player.ACTION_INTERACT1:
                key = "interact1";
                break;
            case Player.ACTION_INTERACT2:
                key = "interact2";
                break;
            case Player.ACTION_INTERACT3:
                key = "interact3";
                break;
            case Player.ACTION_INTERACT4:
            // The fourth and fifth interact actions share the same key.
            case Player.ACTION_INTERACT5:
                key = "interact4";
                break;
        }

        return key;
    }

    /**
     * Returns trigger key. variable like "part1" or "interact1" etc.
     *
     * @param type trigger type
     */
    public static String getTriggerKey(int type, float time, List<LearnInfo> partTimeline) {
        // Part triggers depend on the playback time; every other type is looked up by action
        // alone, and unknown types produce null.
        if (type == Player.ACTION_PART) {
            return getPartKey(time, partTimeline);
        } else {
            return getInteractKey(type);
        }
    }

    /**
     * Return matched part index. -1 means no match found
     */
    public static int findPartIndex(float time, List<LearnInfo> partGuideList) {
        if (CollectionUtils.isEmpty(partGuideList)) {
            return -1;
        }

        // Needs an exact float match against a part's start time, and scans backwards, so
        // duplicate times return the highest index.
        for (int i = partGuideList.size(); --i >= 0; ) {
            if (time == partGuideList.get(i).getTime()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 保存上次学习的最后一个记录，判上限，若超过10个则删除最旧的一个
     *
     */
    public static void saveLastLearnPoint(int video_id, long time, String cover) {
        LogUtil.debug("PwPlayer, saveLastLearnPoint videoId:" + video_id + "=====time:" + time);
        // 保存在本地的记录
        List<LearnInfo> videoList = GsonUtils.fromJsonType(ReciteSettings.getInstance().getVideoLog(),
            new TypeToken<List<LearnInfo>>() {}.getType());
        // A null parse result means there is no usable log yet, and a one-entry list is created
        // below.
        if (videoList != null) {
            int position = NO_INDEX;
            for (int i = 0; i < videoList.size(); i++) {
                // 存在前边过的视频id, 删除原有的，更新到列表最后
                if (video_id == (videoList.get(i).getVideoId())) {
                    position = i;
                    break;
                }
            }

            // An existing entry is moved to the end with its new time and cover, keeping its tips
            // text, so the end of the list is always the most recently saved video.
            if (position != NO_INDEX) {
                // 如果是更新，交换到最后一个
                LearnInfo info = videoList.remove(position);
                info.setTime(time);
                info.setPartCover(cover);
                videoList.add(info);
            } else {
                // New videos evict the oldest entry at index 0 once ten are stored; for example,
                // ten stored entries plus a new id become entries 2 to 10 followed by the new one,
                // still ten.
                if (videoList.size() >= 10) {
                    videoList.remove(0);
                }

                LearnInfo info = new LearnInfo();
                info.setTime(time);
                info.setTips(LearnApp.getInstance().getString(R.string.last_learn_video));
                info.setPartCover(cover);
                info.setVideoId(video_id);
                videoList.add(info);
            }

        } else {
            videoList = new ArrayList<>();
            LearnInfo info = new LearnInfo();
            info.setTime(time);
            info.setTips(LearnApp.getInstance().getString(R.string.last_learn_video));
            info.setPartCover(cover);
            info.setVideoId(video_id);
            videoList.add(info);
        }

        String json = GsonUtils.toJsonSafe(videoList);

        ReciteSettings.getInstance().setVideoLog(json);
    }

    public static void clearLastLearnPoints() {
        // Overwrites the whole resume log, dropping the points for every video at once.
        ReciteSettings.getInstance().setVideoLog("");
    }

    /**
     * Removes the first entry whose video id equals the argument; the log is rewritten even when
     * nothing matched, but left untouched when it cannot be parsed.
     */
    public static void removeLearnPoint(int audioId) {
        List<LearnInfo> audioList = GsonUtils.fromJsonType(ReciteSettings.getInstance().getVideoLog(),
            new TypeToken<List<LearnInfo>>() {}.getType());
        if (audioList == null) {
            return;
        }

        int position = NO_INDEX;
        for (int i = 0; i < audioList.size(); i++) {
            if (audioId == audioList.get(i).getVideoId()) {
                position = i;
                break;
            }
        }

        if (position != NO_INDEX) {
            audioList.remove(position);
        }

        String json = GsonUtils.toJsonSafe(audioList);
        ReciteSettings.getInstance().setVideoLog(json);
    }

    /**
     * Returns the timeline index exactly matching the given time only when that index has not yet
     * been recorded by recordPausePart, so each part is reported as pending at most until it is
     * recorded.
     */
    public static int findPendingPartIndex(long time, List<LearnInfo> partTimeline) {
        // Get matching part time from timeline list
        int timeIndex = findTimeIndex(time, partTimeline);
        if (timeIndex == NO_INDEX) {
            return -1;
        }

        // Get guided part indexes from setting
        List<Integer> guidePartIndexes = GsonUtils.fromJsonType(AppSettings.getInstance().getVideoPartGuide(),
            new TypeToken<List<Integer>>() {
            }.getType());

        // Check if reached point already
        if (guidePartIndexes == null ||
            guidePartIndexes.size() == 0 ||
            !guidePartIndexes.contains(timeIndex)) {
            // Reach parts untriggered
            return timeIndex;
        } else {
            return -1;
        }
    }

    /**
     * Forward scan with exact equality, returning the first matching index; it expects a non-null
     * list.
     */
    private static int findTimeIndex(long time, List<LearnInfo> partTimeline) {
        for (int i = 0; i < partTimeline.size(); i++) {
            if (time == partTimeline.get(i).getTime()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Record the index when user reached the part
     */
    public static void recordPausePart(long time, List<LearnInfo> partTimeline) {
        // A time that matches no part start changes nothing in storage.
        int timeIndex = findTimeIndex(time, partTimeline);
        if (timeIndex == NO_INDEX) {
            return;
        }

        // Get guided part indexes from setting
        List<Integer> guidePartIndexes = GsonUtils.fromJsonType(AppSettings.getInstance().getVideoPartGuide(),
            new TypeToken<List<Integer>>() {
            }.getType());

        // Initialize if null
        if (guidePartIndexes == null) {
            guidePartIndexes = new ArrayList<>();
        }

        // Add matching index to list and save
        guidePartIndexes.add(timeIndex);
        String json = GsonUtils.toJsonSafe(guidePartIndexes);
        AppSettings.getInstance().setVideoPartGuide(json);
    }

    /**
     * Read last log for video It returns null when there's no record for the videoId
     */
    public static LearnInfo getLastLearnPoint(int videoId) {
        // 保存在本地的记录
        List<LearnInfo> videoList = GsonUtils.fromJsonType(ReciteSettings.getInstance().getVideoLog(),
            new TypeToken<List<LearnInfo>>() {}.getType());
        if (videoList == null) {
            return null;
        }

        int index = NO_INDEX;
        for (int i = 0; i < videoList.size(); i++) {
            if (videoId == videoList.get(i).getVideoId()) {
                index = i;
                break;
            }
        }

        // A video with no saved point yields null rather than a zero-time entry.
        if (index == NO_INDEX) {
            return null;
        }

        LearnInfo info = videoList.get(index);

        LogUtil.debug("PwPlayer, getLastLearnPoint videoId:" + videoId + "=====time:" + info.getTime());

        return info;
    }

    /**
     * 记录主题视频学习过
     *
     */
    public static void saveSubject(long learnId) {
        // 保存在本地的记录
        List<Long> learnList = GsonUtils.fromJsonType(ReciteSettings.getInstance().getVideoSubjectLearnList(),
            new TypeToken<List<Long>>() {}.getType());
        if (CollectionUtils.isEmpty(learnList)) {
            learnList = new ArrayList<>();
        }

        // Appends the id even if it is already stored; isSubjectLearned only tests membership.
        learnList.add(learnId);
        String json = GsonUtils.toJsonSafe(learnList);
        ReciteSettings.getInstance().setVideoSubjectLearnList(json);
    }

    /**
     * 判断主题是否已经学习
     *
     */
    public static boolean isSubjectLearned(long learnId) {
        List<Long> learnList = GsonUtils.fromJsonType(ReciteSettings.getInstance().getVideoSubjectLearnList(),
            new TypeToken<List<Long>>() {}.getType());
        if (CollectionUtils.isEmpty(learnList)) {
            return false;
        } else {
            // The long argument is boxed to Long, so contains compares it by value against the
            // stored Long ids.
            return learnList.contains(learnId);
        }
    }

    /**
     * 上报学习开始
     */
    public static void reportVideoLearnStart(String from, int videoId, int subjectId) {
        // Request body carries the source word, the client clock in milliseconds, the video id,
        // and the subject id under the book_id key.
        HashMap<String, Object> params = ParamsMaps.of("word", from);
        params.put("time", System.currentTimeMillis());
        params.put("video_id", videoId);
        params.put("book_id", subjectId);

        // Nothing about the request outcome is returned to the caller; both the success and the
        // error result go to the shared consumer instances.
        ApiHolder.getReciteApi().videoLearnStart(params).compose(RxSchedulers.ioToMain())
            .subscribe(net.lorrivex.NoopConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * 视频学习完成
     */
    public static void reportVideoLearnEnd(String from, int videoId, int subjectId) {
        // Same parameter set as the start report, sent to the end endpoint.
        HashMap<String, Object> params = ParamsMaps.of("word", from);
        params.put("time", System.currentTimeMillis());
        params.put("video_id", videoId);
        params.put("book_id", subjectId);

        ApiHolder.getReciteApi().videoLearnEnd(params).compose(RxSchedulers.ioToMain()).subscribe(NoopConsumer.INSTANCE,
            IgnoreErrorConsumer.INSTANCE);
    }
}
