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

import com.airbnb.lottie.LottieDrawable;

/**
 * The speech result view: the good result's text move, due half a second after the lottie ends,
 * is dropped when the view is reset before it starts.
 * A plain Application hosts the test (the view needs no app state).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeechResultViewTest {

    @Test
    public void resetRightAfterTheLottieEndsNoEndComes() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeechResultView view = new SpeechResultView(activity);
        activity.setContentView(view);
        int[] ended = {0};
        view.setOnEndListener(() -> ended[0]++);

        view.showGood();
        for (int i = 0; i < 100 && view.goodAnimation.getComposition() == null; i++) { // read in the background
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((LottieDrawable) view.goodAnimation.getDrawable()).endAnimation(); // the lottie comes to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        view.resetAll(); // within the 500 ms before the text move
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ended[0]);
    }
}
