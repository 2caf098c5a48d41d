package com.zenritec.recite.ui.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;

import standin.SharedServer;
import throttle.ClickThrottle;

/**
 * A pupil's unit test from the learn tab's plan card: the unit's free trial opens its questions (each word with its
 * vowels left out), the letters picked for each are saved and scored, and the report page shows the score.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class UnitTestingActivityTest extends StandInTestBase {

    @Before
    public void signedOut() {
        // Each test starts from whatever state freshInstall() sets up.
        freshInstall();
    }

    @Test
    public void theFreeUnitTestIsScoredAndItsReportOpens() throws Exception {
        TabMainActivity tabs = PrimaryActivityTest.pupilsPlan("13900031302");
        PlanSteps.tap(tabs, R.id.iv_plan_primary_school_test);
        Intent test = PlanSteps.next();
        UnitTestingActivity unit = PlanSteps.open(UnitTestingActivity.class, test);
        PlanSteps.text(unit, "共8题    预计5分钟");
        PlanSteps.tap(unit, R.id.confirm); // the free trial

        // The question pages are the first child of the question_content container.
        RecyclerView pages = (RecyclerView) ((ViewGroup) PlanSteps.id(unit, R.id.question_content)).getChildAt(0);
        for (int k = 0; k < 8; k++) {
            // Copies k into an effectively final local so the lambda below can capture it.
            int position = k;
            // On the third pass, for example, this expects the counter to read "3/8".
            PlanSteps.text(unit, (k + 1) + "/8");
            // findViewByPosition returns null until that page is laid out, so this waits until it
            // returns a view.
            View page = SignInSteps.await(() -> pages.getLayoutManager().findViewByPosition(position));
            ViewGroup letters = page.findViewById(R.id.fl_content);
            for (int i = 0; i < letters.getChildCount(); i++) click(letters.getChildAt(i)); // the vowels, in order
        }

        Intent report = PlanSteps.next();
        assertEquals(CommonBridgeWebViewActivity.class.getName(), report.getComponent().getClassName());
        String url = report.getStringExtra("url");
        // The planId must equal the key_plan_id extra that the test screen was opened with.
        assertEquals(SharedServer.get().url() + "h5/app/primary/unit-test-report/index.html?unitId=1&planId="
                + test.getStringExtra("key_plan_id"), url);
        // The page body is passed as the failure message, so a missing score shows what the report
        // said instead.
        assertTrue(get(url), get(url).contains("得分 100"));
    }

    private static void click(View v) {
        // Zeroes the throttle's static lastClickTime and moves the main looper's clock 1.1 s
        // ahead, so each tap comes well after the previous one.
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
    }

    private static String get(String url) throws Exception {
        // try-with-resources closes the stream, and the whole body is decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
