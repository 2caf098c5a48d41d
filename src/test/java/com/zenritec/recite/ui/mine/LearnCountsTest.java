package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * The learn tab's plan card counts the user's words from the stand-in's totals: seen, learnt and mastered (each
 * shows "--" while the server gives none).
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LearnCountsTest extends StandInTestBase {

    @Test
    public void theCountsFollowTheWordsLearnt() {
        TabMainActivity tabs = MineSteps.studiedUser("13900004121"); // one word learnt today
        MineSteps.waitUntil("counts", () -> "1 ".equals(text(tabs, R.id.tv_learned)));
        assertEquals("1 ", text(tabs, R.id.tv_seen));
        assertEquals("0 ", text(tabs, R.id.tv_remember));
    }

    private static String text(TabMainActivity tabs, int id) {
        TextView v = tabs.findViewById(id);
        return v == null ? null : v.getText().toString();
    }
}
