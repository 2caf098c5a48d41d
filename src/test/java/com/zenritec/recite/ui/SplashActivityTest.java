package com.zenritec.recite.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.guide.GuideActivity;
import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import app.navigation.ActivityLauncher;

import throttle.ClickThrottle;

/** The first launch: privacy announcement, then guide and login, or limited use after refusing twice. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class SplashActivityTest {

    /**
     * The host has no network: the app's fire-and-forget reports (TrackingUtils.note) subscribe
     * without onError, and their failure would reach the crash reporter, which ends the process.
     */
    @Before
    public void noNetwork() {
        RxJavaPlugins.setErrorHandler(e -> { });
        ActivityLauncher.LAST_LAUNCH_TIME = 0; // an earlier test class's clock would defer the launches
    }

    /** Runs first: the app's settings singletons keep what the first launch stores. */
    @Test
    public void firstLaunchAgreeingLeadsThroughGuideToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        PrivacyAnnouncementActivity privacy = open(PrivacyAnnouncementActivity.class);
        tap(privacy, R.id.tv_agree);
        GuideActivity guide = open(GuideActivity.class);
        tap(guide, R.id.img_skip);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void refusingTwiceOpensTheLearnTab() {
        PrivacyAnnouncementActivity privacy = Robolectric.buildActivity(PrivacyAnnouncementActivity.class).setup().get();
        tap(privacy, R.id.tv_not_agree);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        tap(privacy, R.id.tv_not_agree);
        assertEquals(TabMainActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Starts the activity the app started last, which must be of the given class. */
    private <T extends android.app.Activity> T open(Class<T> cls) {
        Intent intent = next();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user's tap, more than the app's one-second click throttle after the last one. */
    private void tap(android.app.Activity activity, int id) {
        ClickThrottle.lastClickTime = 0; // each test's clock starts anew
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
