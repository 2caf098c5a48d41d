/*
 * Builds the word page with Robolectric's default setup and no extras, then collects every tab
 * title from its tab layout, in order, and checks that they are exactly the four detail tab names.
 */
package com.zenritec.recite.ui.learn.sujika;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The word page shows its four detail tabs, the first page included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SujikaActivityTest {

    @Test
    public void showsFourDetailTabs() {
        SujikaActivity page = Robolectric.buildActivity(SujikaActivity.class).setup().get();
        List<String> tabs = new ArrayList<>();
        // The loop is bounded by the layout's own tab count, so an extra or a missing tab shows up
        // as a mismatch in the list comparison.
        for (int i = 0; i < page.tabLayout.getTabCount(); i++) {
            tabs.add(String.valueOf(page.tabLayout.getTabAt(i).getText()));
        }
        assertEquals(List.of("词组", "词根", "派生词", "助记"), tabs);
    }
}
