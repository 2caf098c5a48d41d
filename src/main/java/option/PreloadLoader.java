/*
 * Keeps a list of preload images in step with the server and hands out one cached image per call
 * in rotation. registerListener fetches the list, stores its JSON form in AppPrefs when it differs
 * from the stored copy, and passes the day and dark URLs to the listener. pickPreloadImage parses
 * that stored JSON, advances a saved index, and returns the chosen image's local path. When the
 * file isn't on disk it reports the URL instead. Empty data or a failed request clears the stored
 * JSON.
 */
package option;

import android.text.TextUtils;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.filecache.FilePaths;
import prefs.AppPrefs;
import app.recite.model.PicContainer;
import app.recite.model.PicOrderItem;
import app.resource.ResourceLoader;
import io.reactivex.functions.Consumer;
import com.zenritec.recite.base.rx.RxSchedulers;

import com.torlalin.enviornment.utils.FileUtils;

import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PreloadLoader implements ResourceLoader {


    /**
     * Always picks in day mode.
     */
    @Override
    public String resolveUrl(Listener callback) {
        return pickPreloadImage(callback, false);
    }

    @Override
    public void registerListener(final Listener listener) {
        ApiHolder.getDefaultResApi().getPreloadImgs()
                .compose(RxSchedulers.<ApiResponse<PicContainer>>ioToMain())
                .subscribe(new Consumer<ApiResponse<PicContainer>>() {
                    @Override
                    public void accept(ApiResponse<PicContainer> baseAdModelNetResponseBean) throws Exception {
                        if (baseAdModelNetResponseBean != null) {
                            PicContainer data = baseAdModelNetResponseBean.getData();
                            if (data != null) {
                                String json = AppPrefs.getInstance().getPreloadJson();
                                String newJson = GsonUtils.toJsonSafe(data);
                                // The listener is only called when the fetched list differs from
                                // the stored one.
                                if (newJson.equals(json)) {
                                    return;
                                }
                                // Saved before the picture list is checked; an empty list replaces
                                // it with an empty string below.
                                AppPrefs.getInstance().setPreloadJson(newJson);
                                List<PicOrderItem> pics = data.getPics();
                                ArrayList<String> urlsAll = null;
                                ArrayList<String> urlsAllDark = null;
                                if (!CollectionUtils.isEmpty(pics)) {
                                    urlsAll = new ArrayList<>();
                                    urlsAllDark = new ArrayList<>();
                                    for (PicOrderItem picOrderItem : pics) {
                                        // Day and dark URLs are filtered separately, so the two
                                        // lists can differ in length and their positions need not
                                        // line up: items A (both URLs) and B (day only) give day
                                        // [A, B] and dark [A'].
                                        if (!TextUtils.isEmpty(picOrderItem.getUrl())) {
                                            urlsAll.add(picOrderItem.getUrl());
                                        }

                                        if (!TextUtils.isEmpty(picOrderItem.getUrl_dark())) {
                                            urlsAllDark.add(picOrderItem.getUrl_dark());
                                        }
                                    }
                                } else {
                                    AppPrefs.getInstance().setPreloadJson("");
                                }

                                // Called only when at least one day URL exists; a list whose items
                                // carry only dark URLs is stored but never reported.
                                if (!CollectionUtils.isEmpty(urlsAll) && listener != null) {
                                    listener.onSuccess(urlsAll, urlsAllDark);
                                }
                            } else {
                                AppPrefs.getInstance().setPreloadJson("");
                            }


                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clearing the stored copy makes pickPreloadImage return null until a
                        // later response is stored.
                        AppPrefs.getInstance().setPreloadJson("");
                        LogUtil.error(throwable != null
                                ? "download error ->" + throwable.getMessage()
                                : "download error ->");
                    }
                });

    }


    /**
     * @return 需要加载的图片
     */
    public String pickPreloadImage(Listener listener, boolean isNightMode) {
        String json = AppPrefs.getInstance().getPreloadJson();
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        PicContainer data = GsonUtils.parseObject(PicContainer.class, json);
        if (data == null) {
            return null;
        }
        List<PicOrderItem> pics = data.getPics();
        if (CollectionUtils.isEmpty(pics)) {
            return null;
        }

        // The saved index is the item handed out last time. With 3 pictures and a saved index of
        // 2, index becomes 3, wraps to 0, and item 0 is used.
        int preloadIndex = AppPrefs.getInstance().getPreloadIndex();

        int size = pics.size();
        int index = preloadIndex + 1;
        if (index >= size) {
            index = 0;
        }
        // Saved before the item is checked, so the rotation advances even when this call returns
        // null.
        AppPrefs.getInstance().setPreloadIndex(index);
        PicOrderItem item = pics.get(index);
        if (item == null) {
            return null;
        }
        String itemUrl = !isNightMode ? item.getUrl() : item.getUrl_dark();
        String path = FilePaths.getResourcePath(itemUrl, isNightMode);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // When FileUtils.isFileExists returns false, only this one URL is sent. It goes in the slot that matches
        // the mode: the dark slot at night, the day slot otherwise.
        if (!FileUtils.isFileExists(path)) {
            ArrayList<String> urlsAll;
            urlsAll = new ArrayList<>();
            urlsAll.add(itemUrl);
            if (listener != null) {
                if (isNightMode) {
                    listener.onSuccess(null, urlsAll);
                } else {
                    listener.onSuccess(urlsAll, null);
                }

            }
            // Null after reporting the missing file. The index has already moved on, so the next
            // call tries the next item instead of this one, unless the list holds a single item.
            return null;
        }

        return path;

    }

}
