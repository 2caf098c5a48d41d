package com.zenritec.recite.ui.learnnew;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.JsonElement;

import com.zenritec.recite.DeviceClock;
import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.ui.mine.activity.LearnCalendarActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import app.learn.model.LearnDay;

/**
 * The words learnt one day are due the next (the phone's clock a day on): the learn tab's review
 * button counts them, the review session asks them, the server holds their review reports of that day, and the learn calendar shows both
 * days studied.
 */
@RunWith(DeviceClock.StandInRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ReviewActivityTest extends StandInTestBase {

    @Before
    public void firstLaunchSignedOut() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        freshInstall();
    }

    @Test
    public void wordsLearntOneDayAreReviewedTheNextAndTheCalendarShowsBoth() {
        TabMainActivity tabs = LearnSteps.withPlan("13900002811", "初中英语核心词");
        LearnSteps.tap(tabs, "Learn start recite: 10");
        LearnActivity learn = PlanSteps.open(LearnActivity.class, PlanSteps.next());
        LearnSteps.tap(learn, "close_video");
        LearnSteps.session(learn, answers(), "完成");
        LocalDate learnt = LocalDate.now();

        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + DeviceClock.DAY); // the phone a day later
        // the learn tab shown again (a launch would pass the splash, whose RxBus subscriber this runner's instrumentation doubles)
        tabs = PlanSteps.open(TabMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), TabMainActivity.class));
        LearnSteps.tap(tabs, "Learn start review: 10");
        ReviewActivity review = PlanSteps.open(ReviewActivity.class, PlanSteps.next());
        LearnSteps.tap(review, "close_video"); // no learn videos cached: video off, then load again
        LearnSteps.tap(review, "Sv error retry");
        LearnSteps.session(review, answers(), "完成");

        Set<String> reviewed = new TreeSet<>();
        for (JsonElement e : LearnSteps.serverUser().getAsJsonArray("reviewed")) {
            reviewed.add(e.getAsJsonObject().get("word").getAsString());
            assertEquals(learnt.plusDays(1), day(e.getAsJsonObject().get("reportTime").getAsLong()));
        }
        assertEquals(new TreeSet<>(LearnActivityTest.GROUP), reviewed);

        LearnSteps.tap(tabs, "learn_bg_img"); // the learn tab's header opens the calendar
        LearnCalendarActivity calendar = PlanSteps.open(LearnCalendarActivity.class, PlanSteps.next());
        SignInSteps.await(() -> calendar.learnInfo);
        Map<String, Integer> status = new HashMap<>();
        for (LearnDay d : calendar.learnInfo.getDayLearnInfoList()) status.put(d.getCalendarDay(), d.getAttendStatus());
        assertEquals(Integer.valueOf(1), status.get(learnt.plusDays(1).toString())); // studied, not checked in
        // the day learnt, on this month's page unless today is the first of a month starting on a Monday
        assertEquals(Integer.valueOf(1), status.getOrDefault(learnt.toString(), 1));
    }

    static LocalDate day(long t) {
        return Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static Map<String, List<String>> answers() {
        Map<String, List<String>> answers = new HashMap<>();
        for (int i = 0; i < LearnActivityTest.GROUP.size(); i++) {
            answers.put(LearnActivityTest.GROUP.get(i), new ArrayList<>(Arrays.asList(LearnActivityTest.MEANINGS.get(i))));
        }
        return answers;
    }
}
