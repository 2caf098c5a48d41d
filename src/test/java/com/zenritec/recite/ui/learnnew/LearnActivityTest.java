package com.zenritec.recite.ui.learnnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import app.review.ResultWord;

/**
 * A learn group from the learn tab against the stand-in: the signed-in user with a plan taps learn, turns the
 * video off as the loading page offers (no learn videos are cached), answers the group (two words not known at first)
 * and reaches the result screen with the group's words; the server then holds their learn reports.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LearnActivityTest extends StandInTestBase {
    static final List<String> GROUP = Arrays.asList("abandon", "apple", "banana", "bicycle", "breakfast", "city", "computer",
            "dinner", "doctor", "family");
    static final List<String> MEANINGS = Arrays.asList("放弃；抛弃", "苹果", "香蕉", "自行车", "早餐", "城市", "电脑", "晚餐", "医生", "家庭");

    /** A first launch, signed out; sounds play as clips. */
    @Before
    public void firstLaunchSignedOut() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        freshInstall();
    }

    @Test
    public void aGroupLearntFromTheLearnTabEndsOnTheResultAndIsReported() {
        TabMainActivity tabs = LearnSteps.withPlan("13900002801", "初中英语核心词");
        LearnSteps.tap(tabs, "Learn start recite: 10");
        LearnActivity learn = PlanSteps.open(LearnActivity.class, PlanSteps.next());
        LearnSteps.tap(learn, "close_video");
        Map<String, List<String>> answers = new HashMap<>();
        for (int i = 0; i < GROUP.size(); i++) {
            answers.put(GROUP.get(i), new ArrayList<>(i == 1 || i == 5 ? Arrays.asList("看答案", MEANINGS.get(i)) : Arrays.asList(MEANINGS.get(i))));
        }
        CheckResultActivity result = PlanSteps.open(CheckResultActivity.class, LearnSteps.session(learn, answers, "完成"));

        SignInSteps.await(() -> result.learnedWords.isEmpty() ? null : true); // the session's words, read after it shows
        Set<String> resultWords = new TreeSet<>();
        for (ResultWord w : result.learnedWords) resultWords.add(w.getWord());
        assertEquals(new TreeSet<>(GROUP), resultWords);
        JsonObject user = SignInSteps.await(() -> LearnSteps.serverUser().getAsJsonObject("learn").has("planStatus") ? LearnSteps.serverUser() : null);
        Set<String> learnt = new TreeSet<>();
        for (JsonElement e : user.getAsJsonArray("learnt")) {
            learnt.add(e.getAsJsonObject().get("word").getAsString());
            assertEquals(user.getAsJsonArray("plans").get(0).getAsJsonObject().get("plan_id"), e.getAsJsonObject().get("planId"));
        }
        assertEquals(new TreeSet<>(GROUP), learnt);
        assertEquals(GROUP.size(), user.getAsJsonArray("anki").size()); // each word's schedule, from its answers
        assertEquals(GROUP.size(), user.getAsJsonObject("stats").get("learnt").getAsInt()); // the totals get-cumulative reads
        assertTrue(user.getAsJsonObject("learn").getAsJsonArray("planStatus").size() > 0); // the day's plan done
    }

    /**
     * The user leaves the group after two answered words (the app's screens close) and opens the app again: the learn
     * button's loading page (video off already, no learn videos cached) turns video off again and the group goes on to
     * its result screen.
     */
    @Test
    public void aGroupLeftAfterTwoWordsGoesOnAfterTheNextLaunch() {
        TabMainActivity tabs = LearnSteps.withPlan("13900002802", "初中英语核心词");
        LearnSteps.tap(tabs, "Learn start recite: 10");
        LearnActivity learn = PlanSteps.open(LearnActivity.class, PlanSteps.next());
        LearnSteps.tap(learn, "close_video");
        for (String[] word : new String[][] {{"[ əˈbændən ]", "放弃；抛弃"}, {"[ ˈæpl ]", "苹果"}}) {
            SignInSteps.await(() -> LearnSteps.texts(learn).contains(word[0]) ? true : null);
            LearnSteps.tap(learn, word[1]);
            LearnSteps.tap(learn, "Next");
        }
        SignInSteps.await(() -> LearnSteps.texts(learn).contains("[ bəˈnɑːnə ]") ? true : null);
        PlanSteps.closeAll();
        LearnSteps.tap(PlanSteps.relaunch(), "Learn start recite: 10");
        LearnActivity again = PlanSteps.open(LearnActivity.class, PlanSteps.next());
        LearnSteps.tap(again, "close_video");
        Map<String, List<String>> answers = new HashMap<>();
        for (int i = 0; i < GROUP.size(); i++) answers.put(GROUP.get(i), new ArrayList<>(Arrays.asList(MEANINGS.get(i))));
        CheckResultActivity result = PlanSteps.open(CheckResultActivity.class, LearnSteps.session(again, answers, "完成"));

        SignInSteps.await(() -> result.learnedWords.isEmpty() ? null : true);
        Set<String> resultWords = new TreeSet<>();
        for (ResultWord w : result.learnedWords) resultWords.add(w.getWord());
        assertEquals(new TreeSet<>(GROUP), resultWords);
    }
}
