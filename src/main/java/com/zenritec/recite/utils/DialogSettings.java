/*
 * Reads and writes integer dialog flags in their own preference store named by
 * DIALOG_SETTINGS_NAME.
 */
package com.zenritec.recite.utils;

import com.torlalin.enviornment.utils.PreferenceHelper;

public class DialogSettings {

    public final static String DIALOG_SETTINGS_NAME = "dialog_settings";
    public final static int VALUE_ONE = 1;
    public final static int VALUE_ZERO = 0;

    /**
     * A key that was never written reads as VALUE_ZERO (0).
     */
    public static int getDialogSetting(String name) {
        return PreferenceHelper.getInstance(DIALOG_SETTINGS_NAME).getInt(name, VALUE_ZERO);
    }



    /**
     * Each call fetches the helper for the same store, so values written here are what
     * getDialogSetting reads back.
     */
    public static void putDialogSetting(String key, int value) {
        PreferenceHelper.getInstance(DIALOG_SETTINGS_NAME).putInt(key, value);
    }
}
