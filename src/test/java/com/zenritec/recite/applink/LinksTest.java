package com.zenritec.recite.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.course.syllabus.CourseSyllabusActivity;
import com.zenritec.recite.push.PushMessageService;
import com.zenritec.recite.ui.collect.WordListActivity;
import com.zenritec.recite.ui.learn.plan.UpdatePlanActivity;
import com.zenritec.recite.ui.live.LiveRoomListActivity;
import com.zenritec.recite.ui.soundread.SubjectActivity;
import com.zenritec.recite.ui.tabmain.MessageCenterActivity;
import com.zenritec.recite.ui.tabmain.SyncLoadingActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;

import app.navigation.ActivityLauncher;

import standin.SharedServer;

/**
 * Links and push messages into the running app, signed in against the stand-in: the link's VIEW intent goes to AppLink
 * and the chain (privacy, login, upgrade, sync: the user's first link waits for the start sync on SyncLoadingActivity)
 * to the route table's action, which opens its screen with the link's fields; a push message's notification opens
 * its link the same way.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LinksTest extends StandInTestBase {

    /** One route of each action family: tabs, learn, reading, words, courses and live, mine, web pages; an unknown one opens nothing. */
    @Test
    public void eachRouteFamilyOpensItsScreen() {
        signIn("13900003421");
        assertEquals("book", open(UpdatePlanActivity.class, "learn_plan").getIntent().getStringExtra("source"));
        assertEquals("tag_video_subject", open(TabMainActivity.class, "opengym").getIntent().getStringExtra("page"));
        assertEquals("5001", open(SubjectActivity.class, "read_subject?id=5001").getIntent().getStringExtra("id"));
        open(WordListActivity.class, "openWordCollectionList");
        assertEquals(3001, open(CourseSyllabusActivity.class, "videoCourse?courseId=3001").getIntent().getLongExtra("course_id", 0));
        open(LiveRoomListActivity.class, "liveList");
        open(MessageCenterActivity.class, "msg_center");
        String page = SharedServer.get().url() + "h5/app/sale-vip/index.html";
        assertEquals(page, open(CommonBridgeWebViewActivity.class, "openUrl?url=" + Uri.encode(page)).getIntent().getStringExtra("url"));
        assertNull(follow("wanmeiwcw://opennative/noSuchPage"));
    }

    /** A web page link whose own address carries an escaped character and a plus opens that very address. */
    @Test
    public void aWebPageLinkKeepsItsAddressEscapes() {
        signIn("13800000620");
        String page = SharedServer.get().url() + "h5/app/sale-vip/index.html?word=c%2B%2B&tag=a+b";
        assertEquals(page, open(CommonBridgeWebViewActivity.class, "openUrl?url=" + Uri.encode(page)).getIntent().getStringExtra("url"));
    }

    /** A push message made here, handed to the push service as the push SDK's message job does: its notification's tap opens the link. */
    @Test
    public void aPushNotificationOpensItsLink() throws Exception {
        signIn("13900003422");
        JsonObject message = new JsonObject(), body = new JsonObject(), extra = new JsonObject();
        body.addProperty("title", "Live now");
        body.addProperty("text", "Two rooms are on");
        extra.addProperty("show", "1");
        extra.addProperty("actionType", "1");
        extra.addProperty("page", "wanmeiwcw://opennative/liveList");
        message.add("body", body);
        message.add("extra", extra);
        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        service.onMessage(service, new Intent().putExtra("body", message.toString()));

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = SignInSteps.await(() -> shadowOf(notifications).getAllNotifications().isEmpty()
                ? null : shadowOf(notifications).getAllNotifications().get(0));
        assertEquals("Two rooms are on", shown.extras.getString(Notification.EXTRA_TEXT));
        PlanSteps.open(LiveRoomListActivity.class, route(shadowOf(shown.contentIntent).getSavedIntent()));
    }

    /** Signed in, in the running app (its launch marked it started), with nothing pending from the login. */
    private static void signIn(String phone) {
        SignInSteps.signIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LearnApp.appStarted = true;
    }

    private static <T extends Activity> T open(Class<T> cls, String route) {
        ActivityLauncher.LAST_LAUNCH_TIME = 0;
        return PlanSteps.open(cls, follow("wanmeiwcw://opennative/" + route));
    }

    /** The link opened as the system opens it; the screen its route starts (null for none). */
    private static Intent follow(String link) {
        return route(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static Intent route(Intent link) {
        Robolectric.buildActivity(AppLink.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && SyncLoadingActivity.class.getName().equals(next.getComponent().getClassName())) {
            PlanSteps.open(SyncLoadingActivity.class, next);
            // once synced it opens the learn tab, and the link's route on it
            List<Intent> started = new ArrayList<>();
            SignInSteps.await(() -> {
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(i);
                return started.size() < 2 ? null : "";
            });
            next = null;
            for (Intent i : started) {
                if (!TabMainActivity.class.getName().equals(i.getComponent().getClassName())) next = i;
            }
            assertEquals(started.toString(), 2, started.size());
        }
        return next;
    }
}
