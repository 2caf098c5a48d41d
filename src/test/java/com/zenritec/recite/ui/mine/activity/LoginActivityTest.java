package com.zenritec.recite.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.SplashActivity;
import com.zenritec.recite.ui.guide.GuideActivity;
import com.zenritec.recite.ui.learn.plan.SourceSelectActivity;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import app.navigation.ActivityLauncher;

import throttle.ClickThrottle;

/**
 * Signing in with a phone and the SMS code the stand-in server sends: a new phone goes on to its profile, a known one
 * to the main tabs, whose learn tab then works for the signed-in user; a wrong code shows the code's message.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LoginActivityTest {

    /** A first launch, signed out; the app's fire-and-forget requests subscribe without onError. */
    @Before
    public void firstLaunchSignedOut() {
        RxJavaPlugins.setErrorHandler(e -> { });
        ActivityLauncher.LAST_LAUNCH_TIME = 0;
        freshInstall();
    }

    @After
    public void freshInstall() {
        SignInSteps.freshInstall();
    }

    @Test
    public void aNewPhoneSignsInWithTheSentCodeThenAsAKnownPhoneToTheSignedInLearnTab() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        SignInSteps.tap(open(PrivacyAnnouncementActivity.class, nextStarted()), R.id.tv_agree);
        SignInSteps.tap(open(GuideActivity.class, nextStarted()), R.id.img_skip);
        LoginActivity login = open(LoginActivity.class, nextStarted());
        Intent next = SignInSteps.logIn(login, SignInSteps.requestCode(login, "13900000101"));
        EditUserInfoActivity profile = open(EditUserInfoActivity.class, next);
        TextView nickName = profile.findViewById(R.id.tv_user_nick_name);
        SignInSteps.await(() -> "User0101".contentEquals(nickName.getText()) ? "" : null); // the server's profile
        assertEquals("User0101", nickName.getText().toString());

        TabMainActivity tabs = open(TabMainActivity.class, SignInSteps.signIn("13900000101"));
        View choose = SignInSteps.await(() -> find(tabs.getWindow().getDecorView(), "选择词书")); // the learn tab fills from its database
        while (!choose.isClickable()) choose = (View) choose.getParent();
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        choose.performClick();
        Intent chosen = SignInSteps.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(SourceSelectActivity.class.getName(), chosen.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheWrongCodeMessage() {
        LoginActivity login = SignInSteps.openLogin();
        String code = SignInSteps.requestCode(login, "13900000102");
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        ((TextView) login.findViewById(R.id.et_identity_code)).setText(wrong);
        int toasts = ShadowToast.shownToastCount();
        SignInSteps.tap(login, R.id.btn_login);
        SignInSteps.await(() -> ShadowToast.shownToastCount() > toasts ? "" : null);
        assertEquals(login.getString(R.string.error_identity_code), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) login.findViewById(R.id.et_identity_code)).getText().toString());
        assertNull(nextStarted());
    }

    private static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
