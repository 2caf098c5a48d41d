/*
 * Checks that a ShowWordMeaningDialog shown on a FragmentActivity is not restored after the
 * activity is recreated, and that recreating does not throw.
 */
package com.zenritec.recite.widget.dialog.business;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

import question.Word;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ShowWordMeaningDialogTest {

    /** The screen turns while a word's popup shows: it comes back without the popup, and does not crash. */
    @Test
    public void screenRecreatedWhileThePopupShowsComesBackWithoutIt() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        Word word = new Word();
        word.setWord("abandon");
        // A word with only its text set is enough to create and show the popup.
        ShowWordMeaningDialog.create(word, true, 0, 100).show(screen.get().getSupportFragmentManager());

        // recreate destroys and rebuilds the activity, letting its fragment manager restore saved
        // fragments.
        screen.recreate();

        // The popup is looked up by its tag; null means it did not come back.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ShowWordMeaningDialog"));
    }
}
