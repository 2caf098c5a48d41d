package com.zenritec.recite.ui.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;

import app.navigation.ActivityLauncher;
import throttle.ClickThrottle;

/** The course tab in limited use: the course page is closed to a user who has not signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class CourseMainFragmentTest {

    private Activity tabs;

    /** Refuses the privacy terms twice (limited use), then opens the course tab. */
    @Before
    public void openCourseTab() {
        RxJavaPlugins.setErrorHandler(e -> { });
        ActivityLauncher.LAST_LAUNCH_TIME = 0; // an earlier test class's clock would defer the launches
        AppSettings.getInstance().prefs.clear(); // each test starts as a first launch
        Activity privacy = Robolectric.buildActivity(PrivacyAnnouncementActivity.class).setup().get();
        tap(privacy, R.id.tv_not_agree);
        tap(privacy, R.id.tv_not_agree);
        tabs = Robolectric.buildActivity(TabMainActivity.class, next()).setup().get();
        tap(tabs, R.id.tab_course);
    }

    /** To the privacy terms first while they are not agreed (as on a first launch), else to the login. */
    /** The settings singletons outlive a test: a fresh install's state again for the tests of other classes. */
    @After
    public void freshInstallAgain() {
        AppSettings.getInstance().prefs.clear();
        ReciteSettings.getInstance().setLoginPlatformType(0);
    }

    @Test
    public void mineEntrySendsTheUserToSignIn() {
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.iv_course_compliance).getVisibility());
        tap(tabs, R.id.tv_course_mine_entry);
        assertEquals(PrivacyAnnouncementActivity.class.getName(), next().getComponent().getClassName());
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user's tap, more than the app's one-second click throttle after the last one. */
    private void tap(Activity activity, int id) {
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
