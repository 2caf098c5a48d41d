package com.zenritec.recite.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.zenritec.recite.DeviceClock;
import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.ui.mine.adapter.LearnCalendarAdapter;
import com.zenritec.recite.ui.tabmain.TabMainActivity;


/**
 * The learn calendar of a phone that learnt a word two days ago, skipped yesterday and reviewed it today (the phone's
 * clock on a mid-month day, its reports made on the stand-in as another install makes them): it checks in from the
 * calendar, a studied day's dialog lists that day's words, and yesterday is made up with the month's make-up card.
 */
@RunWith(DeviceClock.StandInRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LearnCalendarActivityTest extends StandInTestBase {

    @Test
    public void checksInShowsADaysWordsAndMakesUpYesterday() {
        LocalDate today = studied("13900004701");
        LearnCalendarActivity calendar = calendar();
        LearnSteps.tap(calendar, "btn_attend"); // the check-in dialog the page opened by itself
        SignInSteps.await(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertTrue(attended().contains(today.toString()));

        tapDay(calendar, today.minusDays(2));
        LearnSteps.tap(calendar, "查看详情");
        DayWordListActivity words = PlanSteps.open(DayWordListActivity.class, PlanSteps.next());
        SignInSteps.await(() -> words.wordList.isEmpty() ? null : true);
        assertEquals("abandon", words.wordList.get(0).getWord());

        LearnSteps.tap(calendar, "补卡");
        tapDay(calendar, today.minusDays(1));
        SignInSteps.await(() -> calendar.tvRevheck.getText().toString().startsWith("补卡后，连续打卡2(+1）天") ? true : null);
        assertEquals("补签卡抵扣1天", calendar.tv_di_kou.getText().toString()); // the month's make-up card
        LearnSteps.tap(calendar, "text_pay");
        PlanSteps.text(calendar, "补打卡成功");
        assertTrue(attended().contains(today.minusDays(1).toString()));
    }

    /**
     * A phone (signed in, its plan made) that learnt abandon two days before today and reviewed it today; the phone's
     * clock is on the 15th of next month. Returns today.
     */
    static LocalDate studied(String phone) {
        LocalDate today = LocalDate.now().plusMonths(1).withDayOfMonth(15);
        SystemClock.setCurrentTimeMillis(millis(today));
        SignInSteps.signIn(phone);
        SignInSteps.signIn(phone);
        PlanSteps.makePlan("1001");
        String plan = LearnSteps.serverUser().getAsJsonArray("plans").get(0).getAsJsonObject().get("plan_id").getAsString();
        String word = "{\"word\":\"abandon\",\"plan_id\":\"" + plan + "\",\"belong_id\":1001,\"belong_type\":1,\"wrong_count\":0,\"report_time\":";
        PlanSteps.post("api/recite/plan/report-word", "application/json", "{\"known\":[" + word + millis(today.minusDays(2)) + "}]}");
        PlanSteps.post("api/recite/review/report-review", "application/json", "{\"words\":[" + word + millis(today) + "}]}");
        return today;
    }

    /**
     * The app launched (the start ad, the sync: each as often as this runner's instrumentation, which doubles the
     * splash's RxBus subscriber, opens it) to the learn tab, and its header: the calendar, its month loaded.
     */
    static LearnCalendarActivity calendar() {
        TabMainActivity tabs = PlanSteps.relaunch();
        LearnSteps.tap(tabs, "learn_bg_img");
        LearnCalendarActivity calendar = PlanSteps.open(LearnCalendarActivity.class, PlanSteps.next());
        SignInSteps.await(() -> calendar.learnInfo);
        return calendar;
    }

    /** A user's tap on the day's cell of the calendar's month. */
    static void tapDay(LearnCalendarActivity calendar, LocalDate day) {
        RecyclerView grid = calendar.mLearnCalendarView.mRecyclerView;
        LearnCalendarAdapter cells = (LearnCalendarAdapter) grid.getAdapter();
        for (int i = 0; i < cells.getData().size(); i++) {
            if (cells.getItem(i).getCalendarDay().equals(day.toString())) {
                int at = i;
                PlanSteps.tap(SignInSteps.await(() -> grid.findViewHolderForAdapterPosition(at)).itemView);
                return;
            }
        }
        fail("no cell of " + day);
    }

    /** The days the stand-in holds the user checked in. */
    static List<String> attended() {
        List<String> days = new ArrayList<>();
        JsonObject learn = LearnSteps.serverUser().getAsJsonObject("learn");
        for (JsonElement e : learn.has("attended") ? learn.getAsJsonArray("attended") : new com.google.gson.JsonArray()) days.add(e.getAsString());
        return days;
    }

    static long millis(LocalDate day) {
        return day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
