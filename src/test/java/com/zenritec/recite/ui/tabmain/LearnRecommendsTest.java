/*
 * Checks the learn tab's recommendations for a signed-in user whose plan uses a given word book.
 * The recommended items are read from the learn adapter's data as BannerItem ids, and a
 * ShortcutItem marks the title row. The first test waits for ids to appear, scrolls to the row
 * after the title and taps it, expecting the article reader to start. The second test waits a
 * fixed time, then expects no banners and no title row.
 */
package com.zenritec.recite.ui.tabmain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.soundread.SReadDetailActivity;

import app.home.feed.BannerItem;
import app.home.feed.ListItem;
import app.home.feed.ShortcutItem;

/**
 * The learn tab's recommendations for the plan's word book: the stand-in's articles, courses and video topics that use
 * the book's words, below a title row; a tapped one opens its screen. A book none of them uses shows neither.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LearnRecommendsTest extends StandInTestBase {

    @Test
    public void theBooksArticlesCoursesAndVideosAreRecommended() {
        LearnFragment learn = learnTab(PlanSteps.knownUserWithPlan("13900004401", "1001"));
        // The lambda returns null while the list is empty, so await keeps polling until the
        // recommendations arrive.
        List<Long> ids = SignInSteps.await(() -> recommended(learn).isEmpty() ? null : recommended(learn));
        assertEquals(List.of(5001L, 5002L, 5003L, 3001L, 3002L, 12L, 21L, 31L), ids);

        // Data indexes exclude adapter headers, so the header count is added. With one header and
        // the title row at index 0, the first recommendation sits at adapter position 2.
        int position = learn.learnAdapter.getHeaderLayoutCount() + titleRow(learn) + 1;
        RecyclerView list = learn.mRecyclerView;
        // The view holder exists only after layout, so each poll scrolls again and await retries
        // while findViewHolderForAdapterPosition returns null.
        RecyclerView.ViewHolder first = SignInSteps.await(() -> {
            list.scrollToPosition(position); // the user scrolls down to it
            return list.findViewHolderForAdapterPosition(position);
        });
        // Clearing earlier starts means next() returns the intent from this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PlanSteps.tap(first.itemView);
        Intent article = PlanSteps.next();
        assertEquals(SReadDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("5001", article.getStringExtra("id"));
    }

    @Test
    public void aBookNoneUsesShowsNoRecommendations() {
        LearnFragment learn = learnTab(PlanSteps.knownUserWithPlan("13900004402", "1002"));
        // With nothing to appear there is nothing to poll for, so a fixed real-time wait lets the
        // tab's request finish first.
        PracticeSteps.realTime(Duration.ofSeconds(3)); // the tab's request answered
        assertEquals(List.of(), recommended(learn));
        assertEquals(-1, titleRow(learn));
    }

    private static LearnFragment learnTab(TabMainActivity tabs) {
        return (LearnFragment) tabs.tabSwitcher.getCurrentFragment();
    }

    private static List<Long> recommended(LearnFragment learn) {
        List<Long> ids = new ArrayList<>();
        for (ListItem item : learn.learnAdapter.getData()) {
            // Only BannerItem entries count as recommendations; title and other rows are skipped.
            if (item instanceof BannerItem) ids.add(((BannerItem) item).id);
        }
        return ids;
    }

    private static int titleRow(LearnFragment learn) {
        List<ListItem> items = learn.learnAdapter.getData();
        // Returns the data index of the first ShortcutItem, not an adapter position, or -1 when
        // there is none.
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof ShortcutItem) return i;
        return -1;
    }
}
