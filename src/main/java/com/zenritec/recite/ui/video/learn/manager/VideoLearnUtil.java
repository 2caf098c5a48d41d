/*
 * Static helpers for video lessons that report lesson start and end to the server and turn a
 * playback time into a part or interaction label. They also keep learning progress in AppSettings
 * as JSON strings. The last-learn list holds one VideoPartTipInfo per video id; saveLastLearnPoint
 * caps it at 10 and moves each saved entry to the end, while getLastLearnPoint and
 * removeLastLearnPoint read and rewrite the same string. Learned part indexes and recorded part
 * start times are two separate JSON lists: markPartLearned and recordTime append to them, and
 * indexOfUnlearnedPart and isTimeRecorded read them. Each persisting method decodes the whole
 * list, changes it and writes the whole list back.
 */
package com.zenritec.recite.ui.video.learn.manager;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import app.api.ApiHolder;
import com.zenritec.recite.ui.video.learn.bean.VideoPartTipInfo;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoLearnUtil {

    /**
     * Sentinel index used by the video id searches over the last-learn list.
     */
    public static final int NOT_FOUND = -1;

    /**
     * The book_id field carries the user_next_plus argument, and the time is taken when the report
     * is built, not when the request completes.
     */
    public static void reportVideoLearnStart(String videoWord, int id, int user_next_plus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("word", videoWord);
        params.put("time", System.currentTimeMillis());
        params.put("video_id", id);
        params.put("book_id", user_next_plus);
        // Both callbacks are empty, so the response and any error are dropped and a failed report
        // is neither retried nor surfaced.
        ApiHolder.getReciteApi()
                .videoLearnStart(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(resp -> {
                }, throwable -> {
                });

    }

    /**
     * Sends the same four fields as the start report, through videoLearnEnd instead.
     */
    public static void reportVideoLearnEnd(String videoWord, int id, int user_next_plus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("word", videoWord);
        params.put("time", System.currentTimeMillis());
        params.put("video_id", id);
        params.put("book_id", user_next_plus);
        ApiHolder.getReciteApi()
                .videoLearnEnd(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(resp -> {
                }, throwable -> {
                });

    }


    /**
     * Searches from the end with exact float equality, so the last matching index wins; for
     * example, times [0, 30, 30] and time 30 give 2. Returns -1 for a null or empty list or when
     * nothing matches exactly.
     */
    public static int indexOfTime(float time, List<VideoPartTipInfo> partTimeLineItemList) {
        if (CollectionUtils.isEmpty(partTimeLineItemList)) {
            return -1;
        }
        int index = -1;
        for (int i = partTimeLineItemList.size()-1; i >= 0; i--) {
            if (time == partTimeLineItemList.get(i).getTime()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Sequences 1 to 4 map to their own label, 5 also maps to "interact4", and any other value
     * gives null.
     */
    private static String interactName(int interactSequence) {
        String interactName = null;
        switch (interactSequence) {
            case 1:
                interactName = "interact1";
                break;
            case 2:
                interactName = "interact2";
                break;
            case 3:
                interactName = "interact3";
                break;
            case 4:
                interactName = "interact4";
                break;
            case 5:
                interactName = "interact4";
                break;
            default:
                break;
        }

        return interactName;
    }

    /**
     * 根据播放的时间得到属于第几部分
     */
    public static String partNameForTime(float time, List<VideoPartTipInfo> partTimeLineItemList) {
        // A time of exactly 0 returns an empty string even when the list has parts.
        if (time == 0 || partTimeLineItemList == null || partTimeLineItemList.size() == 0) {
            return "";
        }
        StringBuilder partNameBuilder = new StringBuilder("part");
        int size = partTimeLineItemList.size();
        // Scanning from the end finds the last part whose start time is at or before the given
        // time, then appends its 1-based number. With start times [0, 30, 60], time 45 stops at
        // index 1 and gives "part2". If the time is before every start, nothing is appended and
        // the result is just "part".
        for (int i = size - 1; i >= 0; i--) {
            VideoPartTipInfo item = partTimeLineItemList.get(i);
            if (time >= item.getTime()) {
                partNameBuilder.append(i + 1);
                break;
            }
        }
        return partNameBuilder.toString();
    }



    /**
     * A nonzero interaction sequence takes priority over the time, so the result may be null when
     * the sequence is outside 1 to 5.
     */
    public static String getLearnPartName(int lastInteractSequence, float time, List<VideoPartTipInfo> partTimeLineItemList) {
        String partName = null;
        if (lastInteractSequence == 0) {
            partName = partNameForTime(time, partTimeLineItemList);
        } else {
            partName = interactName(lastInteractSequence);
        }
        return partName;

    }

    public static void saveLastLearnPoint(int videoId, long time, String cover) {
        LogUtil.debug("PwPlayer, saveLastLearnPoint videoId:" + videoId + "=====time:" + time);

        // When decoding yields null, the else branch below starts a fresh list holding only this
        // entry.
        List<VideoPartTipInfo> playTimelineList =
                GsonUtils.fromJsonType(AppSettings.getInstance().getLastLearnList(), new TypeToken<List<VideoPartTipInfo>>() {
                }.getType());
        VideoPartTipInfo partTimelineItem = null;
        if (playTimelineList != null) {
            int matchIndex = NOT_FOUND;
            for (int i = 0; i < playTimelineList.size(); i++) {
                if (videoId == playTimelineList.get(i).getVideoId()) {
                    matchIndex = i;
                    break;
                }
            }
            if (matchIndex != NOT_FOUND) {
                // Removing and re-adding moves the entry to the end, so the list runs from least
                // to most recently saved; its tips and video id are kept and only time and cover
                // change.
                partTimelineItem = playTimelineList.remove(matchIndex);
                partTimelineItem.setTime(time);
                partTimelineItem.setPartCover(cover);
                playTimelineList.add(partTimelineItem);
            } else {
                //没有找到
                if (playTimelineList.size() >= 10) {
                    //最大为10条
                    playTimelineList.remove(0);
                }
                // The size check above removes index 0, the least recently saved entry, so a full
                // list of 10 stays at 10 after this add.
                partTimelineItem = new VideoPartTipInfo();
                partTimelineItem.setTime(time);
                partTimelineItem.setTips(LearnApp.getInstance().getString(R.string.last_learn_video));
                partTimelineItem.setPartCover(cover);
                partTimelineItem.setVideoId(videoId);
                playTimelineList.add(partTimelineItem);
            }
        } else {
            //新建
            playTimelineList = new ArrayList<>();
            partTimelineItem = new VideoPartTipInfo();
            partTimelineItem.setTime(time);
            partTimelineItem.setTips(LearnApp.getInstance().getString(R.string.last_learn_video));
            partTimelineItem.setPartCover(cover);
            partTimelineItem.setVideoId(videoId);
            playTimelineList.add(partTimelineItem);
        }
        // The whole list is re-encoded and replaces the stored string.
        String timelineJson = GsonUtils.toJsonSafe(playTimelineList);
        AppSettings.getInstance().setLastLearnList(timelineJson);
    }

    /**
     * 清除最后一次学习记录
     */
    public static void clearLearnRecords() {
        // Only the last-learn list is cleared; learned part indexes and recorded times stay
        // stored.
        AppSettings.getInstance().setLastLearnList("");
    }

    public static void removeLastLearnPoint(int videoId) {
        List<VideoPartTipInfo> recordList =
                GsonUtils.fromJsonType(AppSettings.getInstance().getLastLearnList(), new TypeToken<List<VideoPartTipInfo>>() {
                }.getType());
        if (recordList == null) {
            return;
        }
        // The loop breaks right after removing, which keeps the for-each iterator from continuing
        // over a modified list; only the first entry for the video id is removed.
        for (VideoPartTipInfo item : recordList) {
            if (item.getVideoId() == videoId) {
                recordList.remove(item);
                break;
            }
        }
        // The list is written back even when no entry matched.
        String timelineJson = GsonUtils.toJsonSafe(recordList);
        AppSettings.getInstance().setLastLearnList(timelineJson);
    }


    /**
     * 将给定的，已学习过的part添加到存储中
     * @param time 已学习过的part开始的时间
     * @param partTimelineItems 所有的part的时间轴
     */
    public static void markPartLearned(long time, List<VideoPartTipInfo> partTimelineItems) {
        // The part is found by exact match on its start time, and the first match wins.
        int index = -1;
        for (int i = 0; i < partTimelineItems.size(); i++) {
            if (time == partTimelineItems.get(i).getTime()) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            //找不到time对应的playpartItem
            return;
        }

        // The position in the given timeline is stored rather than the time, and no video id goes
        // with it, so the same index from different videos is indistinguishable.
        List<Integer> partIndexes = GsonUtils.fromJsonType(AppSettings.getInstance().getLearnedPartIndexes(), new TypeToken<List<Integer>>() {}.getType());
        if (partIndexes == null) {
            partIndexes = new ArrayList<>();
        }
        // No duplicate check is made, so marking a part twice stores its index twice.
        partIndexes.add(index);
        String partIndexesJson = GsonUtils.toJsonSafe(partIndexes);
        AppSettings.getInstance().setLearnedPartIndexes(partIndexesJson);
    }

    /**
     * 记录已学习的part的开始时间
     */
    public static void recordTime(long time) {
        List<Long> recordedTimes = GsonUtils.fromJsonType(AppSettings.getInstance().getRecordedTimes(), new TypeToken<List<Long>>() {
        }.getType());
        // A null or empty decode starts a new list, so the first recorded time becomes the only
        // entry.
        if (CollectionUtils.isEmpty(recordedTimes)) {
            recordedTimes = new ArrayList<>();
        }
        recordedTimes.add(time);
        String partTimesJson = GsonUtils.toJsonSafe(recordedTimes);
        AppSettings.getInstance().setRecordedTimes(partTimesJson);
    }

    public static boolean isTimeRecorded(long time) {
        boolean isTimeLearned = false;
        List<Long> recordedTimes = GsonUtils.fromJsonType(AppSettings.getInstance().getRecordedTimes(), new TypeToken<List<Long>>() {
        }.getType());
        if (CollectionUtils.isEmpty(recordedTimes)) {
            //没有学习过的time
            isTimeLearned = false;
            return isTimeLearned;
        }
        // The time is boxed to Long, and contains compares by value.
        return recordedTimes.contains(time);
    }

    /**
     * 根据起始播放时间返回没有学习过的part的索引
     */
    public static int indexOfUnlearnedPart(long startTime, List<VideoPartTipInfo> partTimelineItems) {
        List<Integer> partIndexes;
        int index = -1;
        // Returns the position of the part starting exactly at startTime unless that position is
        // among the stored learned indexes. With start times [0, 30, 60] and stored indexes [1],
        // startTime 30 gives -1 and startTime 60 gives 2; a time that matches no part also gives
        // -1.
        for (int i = 0; i < partTimelineItems.size(); i++) {
            if (startTime == partTimelineItems.get(i).getTime()) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            //找不到time对应的playpartItem
            return -1;
        }

        partIndexes = GsonUtils.fromJsonType(AppSettings.getInstance().getLearnedPartIndexes(), new TypeToken<List<Integer>>(){}.getType());
        if (partIndexes == null || partIndexes.size() == 0) {
            return index;
        }

        if (partIndexes.contains(index)) {
            //已经学习过了
            return -1;
        } else {
            return index;
        }
    }

    /**
     * Returns the stored entry for the video, or null when there is no list or no match. The entry
     * comes from a fresh decode, so changing it is not stored until saveLastLearnPoint runs.
     */
    public static VideoPartTipInfo getLastLearnPoint(int videoId) {
        List<VideoPartTipInfo> playTimelineList =
                GsonUtils.fromJsonType(AppSettings.getInstance().getLastLearnList(), new TypeToken<List<VideoPartTipInfo>>() {
                }.getType());
        if (playTimelineList == null) {
            //没有数据
            return null;
        }
        int matchIndex = NOT_FOUND;
        for (int i = 0; i < playTimelineList.size(); i++) {
            if (videoId == playTimelineList.get(i).getVideoId()) {
                matchIndex = i;
                break;
            }
        }
        if (matchIndex == NOT_FOUND) {
            //没有找到此ID的视频
            return null;
        }
        LogUtil.debug("PwPlayer, getLastLearnPoint videoId:" + videoId + "=====time:" + playTimelineList.get(matchIndex).getTime());
        return playTimelineList.get(matchIndex);
    }


}
