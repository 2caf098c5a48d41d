package com.zenritec.recite.utils;

import com.torlalin.enviornment.utils.PreferenceHelper;

public class UserConfig {

    public final static String USER_CONFIG_NAME = "user_config";
    public final static String KEY_PAGE_SIZE = "page_size";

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
}
