package com.zenritec.recite.ui.tabmain.extend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;

import app.navigation.ActivityLauncher;
import throttle.ClickThrottle;

/** The read tab with no network. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ExtendedContentFragmentTest {

    /** The settings singletons outlive a test: a fresh install's state again for the tests of other classes. */
    @After
    public void freshInstallAgain() {
        AppSettings.getInstance().prefs.clear();
        ReciteSettings.getInstance().setLoginPlatformType(0);
    }

    @Test
    public void offlineTheReadTabShowsTheErrorAndRetriesOnTap() throws InterruptedException {
        RxJavaPlugins.setErrorHandler(e -> { });
        ActivityLauncher.LAST_LAUNCH_TIME = 0; // an earlier test class's clock would defer the launches
        AppSettings.getInstance().prefs.clear(); // each test starts as a first launch
        Activity privacy = Robolectric.buildActivity(PrivacyAnnouncementActivity.class).setup().get();
        tap(privacy, R.id.tv_not_agree);
        tap(privacy, R.id.tv_not_agree);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity tabs = Robolectric.buildActivity(TabMainActivity.class, next).setup().get();
        tap(tabs, R.id.tab_read);
        View retry = waitForRetry(tabs);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.top_left_image).getVisibility()); // opened from the tab

        int failures = ShadowToast.shownToastCount();
        tap(tabs, R.id.sv_error_retry);
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == failures; i++) {
            Thread.sleep(50); // the lists are asked for again, and fail again
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("网络连接异常，请检查后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    /** The requests fail on background threads; the error view shows once one fails. */
    private View waitForRetry(Activity tabs) throws InterruptedException {
        for (int i = 0; i < 200 && tabs.findViewById(R.id.sv_error_retry) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tabs.findViewById(R.id.sv_error_retry);
    }

    /** A user's tap, more than the app's one-second click throttle after the last one. */
    private void tap(Activity activity, int id) {
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
