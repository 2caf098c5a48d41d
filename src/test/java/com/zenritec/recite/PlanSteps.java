package com.zenritec.recite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.bigkoo.pickerview.lib.WheelView;

import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.ui.AdActivity;
import com.zenritec.recite.ui.SplashActivity;
import com.zenritec.recite.ui.guide.GuideActivity;
import com.zenritec.recite.ui.tabmain.SyncLoadingActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.UserSession;

import app.update.DownloadManager;

import standin.SharedServer;
import throttle.ClickThrottle;

/**
 * The steps of the word-book and plan jobs for tests run by StandInTestRunner, on the app's own screens: launching the
 * app from its launcher, finding and tapping shown texts (dialogs included), and a known user whose plan the server
 * holds (made as another install of the app makes it) brought to the learn tab through the start ad and the sync.
 */
public final class PlanSteps {
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private PlanSteps() {
    }

    /** The app opened from its launcher again: the screen the splash opens (after the video guide, skipped, if due). */
    public static Intent launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        opened.add(splash);
        splash.setup();
        Intent next = next();
        if (next != null && GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            SignInSteps.tap(open(GuideActivity.class, next), R.id.img_skip);
            next = next();
        }
        return next;
    }

    /**
     * The app launched again to the learn tab: the start ad and the sync, each as often as the splash opens it (a runner
     * that instruments the app, DeviceClock's, doubles the splash's RxBus subscriber).
     */
    public static TabMainActivity relaunch() {
        Intent next = launch();
        for (; !TabMainActivity.class.getName().equals(next.getComponent().getClassName()); next = next()) {
            if (AdActivity.class.getName().equals(next.getComponent().getClassName())) open(AdActivity.class, next);
            else open(SyncLoadingActivity.class, next);
        }
        return open(TabMainActivity.class, next);
    }

    /** The screen the intent starts; screens opened here that finished are destroyed first, as the system does (their listeners end). */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent);
        opened.add(screen);
        return screen.setup().get();
    }

    /** The controller of a screen opened here, to pause and resume it or hand it a new intent as the system does. */
    public static ActivityController<? extends Activity> controller(Activity screen) {
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == screen) return c;
        }
        return null;
    }

    /** A sync still running ends, then the screens opened here close (newest first): no work of theirs outlives the test. */
    public static void closeAll() {
        SignInSteps.await(() -> DataAccess.INSTANCE.isSyncing() ? null : "");
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        DownloadManager.getInstance().downloadDir = null; // a learn tab found it on this test's storage; the next test has its own
    }

    /** The next screen the app starts (waited for). */
    public static Intent next() {
        return SignInSteps.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The first shown view with this text, in the activity's dialog shown last or its window (waited for). */
    public static View text(Activity activity, String text) {
        return view(activity, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first shown view with this id, in the activity's dialog shown last or its window (waited for). */
    public static View id(Activity activity, int id) {
        return view(activity, v -> v.getId() == id);
    }

    private static View view(Activity activity, Predicate<View> which) {
        View shown = SignInSteps.await(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                Dialog d = dialogs.get(i);
                View found = d.isShowing() && d.getOwnerActivity() == activity ? find(d.getWindow().getDecorView(), which) : null;
                if (found != null) return found;
            }
            return find(activity.getWindow().getDecorView(), which);
        });
        assertNotNull("not shown on " + activity.getClass().getSimpleName(), shown);
        return shown;
    }

    /** A user's tap on the shown text (the view that takes it: the text or the nearest clickable parent). */
    public static void tap(Activity activity, String text) {
        tap(text(activity, text));
    }

    public static void tap(Activity activity, int id) {
        tap(id(activity, id));
    }

    /** A user's tap on the view (the view that takes it: the view or its nearest clickable parent). */
    public static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        ClickThrottle.lastClickTime = 0; // a user's tap, more than the app's click throttle after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger dragging the view dy dp down (up when negative), slowly. */
    public static void drag(View v, float dyDp) {
        if (v instanceof WheelView) SignInSteps.await(((WheelView) v)::getAdapter); // a wheel's items come with its screen's data
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f, dy = dyDp * v.getResources().getDisplayMetrics().density;
        long t0 = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 200, action, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 2200, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the wheel settles on an item
    }

    /** The first view of the tree, its own and its parents' visibility VISIBLE, that passes the test. */
    public static View find(View view, Predicate<View> which) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (which.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), which);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A known user (the phone signed in before) whose plan of the book the server made, as another install of the app
     * does: the app is launched, shows the start ad, syncs and opens the learn tab.
     */
    public static TabMainActivity knownUserWithPlan(String phone, String bookId) {
        SignInSteps.signIn(phone);
        SignInSteps.signIn(phone);
        makePlan(bookId);
        open(AdActivity.class, launch());
        open(SyncLoadingActivity.class, next());
        return open(TabMainActivity.class, next());
    }

    /** The plan the server makes for the signed-in user on create (book, 10 words a day), as the app asks for it. */
    public static void makePlan(String bookId) {
        post("api/recite/plan/v1/create", "application/x-www-form-urlencoded",
                "belong_id=" + bookId + "&belong_type=1&daily_count=10&order_type=0&remove_master=5");
    }

    /** A POST of the signed-in user to the server's path, signed as the app signs its calls (answered with 200). */
    public static void post(String path, String contentType, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SharedServer.get().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            c.setRequestProperty("X-Eng-Auth", URLEncoder.encode("u=" + UserSession.getInstance().getUuid() + "&token="
                    + UserSession.getInstance().getSig(), "UTF-8"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
