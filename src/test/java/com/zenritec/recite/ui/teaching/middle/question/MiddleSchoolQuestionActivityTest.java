package com.zenritec.recite.ui.teaching.middle.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;
import com.zenritec.recite.webview.bridge.CommonWebViewFragment;

import standin.SharedServer;

/**
 * Past-paper training from the learn summary of a middle-school plan: the paper made from the group's words (their
 * meanings to match, then a sentence to complete each) is taken as the free trial with one wrong choice, scored and
 * kept; the report page's "test again" (its script's bridge call, made here: no script runs in this host) opens the
 * same paper, taken again, and the summary, back in front, shows that the paper is being practised.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class MiddleSchoolQuestionActivityTest extends StandInTestBase {
    static final List<String> GROUP = Arrays.asList("abandon", "apple", "banana", "bicycle", "breakfast", "city", "computer",
            "dinner", "doctor", "family");
    static final List<String> MEANINGS = Arrays.asList("放弃；抛弃", "苹果", "香蕉", "自行车", "早餐", "城市", "电脑", "晚餐", "医生", "家庭");

    @Before
    public void firstLaunchSignedOut() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        freshInstall();
    }

    @Test
    public void aPaperOfTheLearntWordsIsScoredKeptAndTakenAgain() throws Exception {
        TabMainActivity tabs = LearnSteps.withPlan("13900004011", "初中英语核心词");
        LearnSteps.tap(tabs, "Learn start recite: 10");
        LearnActivity learn = PlanSteps.open(LearnActivity.class, PlanSteps.next());
        LearnSteps.tap(learn, "close_video");
        Map<String, List<String>> answers = new HashMap<>();
        for (int i = 0; i < GROUP.size(); i++) answers.put(GROUP.get(i), new ArrayList<>(Arrays.asList(MEANINGS.get(i))));
        Intent opened = LearnSteps.session(learn, answers, "shadow_ms_question"); // the summary's past-paper entrance
        PlanSteps.controller(learn).pause().stop();

        Intent report = takePaper(opened, 1);
        String paperId = paper().get("paperId").getAsString();
        assertEquals(SharedServer.get().url() + "h5/app/primary/unit-test-report/index.html?paperId=" + paperId
                + "&learnMore=0#/juniorHigh", report.getStringExtra("url"));
        String page = get(report.getStringExtra("url"));
        assertTrue(page, page.contains("得分 80") && page.contains("第1次"));
        JsonObject wrong = paper().getAsJsonArray("questions").get(1).getAsJsonObject();
        assertTrue(page, page.contains(wrong.get("word").getAsString() + " ✗"));

        CommonBridgeWebViewActivity web = PlanSteps.open(CommonBridgeWebViewActivity.class, report);
        CommonWebViewFragment fragment = (CommonWebViewFragment) web.fragmentSwitcher.getCurrentFragment();
        SignInSteps.await(() -> shadowOf(system(fragment)).getLastLoadedUrl());
        pageCall(fragment, "pastPaperLearnAgain", "{\"paperId\":\"" + paperId + "\"}"); // 再测一次
        assertTrue(web.isFinishing());

        page = get(takePaper(PlanSteps.next(), -1).getStringExtra("url"));
        assertTrue(page, page.contains("得分 100") && page.contains("第2次"));
        assertEquals(2, paper().getAsJsonArray("tries").size());
        PlanSteps.controller(learn).restart().resume(); // the summary asks for the paper again (test-again): the user has practised it
        PlanSteps.text(learn, "1人正在练");
    }

    /** The paper the intent opens, taken as its free trial: its words matched with their meanings, its questions answered (the one at wrong with another option); the report's intent. */
    private static Intent takePaper(Intent intent, int wrong) {
        MiddleSchoolQuestionActivity page = PlanSteps.open(MiddleSchoolQuestionActivity.class, intent);
        JsonArray questions = paper().getAsJsonArray("questions");
        PlanSteps.text(page, "共" + questions.size() + "题    预计3分钟");
        LearnSteps.tap(page, "免费试用");
        PlanSteps.text(page, GROUP.get(0));
        for (int i = 0; i < GROUP.size(); i++) {
            if (LearnSteps.tapShown(page, GROUP.get(i))) LearnSteps.tap(page, MEANINGS.get(i));
        }
        for (int i = 0; i < questions.size(); i++) {
            PlanSteps.text(page, (i + 1) + "/" + questions.size());
            JsonObject q = questions.get(i).getAsJsonObject();
            int option = (q.get("answer").getAsInt() + (i == wrong ? 1 : 0)) % 4;
            LearnSteps.tap(page, "ABCD".charAt(option) + "." + q.getAsJsonObject("content").getAsJsonArray("optionList").get(option).getAsString());
        }
        Intent report = PlanSteps.next();
        assertEquals(CommonBridgeWebViewActivity.class.getName(), report.getComponent().getClassName());
        return report;
    }

    /** The user's paper on the stand-in (one here). */
    private static JsonObject paper() {
        JsonObject papers = LearnSteps.serverUser().getAsJsonObject("paper").getAsJsonObject("papers");
        return papers.entrySet().iterator().next().getValue().getAsJsonObject();
    }

    /** Calls a bridge handler as the page's script does. */
    private static void pageCall(CommonWebViewFragment fragment, String handler, String data) throws Exception {
        Object port = shadowOf(system(fragment)).getJavascriptInterface("AndroidJsBridge");
        Method send = port.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(port, handler, data, "cb_" + handler);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system web view the page's X5 view holds (no X5 core here). */
    private static android.webkit.WebView system(CommonWebViewFragment fragment) {
        return (android.webkit.WebView) fragment.webView.getView();
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
