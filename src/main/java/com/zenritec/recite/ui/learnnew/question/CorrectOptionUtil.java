/*
 * Holds a lookup from a meaning string to its list of correct options, loaded from a JSON patch
 * file stored at a local path derived from a resource URL. The single instance is created with
 * double-checked locking, and its constructor computes the path and starts the first load.
 * loadPatch does nothing once loaded or when the file is absent; otherwise it reads and parses the
 * file in a background Single, replaces the map, and sets the loaded flag. All state is static, so
 * every caller shares one map and flag. A lookup returns null until a load succeeds, and for any
 * meaning missing from the patch.
 */
package com.zenritec.recite.ui.learnnew.question;

import com.google.gson.reflect.TypeToken;
import app.filecache.FilePaths;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 正确选项补丁的加载与查询
 */
public class CorrectOptionUtil {

    private volatile static CorrectOptionUtil instance;

    /**
     * The field is volatile because the whole map reference is replaced from the load thread, and
     * readers must see the new map.
     */
    private volatile static Map<String, List<String>> correctOptionMap = new ConcurrentHashMap<>();

    private volatile static String patchFilePath;

    private volatile static boolean loaded = false;

    private CorrectOptionUtil() {
        String patchFileUrl = "https://cdn.example/recite/option/patch.json";
        patchFilePath = FilePaths.getResourcePath(patchFileUrl, false);

        // The load starts when the first getInstance call happens, but it is asynchronous, so the
        // instance can be returned before the map is filled.
        loadPatch();
    }

    static boolean isLoaded() {
        return loaded;
    }

    public static CorrectOptionUtil getInstance() {
        if (instance == null) {
            synchronized (CorrectOptionUtil.class) {
                if (instance == null) {
                    instance = new CorrectOptionUtil();
                }
            }
        }

        return instance;
    }

    public static boolean isPatchLoaded() {
        return loaded;
    }

    /**
     * Setting this to false allows the next loadPatch call to read the file again.
     */
    public static void setLoaded(boolean loaded) {
        CorrectOptionUtil.loaded = loaded;
    }

    /**
     * Clearing leaves the loaded flag as it is, so loadPatch will not refill the map until
     * setLoaded(false) is called.
     */
    public void clearCache() {
        if (correctOptionMap != null) {
            correctOptionMap.clear();
        }
    }

    public List<String> getCorrectOptions(String meaning) {
        if (correctOptionMap != null) {
            return correctOptionMap.get(meaning);
        }

        return null;
    }

    public Map<String, List<String>> getCorrectOptionMap(){
        return correctOptionMap;
    }

    public synchronized void loadPatch() {
        if (loaded) {
            return;
        }

        File file = new File(patchFilePath);
        // If the file is missing, the method returns with loaded still false, so a later call can
        // load the file once it exists.
        if (!file.exists()) {
            return;
        }

        Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                String content = FileUtils.readFileText(patchFilePath);
                Map<String, List<String>> parsed = (Map<String, List<String>>) GsonUtils.fromJsonType(content, new TypeToken<Map<String, List<String>>>() {
                }.getType());
                // An unreadable file reads as null and parses to null; like a parse failure, it
                // keeps the previous map and leaves loaded false.
                if (parsed == null) {
                    return false;
                }
                correctOptionMap = parsed;

                // The flag is set only after the map is replaced, so a caller that sees
                // isPatchLoaded return true also sees the new map.
                loaded = true;
                return CorrectOptionUtil.isLoaded();
            }
        }).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A read or parse exception resets the flag so that a later loadPatch call
                        // will try again.
                        loaded = false;
                    }
                });


    }


}
