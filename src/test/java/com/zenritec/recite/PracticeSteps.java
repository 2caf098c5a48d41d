package com.zenritec.recite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.zenritec.recite.ui.listen.TtsPlayerActivity;
import com.zenritec.recite.ui.listen.service.PlayerService;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.ReciteSettings;

/**
 * The steps of the practice jobs for tests run by StandInTestRunner: a user with a plan of the first word book on the
 * learn tab, the screens the app opens shown as the system shows them, the word audio played (HostAudio) and the
 * main looper's clock run on while the app's requests go to the server.
 */
public final class PracticeSteps {
    /** The word book the plans are made of (data/books.json): 30 words, apple first. */
    public static final String BOOK = "1001";

    private static final List<ServiceController<PlayerService>> players = new ArrayList<>();

    private PracticeSteps() {
    }

    /** A known user with a plan of BOOK on the learn tab; entrances: the learn tab's entrance row the user keeps. */
    public static TabMainActivity planUser(String phone, String entrances) {
        HostAudio.install();
        SignInSteps.signIn(phone);
        ReciteSettings.getInstance().setEntranceOrder(entrances);
        return PlanSteps.knownUserWithPlan(phone, BOOK);
    }

    /** The screens and player services opened close and the user signs out: the next test starts as a fresh install. */
    public static void close() {
        PlanSteps.closeAll();
        for (ServiceController<PlayerService> player : players) player.destroy();
        players.clear();
        SignInSteps.freshInstall();
    }

    /**
     * The screen the intent names, created and shown as the system does: the player service a player screen binds is
     * running, and its window is visible (Robolectric leaves an app's window hidden, which holds back the animations
     * that wait for a shown window).
     */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        if (TtsPlayerActivity.class.isAssignableFrom(cls)) {
            ServiceController<PlayerService> player = Robolectric.buildService(PlayerService.class).create();
            players.add(player);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class), player.get().onBind(intent));
        }
        T activity = PlanSteps.open(cls, intent);
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        idle(Duration.ofMillis(100));
        return activity;
    }

    /** The next screen of that class the app starts (waited for), passing over the screens it starts before it. */
    public static Intent next(Class<? extends Activity> cls) {
        return SignInSteps.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && cls.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    /** A user's tap on the text in a shown dialog (waited for); false when none shows it. */
    public static boolean tapInDialog(String text) {
        View shown = SignInSteps.await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                List<View> found = new ArrayList<>();
                find(d.isShowing() ? d.getWindow().getDecorView() : null, text, found);
                if (!found.isEmpty()) return found.get(0);
            }
            return null;
        });
        for (View v = shown; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (!v.isClickable()) continue;
            throttle.ClickThrottle.lastClickTime = 0;
            idle(Duration.ofMillis(1100));
            return v.performClick();
        }
        return false;
    }

    private static void find(View view, String text, List<View> found) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, found);
    }

    /** The learn tab's entrance of that name, tapped (the row is below the plan card). */
    public static Intent entrance(TabMainActivity tabs, String name) {
        ((RecyclerView) tabs.findViewById(R.id.recycler_view)).scrollBy(0, 2000);
        idle(Duration.ofSeconds(1));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the app started before (not opened by this test) are passed over
        }
        PlanSteps.tap(tabs, name);
        return PlanSteps.next();
    }

    /** BOOK's words from..to (the server's data set, the book's order). */
    public static List<String> words(int from, int to) {
        try {
            return bookWords().subList(from, to);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** BOOK's words in the book's order (the server's data set). */
    public static List<String> bookWords() throws java.io.IOException {
        List<String> out = new ArrayList<>();
        String books = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/standin/data/books.json")), "UTF-8");
        for (com.google.gson.JsonElement b : com.google.gson.JsonParser.parseString(books).getAsJsonArray()) {
            if (!b.getAsJsonObject().get("id").getAsString().equals(BOOK)) continue;
            for (com.google.gson.JsonElement w : b.getAsJsonObject().getAsJsonArray("words")) out.add(w.getAsString());
        }
        return out;
    }

    /** Lower-case hex MD5 of a text (the audio host's file names). */
    public static String md5(String text) throws Exception {
        byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new java.math.BigInteger(1, d));
    }

    /** Runs the main looper's clock on, giving background work real time meanwhile. */
    public static void idle(Duration d) {
        for (long t = 0; t < d.toMillis(); t += 100) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Real time passes, the main looper's clock with it: a recording runs in real time (the user speaks or keeps silent). */
    public static void realTime(Duration d) {
        for (long t = 0; t < d.toMillis(); t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The shown texts of a screen once they include these (waited for; as they are after the wait otherwise). */
    public static List<String> shown(Activity activity, List<String> these) {
        SignInSteps.await(() -> texts(activity.getWindow().getDecorView()).containsAll(these) ? "" : null);
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown texts of a screen, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The shown page of a ViewPager2 (its id) once it shows the title (waited for): the pager lays its other pages out beside it. */
    public static View page(Activity activity, int pager, String title) {
        return SignInSteps.await(() -> {
            androidx.viewpager2.widget.ViewPager2 pages = activity.findViewById(pager);
            RecyclerView.ViewHolder page = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem());
            List<View> found = new ArrayList<>();
            if (page != null) find(page.itemView, title, found);
            return found.isEmpty() ? null : page.itemView;
        });
    }

    /** A user's tap on the text on that page (the view that takes it). */
    public static void tapOnPage(Activity activity, int pager, String title, String text) {
        View page = page(activity, pager, title);
        PlanSteps.tap(SignInSteps.await(() -> {
            List<View> found = new ArrayList<>();
            find(page, text, found);
            return found.isEmpty() ? null : found.get(0);
        }));
    }
}
