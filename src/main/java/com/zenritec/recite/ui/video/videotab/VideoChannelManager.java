/*
 * Loads the video channel list in two stages and hands results to a ChannelLoadCallback. The first
 * stage reads cached channel JSON from app settings, or the bundled raw resource when nothing is
 * cached. It parses that JSON into the shared channelList and posts onCachedChannelsLoaded to the
 * main thread. The second stage fetches categories from the video API. When the response is OK,
 * non-empty and differs position by position from channelList, it replaces the list, persists it
 * as JSON and reports onChannelsUpdated. A failure in any stage goes to reportError and then
 * onError.
 */
package com.zenritec.recite.ui.video.videotab;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.AppSettings;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import course.Channel;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoChannelManager {

    /**
     * Volatile so that a thread taking the unsynchronized first check sees a fully constructed
     * instance.
     */
    public static volatile VideoChannelManager instance;
    /**
     * The pipeline can read and write this list from different threads, so a copy-on-write list
     * lets readers iterate while another stage clears and refills it.
     */
    public List<Channel> channelList = new CopyOnWriteArrayList<>();

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static VideoChannelManager getInstance() {
        if (instance == null) {
            synchronized (VideoChannelManager.class) {
                if (instance == null) {
                    instance = new VideoChannelManager();
                }
            }
        }
        return instance;
    }

    /**
     * The chain runs the cache stage first, then the network request, then the subscriber, so
     * callers normally see cached channels before any network update.
     */
    public void loadChannelList(ChannelLoadCallback channelTagCallback) {
        Observable.fromCallable(VideoChannelManager::readCachedChannelJson)
                .map(json -> parseAndStoreChannels(channelTagCallback, json))
                .compose(RxSchedulers.ioToMain())
                .flatMap(VideoChannelManager::fetchCategories)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<ArrayList<Channel>>>() {
                    @Override
                    public void accept(ApiResponse<ArrayList<Channel>> response) throws Exception {
                        // A non-OK status, empty data or an unchanged list all end silently, with
                        // neither onChannelsUpdated nor onError called, so the caller keeps the
                        // cached channels.
                        if (!response.isStatusOK()) {
                            return;
                        }
                        LogUtil.error("fake fake-" + Thread.currentThread());
                        ArrayList<Channel> newChannels = response.getData();
                        if (CollectionUtils.isEmpty(newChannels)) {
                            return;
                        }
                        if (!isChannelListChanged(newChannels)) {
                            return;
                        }
                        saveChannels(newChannels, channelTagCallback);
                    }
                }, throwable -> reportError(channelTagCallback, throwable));
    }

    /**
     * Never returns null; an empty string signals "no cache" to parseAndStoreChannels.
     */
    public static String readCachedChannelJson() throws Exception {
        String result = AppSettings.getInstance().getVideoTabs();
        if (result == null) {
            return "";
        }
        return result;
    }

    /**
     * If parsing yields null or an empty list, channelList keeps its previous contents, yet the
     * callback still fires with that list, which may be empty.
     */
    private String parseAndStoreChannels(ChannelLoadCallback channelTagCallback, String json)
            throws Exception {
        String actualJson = json;
        // Fall back to the bundled channel list when nothing is cached
        if (TextUtils.isEmpty(actualJson)) {
            actualJson = FileUtils.readRawResource(R.raw.video_subject_chanel);
        }
        List<Channel> channels = parseChannels(actualJson);
        if (channels != null && channels.size() > 0) {
            channelList.clear();
            channelList.addAll(channels);
        }
        if (channelTagCallback != null) {
            // Posting to the main thread lets UI callbacks run safely whichever thread this map
            // step runs on.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    LogUtil.error("fake fake-" + Thread.currentThread());
                    channelTagCallback.onCachedChannelsLoaded(channelList);
                }
            });
        }
        return actualJson;
    }

    /**
     * Comparison is order-sensitive through isSame: a cached [A, B] against a new [B, A] differs
     * at index 0 and returns true.
     */
    public final boolean isChannelListChanged(ArrayList<Channel> newChannels) {
        if (CollectionUtils.isEmpty(newChannels)) {
            return true;
        }
        if (CollectionUtils.isEmpty(channelList)) {
            return true;
        }
        if (channelList.size() != newChannels.size()) {
            return true;
        }
        for (int i = 0; i < channelList.size(); i++) {
            if (!channelList.get(i).isSame(newChannels.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The json argument is ignored; it only fits the flatMap signature, so the request is sent
     * whatever the cache held.
     */
    public static ObservableSource<ApiResponse<ArrayList<Channel>>> fetchCategories(String json) throws Exception {
        return ApiHolder.getVideoApi().getCategories();
    }

    /**
     * When the throwable has no message, onError receives that null message rather than the
     * fallback text.
     */
    public static void reportError(ChannelLoadCallback channelTagCallback, Throwable throwable)
            throws Exception {
        if (throwable != null) {
            LogUtil.error(throwable.getMessage());
        }
        if (channelTagCallback != null) {
            if (throwable != null) {
                channelTagCallback.onError(throwable.getMessage());
            } else {
                channelTagCallback.onError("Error happens!");
            }

        }

    }

    /**
     * Persisting here lets the next loadChannelList start from this list. The callback receives a
     * read-only view of newChannels, and isChanged is always true from this path.
     */
    public final void saveChannels(ArrayList<Channel> newChannels,
            ChannelLoadCallback channelTagCallback) {
        channelList.clear();
        channelList.addAll(newChannels);
        // 获取新的channel后，更新保存到sp
        String json = GsonUtils.toJsonSafe(channelList);
        AppSettings.getInstance().setVideoTabs(json);
        if (channelTagCallback != null) {
            channelTagCallback.onChannelsUpdated(Collections.unmodifiableList(newChannels), true);
        }
    }

    public final List<Channel> parseChannels(String json) {
        // The anonymous TypeToken subclass keeps the List<Channel> element type, so Gson builds
        // Channel objects instead of generic maps.
        return (List<Channel>) GsonUtils.fromJsonType(json, new TypeToken<List<Channel>>() {

        }.getType());
    }

    /**
     * onCachedChannelsLoaded fires once per load after the cache stage, onChannelsUpdated only
     * when the network list differs, and onError on a failed stage.
     */
    public interface ChannelLoadCallback {

        void onCachedChannelsLoaded(List<Channel> channelList);

        void onChannelsUpdated(List<Channel> newChannels, boolean isChanged);

        void onError(String message);
    }
}
