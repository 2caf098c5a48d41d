package com.zenritec.recite.ui.brushword;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * A speed-brush round from the learn tab's entrance: the guide opens the book list (a free user's pages left), the
 * user picks the word book, brushes its first page and leaves it brushed, on the round's summary; the entrance then
 * shows the round's progress as the server kept it.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class SpeedBrushWordListActivityTest extends StandInTestBase {

    @Test
    public void aRoundOnTheChosenBookEndsOnItsSummaryAndGoesOnFromThere() {
        TabMainActivity tabs = PracticeSteps.planUser("13900003013", "1,6,9,3,2,4,0");
        String entrance = tabs.getString(R.string.learn_entrance_speed_brush_word);
        PracticeSteps.open(SpeedBrushWordEntranceActivity.class, PracticeSteps.entrance(tabs, entrance));
        // a free user with pages left: the guide opens the book list
        PlanSteps.tap(PracticeSteps.open(DalviRixActivity.class, PlanSteps.next()), "Brush this book");
        SpeedBrushWordListActivity page = PracticeSteps.open(SpeedBrushWordListActivity.class, PlanSteps.next());
        PracticeSteps.shown(page, PracticeSteps.words(0, 3));
        if (page.guideController != null && page.guideController.isShowing()) page.onBackPressed(); // a first visit's guide closes
        page.onBackPressed(); // the user leaves the page: it asks whether the page is brushed
        assertTrue(PracticeSteps.tapInDialog("已刷完"));

        // the guide behind opens its book list again as the rights are refreshed on the page brushed
        SpeedBrushWordSummaryActivity summary = PracticeSteps.open(SpeedBrushWordSummaryActivity.class,
                PracticeSteps.next(SpeedBrushWordSummaryActivity.class));
        List<String> shown = PracticeSteps.shown(summary, PracticeSteps.words(0, 3));
        assertTrue(shown.toString(), shown.containsAll(PracticeSteps.words(0, 3)));

        SpeedBrushWordEntranceActivity round = PracticeSteps.open(SpeedBrushWordEntranceActivity.class, PracticeSteps.entrance(tabs, entrance));
        shown = PracticeSteps.shown(round, Arrays.asList("初中英语核心词", "10/30", "33%"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("初中英语核心词", "10/30", "33%")));
    }
}
