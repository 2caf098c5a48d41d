package com.zenritec.recite.ui.learn.detail.review.gymtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/** The practice tab of a user with a plan: its word sets (the plan's book with its words) and the exercises on them. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class GymFragmentTest extends StandInTestBase {

    @Test
    public void thePlansBookIsTheSetPractised() {
        TabMainActivity tabs = PracticeSteps.planUser("13900003016", "1,6,9,3,2,4,0");
        PlanSteps.tap(tabs, "练习");
        TextView current = tabs.findViewById(R.id.tv_resource_title);
        // The await returns once the lambda gives a non-null value; the empty string is only that
        // signal, and null keeps it polling.
        SignInSteps.await(() -> current.getText().toString().endsWith("初中英语核心词") ? "" : null);
        assertEquals("当前练习单词：初中英语核心词", current.getText().toString());
        List<String> sets = PracticeSteps.texts(tabs.findViewById(R.id.recycler_top));
        assertEquals(java.util.Arrays.asList("初中英语核心词", "30词"), sets);
        List<String> exercises = PracticeSteps.texts(tabs.findViewById(R.id.gym_function_recycler));
        // containsAll lets other exercises appear too, and the list's own texts become the failure
        // message.
        assertTrue(exercises.toString(), exercises.containsAll(java.util.Arrays.asList("单词陪练", "句子陪练", "语境例句记单词")));
    }
}
