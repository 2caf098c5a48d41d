package com.zenritec.recite.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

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

/**
 * The assistant's voice conversation: a message spoken into the microphone is sent and answered by the stand-in; the
 * hints on its messages.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class AiConversationActivityTest extends StandInTestBase {
    private static final String OPENING = "Let's talk. Tell me about your day.", HINT_1 = "The cat is sleeping on the bed.",
            HINT_2 = "There are two apples.", ADVICE_2 = "I like green tea.";
    private static final String ANSWER_1 = "You wrote 4 words. \"library\" (n. 图书馆) means a building where books are kept for reading."
            + " For example: I borrowed two books from the library.";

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
        AiConversationActivity talk = openConversation();
        say(talk, "Where is the library");
        View decor = talk.getWindow().getDecorView();
        assertEquals("You wrote 4 words. \"library\" (n. 图书馆) means a building where books are kept for reading. For example:"
                + " I borrowed two books from the library.",
                SignInSteps.await(() -> AiAsstActivityTest.find(decor, "from the library.")).getText().toString());
    }

    /** The hint on each AI message and the advice on each of the user's messages, from the stand-in. */
    @Test
    public void hintsAndAdviceShow() {
        SignInSteps.signIn("13900003902");
        AiConversationActivity talk = openConversation();
        RecyclerView chat = talk.findViewById(R.id.rc_ai_chat_content);
        assertEquals(HINT_1, hint(chat, OPENING, R.id.iv_ai_ai_hint, R.id.tv_ai_hint_text));
        say(talk, "where is the library");
        assertEquals("Where is the library?", hint(chat, "where is the library", R.id.iv_speech_user_advice, R.id.tv_speech_user_advice_text));
        assertEquals(HINT_2, hint(chat, ANSWER_1, R.id.iv_ai_ai_hint, R.id.tv_ai_hint_text));
        say(talk, "i like green tea");
        assertEquals(ADVICE_2, hint(chat, "i like green tea", R.id.iv_speech_user_advice, R.id.tv_speech_user_advice_text));
    }

    /** A hint the server can't give (an id of no message of the user's) ends in the code's "hint failed" toast. */
    @Test
    public void aRefusedHintShowsTheFailureToast() {
        SignInSteps.signIn("13900003903");
        AiConversationActivity talk = openConversation();
        talk.getViewModel().getImproveHint(999999L);
        String failed = talk.getString(R.string.ai_hint_failed_message);
        assertEquals(failed, SignInSteps.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()) ? failed : null));
    }

    /** The assistant's 对话练习, opened once the opening has streamed and the talk button takes a voice. */
    private static AiConversationActivity openConversation() {
        Activity assistant = Robolectric.buildActivity(AiAsstActivity.class).setup().get();
        RecyclerView functions = assistant.findViewById(R.id.rv_asst);
        View dialogue = SignInSteps.await(() -> functions.getChildCount() > 3 ? functions.getChildAt(3) : null); // 对话练习
        PlanSteps.tap(dialogue);
        AiConversationActivity talk = PlanSteps.open(AiConversationActivity.class, PlanSteps.next()); // closed after the test: releases the speech engine
        View button = talk.findViewById(R.id.bt_ai_talk);
        // the engine is up and the opening has streamed: the user's turn
        assertNotNull(SignInSteps.await(() -> AiAsstActivityTest.find(talk.getWindow().getDecorView(), "Tell me about your day.")));
        assertNotNull(SignInSteps.await(() -> button.isEnabled() ? true : null));
        return talk;
    }

    /** The user holds the talk button two seconds and says the words; the message shows and the answer has streamed. */
    private static void say(AiConversationActivity talk, String words) {
        View button = talk.findViewById(R.id.bt_ai_talk);
        HostAudio.voice(); // a voice on the microphone
        System.setProperty("said", words);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        PracticeSteps.realTime(Duration.ofSeconds(2)); // held two seconds; the recording runs in real time
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        assertNotNull(SignInSteps.await(() -> AiAsstActivityTest.find(talk.getWindow().getDecorView(), words)));
        assertNotNull(SignInSteps.await(() -> AiAsstActivityTest.find(talk.getWindow().getDecorView(), "For example") != null
                && button.isEnabled() ? true : null));
    }

    /** Taps the hint (or advice) icon of the chat's message that reads message and returns the text it then shows. */
    private static String hint(RecyclerView chat, String message, int icon, int text) {
        PlanSteps.tap(SignInSteps.await(() -> item(chat, message)).findViewById(icon));
        TextView shown = SignInSteps.await(() -> {
            View item = item(chat, message);
            TextView t = item == null ? null : item.findViewById(text);
            return t != null && t.isShown() && t.getText().length() > 0 ? t : null;
        });
        assertNotNull(shown);
        return shown.getText().toString();
    }

    /** The chat's row showing that message. */
    private static View item(RecyclerView chat, String message) {
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView found = AiAsstActivityTest.find(chat.getChildAt(i), message);
            if (found != null && found.getText().toString().equals(message)) return chat.getChildAt(i);
        }
        return null;
    }
}
