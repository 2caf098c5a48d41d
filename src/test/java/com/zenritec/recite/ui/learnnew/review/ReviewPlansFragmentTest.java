/*
 * Adds a first-day ReviewPlansFragment to a bare activity and feeds its view model three first-day
 * words, one in a different learn state. After the main looper runs, it checks that the header
 * shows the total and the mastered count apart, as 3/1词.
 */
package com.zenritec.recite.ui.learnnew.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

import app.review.ReviewingWord;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ReviewPlansFragmentTest {

    /** The first-day tab with 3 words, 1 of them mastered that day, keeps the two counts apart. */
    @Test
    public void firstDayHeaderSeparatesTotalAndMasteredCounts() {
        // The no-op RxJava error handler keeps otherwise undeliverable stream errors from failing
        // the test.
        RxJavaPlugins.setErrorHandler(e -> { });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReviewPlansFragment fragment = ReviewPlansFragment.Companion.newInstance2(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Only word a has a nonzero learn state, which gives the header's mastered count of 1; b
        // and c count toward the total of 3 only.
        fragment.getViewModel().getWordList(Arrays.asList(word("a", 1048576), word("b", 0), word("c", 0)));
        // Idling the main looper lets queued work update the binding before the header text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3/1词", fragment.getBinding().tvTop.getText().toString());
    }

    private static ReviewingWord word(String text, int learnState) {
        ReviewingWord word = new ReviewingWord();
        word.setWord(text);
        word.setLearnState(learnState);
        word.firstDay = true;
        return word;
    }
}
