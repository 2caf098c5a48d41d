/*
 * Fetches ad configurations per ad type from the ad API, stores them as JSON in AdPreferences,
 * downloads each ad's best-fitting media file into the ad cache directory, and later shows a
 * cached file in an AdDisplayView. The fetch path runs requestAds, then fetchAds, then saveConfig,
 * then downloadMedia. The show path, showAd, reads the stored config back, throttles splash ads by
 * a persisted last-show time, and rotates through the ads with an index kept in AdPreferences. If
 * the chosen media is not on disk yet, showAd starts its download and returns false, so a later
 * call can succeed. Downloads are written to a temporary file first and then renamed onto the
 * cache path for their URL.
 */
package com.zenritec.recite.ad;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.adconfig.AdPreferences;
import app.startup.model.AdResource;
import app.startup.model.BaseAdModel;
import app.startup.model.Media2;
import addata.AdCacheFiles;
import addata.AdModelJson;
import com.zenritec.recite.ad.ui.AdDisplayView;
import app.api.ApiHolder;
import app.api.NetworkClientFactory;
import com.zenritec.recite.net.api.DownLoadProgressApi;
import com.zenritec.recite.utils.TimeUtils;
import app.config.env.EnvironmentManager;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import app.base2.ApiResponse;

import text.TextBuilder2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * 广告管理接口
 *
 */
@Deprecated
public class AdManager {

    private static final String TAG="AdManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdManager instance = null;
    /**
     * These type values are sent as the request's "type" parameter and also key the stored config
     * and rotation index in AdPreferences.
     */
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_INTERSTITIAL = 2;

    /**
     * 上次展示时间
     */
    public long lastShowTime = -1;

    /**
     * 广告展示间隔,默认30分钟
     */
    public long showIntervalMillis=30*60*1000;


    /**
     * Private so the only instance comes from getInstance.
     */
    private AdManager() {
    }



    /**
     * 选择最合适的媒体资源(宽高比最接近屏幕宽高比)
     */
    private Media2 pickMedia(AdResource item){
        // A null item or empty media list yields null, and every caller treats null as "nothing to
        // show or download".
        if(item==null){
            return null;
        }
        List<Media2> list = item.getMedias();
        if(CollectionUtils.isEmpty(list)){
            return null;
        }

        // The first entry is the fallback, so it is returned even when no entry has usable
        // dimensions, and it may itself be null.
        Media2 bestMedia=list.get(0);
        float screenWidth = ScreenUtils.getScreenWidth(EnvironmentManager.getInstance().getContext());
        float screenHeight = ScreenUtils.getScreenHeight(EnvironmentManager.getInstance().getContext());
        // The target is the screen's height-to-width ratio, e.g. 2340 / 1080 ≈ 2.167.
        float target = screenHeight/screenWidth;
        // Starts at a huge value so the first entry with non-zero width and height replaces a
        // fallback that has no usable size.
        float minRatio = Integer.MAX_VALUE;
        if( bestMedia!=null&&bestMedia.getHeight()!=0&&bestMedia.getWidth()!=0) {
            minRatio = Math.abs(bestMedia.getHeight() * 1.0f / bestMedia.getWidth() - target);
        }
        // Index 0 is visited again, but strict less-than keeps the earlier entry on ties. With a
        // target of 2.167, 1920x1080 gives a difference of 0.389 and 2400x1080 gives 0.056, so the
        // second is chosen.
        for(int i=0;i<list.size();i++){
            Media2 adMedia=list.get(i);
            // Zero sizes are skipped because they would divide by zero or give a meaningless
            // ratio.
            if(adMedia==null||adMedia.getHeight()==0||adMedia.getWidth()==0){
                continue;
            }
            float tempRatio = Math.abs(adMedia.getHeight()*1.0f/adMedia.getWidth() -target);
            if(tempRatio<minRatio){
                bestMedia = adMedia;
                minRatio = tempRatio;
            }
        }
        return bestMedia;
    }



