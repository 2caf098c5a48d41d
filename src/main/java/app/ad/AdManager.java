/*
 * Fetches ad configurations from the ad API and caches them as JSON in AdPreferences for each ad
 * type. It downloads each ad's best-fitting media file into the ad cache directory, and later
 * shows cached ads in an AdDisplayView. Incoming data flows from requestAds to saveAdModel and
 * downloadAds. Outgoing display flows from tryShowAd through getCachedAdModel, pickMedia and
 * AdCacheFiles.getCachePath. The rotation index and the last splash show time are kept in
 * AdPreferences per ad type rather than in this object. A show succeeds only once the media file
 * is on disk; a missing file starts its download and the show is refused for that call.
 */
package app.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.torlalin.enviornment.utils.FileUtils;

import com.zenritec.recite.ad.ui.AdDisplayView;
import com.zenritec.recite.net.api.DownLoadProgressApi;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.adconfig.AdPreferences;
import app.api.ApiHolder;
import app.api.NetworkClientFactory;
import app.base2.ApiResponse;
import app.config.env.EnvironmentManager;
import app.env.ErrorReporter;
import app.recite.timesync.TimeSync;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.startup.model.AdResource;
import app.startup.model.BaseAdModel;
import app.startup.model.Media2;

import addata.AdCacheFiles;
import addata.AdModelJson;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理广告数据
 * <p>
 * deprecated
 */
@Deprecated
public class AdManager {

    /**
     * Tag passed to ErrorReporter when the config request fails.
     */
    public static final String TAG = "AdManager";

    /**
     * 开屏广告
     */
    public final static int TYPE_SPLASH = 1;

    /**
     * 信息流广告
     */
    public final static int TYPE_FEED = 2;

    /**
     * Copy of the stored last splash show time. tryShowAd overwrites it from AdPreferences before
     * each interval check, so the initial -1 is never compared.
     */
    public long lastShowTime = -1;

    /**
     * Minimum gap between splash shows: 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes.
     */
    public long showIntervalMillis = 3_0 * 60 * 1000;

