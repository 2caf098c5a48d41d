package com.zenritec.recite.ui.brushword;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import app.brush.plan.BrushPlanUtils;
import app.brush.plan.BrushSingleStat;
import app.book.Book;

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

    @Test
    public void theEntranceShowsTheRoundsRateAndTheHoursLeft() {
        TabMainActivity tabs = PracticeSteps.planUser("13900003913", "1,6,9,3,2,4,0");
        String entrance = tabs.getString(R.string.learn_entrance_speed_brush_word);
        PracticeSteps.open(SpeedBrushWordEntranceActivity.class, PracticeSteps.entrance(tabs, entrance));
        PlanSteps.tap(PracticeSteps.open(DalviRixActivity.class, PlanSteps.next()), "Brush this book");
        SpeedBrushWordListActivity page = PracticeSteps.open(SpeedBrushWordListActivity.class, PlanSteps.next());
        PracticeSteps.shown(page, PracticeSteps.words(0, 3));
        if (page.guideController != null && page.guideController.isShowing()) page.onBackPressed();
        page.onBackPressed();
        assertTrue(PracticeSteps.tapInDialog("已刷完"));
        PracticeSteps.open(SpeedBrushWordSummaryActivity.class, PracticeSteps.next(SpeedBrushWordSummaryActivity.class));

        // the book's stat once the round has kept its own: 50 words brushed in 600 seconds, 200 left
        Book plan = BrushWordManager.BrushWordManagerHolder.getInstance().loadPlanInfo();
        ExecutorService db = Executors.newSingleThreadExecutor(); // the database is used off the main thread
        try {
            BrushSingleStat stat = SignInSteps.await(() -> get(db.submit(() -> BrushPlanUtils.getStatBySource(plan.getId(), plan.getType()))));
            stat.setWordCount(50);
            stat.setConsumedTime(600);
            stat.setWordRemainCount(200);
            get(db.submit(() -> BrushPlanUtils.saveStat(stat)));
        } finally {
            db.shutdown();
        }

        SpeedBrushWordEntranceActivity round = PracticeSteps.open(SpeedBrushWordEntranceActivity.class, PracticeSteps.entrance(tabs, entrance));
        List<String> shown = PracticeSteps.shown(round, Arrays.asList("你1分钟能刷5个单词，预计0.7小时刷完本书"));
        assertTrue(shown.toString(), shown.contains("你1分钟能刷5个单词，预计0.7小时刷完本书"));
    }

    private static <T> T get(Future<T> done) {
        try {
            return done.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
