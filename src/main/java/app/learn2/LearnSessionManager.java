/*
 * Process-wide singleton holding the state of the video learning page: the current video and its
 * topic, the interaction action, the page state, the launch type, and weak references to the
 * activity and player. Callers set the topic and video through the setters. The query methods then
 * derive actions, timelines, ids and counts from them, falling back to null, -1 or 0 when nothing
 * is set. markTopicFinished records topics whose last unfinished item it flips, and
 * consumeCompletedSubject hands each such id out once. A stack of CloseListeners closes overlays
 * newest first.
 */
package app.learn2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.VideoCacheManager;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.tencent.rtmp.TXVodPlayer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArraySet;

import app.model2.ActionContent;
import app.model2.LearnInfo;
import app.model2.PageVideoState;
import app.model2.TheatreVideoMnemonicInfo;
import app.model2.VideoAction;

import app.ui.callback.CloseListener;

import course.Topic;
import course.VideoItem;
import course.VideoTag;

public class LearnSessionManager {
    /**
     * Launch-type values stored through setScene or setPageLaunchType and read back by
     * getPageLaunchType.
     */
    public static final int LAUNCH_FROM_1 = 1;
    public static final int LAUNCH_FROM_2 = 2;
    public static final int LAUNCH_FROM_3 = 3;

    /**
     * Holds whatever setInteractAction stored; resetInteractAction puts it back to 0.
     */
    public int currentInteractAction;
    public TheatreVideoMnemonicInfo currentVideo;
    public Topic currentVideoSubject;
    public PageVideoState learnPageState;
    /**
     * Weak references do not keep the activity or player alive; getPlayer yields null once the
     * player is collected or if it was never set.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<TXVodPlayer> playerRef;
    /**
     * Used last-in-first-out: closeTopOverlay pops the most recently registered listener.
     */
    public Stack<CloseListener> closers = new Stack<>();
    public int pageLaunchType;
    /**
     * Topic ids added by markTopicFinished and removed one at a time by consumeCompletedSubject;
     * the copy-on-write set tolerates reads and writes from different threads.
     */
    public Set<Integer> completedSubjectIds = new CopyOnWriteArraySet<>();

    public static volatile LearnSessionManager instance;

