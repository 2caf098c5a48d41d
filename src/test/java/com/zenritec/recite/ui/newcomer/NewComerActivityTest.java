package com.zenritec.recite.ui.newcomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.AdActivity;
import com.zenritec.recite.ui.mine.activity.EditUserInfoActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * A new user's next launch: identity, a book of that identity, the plan page, and the learn tab with the plan the server
 * made (the dictionary patch and the book's file come from the stand-in); the launch after that is an existing user's.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class NewComerActivityTest extends StandInTestBase {

    @Before
    public void signedOut() {
        freshInstall();
    }

    @Test
    public void aNewUserChoosesIdentityAndBookAndTheLearnTabShowsThePlan() {
        assertEquals(EditUserInfoActivity.class.getName(), SignInSteps.signIn("13900000201").getComponent().getClassName());
        NewComerActivity newcomer = PlanSteps.open(NewComerActivity.class, PlanSteps.launch());
        PlanSteps.tap(newcomer, "初中生");
        PlanSteps.tap(newcomer, "初中英语核心词");
        PlanSteps.text(newcomer, "随机排序"); // the plan page's orders
        PlanSteps.tap(newcomer, R.id.confirm);

        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, PlanSteps.next());
        PlanSteps.text(tabs, "初中英语核心词");
        PlanSteps.text(tabs, tabs.getString(R.string.learn_total_count, 30));
        TextView learn = (TextView) PlanSteps.text(tabs, tabs.getString(R.string.learn_start_recite, 10));
        assertEquals(R.id.txt_view_learn, learn.getId());
        assertTrue(learn.isEnabled());

        assertEquals(AdActivity.class.getName(), PlanSteps.launch().getComponent().getClassName());
    }
}
