/*
 * Fetches ad configurations from one of two sources and stores their JSON in AdPreferences, then
 * downloads each ad's best-fitting media file into the ad cache directory and later shows a cached
 * ad. fetchAds (reached through init, fetchRemoteAds or fetchLocalAds) asks the chosen source for
 * data and compares its serialized JSON with what is stored. Only when they differ does it save
 * the new JSON and start downloadAds. Display goes through showAd, which asks the same source for
 * its next cached ad, picks the media whose height-to-width ratio is closest to the device's, and
 * passes the cached file to the view. If that file is not on disk yet, showAd starts its download
 * and returns false, so a later call can succeed.
 */
package app.ad;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;


import com.zenritec.recite.ad.ui.AdDisplayView;
import com.zenritec.recite.net.api.DownLoadProgressApi;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;

import addata.AdCacheFiles;

import app.adconfig.AdPreferences;
import app.api.NetworkClientFactory;
import app.base2.ApiResponse;
import app.config.env.EnvironmentManager;
import app.env.ErrorReporter;
import app.recite.timesync.TimeSync;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.startup.model.AdResource;
import app.startup.model.BaseAdModel;
import app.startup.model.Media2;
import app.startup.model.StartupConfig;
import app.startup.model.StartupResource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告管理类
 * 广告有两种，一种是启动页的，一种是开屏广告的
 */
public class AdManager2 {

    public static final String TAG = "AdManager";


    /**
     * Type codes that select the source: TYPE_LOCAL uses localSource and the startup store, and
     * TYPE_REMOTE uses remoteSource. Any other value makes fetchAds and init do nothing and showAd
     * return false.
     */
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_REMOTE = 2;

    /**
     * Lazily created shared instance; volatile together with the double check in getInstance lets
     * another thread see the fully built object.
     */
    public static volatile AdManager2 instance;

    /**
     * Both sources are created once per AdManager2 and reused both for fetching and for handing
     * out the next ad to show.
     */
    public RemoteAdSource remoteSource;
    public StartupAdProvider localSource;

    public AdManager2() {
        remoteSource = new RemoteAdSource();
        localSource = new StartupAdProvider();
    }

    /**
     * The first check runs without the lock so calls after creation skip locking. The second check
     * inside the lock stops two threads that both saw null from each building an instance.
     */
    public static AdManager2 getInstance() {
        if (instance == null) {
            synchronized (AdManager2.class) {
                if (instance == null) {
                    instance = new AdManager2();
                }
            }
        }
        return instance;
    }


    /**
     * 选择一个媒资信息，该媒资信息的长宽比跟真实设备的长宽比最为接近
     */
    public final Media2 pickBestMedia(AdResource model) {
        // A null model or an empty media list yields null, which makes downloadAds skip the
        // resource and showAd return false.
        if (model == null) {
            return null;
        }
        //媒资列表
        List<Media2> mediaList = model.getMedias();
        if (CollectionUtils.isEmpty(mediaList)) {
            return null;
        }
        // The device ratio is the screen height divided by AdSettings.getDisplayMode(). It is
        // compared below against each media's height/width, computed in float arithmetic.
        float displayMode = AdSettings.getDisplayMode();
        //设备的高宽比 例如 2400/1080
        float deviceRate = ScreenUtils.getScreenHeight(EnvironmentManager.getInstance().getContext()) / displayMode;
        //选中的媒资
        Media2 selectedMedia = mediaList.get(0);
        // The first entry is the default answer. If it is null or has a zero side, minDelta starts
        // at Integer.MAX_VALUE so any valid later media replaces it. With no valid media at all,
        // the first entry is returned, possibly null.
        float minDelta = Integer.MAX_VALUE;
        if (selectedMedia != null && selectedMedia.getHeight() != 0 && selectedMedia.getWidth() != 0) {
            //媒资高宽比
            float mediaRate = selectedMedia.getHeight() / (float) selectedMedia.getWidth();
            // 计算媒资高宽比和设备的高宽比的差值
            minDelta = Math.abs(mediaRate - deviceRate);
        }
        // Index 0 is visited again, which changes nothing because its delta equals minDelta and
        // only a strictly smaller delta wins, so ties keep the earlier media. Example with a
        // device ratio of 2.22: media 1920x1080 gives 1.78 and delta 0.44, media 2340x1080 gives
        // 2.17 and delta 0.05, so the second is chosen.
        for (int i = 0; i < mediaList.size(); i++) {
            Media2 curMedia = mediaList.get(i);
            // Entries with a zero side are skipped before the division, which would otherwise give
            // Infinity or NaN.
            if (curMedia == null || curMedia.getHeight() == 0 || curMedia.getWidth() == 0) {
                continue;
            }
            // 当前媒资的高宽比 例如 1920/1080
            float mediaRate = curMedia.getHeight() / (float) curMedia.getWidth();
            // 计算当前媒资高宽比和设备的高宽比的差值
            float curDelta = Math.abs(mediaRate - deviceRate);
            if (curDelta < minDelta) {
                minDelta = curDelta;
                selectedMedia = curMedia;
            }
        }
        return selectedMedia;

    }

