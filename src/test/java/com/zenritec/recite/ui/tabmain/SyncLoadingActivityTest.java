package com.zenritec.recite.ui.tabmain;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;

/**
 * A known user's launch: the start ad, then the sync (plan list and words, dictionary patch, book list, word lists)
 * against the stand-in, then the learn tab with the plan the server holds for the user.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class SyncLoadingActivityTest extends StandInTestBase {

    @Before
    public void signedOut() {
        freshInstall();
    }

    @Test
    public void aLaunchSyncsThePlanTheServerHoldsToTheLearnTab() {
        TabMainActivity tabs = PlanSteps.knownUserWithPlan("13900000202", "1002");
        PlanSteps.text(tabs, "大学英语四级核心词");
        PlanSteps.text(tabs, tabs.getString(R.string.learn_total_count, 28));
        TextView learn = (TextView) PlanSteps.text(tabs, tabs.getString(R.string.learn_start_recite, 10));
        assertEquals(R.id.txt_view_learn, learn.getId());
    }
}
