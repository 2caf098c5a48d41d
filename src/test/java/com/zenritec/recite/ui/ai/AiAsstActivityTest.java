/*
 * Drives the assistant from its function list into a writing conversation and checks the streamed
 * answer to a typed message. Each wait polls a lambda that returns null until its view or
 * condition is there. find, a depth-first search for a visible TextView holding a substring, is
 * also used by AiConversationActivityTest.
 */
package com.zenritec.recite.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.zenritec.recite.ui.ai.activity.AiAsstActivity;
import com.zenritec.recite.ui.ai.base.BaseAiConversationFeatureActivity;

/** The AI assistant opens a writing conversation; a typed message gets an answer streamed from the stand-in. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class AiAsstActivityTest extends StandInTestBase {

    @Test
    public void aTypedMessageGetsAStreamedAnswer() {
        SignInSteps.signIn("13900003202");
        Activity assistant = Robolectric.buildActivity(AiAsstActivity.class).setup().get();
        RecyclerView functions = assistant.findViewById(R.id.rv_asst);
        // Polls until the list has at least two laid-out rows; getChildAt counts attached rows,
        // not adapter positions.
        View writing = SignInSteps.await(() -> functions.getChildCount() > 1 ? functions.getChildAt(1) : null); // after the greeting
        PlanSteps.tap(writing);
        Activity talk = PlanSteps.open(BaseAiConversationFeatureActivity.class, PlanSteps.next());
        assertNotNull(SignInSteps.await(() -> find(talk.getWindow().getDecorView(), "the words you used.")));
        EditText input = talk.findViewById(R.id.tv_si_base_content);
        input.setText("My cat sleeps in the garden");
        // sent once the opening has finished streaming ("内容生成中" before): the field is emptied
        assertNotNull(SignInSteps.await(() -> {
            // The tap is inside the polled lambda, so it repeats on each poll until one actually
            // sends and empties the field.
            PlanSteps.tap(talk.findViewById(R.id.fl_ai_base_send_text));
            return input.getText().length() == 0 ? true : null;
        }));
        // Matching the answer's closing phrase makes the wait end only once the streamed text has
        // reached its end.
        TextView answer = SignInSteps.await(() -> find(talk.getWindow().getDecorView(), "sleeping on the bed."));
        assertNotNull(answer);
        // "6 words" is the count of the typed message: My, cat, sleeps, in, the, garden.
        assertEquals("You wrote 6 words. \"cat\" (n. 猫) means a small furry animal kept as a pet. \"garden\" (n. 花园) means a piece"
                + " of land where flowers are grown. For example: The cat is sleeping on the bed.", answer.getText().toString());
    }

    /** The shown text view whose text holds part. */
    static TextView find(View v, String part) {
        // Starting from the decor view, a hidden or gone view prunes its whole subtree, so a match
        // has every ancestor visible.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The test is contains, not equals; an EditText is a TextView and can match too.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        // Null lets the polling lambdas keep waiting.
        return null;
    }
}
