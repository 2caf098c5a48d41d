/*
 * Resets the stored red-yellow-green setting by saving an empty value; the forced variant ignores
 * its flag and does the same.
 */
package app.helper;

import com.zenritec.recite.utils.ReciteSettings;

/**
 * 用于重置特殊的设置，比如信号灯。
 */
public class SettingsResetter {
    public static void resetUserState() {
        String redYellowGreen = "";
        ReciteSettings.getInstance().saveRedYellowGreen(redYellowGreen, true);
    }

    /**
     * @param force2Change 无实际意义
     */
    public static void resetUserStateForced(boolean force2Change) {
        resetUserState();
    }
}
