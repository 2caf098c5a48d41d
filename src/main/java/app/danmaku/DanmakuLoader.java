/*
 * Loads on-demand video comment messages in pages and hands them out one time window at a time, as
 * a single shared instance. loadCommentsAt is the entry point: it resets state on a new video, a
 * forced reload or a backward seek, then either serves buffered messages or calls requestPage.
 * Pages are fetched through the live API with an atomic loading flag that lets only one request
 * run at a time. Responses fill messageQueue and advance playTime, and takeMessages drains the
 * queue for the requested window.
 */
package app.danmaku;

import android.text.TextUtils;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import com.torlalin.enviornment.utils.ParamsMaps;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import livedata.ChatMessage;
import livedata.ChatReplay;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class DanmakuLoader {

    /**
     * Prefetching happens only while the queue holds fewer messages than this.
     */
    public final int maxCacheSize = 800;
    public final int pageSize = 200;
    /**
     * A new page is requested once the server-reported playTime is less than this far ahead of the
     * requested position.
     */
    public final int prefetchThreshold = 3;
    /**
     * Window length in seconds used by takeMessages; it also scales the per-call cap (1 × 20 = 20
     * messages).
     */
    public final int defaultDuration = 1;

    public Disposable loadDisposable;
    public String videoId;
    /**
     * Reused by every takeMessages call, so a returned list is cleared by the next call; callers
     * that keep messages must copy them.
     */
    public List<ChatMessage> pendingMessages = new ArrayList<>();
    public LinkedBlockingQueue<ChatMessage> messageQueue = new LinkedBlockingQueue<>();
    /**
     * Set from each page response and compared directly with the requested second position; reset
     * to 0 clears it.
     */
    public int playTime;
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Last requested position, kept so that a later, smaller position is seen as a backward seek
     * that forces a reset.
     */
    public int currentIndex;
    /**
     * Set when a page comes back empty; it stops all further requests until reset.
     */
    public boolean noMoreMessages;

    public DanmakuLoader() {

    }

    /**
     * Holding the instance in a nested class defers its creation until getInstance first runs.
     */
    public static class Holder {

        public static final DanmakuLoader instance = new DanmakuLoader();

        public static DanmakuLoader get() {
            return instance;
        }
    }

    public static DanmakuLoader getInstance() {
        return Holder.get();
    }

    public void loadCommentsFromStart(String videoId, int currentPosition, CommentCallback callback) {
        loadCommentsAt(videoId, currentPosition, false, callback);
    }

    /**
     * Example: with playTime 0 and a seek to 30, the queue is empty and 0 − 30 < 3, so a page is
     * requested from 30. With playTime 40 and position 38, 40 − 38 = 2 < 3, so the next page is
     * fetched from 40.
     */
    public void loadCommentsAt(String videoId, final int secondPosition, boolean forceReload, CommentCallback callback) {
        // videoId发生变化 或者强制重新拉取以及从头开始拉取弹幕以及超过日志记录的播放位置，需要reset
        if (!TextUtils.equals(this.videoId, videoId)
                || forceReload
                || (currentIndex != 0 && currentIndex > secondPosition)) {
            this.videoId = videoId;
            release();
        }
        currentIndex = secondPosition;
        if (noMoreMessages) {
            return;
        }
        if (CollectionUtils.isEmpty(messageQueue)) {
            if (playTime - secondPosition < prefetchThreshold) {
                if (playTime == 0 && secondPosition != 0) {
                    // 需要重新拉取目标位置的弹幕了
                    requestPage(videoId, pageSize, secondPosition, callback);
                } else {
                    requestPage(videoId, pageSize, playTime, callback);
                }
            }
        } else {
            if (callback != null) {
                // Buffered messages are served right away, before any prefetch, so playback does
                // not wait on the network.
                callback.onComments(takeMessages(secondPosition, defaultDuration));
            }
            if (messageQueue.size() < maxCacheSize) {
                if (playTime - secondPosition < prefetchThreshold) {
                    // 加载下一页
                    requestPage(videoId, pageSize, playTime, null);
                }
            }
        }
    }

    /**
     * Walks the queue from its head and stops at the first message past the window. Example for
     * position 10, duration 1: 9500 ms (second 9) is dropped, 10999 and 11999 ms are taken, and
     * 12000 ms (second 12 > 11) stops the walk. Taken and older messages are removed from the
     * queue.
     */
    public final List<ChatMessage> takeMessages(int secondPosition, int duration) {
        pendingMessages.clear();
        Iterator<ChatMessage> iterator = messageQueue.iterator();
        while (iterator.hasNext()) {
            ChatMessage next = iterator.next();
            if (next.getMessageTime() / 1000 > (secondPosition + duration)) {
                // 超出范围了，直接退出
                break;
            } else if (next.getMessageTime() / 1000 < secondPosition) {
                // 在范围之前，丢弃
                iterator.remove();
                continue;
            }
            pendingMessages.add(next);
            iterator.remove();
            if (pendingMessages.size() >= duration * 20) {
                // 太多弹幕了，就不要获取了
                break;
            }
        }
        return pendingMessages;
    }

    public final void requestPage(String videoId, final int pageSize, final int startPosition, CommentCallback callback) {
        // getAndSet claims the flag atomically; a second caller returns here and its callback is
        // never invoked.
        if (loading.getAndSet(true)) {
            // already loading
            return;
        }
        HashMap<String, Object> param = ParamsMaps.of("videoId", videoId);
        param.put("pageLength", pageSize);
        // The position is sent multiplied by 1000.
        param.put("playTime", startPosition * 1000);
        loadDisposable = ApiHolder.getLiveApi()
            .getVodMessageList(param)
            .compose(RxSchedulers.<ApiResponse<ChatReplay>>ioToMain())
            .subscribe(response -> onPageLoaded(callback, startPosition, response),
                throwable -> onLoadError(throwable),
                () -> onLoadComplete());
    }

    private void onPageLoaded(CommentCallback callback, int startPosition, ApiResponse<ChatReplay> response)
        throws Exception {
        // Only an OK response updates playTime; a failed status leaves state untouched.
        if (response != null && response.isStatusOK()) {
            ChatReplay data = response.getData();
            // 更新最新的playTime
            playTime = data.getPlayTime();
            ArrayList<ChatMessage> messages = data.getMessageInfoList();
            if (CollectionUtils.isEmpty(messages)) {
                noMoreMessages = true;
                return;
            }
            messageQueue.addAll(messages);
            if (callback != null) {
                // 拉下来之后，取 startPosition 点的弹幕，如果有的话
                callback.onComments(takeMessages(startPosition, defaultDuration));
            }
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Clearing the flag on error and on completion, rather than in onPageLoaded, keeps it set
        // until the stream has ended.
        loading.lazySet(false);
    }

    private void onLoadComplete() throws Exception {
        loading.lazySet(false);
    }

    /**
     * The flag is cleared only when a live subscription is disposed, because disposal stops both
     * the completion and the error callbacks.
     */
    public void release() {
        reset();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loading.lazySet(false);
        }
    }

    public interface CommentCallback {

        void onComments(List<ChatMessage> messages);
    }

    public final void reset() {
        messageQueue.clear();
        pendingMessages.clear();
        currentIndex = 0;
        playTime = 0;
        noMoreMessages = false;
    }
}
