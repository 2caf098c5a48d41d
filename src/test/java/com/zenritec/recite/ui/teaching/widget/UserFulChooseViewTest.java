/*
 * Checks that a second setData call on UserFulChooseView removes the first options layout.
 * Afterwards the view should hold exactly one child, the current content layout.
 */
package com.zenritec.recite.ui.teaching.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.teaching.PracticeRoomActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class UserFulChooseViewTest {

    /** The next question's options replace the last one's: only the new column stays in the view. */
    @Test
    public void setDataForTheNextQuestionReplacesTheOptions() {
        // The host activity is only built, not set up, because the view only needs it as a
        // context.
        UserFulChooseView view = new UserFulChooseView(Robolectric.buildActivity(PracticeRoomActivity.class).get());
        view.setData("cat", Arrays.asList("cat", "dog", "bird"), false, 2);
        // Keeps the first content layout so the test can check, after the second setData, that it
        // was detached.
        LinearLayout first = view.getLlContent();

        view.setData("red", Arrays.asList("red", "blue", "green"), false, 2);

        // A null parent means the old column is no longer attached anywhere.
        assertNull(first.getParent());
        assertEquals(1, view.getChildCount());
        assertSame(view.getLlContent(), view.getChildAt(0));
    }
}
