package com.wm.shadow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

/** The shadow frame's padding, the band its shadow is painted in around the children. */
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
}
