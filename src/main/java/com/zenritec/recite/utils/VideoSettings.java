package com.zenritec.recite.utils;

import com.torlalin.enviornment.utils.PreferenceHelper;

public class VideoSettings {

    public final static String VIDEO_SETTINGS_NAME = "video_settings";
    public final static String KEY_PRELOAD_MODE = "preload_mode";

    private static final VideoSettings INSTANCE = new VideoSettings();

    public static VideoSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Mode 2 turns video preloading off. A mode that was never written reads as 0.
     */
    public int getPreloadMode() {
        return PreferenceHelper.getInstance(VIDEO_SETTINGS_NAME).getInt(KEY_PRELOAD_MODE, 0);
    }
}
