/*
 * A process-wide store for resource URLs kept in the "resource_sp" preferences. It tracks a
 * current URL and a last URL as plain strings and a URL list as JSON under the "resource" key. A
 * holder class supplies the shared instance, and resetInstance re-fetches the preference helper
 * for that instance.
 */
package com.zenritec.recite.utils;

import com.google.gson.reflect.TypeToken;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Set;

public class ResourceCache {

    /**
     * The nested holder class is initialised on first access, so the instance is created lazily;
     * JVM class initialisation makes this thread-safe.
     */
    public static ResourceCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * This only replaces sp on the shared instance. Any other ResourceCache made with the public
     * constructor keeps its own helper.
     */
    public static void resetInstance() {
        getInstance().initSp();
    }

    public PreferenceHelper sp;
    public final static String RESOURCE_SP_NAME = "resource_sp";

    /**
     * Returns "" when no URL was stored; the last URL behaves the same way.
     */
    public String getCurrentUrl() {
        return sp.getString("current", "");
    }

    public String getLastUrl() {
        return sp.getString("last", "");
    }

    public void setCurrentUrl(String currentUrl) {
        sp.putString("current", currentUrl);
    }

    public void setLastUrl(String lastUrl) {
        sp.putString("last", lastUrl);
    }

    public ResourceCache() {
        initSp();
    }

    public final void initSp() {
        sp = PreferenceHelper.getInstance(RESOURCE_SP_NAME);
    }

    public static class InstanceHolder {
        public static final ResourceCache INSTANCE = new ResourceCache();

        public static ResourceCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Any parsing exception is swallowed and leaves null, so callers must null-check the result.
     */
    public ArrayList<String> getResourceList() {
        String resourceJson = sp.getString("resource", "");
        ArrayList<String> urlList = null;
        try {
            urlList = (ArrayList<String>) GsonUtils.fromJsonType(resourceJson, new TypeToken<ArrayList<String>>() {

            }.getType());
        } catch (Exception e) {

        }
        return urlList;
    }

    /**
     * Reads the same JSON as getResourceList, but into a Set, so duplicate URLs collapse. It also
     * returns null when parsing throws.
     */
    public Set<String> getResourceSet() {
        String resourceJson = sp.getString("resource", "");
        Set<String> urlList = null;
        try {
            urlList = (Set<String>) GsonUtils.fromJsonType(resourceJson, new TypeToken<Set<String>>() {

            }.getType());
        } catch (Exception e) {

        }
        return urlList;
    }

    public void saveResourceList(ArrayList<String> urlList) {
        // The synchronous remove then put means the new JSON is written before the method returns.
        sp.removeSync("resource");
        sp.putStringSync("resource", GsonUtils.toJsonSafe(urlList));
    }
}
