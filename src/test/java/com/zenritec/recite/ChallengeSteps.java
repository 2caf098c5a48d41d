package com.zenritec.recite;

import android.content.Intent;
import android.os.SystemClock;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.zenritec.recite.ui.learn.plan.SourceSelectActivity;
import com.zenritec.recite.ui.learn.plan.UpdatePlanActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.mine.MineSteps;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * The review challenge's run on the app's screens (README, "Learn and review sessions"), for tests run by
 * DeviceClock.StandInRunner: a fresh phone learns the middle-school book (30 words) and 15 words of the CET-4 book in
 * one day's sessions (each plan's daily count raised on its wheel), then sets the CET-4 plan's daily count to 5, the
 * review limit to 10 and the review scope to all plans, and reviews two days later: today's list holds the 40 latest
 * overdue words (8 times the daily count), so 5 older ones, half the limit, are left beyond it.
 */
public final class ChallengeSteps {
    private ChallengeSteps() {
    }

    /** The phone's review, on its summary (its 完成 shown), whose challenge check finds enough overdue words. */
    public static ReviewActivity reviewOfferingChallenge(String phone) {
        Map<String, List<String>> answers = meanings();
        SignInSteps.signIn(phone);
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, SignInSteps.signIn(phone));
        tabs = learn(tabs, -250, "Learn start recite: 30", answers, "选择词书", "初中英语核心词");
        tabs = learn(tabs, -35, "Learn start recite: 15", answers, "Huanshu", "大学·1", "大学英语四级核心词");

        LearnSteps.tap(tabs, "大学英语四级核心词"); // the plan card: its plan's daily count down to 5
        UpdatePlanActivity plan = PlanSteps.open(UpdatePlanActivity.class, PlanSteps.next());
        PlanSteps.drag(PlanSteps.id(plan, R.id.count_wheel), 75);
        LearnSteps.tap(plan, "Confirm");
        LearnSteps.tap(plan, "Right btn");
        GlobalSettingActivity settings = MineSteps.settings(tabs); // the calendar's settings: the review limit 10, the scope all plans
        LearnSteps.tap(settings, "背单词");
        PlanSteps.tap(PlanSteps.id(settings, R.id.st_text_review_settings_limit).findViewById(R.id.container));
        PlanSteps.drag(PlanSteps.id(settings, R.id.countWheel), 110);
        LearnSteps.tap(settings, "Right btn");
        LearnSteps.tap(settings, "tv_review_all_plan");

        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 2 * DeviceClock.DAY); // the phone two days later
        tabs = PlanSteps.open(TabMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), TabMainActivity.class));
        LearnSteps.tap(tabs, "Learn start review: 10");
        ReviewActivity review = PlanSteps.open(ReviewActivity.class, PlanSteps.next());
        LearnSteps.tap(review, "close_video");
        LearnSteps.tap(review, "Sv error retry");
        LearnSteps.sessionUntil(review, answers, "完成");
        return review;
    }

    /** A plan of the book (chosen by the taps, from the learn tab's entry) at the daily count its wheel gets dragged dy dp to, its first group learnt. */
    private static TabMainActivity learn(TabMainActivity tabs, float dy, String start, Map<String, List<String>> answers,
            String entry, String... book) {
        LearnSteps.tap(tabs, entry);
        SourceSelectActivity books = PlanSteps.open(SourceSelectActivity.class, PlanSteps.next());
        for (String tap : book) LearnSteps.tap(books, tap);
        PlanSteps.drag(PlanSteps.id(books, R.id.count_wheel), dy);
        LearnSteps.tap(books, "Confirm");
        tabs = PlanSteps.open(TabMainActivity.class, PlanSteps.next());
        LearnSteps.tap(tabs, start);
        LearnActivity learn = PlanSteps.open(LearnActivity.class, PlanSteps.next());
        if (entry.equals("选择词书")) LearnSteps.tap(learn, "close_video"); // the first session: no learn videos cached, video off
        LearnSteps.session(learn, answers, "下一组", "完成");
        return PlanSteps.open(TabMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), TabMainActivity.class)); // back to it
    }

    /** Each word of the data set answered with its meaning. */
    public static Map<String, List<String>> meanings() {
        Map<String, List<String>> answers = new HashMap<>();
        try (FileReader in = new FileReader("stubs/standin/data/words.json")) {
            for (JsonElement w : JsonParser.parseReader(in).getAsJsonArray()) {
                List<String> taps = new ArrayList<>();
                taps.add(w.getAsJsonObject().get("cn").getAsString());
                answers.put(w.getAsJsonObject().get("word").getAsString(), taps);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return answers;
    }
}
