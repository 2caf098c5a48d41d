package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.ui.AdActivity;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.mine.activity.LearnCalendarActivity;
import com.zenritec.recite.ui.tabmain.SyncLoadingActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.UserSession;

import standin.MineState;

import throttle.ClickThrottle;

/** Steps the mine tests share: a signed-in user, the screen the app starts next, waiting for the stand-in's answer. */
public final class MineSteps {
    private MineSteps() {
    }


    /** Signs the phone in through the login screen; returns the user's uuid. */
    static String signIn(String phone) {
        SignInSteps.signIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return UserSession.getInstance().getUuid();
    }

    /**
     * A known user whose plan (book 1001) has a word learnt today, both made on the stand-in as another install of
     * the app makes them, opens the app from its launcher: the start ad, the sync, the learn tab.
     */
    static TabMainActivity studiedUser(String phone) {
        SignInSteps.signIn(phone);
        SignInSteps.signIn(phone);
        PlanSteps.makePlan("1001");
        JsonObject plan = LearnSteps.serverUser().getAsJsonArray("plans").get(0).getAsJsonObject();
        PlanSteps.post("api/recite/plan/report-word", "application/json", "{\"known\":[{\"word\":\"abandon\",\"plan_id\":\"" + plan.get("plan_id").getAsString()
                + "\",\"belong_id\":1001,\"belong_type\":1,\"wrong_count\":0}]}");
        PlanSteps.open(AdActivity.class, PlanSteps.launch());
        PlanSteps.open(SyncLoadingActivity.class, PlanSteps.next());
        return PlanSteps.open(TabMainActivity.class, PlanSteps.next());
    }

    /** The learn tab's header opens the learn calendar (a user who studied), whose settings icon opens the settings. */
    public static GlobalSettingActivity settings(TabMainActivity tabs) {
        LearnSteps.tap(tabs, "learn_bg_img");
        LearnCalendarActivity calendar = PlanSteps.open(LearnCalendarActivity.class, PlanSteps.next());
        PlanSteps.tap(calendar, R.id.top_right_first_image);
        return PlanSteps.open(GlobalSettingActivity.class, PlanSteps.next());
    }

    /** The stand-in's state of the user's mine-tab part. */
    static JsonObject mine(String uuid) {
        JsonObject user = JsonParser.parseString(MineState.user(uuid)).getAsJsonObject();
        return user.has("mine") ? user.getAsJsonObject("mine") : new JsonObject();
    }

    static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app started last, which must be of the given class. */
    static <T extends Activity> T open(Class<T> cls) {
        Intent intent = next();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper while the stand-in answers on the app's io threads, until the condition holds. */
    static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("no " + what);
    }

    /** A finger down and up in the middle of the view, through its window (rows that act on a real touch); scrolled to first. */
    static void touch(View view) {
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof androidx.recyclerview.widget.RecyclerView && at[1] + view.getHeight() > view.getRootView().getHeight()) {
                ((View) p).scrollBy(0, at[1] - view.getRootView().getHeight() / 2); // scrolled to it first, as a user would
                shadowOf(Looper.getMainLooper()).idle();
                view.getLocationInWindow(at);
            }
        }
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
