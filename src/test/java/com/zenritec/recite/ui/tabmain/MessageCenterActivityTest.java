package com.zenritec.recite.ui.tabmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;

import app.message.MessageBean;
import app.navigation.ActivityLauncher;

import throttle.ClickThrottle;

/**
 * The message centre, opened as its link opens it: the stand-in's notices, newest first (a word book's notice only for
 * its learners: this user has no plan); a tapped notice opens its link and stays read on the next visit; an expired one
 * opens nothing and stays unread.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class MessageCenterActivityTest extends StandInTestBase {

    @Test
    public void aReadNoticeStaysRead() {
        SignInSteps.signIn("13900004111");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LearnApp.appStarted = true;
        MessageFragment messages = open();
        assertEquals("[每日打卡领星钻 0, 欢迎来到背单词 0, 寒假打卡活动 0]", shown(messages));

        tap(messages, 2); // expired
        assertEquals("消息已过期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(messages, 0);
        assertNotNull(PlanSteps.next()); // the notice's link opens its screen
        assertEquals("[每日打卡领星钻 1, 欢迎来到背单词 0, 寒假打卡活动 0]", shown(open()));
    }

    private static MessageFragment open() {
        ActivityLauncher.openMessageCenter(RuntimeEnvironment.getApplication());
        Intent intent = PlanSteps.next();
        MessageCenterActivity centre = PlanSteps.open(MessageCenterActivity.class, intent);
        MessageFragment messages = (MessageFragment) centre.adapter.getFragment(0);
        SignInSteps.await(() -> messages.adapter.getData().isEmpty() ? null : "");
        return messages;
    }

    /** Each notice listed: its title and whether it is read. */
    private static String shown(MessageFragment messages) {
        List<String> out = new ArrayList<>();
        for (MessageBean m : messages.adapter.getData()) out.add(m.title + " " + m.view_status);
        return out.toString();
    }

    private static void tap(MessageFragment messages, int position) {
        ClickThrottle.lastClickTime = 0;
        messages.mRv.measure(0, 0);
        messages.mRv.layout(0, 0, 1080, 1920);
        messages.mRv.getChildAt(position).performClick();
        SignInSteps.await(() -> messages.adapter.getData().get(position).view_status == 1 || position == 2 ? "" : null);
    }
}
