package com.zenritec.recite.ui.video.videotab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.extend.more.OralVideoActivity;

import app.navigation.ActivityLauncher;
import standin.SharedServer;
import throttle.ClickThrottle;

/** The oral video page lists the stand-in's channels and topics; a topic's first scene opens and plays. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class OralVideoActivityTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setErrorHandler(e -> { });
        ActivityLauncher.LAST_LAUNCH_TIME = 0;
    }

    /** Signed out again, a fresh install's settings: the sandbox's app state outlives the test. */
    @After
    public void signOut() {
        SignInSteps.freshInstall();
    }

    @Test
    public void aTopicsFirstScenePlays() {
        SignInSteps.signIn("13900003201");
        Activity oral = Robolectric.buildActivity(OralVideoActivity.class).setup().get();
        View topic = SignInSteps.await(() -> find(oral.getWindow().getDecorView(), "Pets at home"));
        assertNotNull(find(oral.getWindow().getDecorView(), "校园"));
        tap(topic);
        Activity preview = open(VideoSubjectPreviewActivity.class).get();
        View firstScene = SignInSteps.await(() -> find(preview.getWindow().getDecorView(), "Feeding the cat"));
        tap(((View) firstScene.getParent()).findViewById(R.id.tv_scene_status_to_learn));
        ActivityController<VideoCourseDetailActivity> scene = open(VideoCourseDetailActivity.class);
        VideoCourseDetailActivity detail = scene.get();
        String video = SharedServer.get().url() + "media/video/111.mp4"; // the scene's, not a video an earlier screen played
        SignInSteps.await(() -> detail.mVideoPlayer.isPlaying()
                && video.equals(detail.mVideoPlayer.getVideoPlayer().getCurrentPlayVideoURL()) ? true : null);
        assertTrue(detail.mVideoPlayer.isPlaying());
        assertEquals(video, detail.mVideoPlayer.getVideoPlayer().getCurrentPlayVideoURL());
        scene.pause().stop().destroy();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View v) {
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent next = SignInSteps.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }
}
