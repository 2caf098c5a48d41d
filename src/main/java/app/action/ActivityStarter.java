/*
 * Static helpers that build explicit intents for an activity class and either launch them through
 * ActivityLauncher.startActivityChecked or return them with one string extra.
 */
package app.action;

import android.content.Context;
import android.content.Intent;

import app.navigation.ActivityLauncher;

public final class ActivityStarter {

    public static void startActivity(Context context, Class<?> targetActivity, Context mContext) {

        // The intent is built from context but launched with mContext; callers may pass different
        // objects for the two.
        Intent intent = new Intent(context, targetActivity);
        ActivityLauncher.startActivityChecked(mContext, intent);

    }

    /**
     * An intent for targetActivity carrying one string extra.
     */
    public static Intent createIntent(Context context, Class<?> targetActivity, String key, String value) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtra(key, value);
        return intent;
    }
}
