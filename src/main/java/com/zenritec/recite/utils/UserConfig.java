package com.zenritec.recite.utils;

import com.torlalin.enviornment.utils.PreferenceHelper;

public class UserConfig {

    public final static String USER_CONFIG_NAME = "user_config";
    public final static String KEY_PAGE_SIZE = "page_size";
    public final static String KEY_WRITING_TIP = "writing_tip";

    private static final UserConfig INSTANCE = new UserConfig();

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Words per practice page. Never 0 (callers divide by it); 20 while unset, the size
     * ResourceScopeManager.countRemainingInPage's example uses. Nothing writes it yet.
     */
    public int getPageSize() {
        return PreferenceHelper.getInstance(USER_CONFIG_NAME).getInt(KEY_PAGE_SIZE, 20);
    }

    /**
     * The writing tag beside the spelling switch shows until the user first changes that switch.
     */
    public boolean isWritingTipEnabled() {
        return PreferenceHelper.getInstance(USER_CONFIG_NAME).getBoolean(KEY_WRITING_TIP, true);
    }

    public void setWritingTipEnabled(boolean enabled) {
        PreferenceHelper.getInstance(USER_CONFIG_NAME).putBoolean(KEY_WRITING_TIP, enabled);
    }
}
