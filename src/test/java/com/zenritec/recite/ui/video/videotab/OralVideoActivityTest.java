package com.zenritec.recite.ui.video.videotab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import standin.SharedServer;

/** The oral video page lists the stand-in's channels and topics; a topic's first scene opens and plays. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class OralVideoActivityTest extends StandInTestBase {

    @Test
    public void aTopicsFirstScenePlays() {
        SignInSteps.signIn("13900003201");
        Activity oral = Robolectric.buildActivity(OralVideoActivity.class).setup().get();
        View topic = PlanSteps.text(oral, "Pets at home");
        PlanSteps.text(oral, "校园");
        PlanSteps.tap(topic);
        Activity preview = PlanSteps.open(VideoSubjectPreviewActivity.class, PlanSteps.next());
        View firstScene = PlanSteps.text(preview, "Feeding the cat");
        // The status control sits in the same row as the scene title, so it is found through the
        // title's parent.
        PlanSteps.tap(((View) firstScene.getParent()).findViewById(R.id.tv_scene_status_to_learn));
        VideoCourseDetailActivity detail = PlanSteps.open(VideoCourseDetailActivity.class, PlanSteps.next());
        String video = SharedServer.get().url() + "media/video/111.mp4"; // the scene's, not a video an earlier screen played
        // Returns null to keep waiting until the player is playing and its current URL matches.
        SignInSteps.await(() -> detail.mVideoPlayer.isPlaying()
                && video.equals(detail.mVideoPlayer.getVideoPlayer().getCurrentPlayVideoURL()) ? true : null);
        // Repeating the checks after the wait makes a wait that gave up fail with the actual
        // values.
        assertTrue(detail.mVideoPlayer.isPlaying());
        assertEquals(video, detail.mVideoPlayer.getVideoPlayer().getCurrentPlayVideoURL());
        // Takes the detail screen through pause, stop and destroy so its lifecycle ends inside
        // this test.
        PlanSteps.controller(detail).pause().stop().destroy();
    }
}
