/*
 * Fakes the ActivityManager's running-process list through the Robolectric shadow, with one entry
 * for the app's own package. It then calls PushManager.isAppInForeground() once per importance
 * level and checks that the answer flips from true to false.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;

/** The app's own process importance tells whether the app is in the foreground. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class PushManagerTest extends StandInTestBase {

    @Test
    public void aForegroundProcessIsInTheForegroundAndACachedOneIsNot() {
        Application app = RuntimeEnvironment.getApplication();
        // The process name is the app's package name so the check can find its own entry.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // setProcesses replaces the whole list, so the next call sees only this one entry.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        assertEquals(true, PushManager.isAppInForeground());

        // A fresh info object and a second setProcesses swap the list again, so the second call
        // sees only the cached entry.
        process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        assertEquals(false, PushManager.isAppInForeground());
    }
}