    private void fetchAds(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Callbacks run on the schedulers chosen by RxSchedulers.ioToMain(), and nothing here
        // keeps the subscription.
        ApiHolder.getAdApi().fetchStartupConfig(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<BaseAdModel>>() {
                    @Override
                    public void accept(ApiResponse<BaseAdModel> adConfigNetResponseBean) throws Exception {
                        if (adConfigNetResponseBean != null) {
                            BaseAdModel config = adConfigNetResponseBean.getData();
                            if (config != null) {
                                //检查保存信息是否和保存信息一致
                                String savedInfo = AdPreferences.getInstance().getInfo(type);
                                String serverInfo=GsonUtils.toJsonSafe(config);
                                // An unchanged config skips both the save and the re-download. The
                                // stored text comes from AdModelJson.toJson, so it matches only
                                // when that text equals GsonUtils' output.
                                if(serverInfo.equals(savedInfo)){
                                    return;
                                }
                                // Saved before the downloads start, so showAd sees the new config
                                // at once and starts any missing download itself.
                                saveConfig(config, type);
                                LogUtil.debug("AdManager saved info 2 sp!");
                                List<AdResource> items = config.getAds();
                                if (!CollectionUtils.isEmpty(items)) {
                                    //异步下载广告媒体文件文件
                                    LogUtil.debug("AdManager start download file to local!");
                                    downloadMedia(items);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed fetch is only logged, and the previously stored config stays in
                        // use.
                        LogUtil.error(TAG + (throwable != null ? TextBuilder2.newBuilder("download error ->").append(throwable.getMessage()).toString() : "download error ->"));
                    }
                });
    }

    /**
     * Double-checked locking, so the lock is taken only while the instance is still null.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取开屏广告
     */
    private void fetchFirstAds() {
        fetchAds(TYPE_SPLASH);
    }

    /**
     * 获取插屏广告
     */
    private void fetchSecondAds() {
        fetchAds(TYPE_INTERSTITIAL);
    }

    /**
     * Returns null for a missing or empty stored string, otherwise the parsed model.
     */
    private BaseAdModel loadConfig(int type) {
        String configStr = AdPreferences.getInstance().getInfo(type);
        if (TextUtils.isEmpty(configStr)) {
            return null;
        }
        return AdModelJson.fromJson(configStr, BaseAdModel.class);
    }

    /**
     * The flag is TRUE exactly when a config was parsed.
     */
    private Pair<Boolean, BaseAdModel> loadConfigResult(int type) {
        BaseAdModel config = loadConfig(type);
        if (config == null) {
            return new Pair(Boolean.FALSE, null);
        }
        return new Pair(Boolean.TRUE, config);
    }

    private void saveConfig(@NonNull BaseAdModel config, int type) {
        String configStr = AdModelJson.toJson(config);
        AdPreferences.getInstance().saveInfo(configStr, type);
    }

    /**
     * 请求指定类型的广告配置并缓存
     */
    public AdManager requestAds(int type) {
        // Any other type value is ignored. Returning this allows chained calls.
        if(type==TYPE_INTERSTITIAL){
            fetchSecondAds();
        }else if(type==TYPE_SPLASH){
            fetchFirstAds();
        }
        return this;
    }


    /**
     * 批量下载媒体文件并保存到本地
     */
    @SuppressLint("CheckResult")
    public void downloadMedia(List<AdResource> items) {
        // Null or empty input is a no-op.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        File dir = new File(AdCacheFiles.getCacheDir());
        FileUtils.ensureDirectory(dir);
        // Each item maps to one (temp path, url) pair, and empty strings mark items that were
        // skipped.
        Observable.fromIterable(items).flatMap(new Function<AdResource, ObservableSource<Pair<String, String>>>() {
            @Override
            public ObservableSource<Pair<String, String>> apply(AdResource adItem) throws Exception {
                if (adItem == null) {
                    return Observable.just(new Pair("", ""));
                }
                Media2 adMedia = pickMedia(adItem);
                if (adMedia == null) {
                    return Observable.just(new Pair("", ""));
                }
                final String url = adMedia.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return Observable.just(new Pair("", ""));
                }
                // A fresh Retrofit client is built for every item downloaded.
                DownLoadProgressApi api = NetworkClientFactory.getInstance().createRetrofitBuilder(null)
                        .client(NetworkClientFactory.getInstance().createOkHttpBuilder(1).build())
                        .build().create(DownLoadProgressApi.class);
                LogUtil.debug("AdManager start download file -> " + url);
                return api.downloadFileAsync(url).map(new Function<ResponseBody, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> apply(ResponseBody responseBody) throws Exception {
                        if (responseBody == null) {
                            return new Pair<>("", "");
                        }
                        // The body goes to a temporary file for the URL, not directly to the cache
                        // path.
                        File destFile = AdCacheFiles.getTempFile(url);
                        MediaType mediaType = responseBody.contentType();
                        if (mediaType != null) {
                            LogUtil.debug(TextBuilder2.newBuilder("AdManager file type is -> ").append(mediaType.type()).toString());
                        }
                        //做一次空校验
                        if (destFile == null) {
                            return new Pair<>("", "");
                        }
                        LogUtil.debug(TextBuilder2.newBuilder("save File start->").append(TimeUtils.getNowMillis()).toString());
                        // The directory is ensured again right before writing, in case it was
                        // removed after the method started.
                        FileUtils.ensureDirectory(dir);
                        FileUtils.writeToFile(responseBody.source(), destFile);
                        LogUtil.debug("save File complete->" + TimeUtils.getNowMillis());
                        return new Pair<>(destFile.getAbsolutePath(), url);
                    }
                }).compose(RxSchedulers.ioToMain());
            }
        }).subscribe(new Consumer<Pair<String, String>>() {
            @Override
            public void accept(Pair<String, String> objects) throws Exception {
                // Pairs with an empty path or url are the skip markers from above.
                if (objects == null) {
                    return;
                }
                String path = objects.first;
                String url = objects.second;
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(url)) {
                    return;
                }
                // Any existing cached file for the URL is deleted, then the temporary file is
                // renamed onto that path.
                String target = AdCacheFiles.getCachePath(url);
                File file = new File(target);
                if (file.exists()) {
                    file.delete();
                }
                File oldFile = new File(target);
                File newFile = new File(path);
                newFile.renameTo(oldFile);
                LogUtil.debug("AdManager save file success! -> file is saved in " + target);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Under RxJava an error from any item ends the merged stream, so the remaining
                // downloads stop and only this log records it.
                LogUtil.debug("save file failed!");
            }
        });
    }


