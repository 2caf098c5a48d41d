/*
 * Each test starts from a fresh, signed-out install set up in @Before. The first test follows the
 * cold start from the splash through the privacy and guide screens to login. Each next screen is
 * built from the intent its predecessor started, read with nextStarted. It then signs the same
 * phone in twice, first as a new phone and then as a known one. The second test derives a wrong
 * code from the one the server sent, then checks the toast, the cleared field and that no screen
 * was started.
 */
package com.zenritec.recite.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.SplashActivity;
import com.zenritec.recite.ui.guide.GuideActivity;
import com.zenritec.recite.ui.learn.plan.SourceSelectActivity;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;


/**
 * Signing in with a phone and the SMS code the stand-in server sends: a new phone goes on to its profile, a known one
 * to the main tabs, whose learn tab then works for the signed-in user; a wrong code shows the code's message.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LoginActivityTest extends StandInTestBase {

    /** A first launch, signed out. */
    @Before
    public void firstLaunchSignedOut() {
        // Both tests rely on first-launch state, so the splash leads to the privacy and guide
        // screens.
        freshInstall();
    }

    @Test
    public void aNewPhoneSignsInWithTheSentCodeThenAsAKnownPhoneToTheSignedInLearnTab() {
        // Only the splash is built directly; every later screen is built from the intent started
        // before it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        SignInSteps.tap(PlanSteps.open(PrivacyAnnouncementActivity.class, nextStarted()), R.id.tv_agree);
        SignInSteps.tap(PlanSteps.open(GuideActivity.class, nextStarted()), R.id.img_skip);
        LoginActivity login = PlanSteps.open(LoginActivity.class, nextStarted());
        // requestCode returns the code the server sent; logIn enters it and returns the intent
        // started next, which for a new phone is the profile screen.
        Intent next = SignInSteps.logIn(login, SignInSteps.requestCode(login, "13900000101"));
        EditUserInfoActivity profile = PlanSteps.open(EditUserInfoActivity.class, next);
        TextView nickName = profile.findViewById(R.id.tv_user_nick_name);
        // An empty string tells await it is done, while null keeps it polling until the server's
        // nickname shows.
        SignInSteps.await(() -> "User0101".contentEquals(nickName.getText()) ? "" : null); // the server's profile
        assertEquals("User0101", nickName.getText().toString());

        // The second sign-in with the same phone is a known phone's, and its intent leads to the
        // main tabs.
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, SignInSteps.signIn("13900000101"));
        PlanSteps.tap(tabs, "选择词书"); // the learn tab fills from its database
        Intent chosen = PlanSteps.next();
        assertEquals(SourceSelectActivity.class.getName(), chosen.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheWrongCodeMessage() {
        LoginActivity login = SignInSteps.openLogin();
        String code = SignInSteps.requestCode(login, "13900000102");
        // Changes only the sixth character, wrapping 9 to 0: 123456 becomes 123457 and 123459
        // becomes 123450. It requires at least six characters, with a digit at index 5.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        ((TextView) login.findViewById(R.id.et_identity_code)).setText(wrong);
        // The count is taken before the tap so the wait below reacts to a new toast, not an older
        // one.
        int toasts = ShadowToast.shownToastCount();
        SignInSteps.tap(login, R.id.btn_login);
        SignInSteps.await(() -> ShadowToast.shownToastCount() > toasts ? "" : null);
        assertEquals(login.getString(R.string.error_identity_code), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) login.findViewById(R.id.et_identity_code)).getText().toString());
        // No activity started, so the user stays on login.
        assertNull(nextStarted());
    }

    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
