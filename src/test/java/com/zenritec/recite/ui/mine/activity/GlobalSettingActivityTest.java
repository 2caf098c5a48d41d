/*
 * Runs the settings screen under the plain Robolectric runner, with no server behind it, so the
 * @Before swallows the resulting network errors. Each test opens the screen through
 * ActivityLauncher, captures the intent that started, and builds the activity from it. tap clicks
 * a view, while touch sends a down and an up through the root view. Both reset the click throttle
 * and advance the clock first, so back-to-back taps are not dropped. Assertions read UserSettings
 * or the rows' own views.
 */
package com.zenritec.recite.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.mine.widget.PronounceDialog;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.SettingTitleLayout;

import app.navigation.ActivityLauncher;

import throttle.ClickThrottle;

/** The settings screen the mine tab opens (its learn group expanded): switches and rows as a user taps them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class GlobalSettingActivityTest {

    @Before
    public void noNetwork() {
        // RxJava routes errors that reach no subscriber to this global handler; an empty handler
        // keeps failed network calls from crashing the test.
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    @Test
    public void aSwitchIsStoredAndShownAgain() {
        GlobalSettingActivity settings = openLearnSettings();
        SettingTitleLayout voice = settings.findViewById(R.id.st_text_learn_voice);
        // Works from whatever value is stored, so the test holds whichever way the switch started.
        boolean before = UserSettings.getInstance().isAutoReadMineOn();
        assertEquals(before, voice.settingSwitch.isOn());
        tap(voice.settingSwitch);
        assertEquals(!before, UserSettings.getInstance().isAutoReadMineOn());
        // A freshly built screen reads the stored value, which shows the switch was saved and not
        // just redrawn.
        SettingTitleLayout again = openLearnSettings().findViewById(R.id.st_text_learn_voice);
        assertEquals(!before, again.settingSwitch.isOn());
    }

    @Test
    public void tappingTheQuestionTypeRowOpensItsScreen() {
        GlobalSettingActivity settings = openLearnSettings();
        touch(settings.findViewById(R.id.st_question_type_setting));
        // next() returns the intent the row started; the question-type screen itself is never
        // built.
        assertEquals(com.zenritec.recite.widget.dialog.QuestionTypeSettingActivity.class.getName(),
                next().getComponent().getClassName());
    }

    @Test
    public void theVoiceChosenInTheDialogShowsInItsRow() {
        GlobalSettingActivity settings = openLearnSettings();
        touch(settings.findViewById(R.id.st_pronunciation_setting_view));
        PronounceDialog dialog = null;
        // Scans every fragment; if more than one PronounceDialog were present, the last one would
        // be used.
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof PronounceDialog) dialog = (PronounceDialog) f;
        }
        tap(dialog.getView().findViewById(R.id.tv_phonetic_3)); // British, male
        tap(dialog.getView().findViewById(R.id.tv_speed_1_2));
        tap(dialog.getView().findViewById(R.id.img_back));
        SettingTitleLayout row = settings.findViewById(R.id.st_pronunciation_setting_view);
        // The row shows the voice's name followed by the speed, e.g. the english_male string then
        // 1.2x.
        assertEquals(settings.getString(R.string.english_male) + "1.2x", row.tvDescription.getText().toString());
    }

    @Test
    public void clearingTheCacheShowsItsSize() throws InterruptedException {
        // The general group is the one holding the clear-cache row.
        GlobalSettingActivity settings = open(GlobalSettingActivity.TAG_GENERAL);
        SettingTitleLayout clear = settings.findViewById(R.id.clear_cache_view);
        touch(clear);
        // Polls up to 50 times at 100 ms, about five seconds, until the size text ends in MB.
        for (int i = 0; i < 50 && !clear.tvDescription.getText().toString().endsWith("MB"); i++) {
            Thread.sleep(100); // the folders are deleted and summed on the io threads
            shadowOf(Looper.getMainLooper()).idle();
        }
        // %.2f of 0.0 gives 0.00 in the default locale, so an emptied cache reads 0.00MB.
        assertEquals(String.format("%.2fMB", 0.0), clear.tvDescription.getText().toString());
    }

    private GlobalSettingActivity openLearnSettings() {
        return open(GlobalSettingActivity.TAG_LEARN);
    }

    /** Opens the screen as the mine tab's settings entries do, with the given group expanded. */
    private GlobalSettingActivity open(String tag) {
        // This only starts the activity; the next line builds it from the captured intent, and
        // setup takes it through create, start and resume.
        ActivityLauncher.openGlobalSettingTag(RuntimeEnvironment.getApplication(), tag);
        GlobalSettingActivity activity = Robolectric.buildActivity(GlobalSettingActivity.class, next()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent next() {
        // Idling first lets a pending start be recorded; getNextStartedActivity removes that
        // intent from the queue and returns null when there is none.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void tap(View view) {
        // Zeroing the throttle's last click time and moving the clock 1100 ms on lets this click
        // through even right after another one.
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up in the middle of the view, delivered through the window as a user's touch is. */
    private void touch(View view) {
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's centre in window coordinates, e.g. a 1080×120 view at (0, 200) gives (540,
        // 260).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Sent from the root so the event goes through the hierarchy's hit-testing, as a real
        // touch does, rather than calling a listener directly.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up is stamped 50 ms after the down, well short of a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
