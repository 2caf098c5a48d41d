/*
 * Records guide labels as shown in a private preferences file, and starts a GuideBuilder for an
 * activity or fragment.
 */
package app.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;


public class GuideHelper {
    public static final String PREFS_NAME = "NewbieGuide";
    public static final int FLAG_SET = 1;
    public static final int FLAG_UNSET = -1;

    public static void markShown(Context context, String label) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Stores the int 0 under the label; apply() returns at once and writes to disk in the
        // background.
        sp.edit().putInt(label, 0).apply();
    }

    public static GuideBuilder forActivity(Activity activity) {
        return new GuideBuilder(activity);
    }

    public static GuideBuilder forFragment(Fragment fragment) {
        return new GuideBuilder(fragment);
    }
}
