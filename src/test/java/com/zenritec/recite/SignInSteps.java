package com.zenritec.recite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.teen.RefreshStateHolder;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSession;

import standin.SharedServer;
import throttle.ClickThrottle;

/**
 * Signs a phone in through the app's own LoginActivity against the stand-in server, for tests run by
 * StandInTestRunner: SignInSteps.signIn("13900000001") agrees to the privacy announcement first if it isn't agreed,
 * types the phone, asks for the code, types the code the server sent and taps login. It returns the screen the login
 * opens: EditUserInfoActivity on the phone's first sign-in, TabMainActivity after. The sandbox's session then stays
 * signed in as that phone. Set RxJavaPlugins' error handler first, as the tests here do.
 */
public final class SignInSteps {
    static final Duration WAIT = Duration.ofSeconds(20);

    private SignInSteps() {
    }

    public static Intent signIn(String phone) {
        LoginActivity login = openLogin();
        return logIn(login, requestCode(login, phone));
    }

    /** The login screen, after the privacy announcement is agreed to on its own screen if it isn't yet. */
    public static LoginActivity openLogin() {
        if (!AppSettings.getInstance().isPrivacyAgreed(LearnApp.PRIVACY_VERSION)) {
            PrivacyAnnouncementActivity privacy = Robolectric.buildActivity(PrivacyAnnouncementActivity.class).setup().get();
            tap(privacy, R.id.tv_agree);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the phone, taps the code button and returns the code the server sent to it. */
    public static String requestCode(LoginActivity login, String phone) {
        long before = sent(phone);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        tap(login, R.id.btn_count_down);
        await(() -> sent(phone) > before ? "" : null);
        return outbox(SharedServer.get().url(), phone).get("code").getAsString();
    }

    /** Types the code and taps login; returns the screen the login opens, or null when it opens none. */
    public static Intent logIn(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_identity_code)).setText(code);
        tap(login, R.id.btn_login);
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The last SMS the server (its address) sent to the phone: {code, sent: its number}; null for none. */
    public static JsonObject outbox(String server, String phone) {
        try (InputStream in = new URL(server.replaceFirst("/*$", "/outbox/sms?mobile=") + phone).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data");
        } catch (Exception e) {
            return null;
        }
    }

    static long sent(String phone) {
        JsonObject sms = outbox(SharedServer.get().url(), phone);
        return sms == null ? 0 : sms.get("sent").getAsLong();
    }

    /** Runs the main looper while the app's requests go to the server, until what comes is there (null after WAIT). */
    public static <T> T await(Supplier<T> what) {
        for (long t = 0; t < WAIT.toMillis(); t += 100) {
            T value = what.get();
            if (value != null) return value;
            try {
                Thread.sleep(100); // WAIT in real time as well: the server and the app's threads are slower on a busy machine
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return what.get();
    }

    /** A user's tap, more than the app's one-second click throttle after the last one. */
    public static void tap(android.app.Activity activity, int id) {
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The settings singletons outlive a test: a fresh install's state again (signed out, nothing stored). */
    public static void freshInstall() {
        UserSession.getInstance().logout();
        AppSettings.getInstance().prefs.clear();
        ReciteSettings.getInstance().getPrefs().clear();
        RefreshStateHolder.refreshState.setValue(-1); // process-wide: a teen-mode change made here would reach the next test's learn tab
    }
}
