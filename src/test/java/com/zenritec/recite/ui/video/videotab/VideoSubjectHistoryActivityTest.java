package com.zenritec.recite.ui.video.videotab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.extend.more.OralVideoActivity;


/** The oral video page's history lists the topics whose scenes the user watched, the latest first, under 今天. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class VideoSubjectHistoryActivityTest extends StandInTestBase {

    @Test
    public void theHistoryListsTheWatchedTopics() {
        SignInSteps.signIn("13900003205");
        Activity oral = Robolectric.buildActivity(OralVideoActivity.class).setup().get();
        watch(oral, "Pets at home", "Feeding the cat");
        watch(oral, "Breakfast time", "In the kitchen");

        PlanSteps.tap(oral, R.id.img_history);
        VideoSubjectHistoryActivity history = PlanSteps.open(VideoSubjectHistoryActivity.class, PlanSteps.next());
        assertNotNull(SignInSteps.await(() -> history.adapter.getData().size() == 2 ? true : null));
        assertEquals("Breakfast time", history.adapter.getData().get(0).getName());
        assertEquals("Pets at home", history.adapter.getData().get(1).getName());
        assertEquals("今天", history.adapter.getData().get(1).getTypeName());
        PlanSteps.text(history, "Breakfast time");
        PlanSteps.text(history, "Pets at home");
    }

    /** Opens the topic's scene, which plays (history/start), and goes back to the oral video page. */
    private static void watch(Activity oral, String topic, String scene) {
        PlanSteps.tap(oral, topic);
        Activity preview = PlanSteps.open(VideoSubjectPreviewActivity.class, PlanSteps.next());
        View first = PlanSteps.text(preview, scene);
        PlanSteps.tap(((View) first.getParent()).findViewById(R.id.tv_scene_status_to_learn));
        VideoCourseDetailActivity detail = PlanSteps.open(VideoCourseDetailActivity.class, PlanSteps.next());
        SignInSteps.await(() -> detail.mVideoPlayer.isPlaying() ? true : null);
        PlanSteps.controller(detail).pause().stop().destroy();
        PlanSteps.controller(preview).pause().stop().destroy();
    }
}
