/*
 * Decides whether the correction option patch must be fetched and tells a resource listener which
 * URL to fetch. registerListener asks the resource API for the current version, stores its md5 in
 * a shared static field, and compares it with the md5 kept in AppPrefs. A new non-empty md5, or a
 * missing local copy of the patch file, reports PATCH_URL to the listener. Otherwise only the
 * CorrectionPatchLoader singleton is fetched. resolveUrl returns null on every call.
 */
package option;

import android.text.TextUtils;

import app.api.ApiHolder;
import app.filecache.FilePaths;
import prefs.AppPrefs;
import app.recite.model.OptionResponse;
import app.resource.ResourceLoader;
import io.reactivex.functions.Consumer;
import com.zenritec.recite.base.rx.RxSchedulers;

import com.torlalin.enviornment.utils.FileUtils;

import com.zenritec.recite.ui.learnnew.question.CorrectionPatchLoader;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;

public class PatchLoader implements ResourceLoader {
    public static final String PATCH_URL = "https://cdn.example/recite/option/patch.json";
    /**
     * Written from the response callback and read through the static accessors; volatile, so a
     * read on another thread sees the latest write. Stays null until the first response arrives.
     */
    public static volatile String cachedMd5;


    public PatchLoader() {
    }

    @Override
    public void registerListener(final Listener listener) {
        ApiHolder.getDefaultResApi().getCorrectedOptionVersion()
                .compose(RxSchedulers.<OptionResponse>ioToMain())
                .subscribe(new Consumer<OptionResponse>() {
                    @Override
                    public void accept(OptionResponse optionResponse) throws Exception {
                        if (optionResponse != null) {
                            String onLineMd5Code = optionResponse.getMd5();
                            String localMd5Code = AppPrefs.getInstance().getPatchMd5();
                            // Stored before the comparison, so the cache is overwritten even when
                            // the server sends no md5.
                            setCachedMd5(onLineMd5Code);

                            //增加容错: 如果线上没返回md5, 不做强制的更新
                            if (!TextUtils.isEmpty(onLineMd5Code) && !onLineMd5Code.equals(localMd5Code)) {
                                ArrayList<String> urls = new ArrayList<>();
                                urls.add(PATCH_URL);
                                listener.onSuccess(urls, null);
                            } else {
                                //检查本地文件的有效性,避免本地文件被意外的删除
                                String filePath = FilePaths.getResourcePath(PATCH_URL, false);
                                // When FileUtils.isFileExists returns false for the cached path, PATCH_URL is
                                // reported again even though the md5 matched.
                                if (FileUtils.isFileExists(filePath)) {
                                    // The md5 matches and the file is present, so the listener
                                    // gets no call in this case.
                                    CorrectionPatchLoader.getInstance();
                                } else {
                                    ArrayList<String> urls = new ArrayList<>();
                                    urls.add(PATCH_URL);
                                    listener.onSuccess(urls, null);
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only logs. The listener is never called and cachedMd5
                        // keeps its previous value.
                        LogUtil.error("download error ->");
                    }
                });

    }

    @Override
    public String resolveUrl(Listener callback) {
        return resolveInternal(callback, false);
    }

    public String resolveInternal(Listener callback, boolean isNight) {
        return null;
    }

    public static String saveCachedMd5(String onLineMd5Code) {
        cachedMd5 = onLineMd5Code;
        return onLineMd5Code;
    }

    //获取缓存的MD5
    public static String getCachedMd5() {
        return cachedMd5;
    }

    /**
     * 设置最新的md5Code
     *
     * @param onLineMd5Code 线上的md5Code，最新的修正选项文件对应
     */
    public static void setCachedMd5(String onLineMd5Code) {
        cachedMd5 = onLineMd5Code;
    }

}
