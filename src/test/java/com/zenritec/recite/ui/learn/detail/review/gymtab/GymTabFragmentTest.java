package com.zenritec.recite.ui.learn.detail.review.gymtab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;

import app.navigation.ActivityLauncher;
import throttle.ClickThrottle;

/** The gym tab in limited use: no signed-in user, so no practice resources load. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class GymTabFragmentTest {

    private Activity tabs;

    /** Refuses the privacy terms twice (limited use), then opens the gym tab. */
    @Before
    public void openGymTab() throws InterruptedException {
        RxJavaPlugins.setErrorHandler(e -> { });
        ActivityLauncher.LAST_LAUNCH_TIME = 0; // an earlier test class's clock would defer the launches
        AppSettings.getInstance().prefs.clear(); // each test starts as a first launch
        Activity privacy = Robolectric.buildActivity(PrivacyAnnouncementActivity.class).setup().get();
        tap(privacy, R.id.tv_not_agree);
        tap(privacy, R.id.tv_not_agree);
        tabs = Robolectric.buildActivity(TabMainActivity.class, next()).setup().get();
        tap(tabs, R.id.tab_video_subject);
    }

    /** The settings singletons outlive a test: a fresh install's state again for the tests of other classes. */
    @After
    public void freshInstallAgain() {
        AppSettings.getInstance().prefs.clear();
        ReciteSettings.getInstance().setLoginPlatformType(0);
    }

    @Test
    public void titleIconOpensTheGymIntroduction() throws InterruptedException {
        tap(tabs, R.id.iv_title);
        Intent intent = next();
        assertEquals(CommonBridgeWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(LearnApp.AppUrls.GYM_INTRODUCE, intent.getStringExtra("url"));
        Robolectric.buildActivity(CommonBridgeWebViewActivity.class, intent).setup();
    }

    /** The user's word database is per signed-in user: the load fails, and the word list stays closed. */
    @Test
    public void withoutResourcesTheWordListWaitsForContent() throws InterruptedException {
        for (int i = 0; i < 100 && !"网络连接异常".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50); // the load runs on a background thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
        tap(tabs, R.id.ll_gym_to_detail);
        assertEquals("内容正在更新，请稍后", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user's tap, more than the app's one-second click throttle after the last one; then the app's work settles. */
    private void tap(Activity activity, int id) throws InterruptedException {
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        for (int i = 0; i < 10; i++) { // background loads get real time to post back
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