    /**
     * Lazily created singleton. It is volatile so the double-checked lock in getInstance sees a
     * fully built object.
     */
    public static volatile AdManager instance = null;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }

        return instance;
    }

    /**
     * Starts a background fetch for the given type and returns this so calls can be chained. Types
     * other than TYPE_SPLASH and TYPE_FEED do nothing.
     */
    public AdManager init(int adType) {
        // 加载使用
        if (adType == TYPE_FEED) {
            requestFeedAds();
        } else if (adType == TYPE_SPLASH) {
            requestSplashAds();
        }
        return this;
    }

    public final void requestSplashAds() {
        requestAds(TYPE_SPLASH);
    }

    public final void requestFeedAds() {
        requestAds(TYPE_FEED);
    }

    /**
     * 异步请求广告数据, 有变化时缓存到本地并下载素材
     *
     * @param adType 读取广告类型
     */
    public final void requestAds(final int adType) {
        final HashMap<String, Object> params = new HashMap<>();
        // The ad type is the only request parameter, and the answer is cached under the same type.
        params.put("type", adType);

        // The network call runs on the IO scheduler and the handler below runs on the main thread.
        ApiHolder.getAdApi().fetchStartupConfig(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<BaseAdModel>>() {
                    @Override
                    public void accept(ApiResponse<BaseAdModel> baseAdModelNetResponseBean) throws Exception {
                        if (baseAdModelNetResponseBean == null) {
                            return;
                        }

                        BaseAdModel adModel = baseAdModelNetResponseBean.getData();
                        if (adModel == null) {
                            return;
                        }

                        String localCache = AdPreferences.getInstance().getInfo(adType);
                        String adResJson = GsonUtils.toJsonSafe(adModel);
                        // The new config is serialized with the same GsonUtils call saveAdModel
                        // uses. An unchanged server answer therefore equals the cached string, and
                        // nothing is saved or downloaded again.
                        if (adResJson.equals(localCache)) {
                            return;
                        }

                        // Saved before downloading, so the cache holds the new config even if
                        // media downloads later fail. tryShowAd and isAdReady then fetch missing
                        // files on demand.
                        saveAdModel(adModel, adType);
                        LogUtil.error("AdManager saved info 2 sp!");
                        List<AdResource> itemModels = adModel.getAds();
                        if (CollectionUtils.isEmpty(itemModels)) {
                            return;
                        }

                        LogUtil.error("AdManager start download file to local!");
                        downloadAds(itemModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String errStr = "download error ->";
                        if (throwable != null) {
                            errStr += throwable;
                        }

                        // Failures are only reported, and the previously cached config stays in
                        // place.
                        ErrorReporter.report(TAG, errStr);
                    }
                });
    }

    /**
     * 读取本地缓存的广告数据
     */
    public final BaseAdModel loadCachedAdModel(int adType) {
        String localCache = AdPreferences.getInstance().getInfo(adType);
        // A null or empty cached string means nothing was cached for this type.
        if (TextUtils.isEmpty(localCache)) {
            return null;
        }

        BaseAdModel cacheAdModel = AdModelJson.fromJson(localCache, BaseAdModel.class);

        return cacheAdModel;
    }

    /**
     * Wraps loadCachedAdModel. It returns (false, null) when nothing usable is cached, otherwise
     * (true, model), so first is true exactly when second is non-null.
     */
    public final Pair<Boolean, BaseAdModel> getCachedAdModel(int adType) {
        BaseAdModel adModel = loadCachedAdModel(adType);
        if (adModel == null) {
            return new Pair<>(false, null);
        }

        // 否则是成功的
        return new Pair<>(true, adModel);
    }

    /**
     * 下载广告素材到本地缓存
     */
    @SuppressLint("CheckResult")
    public void downloadAds(List<AdResource> adModelItems) {
        if (CollectionUtils.isEmpty(adModelItems)) {
            return;
        }

        // 将文件都保存到的地方
        File targetFile = new File(AdCacheFiles.getCacheDir());
        // Creates the cache directory if needed before any download starts.
        CacheFileUtils.ensureDirectory(targetFile);
        final File cacheDirFile = targetFile;

        // Each ad becomes one download. flatMap merges them, so files may finish in any order. Ads
        // with no item, no media or no URL emit ("", ""), which the subscriber drops.
        Observable.fromIterable(adModelItems).flatMap(new Function<AdResource, ObservableSource<Pair<String, String>>>() {
            @Override
            public ObservableSource<Pair<String, String>> apply(AdResource adItemModel) throws Exception {

                if (adItemModel == null) {
                    return Observable.just(new Pair<>("", ""));
                }

                final Media2 mediaModel = pickMedia(adItemModel);
                if (mediaModel == null) {
                    return Observable.just(new Pair<>("", ""));
                }

                String url = mediaModel.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return Observable.just(new Pair<>("", ""));
                }

                // A fresh API instance with its own OkHttp client is built for each download.
                DownLoadProgressApi downLoadProgressApi = NetworkClientFactory.getInstance()
                        .createRetrofitBuilder(null)
                        .client(NetworkClientFactory.InstanceHolder.getInstance().createOkHttpBuilder(1).build())
                        .build()
                        .create(DownLoadProgressApi.class);

                LogUtil.error("AdManager start download file -> " + url);
                // 请求到的对象
                Observable<ResponseBody> responseBodyObservable = downLoadProgressApi.downloadFileAsync(url);

                // The body is written inside this map step, so disk writing happens on the IO
                // scheduler. The rename in the subscriber runs on the main thread.
                return responseBodyObservable.map(new Function<ResponseBody, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> apply(ResponseBody responseBody) throws Exception {
                        if (responseBody == null) {
                            return new Pair<>("", "");
                        }

                        // Data goes first to a temp file for the URL. The cache path is filled
                        // only by the rename after the whole body has been written.
                        File finalDir = AdCacheFiles.getTempFile(url);
                        MediaType mediaType = responseBody.contentType();
                        if (mediaType != null) {
                            LogUtil.error("AdManager file type is -> " + mediaType.type());
                        }
                        if (finalDir == null) {
                            return new Pair<>("", "");
                        }

                        LogUtil.error("save File start->" + TimeUtils.getNowMillis());
                        CacheFileUtils.ensureDirectory(cacheDirFile);
                        CacheFileUtils.writeSourceToFile(responseBody.source(), finalDir);
                        LogUtil.error("save File complete->" + TimeSync.currentTime());

                        // The pair carries the temp file path and the source URL; the URL is
                        // needed to derive the final cache path.
                        return new Pair<>(finalDir.getAbsolutePath(), url);
                    }
                }).compose(RxSchedulers.ioToMain());
            }
        }).subscribe(new Consumer<Pair<String, String>>() {
            @Override
            public void accept(Pair<String, String> fileResult) throws Exception {
                if (fileResult == null) {
                    return;
                }
                String filePath = fileResult.first;
                String url = fileResult.second;
                // Drops the placeholder pairs emitted for skipped ads.
                if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(url)) {
                    return;
                }

                // 给这些文件重新设置一个新的名称
                String targetPath = AdCacheFiles.getCachePath(url);
                File targetFile = new File(targetPath);
                // Any older file at the cache path is removed first so the rename can take its
                // place.
                if (targetFile.exists()) {
                    targetFile.delete();
                }

                targetFile = new File(targetPath);

                File sourceFile = new File(filePath);
                // The rename result is not checked. If it fails, the cache path stays empty, so
                // isAdReady and tryShowAd will request the download again.
                sourceFile.renameTo(targetFile);

                LogUtil.error("AdManager save file success! -> file is saved in " + targetPath);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error from any download ends the merged stream and is only logged. Results
                // still pending at that point are not renamed.
                LogUtil.error("save file failed!");
            }
        });
    }

    /**
     * 将广告对象保存到本地缓存
     */
    public final void saveAdModel(@NonNull BaseAdModel adResModel, int adType) {
        // Serialized the same way requestAds serializes for its comparison, so a later identical
        // answer matches this stored string.
        String adResStr = GsonUtils.toJsonSafe(adResModel);
        AdPreferences.getInstance().saveInfo(adResStr, adType);
    }

    /**
     * 用 url 对应的本地缓存文件展示广告
     */
    public void displayAd(String url, AdDisplayView adDisplayView, String suffix) {
        // Shows the cached file for url with an empty link. Unlike tryShowAd, it does not check
        // that the file exists.
        String localPath = AdCacheFiles.getCachePath(url);
        adDisplayView.showAdOfType(localPath, suffix, "");
    }

    /**
     * 尝试显示广告
     *
     * @return true -> 成功展示广告; false ->失败
     */
    public boolean tryShowAd(@NonNull AdDisplayView adDisplayView, int curShowType) {
        LogUtil.error("AdManager show type is " + curShowType);
        // Only splash ads are rate-limited. If the last show was 1,200,000 ms ago, that is within
        // 1,800,000 and the show is refused; at 2,000,000 ms it goes ahead.
        if (curShowType == TYPE_SPLASH) {
            lastShowTime = AdPreferences.getInstance().getLastShowTime();
            // 距离上次展示的时间间隔
            long duration = TimeUtils.getNowMillis() - lastShowTime;
            LogUtil.error("AdManager interval is " + duration);
            if (duration <= showIntervalMillis) {
                LogUtil.error("AdManager not show ad");
                return false;
            } else {
                LogUtil.error("AdManager show ad");
            }
        }

        // getCachedAdModel yields (false, null) when nothing is cached for this type, and that
        // ends the attempt here.
        Pair<Boolean, BaseAdModel> cachePair = getCachedAdModel(curShowType);
        if (cachePair == null) {
            return false;
        }
        if (!cachePair.first) {
            return false;
        }
        if (cachePair.second == null) {
            return false;
        }

        BaseAdModel adModel = cachePair.second;
        if (adModel == null) {
            return false;
        }
        // 如果是过期的资源,则不显示
        long expireTime = adModel.getValidDate();
        long curTime = TimeUtils.getNowMillis();
        // Ads whose valid date lies before now are not shown; a time equal to the valid date still
        // counts as valid.
        if (curTime > expireTime) {
            return false;
        }

        int currentIndex = AdPreferences.getInstance().getIndex(curShowType);
        List<AdResource> adsResourceModels = adModel.getAds();
        if (CollectionUtils.isEmpty(adsResourceModels)) {
            return false;
        }
        final int adCount = adsResourceModels.size();
        // Moves one step per call and wraps. With 3 ads, a stored 0 becomes 1 and a stored 2
        // becomes 0. A stored 5, left over from a longer list, also wraps to 0.
        if (currentIndex + 1 >= adCount) {
            currentIndex = 0;
        } else {
            currentIndex++;
        }

        // 获取当前对象
        AdPreferences.getInstance().saveIndex(currentIndex, curShowType);
        // The index was saved before the file check, so an ad whose file is missing still uses up
        // its turn. The next call moves on to the following ad.
        AdResource itemModel = adsResourceModels.get(currentIndex);
        // 首先需要判断 文件是否存在?
        // 如果在本地缓存中没法获取到,地址的话, 那么必然就会缺失
        Media2 mediaModel = pickMedia(itemModel);
        if (mediaModel == null) {
            return false;
        }
        String urlStr = mediaModel.getUrl();
        String localPath = AdCacheFiles.getCachePath(urlStr);
        if (TextUtils.isEmpty(localPath)) {
            return false;
        } else if (!FileUtils.isFileExists(localPath)) {
            // 下载文件
            ArrayList<AdResource> downloadItems = new ArrayList<>();
            // Only this one ad is downloaded. This call still returns false, so the ad can be
            // shown on a later turn once the file exists.
            downloadItems.add(itemModel);
            downloadAds(downloadItems);
            return false;
        }

        // With no view the index has still advanced, but nothing is shown and false is returned.
        if (adDisplayView != null) {
            // 给视图设置展示信息
            boolean showResult = adDisplayView.showAdOfType(localPath, itemModel.getSuffix(), itemModel.getLink());
            // 保存展示的时间信息
            if (showResult && curShowType == TYPE_SPLASH) {
                LogUtil.error("AdManager save show time " + TimeSync.currentTime());
                // Show time is recorded only after a successful splash show, so a failed display
                // does not start the thirty-minute wait.
                AdPreferences.getInstance().saveLastShowTime(TimeSync.currentTime());
            }

            return showResult;
        }

        return false;
    }

    /**
     * Runs the same file check as tryShowAd without rotating or showing. A missing file starts its
     * download and the method returns false.
     */
    public boolean isAdReady(AdResource curItem) {
        if (curItem == null) {
            return false;
        }

        Media2 mediaModel = pickMedia(curItem);
        if (mediaModel == null) {
            return false;
        }
        String urlStr = mediaModel.getUrl();
        String localPath = AdCacheFiles.getCachePath(urlStr);
        if (TextUtils.isEmpty(localPath)) {
            return false;
        } else if (!FileUtils.isFileExists(localPath)) {
            // 下载文件
            ArrayList<AdResource> downloadItems = new ArrayList<>();
            downloadItems.add(curItem);
            downloadAds(downloadItems);
            return false;
        }

        return true;
    }

    /**
     * 选择宽高比最接近屏幕的素材
     */
    public final Media2 pickMedia(AdResource itemModel) {
        if (itemModel == null) {
            return null;
        }

        List<Media2> mediaModels = itemModel.getMedias();
        if (CollectionUtils.isEmpty(mediaModels)) {
            return null;
        }

        int adStyle = AdSettings.getDisplayMode();
        Context context = EnvironmentManager.getInstance().getContext();
        float curHeight = ScreenUtils.getScreenHeight(context);
        // The target ratio is screen height divided by the width that AdSettings.getDisplayMode
        // returns. A 1920 × 1080 screen gives a rate of about 1.778.
        float rate = curHeight / adStyle;

        Media2 finalMedia = mediaModels.get(0);
        // Starts from the first media. If that media has no size, finalRate stays at MAX_VALUE so
        // any sized media replaces it. If no media has a size, the first one is returned as is.
        float finalRate = (float) Integer.MAX_VALUE;
        if (finalMedia != null && finalMedia.getHeight() != 0 && finalMedia.getWidth() != 0) {
            finalRate = Math.abs((float) finalMedia.getHeight() / (float) finalMedia.getWidth() - rate);
        }

        for (int index = 0, len = mediaModels.size(); index < len; index++) {
            Media2 mediaModel = mediaModels.get(index);
            if (mediaModel == null) {
                continue;
            }
            // 宽高为0的素材跳过
            if (mediaModel.getHeight() == 0 || mediaModel.getWidth() == 0) {
                continue;
            }

            // 判断比例
            float rateTemp = Math.abs((float) mediaModel.getHeight() / (float) mediaModel.getWidth() - rate);
            // Strict less-than keeps the earlier media on ties, including index 0. With a rate of
            // 1.778, a 1080 × 1080 image (h/w 1.0) is off by 0.778 and a 1920-high, 1080-wide one
            // is off by 0, so the tall one wins.
            if (rateTemp < finalRate) {
                finalRate = rateTemp;
                finalMedia = mediaModel;
            }
        }

        return finalMedia;
    }
}