    public static LearnSessionManager getInstance() {
        // Double-checked locking on the volatile field: the second check inside the lock stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LearnSessionManager.class) {
                if (instance == null) {
                    instance = new LearnSessionManager();
                }
            }
        }
        return instance;
    }

    public LearnSessionManager() {
        initialize();
    }

    public final void initialize() { }

    /**
     * Counts finished items before flipping one, so completion is detected against the old count.
     * Example: 3 items with 2 finished; marking the third gives 2 + 1 == 3 and the topic id is
     * recorded. Returns true only when an item actually changed. The first item with a matching
     * order ends the search even if it was already finished. A missing topic, an empty list or an
     * unknown order all give false.
     */
    public boolean markTopicFinished(int topicOrder) {
        if (currentVideoSubject == null || CollectionUtils.isEmpty(currentVideoSubject.getVideo_list())) {
            return false;
        }

        List<VideoItem> itemList = currentVideoSubject.getVideo_list();
        int finishedCount = 0;
        int totalCount = itemList.size();
        for (VideoItem item : itemList) {
            if (item.isFinished()) {
                finishedCount++;
            }
        }

        for (VideoItem item : itemList) {
            if (item.getTopic_order() == topicOrder) {
                if (!item.isFinished()) {
                    item.setFinished(true);
                    if (finishedCount + 1 == totalCount) {
                        completedSubjectIds.add(currentVideoSubject.getId());
                    }
                    return true;
                }
                break;
            }
        }

        return false;
    }

    public void registerCloser(CloseListener listener) {
        // Null and already-registered listeners are ignored, so a listener sits on the stack at
        // most once.
        if (listener != null && !closers.contains(listener)) {
            closers.push(listener);
        }
    }

    public void cacheVideo(String url, String local) {
        VideoCacheManager.VideoCacheHolder.getInstance().putPath(url, local);
    }

    public void unregisterCloser(CloseListener listener) {
        if (listener != null && closers != null) {
            closers.remove(listener);
        }
    }

    public void clearCurrentVideo() {
        this.currentVideo = null;
        this.currentVideoSubject = null;
    }

    /**
     * Returns the content of the first action whose type equals the requested one. The current
     * video id and topic are written onto that content object before it is returned. A request for
     * type 5 with no type-5 action falls back to the first type-4 action. The result is null when
     * there is no video, no action list or no match.
     */
    public ActionContent getActionContent(int action) {
        if (currentVideo != null && currentVideo.getActions() != null) {
            List<VideoAction> videoActions = currentVideo.getActions();
            for (int i = 0; i < videoActions.size(); i++) {
                if (action == videoActions.get(i).getType()) {
                    ActionContent content = videoActions.get(i).getContent();
                    content.setVideoId(currentVideo.getId());
                    content.setVideoSubject(currentVideoSubject);
                    return content;
                }
            }

            // 类型5找不到时退回到类型4的内容
            if (action == 5) {
                for (int i = 0; i < videoActions.size(); i++) {
                    if (4 == videoActions.get(i).getType()) {
                        ActionContent content = videoActions.get(i).getContent();
                        content.setVideoId(currentVideo.getId());
                        content.setVideoSubject(currentVideoSubject);
                        return content;
                    }
                }
            }
        }

        return null;
    }

    public List<LearnInfo> getPartTimeline() {
        if (currentVideo == null) {
            return null;
        }

        return currentVideo.getPartTimeline();
    }

    public int getCurrentVideoId() {
        if (currentVideo != null) {
            return currentVideo.getId();
        }

        return -1;
    }

    public int getVideoCount() {
        if (currentVideoSubject == null || currentVideoSubject.getVideo_list() == null) {
            return 0;
        }

        return currentVideoSubject.getVideo_list().size();
    }

    public int getSubjectId() {
        if (currentVideoSubject != null) {
            return currentVideoSubject.getId();
        }
        return -1;
    }

    public String getCurrentVideoUrl() {
        if (currentVideo == null) {
            return null;
        }

        return currentVideo.getUrl();
    }

    /**
     * Returns the type of the first action whose action time equals time exactly, or 0 when none
     * matches or no video is set.
     */
    public int getActionTypeAtTime(long time, long dur) {
        if (currentVideo != null && currentVideo.getActions() != null) {
            List<VideoAction> videoActions = currentVideo.getActions();
            for (int i = 0; i < videoActions.size(); i++) {
                if (time == videoActions.get(i).getActionTime()) {
                    return videoActions.get(i).getType();
                }
            }
        }

        return 0;
    }

    /**
     * Looks the url up in the VideoCacheManager path map; returns null when no path is stored for
     * it, without checking that the file exists on disk.
     */
    public File getCachedVideoFile(String url) {
        String path = VideoCacheManager.VideoCacheHolder.getInstance().getPath(url);
        if (!TextUtils.isEmpty(path)) {
            return new File(path);
        }

        return null;
    }

    public String getVideoCacheDir() {
        Context context = LearnApp.getInstance().getApplicationContext();
        // Builds the path as the app cache directory followed by a "video" subdirectory.
        return FileUtils.getAppCacheDir(context).getPath() + File.separator + "video";
    }

    /**
     * Joins the ids of the non-null tags with underscores and strips the trailing one. Example:
     * ids 3 and 7 build "3_7_", which becomes "3_7". A null topic or an empty tag list gives "".
     */
    public String joinTagIds(@NonNull Topic subject) {
        if (subject == null) {
            return "";
        }

        List<VideoTag> videoTags = subject.getTags();
        if (CollectionUtils.isEmpty(videoTags)) {
            return "";
        }

        StringBuffer formatTags = new StringBuffer();
        for (int i = 0; i < videoTags.size(); i++) {
            VideoTag videoTag = videoTags.get(i);
            if (videoTag != null) {
                formatTags.append(videoTag.getId() + "_");
            }
        }

        String tags = formatTags.toString();
        int len = tags.length();
        if (len > 0 && tags.substring(len - 1, len).equals("_")) {
            tags = tags.substring(0, len - 1);
        }

        return tags;
    }

    public String resolveVideoPath(String url) {
        // The result is exactly what FileUtils.md5String returns for the url; no directory is
        // added.
        return FileUtils.md5String(url);
    }

    /**
     * True only when the item at the last index carries video info with this id; a match at an
     * earlier index does not count. Example: with 4 items, the id must belong to index 3.
     */
    public boolean isLastVideo(Topic topic, int videoId) {
        if (topic == null || CollectionUtils.isEmpty(topic.getVideo_list())) {
            return false;
        }

        List<VideoItem> items = topic.getVideo_list();
        for (int i = 0; i < items.size(); i++) {
            VideoItem item = items.get(i);
            TheatreVideoMnemonicInfo info = item.getVideo_info();
            if (info != null) {
                if (info.getId() == videoId && i == items.size() - 1) {
                    return true;
                }
            }
        }

        return false;
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public int getInteractAction() {
        return currentInteractAction;
    }

    public TXVodPlayer getPlayer() {
        return playerRef != null ? playerRef.get() : null;
    }

    public PageVideoState getLearnPageState() {
        return learnPageState;
    }

    /**
     * An absent or empty video list counts as not finished.
     */
    public boolean isAllFinished() {
        if (currentVideoSubject == null || CollectionUtils.isEmpty(currentVideoSubject.getVideo_list())) {
            return false;
        }

        for (VideoItem item : currentVideoSubject.getVideo_list()) {
            if (!item.isFinished()) {
                return false;
            }
        }

        return true;
    }

    public TheatreVideoMnemonicInfo getCurrentVideo() {
        return currentVideo;
    }

    /**
     * The scene a page is opened from is its launch type (LAUNCH_FROM_*).
     */
    public void setScene(int scene) {
        setPageLaunchType(scene);
    }

    public int getPageLaunchType() {
        return pageLaunchType;
    }

    /**
     * One-shot read: a recorded id returns true once and is removed, so a second call for the same
     * id returns false.
     */
    public boolean consumeCompletedSubject(int subjectId) {
        if (CollectionUtils.isEmpty(completedSubjectIds)) {
            return false;
        }

        if (completedSubjectIds.contains(subjectId)) {
            completedSubjectIds.remove(subjectId);
            return true;
        }

        return false;
    }

    /**
     * The listener is popped before onClose runs, so it leaves the stack even when onClose returns
     * false; the result is onClose's own return value.
     */
    public boolean closeTopOverlay() {
        if (closers != null && closers.size() > 0) {
            CloseListener closeListener = closers.pop();
            return closeListener.onClose();
        }

        return false;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public void setInteractAction(int currentInteractAction) {
        this.currentInteractAction = currentInteractAction;
    }

    public void setLearnPageState(PageVideoState learnPageState) {
        this.learnPageState = learnPageState;
    }

    public void setCurrentVideo(TheatreVideoMnemonicInfo mCurrentVideo) {
        this.currentVideo = mCurrentVideo;
    }

    public void setPageLaunchType(int pageLaunchType) {
        this.pageLaunchType = pageLaunchType;
    }

    public void setPlayer(TXVodPlayer player) {
        this.playerRef = new WeakReference<>(player);
    }

    public void setCurrentVideoSubject(Topic mCurrentVideoSubject) {
        this.currentVideoSubject = mCurrentVideoSubject;
    }

    public void resetInteractAction() {
        // Resets to 0.
        setInteractAction(0);
    }

    public Topic getCurrentVideoSubject() {
        return currentVideoSubject;
    }
}
