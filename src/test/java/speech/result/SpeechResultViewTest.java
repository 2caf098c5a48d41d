package speech.result;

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

import com.airbnb.lottie.LottieDrawable;

/**
 * The speech result view: the good result's text move, due half a second after the lottie ends,
 * is dropped when the view is reset before it starts, and a reset while it runs ends it without the
 * end call.
 * A plain Application hosts the test (the view needs no app state).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeechResultViewTest {

    @Test
    public void resetRightAfterTheLottieEndsNoEndComes() throws InterruptedException {
        int[] ended = {0};
        SpeechResultView view = goodPlayedToItsLottieEnd(ended);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        view.resetAll(); // within the 500 ms before the text move
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ended[0]);
    }

    @Test
    public void resetWhileTheTextMovesNoEndComes() throws InterruptedException {
        int[] ended = {0};
        SpeechResultView view = goodPlayedToItsLottieEnd(ended);
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the move takes its 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        view.resetAll(); // the text move started at 500 ms and runs for 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ended[0]);
    }

    /** Shows the good result and brings its lottie to the end; each end call counts in ended[0]. */
    private static SpeechResultView goodPlayedToItsLottieEnd(int[] ended) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeechResultView view = new SpeechResultView(activity);
        activity.setContentView(view);
        view.setOnEndListener(() -> ended[0]++);

        view.showGood();
        for (int i = 0; i < 100 && view.goodAnimation.getComposition() == null; i++) { // read in the background
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((LottieDrawable) view.goodAnimation.getDrawable()).endAnimation();
        return view;
    }
}
