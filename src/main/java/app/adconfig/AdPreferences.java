/*
 * Keeps ad settings in one preference store named by SP_NAME, reached through a lazily created
 * singleton. Ad info strings and the current ad index are stored per integer type by appending the
 * type to a base key, with a separate key family when isNew is true. The last show time and the
 * two sound flags each use one fixed key. The two-argument getInfo and saveInfo use the non-new
 * family.
 */
package app.adconfig;

import com.torlalin.enviornment.utils.PreferenceHelper;

public class AdPreferences {

    public static final String SP_NAME = "AD_sp";
    /**
     * 保存广告信息
     */
    public static final String KEY_AD_INFO = "key_ad_info";
    public static final String KEY_AD_INFO_NEW = "key_ad_info_new";
    /**
     * 保存当前展示的广告下标
     */
    public static final String KEY_AD_INDEX = "key_ad_index";
    /**
     * 是否开启设置音效广告
     */
    public static final String KEY_SOUND_SET = "key_ad_sound_set";
    /**
     * 是否开启设置内容广告
     */
    public static final String KEY_SOUND_SET_CONTENT = "key_ad_sound_set_content";
    /**
     * 最后一次展示广告的时间
     */
    public static final String KEY_LAST_SHOW_TIME = "key_ad_last_show_time";

    /**
     * Created on the first getInstance call; volatile so the double-checked lock hands other
     * threads a fully built instance.
     */
    public static volatile AdPreferences instance;
    public PreferenceHelper prefs = PreferenceHelper.getInstance(SP_NAME);

    public static AdPreferences getInstance() {
        if (instance == null) {
            synchronized (AdPreferences.class) {
                if (instance == null) {
                    instance = new AdPreferences();
                }
            }
        }
        return instance;
    }

    /**
     * Key is the base key plus the type, e.g. type 2 reads key_ad_info2, or key_ad_info_new2 when
     * isNew; an unsaved key yields an empty string.
     */
    public String getInfo(int type, boolean isNew) {
        if (isNew) {
            return prefs.getString(KEY_AD_INFO_NEW + type, "");
        } else {
            return prefs.getString(KEY_AD_INFO + type, "");
        }
    }

    public void saveInfo(String info, int type, boolean isNew) {
        if (isNew) {
            prefs.putString(KEY_AD_INFO_NEW + type, info);
        } else {
            prefs.putString(KEY_AD_INFO + type, info);
        }
    }

    /**
     * Returns 0 for a type whose index was never saved.
     */
    public int getIndex(int type) {
        return prefs.getInt(KEY_AD_INDEX + type, 0);
    }

    public String getInfo(int type) {
        return getInfo(type, false);
    }

    /**
     * Returns -1 when no time has been saved; the unit is whatever the caller passed to
     * saveLastShowTime.
     */
    public long getLastShowTime() {
        return prefs.getLong(KEY_LAST_SHOW_TIME, -1);
    }

    /**
     * Both sound flags read as true until set to false.
     */
    public boolean isSoundSetEnabled() {
        return prefs.getBoolean(KEY_SOUND_SET, true);
    }

    public boolean isSoundSetContentEnabled() {
        return prefs.getBoolean(KEY_SOUND_SET_CONTENT, true);
    }

    public void saveIndex(int index, int type) {
        prefs.putInt(KEY_AD_INDEX + type, index);
    }

    public void saveInfo(String info, int type) {
        saveInfo(info, type, false);
    }

    public void saveLastShowTime(long time) {
        prefs.putLong(KEY_LAST_SHOW_TIME, time);
    }

    public void setSoundSetEnabled(boolean isEnabled) {
        prefs.putBoolean(KEY_SOUND_SET, isEnabled);
    }

    public void setSoundSetContentEnabled(boolean isEnabled) {
        prefs.putBoolean(KEY_SOUND_SET_CONTENT, isEnabled);
    }
}
