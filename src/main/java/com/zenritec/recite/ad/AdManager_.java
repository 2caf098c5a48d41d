/*
 * Fetches interstitial and splash ad configurations from two separate sources, persists them in
 * AdPreferences, downloads the best-fitting media of each ad into the cache directory, and
 * displays a cached file in an AdDisplayView. Interstitial configs come from RemoteAdSource as
 * BaseAdModel. Splash configs come from StartupAdProvider as StartupConfig, stored under the
 * flagged AdPreferences variant. For splash, only resources whose off-shelf time has not passed
 * are downloaded. showAd asks the relevant source for its next cached ad instead of tracking
 * rotation or intervals itself. It then either shows the file or starts the download and returns
 * false. Downloads go to a temporary file that is renamed onto the cache path once written.
 */
package com.zenritec.recite.ad;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.ad.RemoteAdSource;
import app.ad.StartupAdProvider;
import app.startup.model.AdResource;
import app.startup.model.BaseAdModel;
import app.startup.model.Media2;
import app.startup.model.StartupConfig;
import app.startup.model.StartupResource;
import app.adconfig.AdPreferences;
import addata.AdCacheFiles;
import addata.AdModelJson;
import com.zenritec.recite.ad.ui.AdDisplayView;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * 广告管理接口
 *
 */
public class AdManager_ {

    private static final String TAG="AdManager";
    /**
     * Volatile so getInstance's double-checked locking publishes a fully constructed object.
     */
    private static volatile AdManager_ instance = null;
    /**
     * Chooses which of the two sources fetchAds and showAd use. Any other value makes them do
     * nothing or return false.
     */
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_INTERSTITIAL = 2;


    /**
     * Construction goes only through getInstance, so both sources live in one shared instance.
     */
    private AdManager_() {
    }

    /**
     * 插屏广告资源
     */
    private RemoteAdSource interstitialSource=new RemoteAdSource();
    /**
     * 开屏广告资源
     */
    private StartupAdProvider splashSource =new StartupAdProvider();

