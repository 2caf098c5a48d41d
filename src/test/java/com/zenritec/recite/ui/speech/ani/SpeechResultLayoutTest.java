package com.zenritec.recite.ui.speech.ani;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.zenritec.recite.R;

/**
 * The speech result's crown animation: the good play's text move, due half a second after the lottie ends,
 * is dropped when the animation is cancelled before it starts, and a cancel while it runs ends it without
 * the finish call.
 * A plain Application hosts the test (the view needs no app state).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeechResultLayoutTest {

    @Test
    public void cancelledRightAfterTheLottieEndsNoFinishComes() throws InterruptedException {
        int[] finished = {0};
        SpeechResultLayout layout = goodPlayedToItsLottieEnd(finished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        layout.cancelAll(); // within the 500 ms before the text move
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, finished[0]);
    }

    @Test
    public void cancelledWhileTheTextMovesNoFinishComes() throws InterruptedException {
        int[] finished = {0};
        SpeechResultLayout layout = goodPlayedToItsLottieEnd(finished);
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the move takes its time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        layout.cancelAll(); // the text move started at 500 ms and is still running
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, finished[0]);
    }

    /** Shows the good result and brings its lottie to the end; each finish counts in finished[0]. */
    private static SpeechResultLayout goodPlayedToItsLottieEnd(int[] finished) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeechResultLayout layout = new SpeechResultLayout(activity);
        activity.setContentView(layout);
        layout.setOnFinishListener(() -> finished[0]++);

        layout.setGoodLevel(90);
        LottieAnimationView lottie = layout.findViewById(R.id.lottie_good);
        for (int i = 0; i < 100 && lottie.getComposition() == null; i++) { // read in the background
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((LottieDrawable) lottie.getDrawable()).endAnimation(); // the lottie comes to its end
        return layout;
    }
}
