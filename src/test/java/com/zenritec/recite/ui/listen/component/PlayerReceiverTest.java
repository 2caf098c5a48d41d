/*
 * Registers PlayerReceiver on the application context with a listener that records actions, then
 * sends broadcasts. Known control actions must reach the listener, an unknown one must not, and
 * nothing may arrive after unregistering. A second case checks that a throwing listener, an intent
 * without an action and a null intent are all contained within onReceive.
 */
package com.zenritec.recite.ui.listen.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The listen player's notification controls: the buttons broadcast the player actions, and the
 * receiver that the player registers hands each one to the player's listener.
 * A plain Application hosts the test (the receiver needs no app state).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * sendBroadcast only queues delivery; idling the main looper runs onReceive before the next
     * assertion reads the list.
     */
    private void send(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void controlActionsReachTheListenerUntilUnregistered() {
        List<String> received = new ArrayList<>();
        PlayerReceiver receiver = PlayerReceiver.register(context, intent -> received.add(intent.getAction()));

        send(PlayerReceiver.actionPause);
        send(PlayerReceiver.actionNext);
        // An action the receiver does not handle is sent to show it is filtered out before the
        // listener.
        send("com.wanmei.english.action.unknown");
        assertEquals(List.of(PlayerReceiver.actionPause, PlayerReceiver.actionNext), received);

        PlayerReceiver.unregister(context, receiver);
        send(PlayerReceiver.actionResume);
        // The count staying at 2 shows actionResume was not delivered once the receiver was
        // unregistered.
        assertEquals(2, received.size());
        // A second unregister is swallowed.
        PlayerReceiver.unregister(context, receiver);
    }

    @Test
    public void failingListenerAndActionlessIntentDoNotEscapeOnReceive() {
        List<Intent> received = new ArrayList<>();
        PlayerReceiver receiver = PlayerReceiver.register(context, intent -> {
            received.add(intent);
            throw new IllegalStateException("player gone");
        });
        // These direct calls bypass broadcasting; neither the actionless intent nor null reaches
        // the listener, and neither call throws.
        receiver.onReceive(context, new Intent());
        receiver.onReceive(context, null);
        assertEquals(0, received.size());

        // A real cancel broadcast reaches the throwing listener, so a count of 1 shows the
        // listener ran and its exception stayed inside onReceive.
        send(PlayerReceiver.actionCancel);
        assertEquals(1, received.size());
        PlayerReceiver.unregister(context, receiver);
    }
}