    /**
     * 选择最合适的媒体资源(宽高比最接近屏幕宽高比)
     */
    private Media2 pickMedia(AdResource item){
        // Null item or no media gives null, which callers take as "skip this ad".
        if(item==null){
            return null;
        }
        List<Media2> list = item.getMedias();
        if(CollectionUtils.isEmpty(list)){
            return null;
        }

        // Kept as the fallback when no entry has non-zero dimensions, so the result may still be
        // this first entry or null.
        Media2 bestMedia=list.get(0);
        float screenWidth = ScreenUtils.getScreenWidth(EnvironmentManager.getInstance().getContext());
        float screenHeight = ScreenUtils.getScreenHeight(EnvironmentManager.getInstance().getContext());
        // Compared against each media's height/width. On a 1920x1080 screen the target is about
        // 1.778.
        float target = screenHeight/screenWidth;
        // Large start so the first measurable entry wins over an unmeasurable first element.
        float minRatio = Integer.MAX_VALUE;
        if( bestMedia!=null&&bestMedia.getHeight()!=0&&bestMedia.getWidth()!=0) {
            minRatio = Math.abs(bestMedia.getHeight() * 1.0f / bestMedia.getWidth() - target);
        }
        // Strict less-than keeps the earliest entry on equal differences. For a target of 1.778,
        // 1600x900 (exactly 1.778) beats 2400x1080 (2.222).
        for(int i=0;i<list.size();i++){
            Media2 adMedia=list.get(i);
            // Entries without width or height are skipped to avoid dividing by zero.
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



    /**
     * Each branch subscribes once, and its callbacks run on the schedulers given by
     * RxSchedulers.ioToMain().
     */
    private void fetchAds(int type) {
        if(type==TYPE_INTERSTITIAL){
            interstitialSource.requestAds()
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
                                    // Identical stored text means nothing changed, so the save and
                                    // download are skipped. The stored text is written by
                                    // AdModelJson, not GsonUtils.
                                    if(serverInfo.equals(savedInfo)){
                                        return;
                                    }
                                    // Persisted before downloading, so a later showAd can already
                                    // find the new ads.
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
                            // A failed request is only logged, and the stored config is left
                            // untouched.
                            LogUtil.error(TAG + (throwable != null ? TextBuilder2.newBuilder("download error ->").append(throwable.getMessage()).toString() : "download error ->"));
                        }
                    });
        }else if(type==TYPE_SPLASH){
            splashSource.requestAds()
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new Consumer<ApiResponse<StartupConfig>>() {
                        @Override
                        public void accept(ApiResponse<StartupConfig> adConfigNetResponseBean) throws Exception {
                            if(adConfigNetResponseBean!=null){
                                StartupConfig config = adConfigNetResponseBean.getData();
                                if(config!=null){
                                    //检查保存信息是否和保存信息一致
                                    String savedInfo = AdPreferences.getInstance().getInfo(type,true);
                                    String serverInfo=GsonUtils.toJsonSafe(config);
                                    // A config that cannot be serialized is neither compared nor
                                    // saved.
                                    if(serverInfo==null){
                                        return;
                                    }
                                    if(serverInfo.equals(savedInfo)){
                                        return;
                                    }
                                    // Saved with GsonUtils, the same serializer used for the
                                    // comparison above, so an unchanged splash config compares
                                    // equal next time.
                                    saveSplashConfig(config,type);
                                    LogUtil.debug("AdManager saved info 2 sp!");
                                    // One timestamp is used for every resource in this response.
                                    long now=TimeUtils.getNowMillis();
                                    // The config is saved even when it has no resources, but
                                    // nothing is downloaded.
                                    if(config.getStartup_resources()==null||config.getStartup_resources().size()<=0){
                                        return;
                                    }
                                    for(StartupResource startupResource:config.getStartup_resources()){
                                        if(startupResource==null){
                                            continue;
                                        }
                                        //没有下线才下载
                                        if(startupResource.getOff_shelf_time()>=now) {
                                            List<AdResource> items = startupResource.getResources();
                                            if (!CollectionUtils.isEmpty(items)) {
                                                //异步下载广告媒体文件文件
                                                LogUtil.debug("AdManager start download file to local!");
                                                // Each resource starts its own download stream, so a
                                                // failure in one does not stop the others.
                                                downloadMedia(items);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors in the splash request are only logged.
                            LogUtil.error(TAG + (throwable != null ? TextBuilder2.newBuilder("download error ->").append(throwable.getMessage()).toString() : "download error ->"));
                        }
                    });
        }
    }

    /**
     * Lazily creates the single instance, taking the lock only while it is still null.
     */
    public static AdManager_ getInstance() {
        if (instance == null) {
            synchronized (AdManager_.class) {
                if (instance == null) {
                    instance = new AdManager_();
                }
            }
        }
        return instance;
    }

    /**
     * 获取开屏广告
     */
    private void fetchSplashAds() {
        fetchAds(TYPE_SPLASH);
    }

    /**
     * 获取插屏广告
     */
    private void fetchInterstitialAds() {
        fetchAds(TYPE_INTERSTITIAL);
    }


    /**
     * Interstitial config is stored with AdModelJson under the plain key.
     */
    private void saveConfig(@NonNull BaseAdModel config, int type) {
        String configStr = AdModelJson.toJson(config);
        AdPreferences.getInstance().saveInfo(configStr, type);
    }

    /**
     * Splash config uses GsonUtils and the flagged storage, matching the read in the splash
     * branch.
     */
    private void saveSplashConfig(@NonNull StartupConfig config, int type) {
        String configStr = GsonUtils.toJsonSafe(config);
        AdPreferences.getInstance().saveInfo(configStr, type,true);
    }

    /**
     * 请求指定类型的广告配置并缓存
     */
    public AdManager_ requestAds(int type) {
        // Unknown types are ignored. Returns this for chaining.
        if(type==TYPE_INTERSTITIAL){
            fetchInterstitialAds();
        }else if(type==TYPE_SPLASH){
            fetchSplashAds();
        }
        return this;
    }


    /**
     * 批量下载媒体文件并保存到本地
     */
    @SuppressLint("CheckResult")
    public void downloadMedia(List<AdResource> items) {
        // Nothing to do for a null or empty list.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        File dir = new File(AdCacheFiles.getCacheDir());
        FileUtils.ensureDirectory(dir);
        // Each item becomes one (temp path, url) pair, and empty strings mean the item had nothing
        // to download.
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
                // A new Retrofit client and OkHttp client are created for each downloaded item.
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
                        // Written to a temporary file named from the URL and moved into the cache
                        // only after the write completes.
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
                        // Re-checks the directory just before writing the body.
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
                // Skip markers and incomplete pairs are dropped here.
                if (objects == null) {
                    return;
                }
                String path = objects.first;
                String url = objects.second;
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(url)) {
                    return;
                }
                // An existing file at the URL's cache path is deleted before the temporary file is
                // renamed onto it.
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
                // In RxJava one failing item ends this merged stream, so the remaining downloads
                // in the batch are dropped.
                LogUtil.debug("save file failed!");
            }
        });
    }

    /**
     * 展示广告
     * @param root 承载广告的view
     * @param type 广告类型 TYPE_SPLASH TYPE_INTERSTITIAL
     * @return 如果类型没有广告则返回false
     */
    public boolean showAd(@NonNull AdDisplayView root, int type) {
        // The sources decide which ad comes next, so no index or show-time bookkeeping happens
        // here.
        AdResource adItem=null;
        if(type==TYPE_INTERSTITIAL){
            adItem=interstitialSource.getNextCachedAd();
        }else if(type==TYPE_SPLASH){
            adItem=splashSource.getNextCachedAd();
        }
        if(adItem==null){
            return false;
        }
        Media2 adMedia = pickMedia(adItem);
        if (adMedia == null) {
            return false;
        }
        String localUrl = AdCacheFiles.getCachePath(adMedia.getUrl());
        if (TextUtils.isEmpty(localUrl)) {
            return false;
        }
        // Media missing from disk starts its download and returns false, so the ad can show on a
        // later call.
        if (!FileUtils.isFileExists(localUrl)) {
            ArrayList<AdResource> downList = new ArrayList<>();
            downList.add(adItem);
            downloadMedia(downList);
            return false;
        }
        if (root != null) {
            // Besides the file, suffix and link, the whole resource goes to the view.
            boolean result = root.showAd(localUrl, adItem.getSuffix(), adItem.getLink(),adItem);
            return result;
        }
        return false;
    }
}
