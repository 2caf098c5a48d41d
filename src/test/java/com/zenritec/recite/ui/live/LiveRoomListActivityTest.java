/*
 * Two tests open a live room from the list screen while a second member, signed in over plain HTTP
 * by otherMember, joins the same room over its own WebSocket and records every frame it hears. The
 * order matters: the member joins first, then the app signs in, opens the list, taps the room and
 * builds the detail screen from the intent that tap started. Each test waits until the input bar
 * shows and the member has heard a type 3 frame before it talks or mutes. find searches the
 * visible view tree for a piece of text.
 */
package com.zenritec.recite.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.live.widget.InputMessageDialog;
import com.zenritec.recite.ui.live.widget.UserRoleBottomDialog;

import standin.LiveChat;
import standin.SharedServer;

/**
 * A live room opens from the list; its chat passes messages between the app and another member of the room; the room's
 * admin mutes a member.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LiveRoomListActivityTest extends StandInTestBase {

    @Test
    public void theRoomsChatPassesMessagesBetweenMembers() throws Exception {
        // The member signs in through direct HTTP calls, so the app's own session stays with the
        // phone signed in next.
        JsonObject member = otherMember("13900003203");
        SignInSteps.signIn("13900003204");
        // OkHttp calls onMessage on its own thread while the test thread streams this list, so it
        // has to be safe for reading and writing at once.
        List<String> heard = new CopyOnWriteArrayList<>();
        // The socket URL is the recite.socketUrl system property plus the member's uuid and sig
        // from the login data and the room id g501.
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(System.getProperty("recite.socketUrl")
                + "recite/chat_room?uid=" + member.get("uuid").getAsString() + "&sig=" + member.get("sig").getAsString()
                + "&roomId=g501").build(), new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        heard.add(text);
                    }
                });
        // The member's first frame, type 3 with an empty payload, for room g501.
        other.send("{\"type\":3,\"roomId\":\"g501\",\"payload\":{}}");

        Activity list = Robolectric.buildActivity(LiveRoomListActivity.class).setup().get();
        // await gives back the first non-null result of the lambda, so the room row is looked up
        // again until the list has loaded.
        TextView room = SignInSteps.await(() -> find(list.getWindow().getDecorView(), "Morning English"));
        PlanSteps.tap(room);
        // The intent the tap started; Robolectric does not start it, so the detail screen is built
        // from it by hand.
        Intent next = PlanSteps.next();
        ActivityController<LiveRoomDetailActivity> opened = Robolectric.buildActivity(LiveRoomDetailActivity.class, next).setup();
        FragmentActivity detail = opened.get();
        View input = detail.findViewById(R.id.ll_input_layout);
        // true or null, never false, because await only stops on a non-null value; both the shown
        // input bar and a type 3 frame are needed.
        SignInSteps.await(() -> input.isShown() && heard.stream().anyMatch(f -> f.contains("\"type\":3")) ? true : null); // live, app joined
        PlanSteps.tap(input);
        InputMessageDialog dialog = SignInSteps.await(() -> {
            // The input dialog is a fragment, found among the detail screen's fragments once it
            // has been added.
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof InputMessageDialog) return (InputMessageDialog) f;
            return null;
        });
        ((EditText) dialog.getView().findViewById(R.id.et_input_message)).setText("Good morning, everyone");
        PlanSteps.tap(dialog.getView().findViewById(R.id.confirm_area));
        // The typed text must reach the other member's socket.
        assertNotNull(SignInSteps.await(() -> heard.stream().anyMatch(f -> f.contains("Good morning, everyone")) ? true : null));
        // It must also show on the app's own screen.
        assertNotNull(find(detail.getWindow().getDecorView(), "Good morning, everyone"));

        // A type 1 frame whose payload text must appear on the app's screen.
        other.send("{\"type\":1,\"roomId\":\"g501\",\"payload\":{\"text\":\"Morning! Nice to see you\"}}");
        assertNotNull(SignInSteps.await(() -> find(detail.getWindow().getDecorView(), "Morning! Nice to see you")));
        opened.pause().stop().destroy(); // the app leaves the room
        other.close(1000, "done");
        // Only once the server counts no audience in g501 have both members left, which the
        // assertion below needs.
        SignInSteps.await(() -> LiveChat.audience(SharedServer.get(), "g501") == 0 ? true : null);
        // Each frame containing 10001 is cut down to the digits after audienceCount, so a frame
        // with "audienceCount":2, gives 2. The highest must be 2, both members at once; with no
        // such frame orElse gives 0 and the assertion fails.
        assertEquals(2, heard.stream().filter(f -> f.contains("10001")).map(f -> f.replaceAll(".*audienceCount\":(\\d+).*", "$1"))
                .mapToInt(Integer::parseInt).max().orElse(0));
    }

    /** The phone the data set names the room's admin mutes a member from the member's message; the member's next one is refused. */
    @Test
    public void theRoomsAdminMutesAMember() throws Exception {
        // The uuid is kept so the frame naming the muted member can be matched.
        JsonObject member = otherMember("13900003206");
        String uid = member.get("uuid").getAsString();
        SignInSteps.signIn("13800000090"); // rooms.json: room 501's admin
        List<String> heard = new CopyOnWriteArrayList<>();
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(System.getProperty("recite.socketUrl")
                + "recite/chat_room?uid=" + uid + "&sig=" + member.get("sig").getAsString() + "&roomId=g501").build(), new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        heard.add(text);
                    }
                });
        // The member joins as in the first test, before the app opens the room.
        other.send("{\"type\":3,\"roomId\":\"g501\",\"payload\":{}}");
        Activity list = Robolectric.buildActivity(LiveRoomListActivity.class).setup().get();
        PlanSteps.tap(SignInSteps.await(() -> find(list.getWindow().getDecorView(), "Morning English")));
        ActivityController<LiveRoomDetailActivity> opened = Robolectric.buildActivity(LiveRoomDetailActivity.class, PlanSteps.next()).setup();
        FragmentActivity detail = opened.get();
        View input = detail.findViewById(R.id.ll_input_layout);
        SignInSteps.await(() -> input.isShown() && heard.stream().anyMatch(f -> f.contains("\"type\":3")) ? true : null); // live, app joined

        other.send("{\"type\":1,\"roomId\":\"g501\",\"payload\":{\"text\":\"Buy cheap watches here\"}}");
        // Tapping the member's message opens the role dialog.
        PlanSteps.tap(SignInSteps.await(() -> find(detail.getWindow().getDecorView(), "Buy cheap watches here")));
        UserRoleBottomDialog dialog = SignInSteps.await(() -> {
            // A dialog whose view is not yet created is skipped, because its mute button is read
            // next.
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof UserRoleBottomDialog && f.getView() != null) return (UserRoleBottomDialog) f;
            return null;
        });
        TextView mute = dialog.getView().findViewById(R.id.tv_forbid_speak);
        // The button's label must be 禁言.
        assertEquals("禁言", mute.getText().toString());
        PlanSteps.tap(mute);
        assertNotNull(SignInSteps.await(() -> "User3206已被禁言".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        // A frame carrying both 10004 and the muted member's uuid must reach that member.
        assertNotNull(SignInSteps.await(() -> heard.stream().anyMatch(f -> f.contains("10004") && f.contains(uid)) ? true : null));

        other.send("{\"type\":1,\"roomId\":\"g501\",\"payload\":{\"text\":\"Still selling watches\"}}");
        other.send("{\"type\":2,\"roomId\":\"g501\",\"payload\":{\"likeCount\":1}}"); // after the refused text: passed on
        TextView likes = detail.findViewById(R.id.tv_like_count);
        String before = likes.getText().toString();
        // The like count changing marks the point by which the refused text, sent before the like
        // frame, would have shown if it had been passed on.
        SignInSteps.await(() -> likes.getText().toString().equals(before) ? null : true);
        // After that point the refused text must not be on the screen.
        assertNull(find(detail.getWindow().getDecorView(), "Still selling watches"));
        opened.pause().stop().destroy(); // the app leaves the room
        // 1000 is the WebSocket close code for a normal closure.
        other.close(1000, "done");
    }

    /** Another member of the room, signed in on another device: the account service's code, ticket and login. */
    static JsonObject otherMember(String phone) throws Exception {
        // All of these calls go to the shared server's HTTP URL, not the socket URL.
        String server = SharedServer.get().url();
        OkHttpClient http = new OkHttpClient();
        // The response is closed at once; only the code it files for the phone is needed.
        http.newCall(new Request.Builder().url(server + "smsrequest?mobile=" + phone).build()).execute().close();
        String code = SignInSteps.outbox(server, phone).get("code").getAsString();
        // reglogin gives a ticket under result.ticket; posting it to login gives the member's
        // data, and try-with-resources closes both responses.
        try (Response ticket = http.newCall(new Request.Builder().url(server + "reglogin?mobile=" + phone + "&sms=" + code).build()).execute();
             Response login = http.newCall(new Request.Builder().url(server + "login").post(new FormBody.Builder()
                     .add("ticket", JsonParser.parseString(ticket.body().string()).getAsJsonObject().getAsJsonObject("result")
                             .get("ticket").getAsString()).build()).build()).execute()) {
            // The data object holds at least uuid and sig, which both tests use.
            return JsonParser.parseString(login.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Depth first, child by child: the first visible TextView whose text contains the part is
     * returned, or null if there is none.
     */
    static TextView find(View v, String part) {
        // A view that is not VISIBLE is skipped with all of its children, so text on a hidden
        // screen part is never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        if (v instanceof ViewGroup) {
            // Children are searched in index order, so an earlier match wins over a later one.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }
}
