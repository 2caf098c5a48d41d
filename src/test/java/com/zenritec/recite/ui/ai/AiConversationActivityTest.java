package com.zenritec.recite.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import com.zenritec.recite.HostAudio;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.ai.activity.AiAsstActivity;
import com.zenritec.recite.ui.ai.activity.AiConversationActivity;

/** The assistant's voice conversation: a message spoken into the microphone is sent and answered by the stand-in. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class AiConversationActivityTest extends StandInTestBase {

    @Before
    public void setUp() {
        HostAudio.install(); // the answers' sound plays
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void quiet() {
        System.clearProperty("said");
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aSpokenMessageGetsAStreamedAnswer() {
        SignInSteps.signIn("13900003901");
        Activity assistant = Robolectric.buildActivity(AiAsstActivity.class).setup().get();
        RecyclerView functions = assistant.findViewById(R.id.rv_asst);
        View dialogue = SignInSteps.await(() -> functions.getChildCount() > 3 ? functions.getChildAt(3) : null); // 对话练习
        PlanSteps.tap(dialogue);
        AiConversationActivity talk = PlanSteps.open(AiConversationActivity.class, PlanSteps.next()); // closed after the test: releases the speech engine
        View button = talk.findViewById(R.id.bt_ai_talk);
        // the engine is up and the opening has streamed: the user's turn
        assertNotNull(SignInSteps.await(() -> AiAsstActivityTest.find(talk.getWindow().getDecorView(), "Tell me about your day.")));
        assertNotNull(SignInSteps.await(() -> button.isEnabled() ? true : null));

        HostAudio.voice(); // a voice on the microphone
        System.setProperty("said", "Where is the library");
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        PracticeSteps.realTime(Duration.ofSeconds(2)); // held two seconds; the recording runs in real time
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        View decor = talk.getWindow().getDecorView();
        assertNotNull(SignInSteps.await(() -> AiAsstActivityTest.find(decor, "Where is the library")));
        assertEquals("You wrote 4 words. \"library\" (n. 图书馆) means a building where books are kept for reading. For example:"
                + " I borrowed two books from the library.",
                SignInSteps.await(() -> AiAsstActivityTest.find(decor, "from the library.")).getText().toString());
    }
}
