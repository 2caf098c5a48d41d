/*
 * Checks BaseBottomDialog's peek height on a bare subclass shown on a FragmentActivity: a sheet
 * given setHeight(300) peeks at 300 px, and one given no height peeks at four fifths of the
 * display height.
 */
package com.zenritec.recite.widget.dialog.common;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class BaseBottomDialogTest {

    /** A bare sheet, as the app's sheets are built on the base. */
    public static class Sheet extends BaseBottomDialog {
        @Override
        public int getContentViewResourceId() {
            // Any layout serves as content; the test only reads the sheet behavior's peek height.
            return R.layout.dialog_fragment;
        }
    }

    /** A sheet given a height opens at that height; one left without opens at 4/5 of the screen's height. */
    @Test
    public void sheetOpensAtTheHeightItWasGiven() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Sheet given = new Sheet();
        given.setHeight(300);
        given.show(host.getSupportFragmentManager());
        Sheet unset = new Sheet();
        // Both sheets are shown on the same host before either height is read.
        unset.show(host.getSupportFragmentManager());

        assertEquals(300, ((BottomSheetDialog) given.getDialog()).getBehavior().getPeekHeight());
        int screenHeight = host.getResources().getDisplayMetrics().heightPixels;
        // The expected value divides before multiplying, as in screenHeight / 5 * 4; for 1921 px
        // that is 384 * 4 = 1536.
        assertEquals(screenHeight / 5 * 4, ((BottomSheetDialog) unset.getDialog()).getBehavior().getPeekHeight());
    }
}
