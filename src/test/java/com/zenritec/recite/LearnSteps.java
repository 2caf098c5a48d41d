package com.zenritec.recite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zenritec.recite.ui.learn.plan.SourceSelectActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.WordTextView;

import standin.SharedServer;
import throttle.ClickThrottle;

/**
 * The steps of the learn and review jobs for tests run by StandInTestRunner, on the app's own screens: a signed-in
 * user with a plan, a session answered as the user knows its words, and what the stand-in holds for the user.
 */
public final class LearnSteps {
    private LearnSteps() {
    }

    /** A phone signed in (its profile made first) whose plan of the book (by name) is made on the learn tab's book choice. */
    public static TabMainActivity withPlan(String phone, String book) {
        SignInSteps.signIn(phone);
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, SignInSteps.signIn(phone));
        tap(tabs, "选择词书");
        SourceSelectActivity books = PlanSteps.open(SourceSelectActivity.class, PlanSteps.next());
        tap(books, book);
        tap(books, "Confirm");
        return PlanSteps.open(TabMainActivity.class, PlanSteps.next());
    }

    /**
     * The user answers the session shown until it opens another screen (returned) or closes (null): a question's word (the app draws
     * it in a WordTextView) is answered with the first shown of its taps in answers (all but the last are used once),
     * the options are asked for where the question hides them, Next or Continue follows an answer once its options are gone, and done (once it
     * shows) ends it.
     */
    public static Intent session(Activity activity, Map<String, List<String>> answers, String done) {
        return session(activity, answers, done, false);
    }

    /** The user answers the session's questions until its summary shows done, left untapped. */
    public static void answer(Activity activity, Map<String, List<String>> answers, String done) {
        session(activity, answers, done, true);
    }

    private static Intent session(Activity activity, Map<String, List<String>> answers, String done, boolean untapped) {
        String answered = null;
        int unanswered = 0;
        for (int i = 0; i < 200; i++) {
            idle(300);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null || activity.isFinishing()) return next;
            if (untapped && texts(activity).contains(done)) return null;
            if (tapShown(activity, done)) continue;
            // a root card fell (the word answered was the last of its words the user learnt): the user closes it, and
            // its tip about turning the falls off is left with "back"
            if (tapBeside(activity, "card_back", "iv_close") || tapBeside(activity, "cl_dialog", "btn_back")) continue;
            String word = word(activity);
            if (word != null && word.equals(answered)) { // once the answer has left the question (its options), not while they show
                if (!texts(activity).contains("Option 1 word")) {
                    if (tapShown(activity, "Next") || tapShown(activity, "Continue")) answered = null;
                } else if (++unanswered > 10) answered = null; // the tap met the leaving question's option of that text: again
                continue;
            }
            unanswered = 0;
            answered = null;
            List<String> taps = answers.get(word);
            for (int k = 0; answered == null && taps != null && k < taps.size(); k++) {
                if (tapShown(activity, taps.get(k))) {
                    for (int used = 0; used <= k && taps.size() > 1; used++) taps.remove(0);
                    answered = word;
                }
            }
            if (answered == null) tapShown(activity, "Show options");
        }
        throw new AssertionError("the session did not end: " + texts(activity));
    }

    static String word(Activity activity) {
        for (View v : shown(activity)) {
            if (v instanceof WordTextView && ((WordTextView) v).getWord() != null) return ((WordTextView) v).getWord();
        }
        return null;
    }

    /** The signed-in user's state on the stand-in (read through reflection: the server's JSON classes are its own). */
    public static JsonObject serverUser() {
        try {
            Object store = SharedServer.get().getClass().getField("store").get(SharedServer.get());
            Object user = store.getClass().getMethod("user", String.class).invoke(store, UserSession.getInstance().getUuid());
            for (int tries = 1; ; tries++) {
                try { // the server's threads may still be writing the user
                    return JsonParser.parseString(String.valueOf(user)).getAsJsonObject();
                } catch (java.util.ConcurrentModificationException e) {
                    if (tries == 50) throw e;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the shown text or id name once it shows (in a popup too, where PlanSteps.tap looks in dialogs alone). */
    public static void tap(Activity activity, String text) {
        assertEquals("shown: " + text, true, SignInSteps.await(() -> tapShown(activity, text) ? true : null));
    }

    /** A user's tap (after the app's click throttle) on the view showing text or its clickable parent, if shown. */
    public static boolean tapShown(Activity activity, String text) {
        for (View v : shown(activity)) {
            boolean named = v instanceof TextView && text.contentEquals(((TextView) v).getText()) || text.equals(idName(v));
            while (named && v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (named && v != null) {
                click(v);
                return true;
            }
        }
        return false;
    }

    /** A user's tap on the shown view of that id name in the window (a dialog) showing the view named beside. */
    static boolean tapBeside(Activity activity, String beside, String id) {
        List<View> shown = shown(activity);
        for (View b : shown) {
            if (!beside.equals(idName(b))) continue;
            for (View v : shown) {
                if (!id.equals(idName(v)) || v.getRootView() != b.getRootView() || !v.isClickable()) continue;
                click(v);
                return true;
            }
        }
        return false;
    }

    /** A user's tap on the view, more than the app's click throttle after the last one. */
    private static void click(View v) {
        ClickThrottle.lastClickTime = 0;
        idle(1100);
        v.performClick();
        idle(300);
    }

    static String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (RuntimeException e) {
            return null; // an id made at run time
        }
    }

    /** Runs the main looper's clock, giving the app's background threads real time too. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View v : shown(activity)) if (v instanceof TextView && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The shown views of the dialogs over the activity (newest first), then of its window. */
    static List<View> shown(Activity activity) {
        List<View> roots = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object v : new ArrayList<>((List<?>) views.get(global))) {
                View view = (View) v;
                if (view.isShown() && view.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        && ((android.view.WindowManager.LayoutParams) view.getLayoutParams()).token == activity.getWindow().getAttributes().token
                        && view != activity.getWindow().getDecorView()) {
                    roots.add(0, view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        roots.add(activity.getWindow().getDecorView());
        List<View> out = new ArrayList<>();
        for (View root : roots) all(root, out);
        return out;
    }

    private static void all(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
    }
}