    /**
     * Shorthand for fetchAds(TYPE_REMOTE); it returns at once and the work finishes
     * asynchronously.
     */
    public final void fetchRemoteAds() {
        fetchAds(TYPE_REMOTE);

    }

    /**
     * 请求远程接口获取广告数据
     */
    public final void fetchAds(final int type) {
        if (type == TYPE_REMOTE) {
            // The request runs on an IO thread and the callbacks on the main thread via ioToMain.
            // The Disposable is not kept, so the request cannot be cancelled from here.
            remoteSource.requestAds().compose(RxSchedulers.<ApiResponse<BaseAdModel>>ioToMain())
                    .subscribe(new Consumer<ApiResponse<BaseAdModel>>() {
                                   @Override
                                   public void accept(ApiResponse<BaseAdModel> baseAdModelNetResponseBean) throws Exception {
                                       if (baseAdModelNetResponseBean == null) {
                                           return;
                                       }
                                       BaseAdModel model = baseAdModelNetResponseBean.getData();
                                       if (model == null) {
                                           return;
                                       }
                                       // Change check: the stored JSON for this type is compared
                                       // with the freshly serialized response, so an unchanged
                                       // config neither rewrites preferences nor downloads files
                                       // again.
                                       String info = AdPreferences.getInstance().getInfo(type);
                                       String curAdModel = GsonUtils.toJsonSafe(model);
                                       if (curAdModel.equals(info)) {
                                           return;
                                       }
                                       // The config is saved before downloads start, so showAd can
                                       // already rotate through the new ads; any ad whose file is
                                       // still missing starts its own download there.
                                       saveAdModel(model, type);
                                       LogUtil.error("AdManager saved info 2 sp!");
                                       List<AdResource> ads = model.getAds();
                                       if (CollectionUtils.isEmpty(ads)) {
                                           return;
                                       }
                                       LogUtil.error("AdManager start download file to local!");
                                       downloadAds(ads);


                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Request failures are only reported. The stored config and
                                    // cached files stay as they were.
                                    ErrorReporter.report(TAG, "download error ->" + (throwable != null ? throwable.toString() : ""));
                                }
                            });
        } else if (type == TYPE_LOCAL) {
            // Startup branch: the same flow as the remote one, but the config is a StartupConfig,
            // read and written with the extra true flag, and its media come from several startup
            // resources.
            localSource.requestAds().compose(RxSchedulers.<ApiResponse<StartupConfig>>ioToMain())
                    .subscribe(new Consumer<ApiResponse<StartupConfig>>() {
                                   @Override
                                   public void accept(ApiResponse<StartupConfig> baseAdModelNetResponseBean) throws Exception {
                                       if (baseAdModelNetResponseBean == null) {
                                           return;
                                       }
                                       StartupConfig model = baseAdModelNetResponseBean.getData();
                                       if (model == null) {
                                           return;
                                       }
                                       // The true flag matches the one saveStartupModel passes, so
                                       // the comparison reads the entry this branch writes.
                                       String info = AdPreferences.getInstance().getInfo(type, true);
                                       String curAdModel = GsonUtils.toJsonSafe(model);
                                       // A null serialization ends the callback here, before
                                       // equals is called on it.
                                       if (curAdModel == null) {
                                           return;
                                       }
                                       if (curAdModel.equals(info)) {
                                           return;
                                       }
                                       saveStartupModel(model, type);
                                       LogUtil.error("AdManager saved info 2 sp!");
                                       List<StartupResource> startupResources = model.getStartup_resources();

                                       long nowMillis = TimeUtils.getNowMillis();
                                       if (model.getStartup_resources() != null && model.getStartup_resources().size() > 0) {
                                           for (StartupResource startupResource : startupResources) {
                                               if (startupResource == null) {
                                                   continue;
                                               }
                                               //offshelf未过期
                                               if (startupResource.getOff_shelf_time() < nowMillis) {
                                                   continue;
                                               }
                                               List<AdResource> ads = startupResource.getResources();
                                               if (CollectionUtils.isEmpty(ads)) {
                                                   continue;
                                               }
                                               LogUtil.error("AdManager start download file to local!");
                                               // Each remaining startup resource starts its own
                                               // downloadAds batch.
                                               downloadAds(ads);
                                           }
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ErrorReporter.report(TAG, "download error ->" + (throwable != null ? throwable.toString() : ""));
                                }
                            });
        }

    }

    /**
     * Starts the fetch for the given type and returns this so calls can be chained, e.g.
     * getInstance().init(TYPE_REMOTE).
     */
    public AdManager2 init(int type) {
        if (type == TYPE_REMOTE) {
            fetchRemoteAds();
        } else if (type == TYPE_LOCAL) {
            fetchLocalAds();
        }
        return this;
    }

    public final void fetchLocalAds() {
        fetchAds(TYPE_LOCAL);
    }

    /**
     * 下载广告资源到本地
     */
    @SuppressLint("CheckResult")
    public void downloadAds(final List<AdResource> resources) {
        // A null or empty list does nothing. Otherwise every resource is handled independently: a
        // skipped or failed one becomes an empty pair and does not stop the others.
        if (CollectionUtils.isEmpty(resources)) {
            return;
        }
        // The cache directory is made before the stream starts, and made again before each write
        // further down.
        final File cacheDir = new File(AdCacheFiles.getCacheDir());
        FileUtils.ensureDirectory(cacheDir);


        final Observable<AdResource> resourceObservable = Observable.fromIterable(resources);
        // flatMap subscribes to each resource's download without waiting for the previous one, so
        // downloads can overlap and results arrive in completion order, not list order.
        resourceObservable.flatMap(new Function<AdResource, ObservableSource<Pair<String, String>>>() {
            @Override
            public ObservableSource<Pair<String, String>> apply(AdResource model) throws Exception {
                if (model == null) {
                    // An empty ("", "") pair is the skip marker; the subscriber below ignores it.
                    return Observable.just(new Pair<>("", ""));
                }
                // Per resource, only the one media matching the screen best is downloaded, chosen
                // by the same method showAd uses to find the file later.
                final Media2 selectedMedia = pickBestMedia(model);
                if (selectedMedia == null) {
                    return Observable.just(new Pair<>("", ""));
                }
                final String url = selectedMedia.getUrl();

                if (TextUtils.isEmpty(url)) {
                    return Observable.just(new Pair<>("", ""));
                }
                NetworkClientFactory clientFactory = NetworkClientFactory.getInstance();
                DownLoadProgressApi api = clientFactory.createRetrofitBuilder(null)
                        .client(NetworkClientFactory.InstanceHolder.getInstance().createOkHttpBuilder(1).build())
                        .build()
                        .create(DownLoadProgressApi.class);
                LogUtil.error(TAG + " start download file -> " + url);
                return api.downloadFileAsync(url)
                        .map(new Function<ResponseBody, Pair<String, String>>() {
                            @Override
                            public Pair<String, String> apply(ResponseBody responseBody) throws Exception {
                                if (responseBody == null) {
                                    return new Pair<>("", "");
                                }
                                // The body goes to a temporary file for the URL, not to the final
                                // cache path. The subscriber renames it into place only after this
                                // write has returned, so showAd's existence check does not see a
                                // half-written file.
                                File cacheFile = AdCacheFiles.getTempFile(url);
                                MediaType type = responseBody.contentType();
                                if (type != null) {
                                    LogUtil.error(TAG + " file type is -> " + type.type());
                                }

                                // A null temp file means the body is dropped and the resource
                                // skipped.
                                if (cacheFile == null) {
                                    return new Pair<>("", "");
                                }
                                LogUtil.error("save File start->" + TimeUtils.getNowMillis());

                                FileUtils.ensureDirectory(cacheDir);

                                FileUtils.writeToFile(responseBody.source(), cacheFile);

                                LogUtil.error("save File complete->" + TimeSync.currentTime());
                                // The temp path comes first and the source URL second; the
                                // subscriber uses the URL to compute the final cache path.
                                return new Pair<>(cacheFile.getAbsolutePath(), url);
                            }

                        })
                        .onErrorReturn(new Function<Throwable, Pair<String, String>>() {
                            @Override
                            public Pair<String, String> apply(Throwable throwable) throws Exception {
                                // Any error from the request or the write becomes the skip marker,
                                // so one failed download does not end the flatMap stream and the
                                // others go on.
                                LogUtil.error(TAG + " download failed -> " + url + " " + throwable);
                                return new Pair<>("", "");
                            }
                        })
                        .compose(RxSchedulers.<Pair<String, String>>ioToMain());

            }
        }).subscribe(new Consumer<Pair<String, String>>() {
            @Override
            public void accept(Pair<String, String> filepair) throws Exception {
                if (filepair == null) {
                    return;
                }
                String tempPath = filepair.first;
                String url = filepair.second;
                // Skip markers and pairs missing either part end here.
                if (TextUtils.isEmpty(tempPath) || TextUtils.isEmpty(url)) {
                    return;
                }
                String expectPath = AdCacheFiles.getCachePath(url);
                File expectedFile = new File(expectPath);
                // An existing file at the final path is deleted first and the temp file is then
                // renamed onto it, replacing an older copy for the same URL.
                if (expectedFile.exists()) {
                    expectedFile.delete();
                }
                File saveAdFile = new File(expectPath);
                new File(tempPath).renameTo(saveAdFile);
                LogUtil.error(TAG + " save file success! -> file is saved in " + expectPath);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.error("save file failed! " + throwable);
            }
        });

    }

    /**
     * Stores the remote config's JSON under its type. This is the value fetchAds compares against
     * and RemoteAdSource.getNextCachedAd parses.
     */
    public final void saveAdModel(@NonNull BaseAdModel model, int type) {
        String adInfoStr = GsonUtils.toJsonSafe(model);
        AdPreferences.getInstance().saveInfo(adInfoStr, type);
    }

    /**
     * Startup counterpart of saveAdModel, written with the same true flag the local branch of
     * fetchAds reads with.
     */
    public final void saveStartupModel(@NonNull StartupConfig model, int type) {
        String adInfoStr = GsonUtils.toJsonSafe(model);
        AdPreferences.getInstance().saveInfo(adInfoStr, type, true);
    }


    /**
     * 展示广告
     *
     * @param displayView 广告展示view
     * @param type        广告类型
     * @return 是否展示成功
     */
    public boolean showAd(@NonNull AdDisplayView displayView, int type) {
        // Picks the source by type; an unknown type returns false without changing any state.
        AdSource source = null;
        if (type == TYPE_REMOTE) {
            source = remoteSource;
        } else if (type == TYPE_LOCAL) {
            source = localSource;
        }
        if (source == null) {
            return false;
        }

        // For RemoteAdSource this also saves the advanced rotation index, so the next showAd call
        // offers the following ad rather than retrying this one.
        AdResource nextAd = source.getNextCachedAd();
        if (nextAd == null) {
            return false;
        }

        Media2 nextMedia = pickBestMedia(nextAd);
        if (nextMedia == null) {
            return false;
        }
        String targetUrl = nextMedia.getUrl();
        // The cache path is derived from the media URL, the same key downloadAds uses when
        // renaming the finished file.
        String targetPath = AdCacheFiles.getCachePath(targetUrl);
        if (TextUtils.isEmpty(targetPath)) {
            return false;
        }
        boolean exists = FileUtils.isFileExists(targetPath);
        // The file is missing, so a download of just this ad starts and false is returned at once.
        // It can be shown once the download and rename are done.
        if (!exists) {
            List<AdResource> nextAds = new ArrayList<>();
            nextAds.add(nextAd);
            downloadAds(nextAds);
            return false;
        }

        // The view's own result is passed through as the outcome.
        if (displayView != null) {
            return displayView.showAd(targetPath, nextAd.getSuffix(), nextAd.getLink(), nextAd);
        }
        return false;
    }
}
