/*
 * Loads the list of video channels in two stages and keeps the current one in a single shared
 * list. It first reads the cached channel JSON from settings, or the bundled raw resource when the
 * cache is empty. It fills the list from that JSON and posts onLoaded to the main thread. It then
 * requests the categories from the video API, re-parses the reply into a typed response, and, only
 * when the fetched list differs from the current one, replaces the list, writes it back to
 * settings and calls onUpdated. A failure anywhere in the chain is reported through onError.
 */
package com.zenritec.recite.ui.video.videotab;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.R;
import app.api.ApiHolder;
import com.zenritec.recite.ui.video.videotab.bean.VideoChannel;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChannelManager {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private volatile static ChannelManager instance;
    /**
     * Written by the load chain and by saveChannels, and read through the unmodifiable views given
     * to callbacks; a copy-on-write list lets those reads iterate while another thread replaces
     * the contents.
     */
    List<VideoChannel> channels = new CopyOnWriteArrayList<>();

    /**
     * 分类加载监听器
     */
    public interface ChannelTagCallback {
        /**
         * 加载成功回调
         */
        void onLoaded(List<VideoChannel> channels);

        /**
         * 分类更新回调
         */
        void onUpdated(List<VideoChannel> channels,boolean updated);

        /**
         * 加载失败回调
         */
        void onError(String message);
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from creating two instances.
     */
    public static ChannelManager getInstance() {
        if (instance == null) {
            synchronized (ChannelManager.class) {
                if (instance == null) {
                    instance = new ChannelManager();
                }
            }
        }
        return instance;
    }

    private ChannelManager() {

    }

    /**
     * 加载分类
     */
    public void loadChannels(ChannelTagCallback callback) {
        Observable.fromCallable(() -> {
            String channelsJson = AppSettings.getInstance().getChannelsJson();
            // fromCallable may not return null in RxJava 2, so a missing cache becomes an empty
            // string, which the next step treats as "use the bundled resource".
            if (channelsJson == null) {
                channelsJson = "";
            }

            return channelsJson;
        })            //先加载本地
                .map(s -> {
                    if (TextUtils.isEmpty(s)) {
                        s = FileUtils.readRawResource(R.raw.video_subject_chanel);
                    }
                    List<VideoChannel> dbChannels = parseChannels(s);
                    // A null or empty parse result leaves any channels already held untouched
                    // rather than clearing them.
                    if (dbChannels != null && dbChannels.size() > 0) {
                        channels.clear();
                        channels.addAll(dbChannels);
                    }
                    //加载本地后
                    if (callback != null) {
                        // The map body may run off the main thread, so onLoaded is posted with
                        // scheduleDirect; the unmodifiable wrapper is a view, so it reflects later
                        // replacements of the shared list.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            List<VideoChannel> unmodifiableList = Collections.unmodifiableList(channels);
                            callback.onLoaded(unmodifiableList);
                        });
                    }
                    // The returned JSON only triggers the network request; the flatMap that
                    // follows ignores its value.
                    return s;
                })
                .compose(RxSchedulers.ioToMain())
                .flatMap(channelsJson -> ApiHolder.getVideoApi().getCategories())
                .map(r -> GsonUtils.<NetResponseBean<ArrayList<VideoChannel>>>fromJsonType(GsonUtils.toJsonSafe(r), new TypeToken<NetResponseBean<ArrayList<VideoChannel>>>() {
                }.getType()))
                .compose(RxSchedulers.observeOnMain())
                .subscribe(new Consumer<NetResponseBean<ArrayList<VideoChannel>>>() {
                    // Receives the API reply after it has been serialized to JSON and parsed back
                    // with a TypeToken, so getData yields a typed ArrayList of VideoChannel.
                    @Override
                    public void accept(NetResponseBean<ArrayList<VideoChannel>> response) throws Exception {
                        //网络加载成功
                        if (response.isStatusOK()) {
                            LogUtil.debug("fake fake-" + Thread.currentThread());
                            ArrayList<VideoChannel> data = response.getData();
                            if (!CollectionUtils.isEmpty(data)) {
                                // An unchanged server list produces no save and no onUpdated call,
                                // so callers only hear about real changes.
                                if (hasChannelChanged(data)) {
                                    saveChannels(data, callback);
                                }
                            }
                        }
                    }
                }, e -> {
                    //网络加载失败
                    if(e!=null){
                        LogUtil.debug(e.getMessage());
                    }

                    // Errors are passed on as the throwable's message, with a fixed text used when
                    // no throwable is available.
                    if (callback != null) {
                        if (e != null) {
                            callback.onError(e.getMessage());
                        } else {
                            callback.onError("Error happens!");
                        }
                    }
                });
    }

    /**
     * 保存分类列表
     */
    private void saveChannels(ArrayList<VideoChannel> data, ChannelTagCallback callback) {
        // Replaces the shared list, then stores its JSON so the next loadChannels starts from this
        // list instead of the older cache.
        channels.clear();
        channels.addAll(data);
        AppSettings.getInstance().setChannelsJson(GsonUtils.toJsonSafe(channels));
        //分类更新回调
        if (callback != null) {
            callback.onUpdated(Collections.unmodifiableList(data),true);
        }
    }

    /**
     * 判断分类是否有改变
     */
    private boolean hasChannelChanged(ArrayList<VideoChannel> data) {
        // Any empty side counts as changed, and so does a size difference. Otherwise channels are
        // compared pairwise with isSame at the same index, so order matters: [A, B] against [B, A]
        // returns true at index 0.
        if (CollectionUtils.isEmpty(data)) {
            return true;
        } else if (CollectionUtils.isEmpty(channels)) {
            return true;
        } else if (channels.size() != data.size()) {
            return true;
        } else {
            for (int index = 0; index < channels.size(); index++) {
                if (!channels.get(index).isSame(data.get(index))) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 解析分类信息
     */
    private List<VideoChannel> parseChannels(String channelsJson) {
        // The anonymous TypeToken subclass keeps the generic List<VideoChannel> type for Gson. The
        // parse result may be null, which loadChannels checks for.
        Type type = new TypeToken<List<VideoChannel>>() {
        }.getType();
        List<VideoChannel> channels = GsonUtils.fromJsonType(channelsJson, type);
        return channels;
    }
}
