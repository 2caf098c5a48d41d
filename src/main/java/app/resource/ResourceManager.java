/*
 * Downloads preload and patch resources into local resource directories. A PreloadLoader or
 * PatchLoader, created on first use, is given a listener. When that listener gets url lists,
 * downloadFiles fetches each url, writes it to a temp file and moves it to its final path in the
 * normal or dark directory. A finished patch download also stores the patch md5. Callers reach the
 * class through a lazily created singleton, so they all share its loader fields.
 */
package app.resource;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import app.api.NetworkClientFactory;
import app.filecache.FilePaths;
import option.PatchLoader;
import option.PreloadLoader;
import prefs.AppPrefs;
import app.recite.timesync.TimeSync;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.net.api.DownLoadProgressApi;
import com.zenritec.recite.ui.learnnew.question.CorrectionPatchLoader;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.List;

/**
 * 默认的资源管理类
 */
public class ResourceManager  {
    // 默认的资源类型标识
    public static final int TYPE_DEFAULT = 1;
    // 修复补丁资源的类型标识
    public static final int TYPE_PATCH = 2;

    public static String TAG = "DefaultResourceManager";

    /**
     * Assigned only inside the synchronized block of getInstance, and volatile so that other
     * threads see the finished object.
     */
    public static volatile ResourceManager instance;

