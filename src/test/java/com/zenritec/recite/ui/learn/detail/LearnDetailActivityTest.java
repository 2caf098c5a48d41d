package com.zenritec.recite.ui.learn.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.learn.complete.CheckResultActivity;

/** The old learn session: with no learning words stored, it ends at once on the result screen (learn flow 32). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LearnDetailActivityTest {

    /** The host has no network; failed fire-and-forget reports must not end the process. */
    @Before
    public void noNetwork() {
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    @Test
    public void emptyStoreEndsOnTheResultScreen() throws InterruptedException {
        LearnDetailActivity page = Robolectric.buildActivity(LearnDetailActivity.class).setup().get();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CheckResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(32, next.getIntExtra("learn_flow", 0));
    }
}
