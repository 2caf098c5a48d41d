/*
 * Checks that a CustomDialog built with just a title and shown on a FragmentActivity is not
 * restored after the activity is recreated, and that recreating does not throw.
 */
package com.zenritec.recite.widget.dialog.common;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class CustomDialogTest {

    /** The screen turns while a custom dialog shows: it comes back without the dialog, and does not crash. */
    @Test
    public void screenRecreatedWhileTheDialogShowsComesBackWithoutIt() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new CustomDialog.CustomDialogBuilder().setTitle("Clear the list?").build()
                .show(screen.get().getSupportFragmentManager());

        // Recreating destroys and rebuilds the activity, letting its fragment manager restore
        // saved fragments.
        screen.recreate();

        // The dialog is looked up by its tag; null means it did not come back.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("CustomDialog"));
    }
}
