package prefs;

import com.torlalin.enviornment.utils.PreferenceHelper;

/**
 * App-wide values of the resource loaders (patch md5, preload picture list and rotation index),
 * kept in the app's default preferences.
 */
public class AppPrefs {
    private static final String KEY_PATCH_MD5 = "option_patch_md5";
    private static final String KEY_PRELOAD_JSON = "preload_img_json";
    private static final String KEY_PRELOAD_INDEX = "preload_img_index";
    private static final String KEY_URGE_TIP_SHOW_DATE = "urge_tip_show_date";

    private static final AppPrefs INSTANCE = new AppPrefs();

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    private PreferenceHelper prefs() {
        return PreferenceHelper.getDefault();
    }

    public String getPatchMd5() {
        return prefs().getString(KEY_PATCH_MD5, "");
    }

    public void setPatchMd5(String md5) {
        prefs().putString(KEY_PATCH_MD5, md5);
    }

    public String getPreloadJson() {
        return prefs().getString(KEY_PRELOAD_JSON, "");
    }

    public void setPreloadJson(String json) {
        prefs().putString(KEY_PRELOAD_JSON, json);
    }

    /** -1 until a picture has been picked, so the first pick is index 0. */
    public int getPreloadIndex() {
        return prefs().getInt(KEY_PRELOAD_INDEX, -1);
    }

    public void setPreloadIndex(int index) {
        prefs().putInt(KEY_PRELOAD_INDEX, index);
    }

    /** The day the urge-to-learn tip was last shown. */
    public void setUrgeTipShowDate(String date) {
        prefs().putString(KEY_URGE_TIP_SHOW_DATE, date);
    }
}
