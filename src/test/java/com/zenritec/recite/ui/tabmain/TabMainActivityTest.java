package com.zenritec.recite.ui.tabmain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.zenritec.recite.ui.learn.detail.review.gymtab.GymTabFragment;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;

import throttle.ClickThrottle;

/** The main tabs in limited use: the bottom bar's words switch the shown tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class TabMainActivityTest {

    /** The host has no network: the app's fire-and-forget requests fail without onError. */
    @Before
    public void noNetwork() {
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    /** The settings singletons outlive a test: a fresh install's state again for the tests of other classes. */
    @After
    public void freshInstallAgain() {
        forgetLimitedUse();
    }

    @Test
    public void theTabBarSwitchesBetweenLearnAndPractice() {
        TabMainActivity tabs = openInLimitedUse();
        assertEquals(LearnFragment.class, tabs.tabSwitcher.getCurrentFragment().getClass());
        tap(tabs, "练习");
        assertEquals(GymTabFragment.class, tabs.tabSwitcher.getCurrentFragment().getClass());
        tap(tabs, "背单词");
        assertEquals(LearnFragment.class, tabs.tabSwitcher.getCurrentFragment().getClass());
    }

    /** Refusing the privacy announcement twice opens the tabs in limited use, as a first launch does. */
    static TabMainActivity openInLimitedUse() {
        PrivacyAnnouncementActivity privacy = Robolectric.buildActivity(PrivacyAnnouncementActivity.class).setup().get();
        tap(privacy, privacy.findViewById(R.id.tv_not_agree));
        tap(privacy, privacy.findViewById(R.id.tv_not_agree));
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return tabs;
    }

    /** Refusing leaves the agreement state and the "no info" account (13) behind; a fresh install has neither (0). */
    static void forgetLimitedUse() {
        AppSettings.getInstance().prefs.clear();
        ReciteSettings.getInstance().setLoginPlatformType(0);
    }

    /** Taps the view showing the text (or the clickable view holding it). */
    static void tap(android.app.Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(activity, view);
    }

    /** A user's tap, more than the app's one-second click throttle after the last one. */
    static void tap(android.app.Activity activity, View view) {
        ClickThrottle.lastClickTime = 0; // each test's clock starts anew
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
