package com.zenritec.recite.ui.learn.plan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * Changing the plan from the learn tab's plan card: another daily count (the wheel, confirmed) shows on the learn tab;
 * another book chosen from the word books makes a second plan, which the learn tab shows.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class UpdatePlanActivityTest extends StandInTestBase {

    @Before
    public void signedOut() {
        freshInstall();
    }

    @Test
    public void anotherDailyCountShowsOnTheLearnTab() {
        TabMainActivity tabs = PlanSteps.knownUserWithPlan("13900000203", "1001");
        PlanSteps.text(tabs, tabs.getString(R.string.learn_start_recite, 10));
        PlanSteps.tap(tabs, R.id.tv_huanshu); // the plan card
        UpdatePlanActivity update = PlanSteps.open(UpdatePlanActivity.class, PlanSteps.next());
        PlanSteps.drag(PlanSteps.id(update, R.id.count_wheel), -40); // one step up the wheel: 15 a day
        PlanSteps.tap(update, R.id.confirm);
        PlanSteps.tap(update, R.id.tv_rightBtn); // the confirm dialog's yes

        TabMainActivity changed = PlanSteps.open(TabMainActivity.class, PlanSteps.next());
        PlanSteps.text(changed, "初中英语核心词");
        PlanSteps.text(changed, changed.getString(R.string.learn_start_recite, 15));
    }

    @Test
    public void anotherBookMakesASecondPlanTheLearnTabShows() {
        TabMainActivity tabs = PlanSteps.knownUserWithPlan("13900000204", "1001");
        PlanSteps.tap(tabs, R.id.tv_huanshu);
        UpdatePlanActivity update = PlanSteps.open(UpdatePlanActivity.class, PlanSteps.next());
        PlanSteps.tap(update, R.id.fl_switch); // change the book
        SourceSelectActivity books = PlanSteps.open(SourceSelectActivity.class, PlanSteps.next());
        PlanSteps.tap(books, "大学·1");
        PlanSteps.tap(books, "大学英语四级核心词");
        PlanSteps.tap(books, R.id.tv_rightBtn); // replace the book being learnt
        PlanSteps.text(books, "28词"); // the new plan's dialog, the book's file downloaded
        PlanSteps.tap(books, R.id.confirm);

        TabMainActivity second = PlanSteps.open(TabMainActivity.class, PlanSteps.next());
        PlanSteps.text(second, "大学英语四级核心词");
        PlanSteps.text(second, second.getString(R.string.learn_total_count, 28));
    }
}