    // 资源加载器
    public PreloadLoader resourceLoader;
    // 补丁加载器
    public PatchLoader patchLoader;
     /**
     * 获取 DefaultResourceManager 的实例
     */
    public static ResourceManager getInstance() {
        if (instance == null) {
            synchronized (ResourceManager.class) {
                if (instance == null) {
                    instance = new ResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the preload loader if needed and returns what pickPreloadImage gives for the dark
     * flag. The listener passed with it downloads the normal list to the normal directory and the
     * dark list to the dark directory on success; reported errors are ignored.
     */
    public final String fetchResourceUrl(boolean isShowDark) {
        if (resourceLoader == null) {
            this.resourceLoader = new PreloadLoader();
        }
       return resourceLoader.pickPreloadImage(new ResourceLoader.Listener() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(List<String> urls, List<String> dark_urls) {
                if (!CollectionUtils.isEmpty(urls)) {
                    downloadFiles(urls,false);
                }
                if (!CollectionUtils.isEmpty(dark_urls)) {
                    downloadFiles(dark_urls,true);
                }
            }
        }, isShowDark);
    }

    /**
     * Only TYPE_DEFAULT and TYPE_PATCH start a load; any other value does nothing.
     */
    public void fetchResourceIfNeeded(int type) {
        switch (type) {
            case TYPE_DEFAULT:
                loadDefault();
                break;
            case TYPE_PATCH:
                loadPatch();
                break;
            default:
                // 未知类型，忽略
                break;
        }
    }

    // 加载补丁资源
    public final void loadPatch() {
        // The patch loader is kept in a field, so later calls reuse it and call registerListener
        // on it again.
        if (patchLoader == null) {
            this.patchLoader = new PatchLoader();
        }

        patchLoader.registerListener(new ResourceLoader.Listener() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(List<String> urls, List<String> dark_urls) {
                // Dark urls reported by the patch loader are dropped; only the normal list is
                // passed on.
                downloadPatchFiles(urls);
            }
        });
    }

    // 加载默认资源
    public final void loadDefault() {
        if (resourceLoader == null) {
            this.resourceLoader = new PreloadLoader();
        }
        // Same download handling as fetchResourceUrl, but the listener is registered rather than
        // passed with a pick request, and nothing is returned.
        resourceLoader.registerListener(new ResourceLoader.Listener() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(List<String> urls, List<String> dark_urls) {
                if (!CollectionUtils.isEmpty(urls)) {
                    downloadFiles(urls,false);
                }
                if (!CollectionUtils.isEmpty(dark_urls)) {
                    downloadFiles(dark_urls,true);
                }
            }
        });
    }

    // 下载资源文件到本地资源目录
    @SuppressLint("CheckResult")
    public void downloadFiles(List<String> urls, boolean isDark) {
        // An empty list, as CollectionUtils judges it, returns before the directory is created or
        // any request is made.
        if (CollectionUtils.isEmpty(urls)) {
            return;
        }
        // isDark chooses between the dark and normal resource directories, and the temp and final
        // paths below use the same flag.
        File dir = new File(FilePaths.getResourceDirectory(isDark));
        CacheFileUtils.ensureDirectory(dir);

        // flatMap runs the downloads independently, so results reach the subscriber in completion
        // order rather than list order. Each url yields a pair of temp file path and url, and an
        // empty pair means there is nothing to move.
        Observable.fromIterable(urls)
                .flatMap(new Function<String, ObservableSource<Pair<String, String>>>() {
                    @Override
                    public ObservableSource<Pair<String, String>> apply(String url) throws Exception {
                        if (TextUtils.isEmpty(url)) {
                            // An empty url is not requested but still yields a placeholder pair,
                            // which the subscriber skips.
                            return Observable.just(new Pair<>("", ""));
                        }
                        // A new Retrofit API object is built for every url.
                        DownLoadProgressApi downLoadProgressApi = NetworkClientFactory.getInstance().createRetrofitBuilder(null).client(NetworkClientFactory.InstanceHolder.getInstance().createOkHttpBuilder(1).build()).build().create(DownLoadProgressApi.class);
                        LogUtil.error(getTag() + " start download file -> " + url);

                        // The response body is saved inside map. onErrorReturn turns any failure
                        // of the request or the write into an empty pair, so one bad url does not
                        // end the stream for the others.
                        return downLoadProgressApi.downloadFileAsync(url)
                                .map(new Function<ResponseBody, Pair<String, String>>() {
                                    @Override
                                    public Pair<String, String> apply(ResponseBody body) throws Exception {
                                        if (null == body) {
                                            return new Pair<>("", "");
                                        }
                                        // The temp file path depends on the url and the dark flag;
                                        // if the file cannot be made, the download counts as
                                        // nothing to move.
                                        File tmpFile = FilePaths.createTempFile(url, isDark);
                                        if (null == tmpFile) {
                                            return new Pair<>("", "");
                                        }
                                        LogUtil.error("save File start->" + TimeUtils.getNowMillis());
                                        // The directory is ensured again just before writing, so
                                        // it exists even if it was removed after the check at the
                                        // top.
                                        CacheFileUtils.ensureDirectory(dir);
                                        CacheFileUtils.writeSourceToFile(body.source(), tmpFile);
                                        LogUtil.error("save File complete->" + TimeSync.currentTime());
                                        return new Pair<>(tmpFile.getAbsolutePath(), url);
                                    }
                                })
                                .onErrorReturn(new Function<Throwable, Pair<String, String>>() {
                                    @Override
                                    public Pair<String, String> apply(Throwable throwable) throws Exception {
                                        LogUtil.error(getTag() + " save file failed! -> " + url + " " + throwable);
                                        return new Pair<>("", "");
                                    }
                                })
                                .compose(RxSchedulers.ioToMain());
                    }
                })
                .subscribe(new Consumer<Pair<String, String>>() {
                    @Override
                    public void accept(Pair<String, String> pair) throws Exception {
                        if (null == pair) {
                            return;
                        }
                        String src = pair.first;
                        String url = pair.second;

                        // Pairs with an empty path or url, from skipped or failed downloads, stop
                        // here without touching the resource directory.
                        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(url)) {
                            return;
                        }
                        // The final path comes from the same url and dark flag as the temp file.
                        // Any old file there is deleted first, and then the temp file is renamed
                        // onto that path.
                        String path = FilePaths.getResourcePath(url, isDark);
                        File tar = new File(path);
                        if (tar.exists()) {
                            tar.delete();
                        }
                        tar = new File(path);
                        new File(src).renameTo(tar);

                        LogUtil.error(getTag() + " save file success! -> file is saved in " + path);
                        // For the patch url, the md5 cached by PatchLoader is stored, but
                        // only when it is non-empty. The CorrectionPatchLoader instance is then
                        // obtained.
                        if (url.equals("https://data.example/recite/option/patch.json")) {
                            String md5 = PatchLoader.cachedMd5;
                            if (!TextUtils.isEmpty(md5)) {
                                AppPrefs.getInstance().setPatchMd5(md5);
                            }
                            CorrectionPatchLoader.getInstance();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed download becomes an empty pair, so only an error outside the
                    // downloads reaches here and ends the stream.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error("save file failed! " + throwable);
                    }
                });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Only TYPE_DEFAULT yields a value: the result of fetchResourceUrl for the dark flag, which
     * also starts downloads. Other types return null.
     */
    public String getResourcePath(int type, boolean isDark) {
        String dir = null;
        switch (type) {
            case TYPE_DEFAULT:
                dir = fetchResourceUrl(isDark);
                break;
            default:
                // 未知类型，忽略
                break;
        }
       return dir;
    }

    // 下载补丁文件
    public void downloadPatchFiles(List<String> needFixList) {
        // Patch files always go to the normal, non-dark directory, and an empty list is ignored
        // inside downloadFiles.
        downloadFiles(needFixList,false);
    }
}
