/*
 * Lazily created singleton over the "resource_sp" preference file, holding a current and a last
 * string plus a string list stored as JSON under "resource". The holder class builds the instance
 * on the first getInstance call, and its constructor fetches the PreferenceHelper; reloadPrefs
 * fetches it again on the same instance.
 */
package com.zenritec.recite.utils;

import com.google.gson.reflect.TypeToken;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.PreferenceHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public class ResourceSpManager {
    private static final String spName = "resource_sp";
    private PreferenceHelper prefs;

    public static ResourceSpManager getInstance() {
        return ResourceSpManager.InstanceHolder.instance;
    }

    private void initPrefs() {
        prefs = PreferenceHelper.getInstance(spName);
    }

    public static void reloadPrefs() {
        getInstance().initPrefs();
    }

    public String getCurrent() {
        return prefs.getString("current", "");
    }

    /**
     * Returns null if parsing throws; getResourceSet reads the same JSON as a set, so duplicates
     * saved through saveResourceList collapse there.
     */
    public ArrayList<String> getResourceList() {
        String json = prefs.getString("resource", "");
        try {
            Type dataType = new TypeToken<ArrayList<String>>() {
            }.getType();
            return GsonUtils.fromJsonType(json, dataType);
        } catch (Exception e) {
            return null;
        }
    }

    public Set<String> getResourceSet() {
        String json = prefs.getString("resource", "");
        try {
            Type dataType = new TypeToken<Set<String>>() {
            }.getType();
            return GsonUtils.fromJsonType(json, dataType);
        } catch (Exception e) {
            return null;
        }
    }

    public String getLast() {
        return prefs.getString("last", "");
    }

    public void saveResourceList(ArrayList<String> data) {
        prefs.remove("resource");
        // Written with the sync variant, unlike current and last, which use putString.
        prefs.putStringSync("resource", GsonUtils.toJsonSafe(data));
    }

    public void setCurrent(String current) {
        prefs.putString("current", current);
    }

    public void setLast(String last) {
        prefs.putString("last", last);
    }


    private ResourceSpManager() {
        initPrefs();
    }

    private static class InstanceHolder {
        private static final ResourceSpManager instance = new ResourceSpManager();
    }
}
