package com.wellevia.dfga.sdk.app.manager.upload;

/**
 * Whether the SDK may collect data (DfgaPlatform.enableDataCollect / disableDataCollect); off
 * until the app enables it.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile boolean enabled;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
