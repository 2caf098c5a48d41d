/*
 * Keeps one in-memory map from project name to DfgaConfig, reached through a holder-class
 * singleton. Every public instance method is synchronized on that single instance, so registration
 * and lookups from different threads share one consistent map.
 */
package com.wellevia.dfga.sdk.app.manager;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigRegistry {
    private ConfigRegistry() {
        configs = new HashMap<>();
    }

    /**
     * The JVM initialises this nested class once, on first use, so its static field gives a single
     * registry without explicit locking.
     */
    public static class ConfigRegistryHolder {
        private static final ConfigRegistry instance = new ConfigRegistry();

        public static ConfigRegistry getInstance() {
            return ConfigRegistryHolder.instance;
        }
    }

    public static ConfigRegistry getInstance() {
        return ConfigRegistryHolder.getInstance();
    }


    private final String sourceTag = "sdk";
    private final HashMap<String, DfgaConfig> configs;

    public synchronized DfgaConfig getConfig(String projectName) {
        return configs.get(projectName);
    }

    public synchronized void addConfig(DfgaConfig config) {
        // A later config with the same project name replaces the earlier one, and HashMap accepts
        // a null projectName as a key.
        configs.put(config.projectName, config);
    }

    /**
     * Matching is case-insensitive on the "sdk" suffix and flips with isSdk: "ShopSDK" gives false
     * when isSdk is true and true when it is false, while "Shop" gives the opposite results.
     */
    public synchronized boolean isSdkMatch(boolean isSdk, String projectName) {
        if (isSdk) {
            return !projectName.toLowerCase().endsWith(sourceTag);
        }
        return projectName.toLowerCase().endsWith(sourceTag);
    }

    public synchronized List<String> getProjectNames() {
        // Builds a new list on each call, so callers can change it without touching the map; its
        // order follows HashMap iteration and is not fixed.
        List<String> project = new ArrayList<>();
        for (Map.Entry<String, DfgaConfig> entry : configs.entrySet()) {
            if (!FileUtils.isEmpty(entry.getKey())) {
                project.add(entry.getKey());
            }
        }
        return project;
    }

    public synchronized boolean hasConfig(String projectName) {
        return configs.containsKey(projectName);
    }
}
