package com.zenritec.recite.ui.jigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import com.google.gson.JsonObject;

import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.learnnew.CheckResultActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import collect.CollectTask;

/**
 * The painting collection beside a learn session, against the stand-in: each word the group learns right brings a
 * piece, the result screen counts them and opens the gallery, which shows the painting being collected with those
 * pieces. Then the answers the code's branches rest on: no painting yet is the code's toast, and once the day's pieces
 * are in (the server's code 93) the app reports no more that day.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class PaintingCollectionTest extends StandInTestBase {
    static final List<String> GROUP = Arrays.asList("abandon", "apple", "banana", "bicycle", "breakfast", "city", "computer",
            "dinner", "doctor", "family");
    static final List<String> MEANINGS = Arrays.asList("放弃；抛弃", "苹果", "香蕉", "自行车", "早餐", "城市", "电脑", "晚餐", "医生", "家庭");

    /** A first launch, signed out; sounds play as clips. */
    @Before
    public void firstLaunchSignedOut() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        freshInstall();
    }

    /** The collector outlives the test in this sandbox: a day stopped here must not stop the next test's reports. */
    @After
    public void collectorReset() {
        JigsawManager.getInstance().reset();
        JigsawManager.getInstance().setCollecting(true);
    }

    @Test
    public void piecesOfALearntGroupShowOnTheResultAndInTheGallery() {
        TabMainActivity tabs = LearnSteps.withPlan("13900004411", "初中英语核心词");
        LearnSteps.tap(tabs, "Learn start recite: 10");
        LearnActivity learn = PlanSteps.open(LearnActivity.class, PlanSteps.next());
        LearnSteps.tap(learn, "close_video");
        Map<String, List<String>> answers = new HashMap<>();
        for (int i = 0; i < GROUP.size(); i++) answers.put(GROUP.get(i), new ArrayList<>(Arrays.asList(MEANINGS.get(i))));
        LearnSteps.sessionUntil(learn, answers, "完成");
        // the user reads the summary while the last pieces' reports are answered: the result page counts them when it opens
        SignInSteps.await(() -> JigsawManager.getInstance().getFlowCount("FLOW_LEARN") == GROUP.size() ? true : null);
        LearnSteps.tap(learn, "完成");
        CheckResultActivity result = PlanSteps.open(CheckResultActivity.class, PlanSteps.next());

        int pieces = LearnSteps.serverUser().getAsJsonObject("jigsaw").getAsJsonArray("paintings").get(0).getAsJsonObject()
                .getAsJsonArray("pieces").size();
        assertEquals(GROUP.size(), pieces); // a piece for each word answered right in the consolidation
        TextView count = (TextView) PlanSteps.id(result, R.id.jigsaw_count);
        SignInSteps.await(() -> count.getText().toString().startsWith("获得拼图") ? true : null); // shown after the score
        assertEquals("获得拼图 +" + pieces, count.getText().toString());
        PlanSteps.tap(count);

        PaintingGalleryActivity gallery = PlanSteps.open(PaintingGalleryActivity.class, PlanSteps.next());
        SignInSteps.await(() -> gallery.adapter.getItemCount() > 0 ? true : null);
        assertEquals(1, gallery.adapter.getItemCount());
        CollectTask collecting = gallery.adapter.getItem(0);
        assertTrue(collecting.getFamous_pic_info().isCollecting());
        assertEquals("The Starry Night", collecting.getFamous_pic_info().getPic_name_en());
        assertEquals(pieces, collecting.getFragment_collect_schedule().size());
        assertEquals("0", gallery.binding.tvCollectNum.getText().toString()); // none finished yet
    }

    @Test
    public void noPaintingYetToastsAndTheDaysLastPieceStopsTheReports() {
        SignInSteps.signIn("13900004412"); // the profile made: the next sign-in opens the tabs
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, SignInSteps.signIn("13900004412"));
        JigsawManager jigsaw = JigsawManager.getInstance();
        jigsaw.loadCurrentJigsaw(tabs, tabs.getSupportFragmentManager(), null, null, true);
        SignInSteps.await(() -> "暂未收集到拼图碎片~".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals("暂未收集到拼图碎片~", ShadowToast.getTextOfLatestToast());

        int[] sent = {0};
        JigsawManager.JigsawProcess counted = new JigsawManager.JigsawProcess() {
            @Override
            public void onStart() {
                sent[0]++;
            }

            @Override
            public void onFinish() {
            }
        };
        for (int i = 0; i < 100 && jigsaw.isCollecting(); i++) { // each piece answered before the next is sent
            jigsaw.reportCollectPic(tabs, counted);
            int reported = i + 1;
            SignInSteps.await(() -> !jigsaw.isCollecting() || days(LearnSteps.serverUser()) == reported ? true : null);
        }
        assertFalse(jigsaw.isCollecting());
        assertTrue(jigsaw.isCollectedToday());
        int sentThatDay = sent[0], piecesThatDay = days(LearnSteps.serverUser());
        assertEquals(sentThatDay - 1, piecesThatDay); // the last report was answered with the day's finish code

        jigsaw.reportCollectPic(tabs, counted);
        LearnSteps.idle(1000);
        assertEquals(sentThatDay, sent[0]); // no request
    }

    /** The pieces the user's day brought, as the server counts them. */
    private static int days(JsonObject user) {
        JsonObject days = user.has("jigsaw") ? user.getAsJsonObject("jigsaw").getAsJsonObject("days") : null;
        int n = 0;
        for (String day : days == null ? new JsonObject().keySet() : days.keySet()) n += days.get(day).getAsInt();
        return n;
    }
}
