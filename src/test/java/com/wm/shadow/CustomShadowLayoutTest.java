package com.wm.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

/** The shadow frame's padding, the band its shadow is painted in around the children, and the shadow's redraw. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class CustomShadowLayoutTest {

    /** A new shadow radius widens the band to it. */
    @Test
    public void aNewShadowRadiusSetsThePadding() {
        CustomShadowLayout layout = new CustomShadowLayout(RuntimeEnvironment.getApplication());
        layout.setmShadowRadius(40);
        assertEquals(40, layout.getPaddingLeft());
        assertEquals(40, layout.getPaddingTop());
    }

    /** A new shadow colour redraws the shadow (its size unchanged). */
    @Test
    public void aNewShadowColorRedrawsTheShadow() {
        CustomShadowLayout layout = new CustomShadowLayout(RuntimeEnvironment.getApplication());
        shadowOf(layout).clearWasInvalidated();
        layout.setmShadowColor(Color.GREEN);
        assertTrue(shadowOf(layout).wasInvalidated());
    }
}