    /**
     * 将广告展示
     */
    public void showMedia(String localPath, AdDisplayView root,String url) {
        // localPath is resolved through AdCacheFiles.getCachePath like a URL, the url goes through
        // as given, and the third argument is empty.
        root.showAdOfType(AdCacheFiles.getCachePath(localPath),url,"");
    }

    /**
     * True only when the chosen media already sits at its cache path. Otherwise a download of this
     * single item starts and false is returned, so the caller can try again later.
     */
    public boolean ensureCached(AdResource item){
        if (item== null){
            return false;
        }
        Media2 media = pickMedia(item);
        if (media == null){
            return false;
        }
        String localPath = AdCacheFiles.getCachePath(media.getUrl());
        if (TextUtils.isEmpty(localPath)) {
            return false;
        }
        if (!FileUtils.isFileExists(localPath)) {
            ArrayList<AdResource> downList = new ArrayList<>();
            downList.add(item);
            downloadMedia(downList);
            return false;
        }
        return true;
    }

    /**
     * 展示广告
     * @param type 广告类型 TYPE_SPLASH TYPE_INTERSTITIAL
     * @return 如果类型没有广告则返回false
     */
    public boolean showAd(@NonNull AdDisplayView root,int type) {
        LogUtil.debug("AdManager show type is "+type);
        // Only splash ads are throttled, while interstitials skip this check.
        if(type==TYPE_SPLASH) {
            lastShowTime = AdPreferences.getInstance().getLastShowTime();
            long interval = TimeUtils.getNowMillis() - lastShowTime;
            LogUtil.debug("AdManager interval is "+interval);
            // With the default 30 minutes (1,800,000 ms), a splash shown 10 minutes ago gives
            // 600,000, which is not greater, so false is returned.
            if (interval > showIntervalMillis) {
                LogUtil.debug("AdManager show ad");
            }else{
                LogUtil.debug("AdManager not show ad");
                return false;
            }
        }
        Pair<Boolean, BaseAdModel> adObj = loadConfigResult(type);
        if (adObj == null) {
            return false;
        }
        if (!adObj.first) {
            return false;
        }
        if (adObj.second == null) {
            return false;
        }
        BaseAdModel adconfig = adObj.second;
        if (adconfig == null) {
            return false;
        }
        //广告过期
        if (TimeUtils.getNowMillis() > adconfig.getValidDate()) {
            return false;
        }
        //这里开始从广告的服务队列里面获取广告url和相关信息
        int adIndex = AdPreferences.getInstance().getIndex(type);
        List<AdResource> adItems = adconfig.getAds();
        if (CollectionUtils.isEmpty(adItems)) {
            return false;
        }
        int size = adItems.size();
        // Round-robin: a stored index of 2 with 3 ads gives 3, which wraps to 0.
        int temp = adIndex + 1;
        if (temp >= size) {
            temp = 0;
        }
        // The index is saved before the media checks, so a failed attempt still advances to the
        // next ad.
        AdPreferences.getInstance().saveIndex(temp, type);
        AdResource adItem = adItems.get(temp);

        Media2 adMedia = pickMedia(adItem);
        if (adMedia == null) {
            return false;
        }
        String localUrl = AdCacheFiles.getCachePath(adMedia.getUrl());
        if (TextUtils.isEmpty(localUrl)) {
            return false;
        }
        // Not cached yet: download in the background and report nothing shown, so the next call
        // moves on to the following ad.
        if (!FileUtils.isFileExists(localUrl)) {
            ArrayList<AdResource> downList = new ArrayList<>();
            downList.add(adItem);
            downloadMedia(downList);
            return false;
        }
        if (root != null) {
            boolean result = root.showAdOfType(localUrl, adItem.getSuffix(), adItem.getLink());
            // Only a successful splash display records the show time that starts the next
            // interval.
            if(result&&type==AdManager.TYPE_SPLASH) {
                LogUtil.debug(TextBuilder2.newBuilder("AdManager save show time ").append(TimeUtils.getNowMillis()).toString());
                AdPreferences.getInstance().saveLastShowTime(TimeUtils.getNowMillis());
            }
            return result;
        }
        return false;
    }
}
