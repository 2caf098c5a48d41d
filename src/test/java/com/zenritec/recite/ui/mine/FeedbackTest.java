package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.mine.activity.Feedback2Activity;

import urlhandler.UrlDispatcher;

/** The feedback form, opened by the app's "suggest" link: what the user writes is kept on the stand-in for that user. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class FeedbackTest extends StandInTestBase {

    @Test
    public void writtenFeedbackIsKeptForTheUser() {
        String user = MineSteps.signIn("13900003301");
        UrlDispatcher.route(RuntimeEnvironment.getApplication(), "wanmeiwcw://opennative/suggest", null);
        Feedback2Activity feedback = MineSteps.open(Feedback2Activity.class);
        MineSteps.tap(feedback.findViewById(R.id.tv_submit));
        assertEquals("问题描述为必填项!", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_feedback_content)).setText("The review list skips a word");
        MineSteps.tap(feedback.findViewById(R.id.tv_submit));
        MineSteps.waitUntil("answer", () -> "提交成功啦，感谢有你".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = MineSteps.mine(user).getAsJsonObject("feedback");
        assertEquals("The review list skips a word",
                sent.entrySet().iterator().next().getValue().getAsJsonObject().get("advice_contents").getAsString());
    }
}
