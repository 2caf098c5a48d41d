/*
 * Checks that the highlight builders in TextSpanUtils put the MyStyleSpan for an <rf> range on the
 * words it wraps, even when a bold tag earlier in the sentence is dropped from the shown text. The
 * same sentence goes through three entry points, and a shared helper reads back the characters
 * under the first span.
 */
package app.text2;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.utils.text.MyStyleSpan;

/** A sentence's <rf> range is highlighted on its own words in the shown text. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class TextSpanUtilsTest {

    /**
     * The bold tags sit before the <rf> range, so the span only lands on "school" if the
     * characters removed with those tags are subtracted from the range's position in the source
     * string.
     */
    private static final String SENTENCE = "I <b>run</b> to <rf>school</rf> daily.";

    /** A bold word before the range (example sentences, the sound sentence, the video example). */
    @Test
    public void anRfRangeAfterABoldWordLandsOnItsWords() {
        // Only the position of the span is asserted here, not its colour or the effect of the two
        // flags.
        assertEquals("school", rfText(TextSpanUtils.buildClickableHighlight(
                SENTENCE, R.color.app_color_green, true, false)));
        // The padding values and Color.GREEN are not checked; the assertion covers only which
        // characters the span covers.
        assertEquals("school", rfText(TextSpanUtils.buildPaddedHighlight(
                SENTENCE, R.color.app_color_green, false, false, 0, 0, 0, 0, Color.GREEN, 0)));

        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        // This path writes the highlight straight into the view, so the span is read back from
        // getText(), which must be Spanned or the cast fails.
        TextSpanUtils.setHighlightedClickable(textView, SENTENCE, R.color.app_color_green, true);
        assertEquals("school", rfText((Spanned) textView.getText()));
    }

    private static String rfText(Spanned text) {
        // Takes the first span over the whole text; if none was attached the array is empty and
        // indexing it throws, which fails the test.
        MyStyleSpan span = text.getSpans(0, text.length(), MyStyleSpan.class)[0];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }
}
