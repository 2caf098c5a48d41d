/*
 * Checks that SelectDialog's confirm goes through ClickThrottle. The throttle's last click time is
 * set to now, as if the opening tap had just happened; a confirm tap right after is ignored and
 * the dialog stays open, and one after a second of looper time runs the positive action once.
 */
package com.zenritec.recite.widget.dialog.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

import throttle.ClickThrottle;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class SelectDialogTest {

    /**
     * The confirm button tapped right after the tap that opened the dialog leaves the dialog open; tapped again a
     * moment later, it runs the confirmed action.
     */
    @Test
    public void confirmTappedRightAfterTheOpeningTapStaysOpenForTheNextTap() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger confirmed = new AtomicInteger();
        SelectDialog dialog = new SelectDialog.Builder().setTitle("Delete the word?")
                .setOnPositive(confirmed::incrementAndGet).create();
        // Stamping the current uptime marks the opening tap, placing the next click inside the
        // throttle window.
        ClickThrottle.lastClickTime = SystemClock.uptimeMillis(); // the tap that opened it
        dialog.show(host.getSupportFragmentManager());

        // The click is inside the window, so the positive action does not run.
        dialog.mDialogButton.mTvRightBtn.performClick();
        assertTrue(dialog.isShowing());
        // Advances the looper clock one second, past the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.mDialogButton.mTvRightBtn.performClick();

        // Exactly one confirm proves the first tap was ignored and the second ran the action.
        assertEquals(1, confirmed.get());
    }
}
