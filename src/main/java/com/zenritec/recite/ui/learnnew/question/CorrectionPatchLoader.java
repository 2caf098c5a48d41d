/*
 * Keeps a static map from a meaning string to a list of correction strings, filled from a JSON
 * patch file on local storage. The singleton's constructor resolves the file path and then calls
 * loadPatchFile. That method reads and parses the file on an IO thread through
 * RxSchedulers.ioToMain and swaps the parsed map into the shared field before setting loaded.
 * Lookups made before the read finishes see the earlier, usually empty, map. Static setters let
 * other code replace the map or the loaded flag directly.
 */
package com.zenritec.recite.ui.learnnew.question;

import app.filecache.FilePaths;

import com.google.gson.reflect.TypeToken;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import io.reactivex.Single;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;
import com.zenritec.recite.base.rx.RxSchedulers;

public class CorrectionPatchLoader {

    /**
     * Static and volatile so every thread sees the map the background read assigns; the reference
     * itself is replaced, not only its contents.
     */
    public static volatile Map<String, List<String>> corrections = new ConcurrentHashMap<>();
    //默认没有加载
    public static volatile boolean loaded = false;

    /**
     * Assigned in the constructor before loadPatchFile runs, because the background callable reads
     * it through getPatchPath.
     */
    public static volatile String patchPath;

    public static volatile CorrectionPatchLoader instance;

    /**
     * Double-checked locking; the volatile field keeps the unsynchronized first check from seeing
     * a partly built instance.
     */
    public static CorrectionPatchLoader getInstance(){
        if(instance == null){
            synchronized (CorrectionPatchLoader.class){
                if(instance == null){
                    instance = new CorrectionPatchLoader();
                }
            }
        }
        return instance;
    }

    public CorrectionPatchLoader(){
        patchPath = FilePaths.getResourcePath("https://cdn.example/recite/option/patch.json", false);
        loadPatchFile();
    }

    public void clearCache() {
        if(corrections != null){
            corrections.clear();
        }
    }

    public List<String> findCorrections(String meaning){
        if(corrections != null){
            return corrections.get(meaning);
        }else {
            return null;
        }
    }

    /**
     * Returns at once when already loaded or when the file is absent, leaving the map as it is.
     * Otherwise the read is only scheduled, so this method returns before the map is filled.
     */
    public synchronized void loadPatchFile(){
        if(loaded){
            return;
        }
        File file = new File(patchPath);
        if(!file.exists()){
            return;
        }
        Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        String json = FileUtils.readFileText(getPatchPath());
                        corrections.clear();
                        // The raw cast lets the parsed result be stored in the generically typed
                        // field.
                        corrections = (Map) GsonUtils.fromJsonType(json, new TypeToken<Map<String, List<String>>>() {
                        }.getType());
                        loaded = true;
                        return loaded;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed read or parse leaves loaded false, so a later loadPatchFile
                        // call tries the file again.
                        loaded = false;
                    }
                });
    }


    public static boolean isLoaded() {
        return loaded;
    }

    public static boolean markLoaded(boolean value) {
        return loaded = value;
    }

    public static String getPatchPath() {
        return patchPath;
    }

    /**
     * Replaces the shared map outright and returns the map just set.
     */
    public static Map setCache(Map map) {
        return corrections = map;
    }

    public static Map getCache() {
        return corrections;
    }

    public static boolean isReady(){
        return loaded;
    }


    public static void setLoaded(boolean correctionFinish) {
        loaded = correctionFinish;
    }

    public Map<String, List<String>> getCacheMap() {
        return corrections;
    }
}
