/*
 * Checks that appending a page to a DrawnMenuAdapter that already holds items notifies its
 * RecyclerView observer with one insertion range after the existing rows, rather than a change
 * range, and that the new items are really added.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.ShadowNativeSearch;

import app.question.PlanWord;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class DrawnMenuAdapterTest {

    /** A page appended to two words is announced as three rows inserted after them. */
    @Test
    public void appendedPageIsReportedAsInsertedRows() {
        // Starting with two items puts the appended page at positions 2 to 4, so the expected
        // notification starts at 2 with a count of 3.
        DrawnMenuAdapter adapter = new DrawnMenuAdapter(new ArrayList<>(Arrays.asList(new PlanWord(), new PlanWord())), null);
        List<String> events = new ArrayList<>();
        // Both callbacks write into one list, so any range-change notification would add a
        // "changed" entry and break the exact-list assertion.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }
        });

        adapter.appendList(Arrays.asList(new PlanWord(), new PlanWord(), new PlanWord()));

        assertEquals(Arrays.asList("inserted 2+3"), events);
        // The count of 5 shows the three items were actually added to the two already held, not
        // only announced.
        assertEquals(5, adapter.getItemCount());
    }
}
