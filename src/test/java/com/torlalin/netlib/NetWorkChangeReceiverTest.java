/*
 * Drives NetWorkChangeReceiver with real connectivity broadcasts through the Robolectric
 * application. The first broadcast goes out with the default active network, the second after the
 * active network is switched to a disconnected Wi-Fi entry, and a screen-on intent is handed
 * straight to onReceive. The callback records each state and then throws, so the test reaching its
 * assertion shows the exception stays inside the receiver.
 */
package com.torlalin.netlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.config.env.EnvironmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A connectivity broadcast hands the state read at that moment to the callback; other actions
 * are ignored and a failing callback does not escape onReceive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetWorkChangeReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, so idling it runs onReceive before send
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectivityBroadcastReportsTheCurrentState() {
        EnvironmentManager.getInstance().attach(app);
        List<Boolean> seen = new ArrayList<>();
        NetWorkChangeReceiver receiver = new NetWorkChangeReceiver((context, up) -> {
            seen.add(up);
            // Throwing after recording checks that a failing callback does not stop the later
            // broadcast from being handled.
            throw new IllegalStateException("listener gone");
        });
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        send(ConnectivityManager.CONNECTIVITY_ACTION);
        // Swaps in a disconnected Wi-Fi network, so the next broadcast must read false at delivery
        // time rather than reuse the state seen on the first one.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        send(ConnectivityManager.CONNECTIVITY_ACTION);
        // Calling onReceive directly bypasses the intent filter, so ignoring this action has to be
        // the receiver's own check.
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        // Two entries: true from the default network, false after the swap, and nothing for
        // screen-on.
        assertEquals(List.of(true, false), seen);
        app.unregisterReceiver(receiver);
    }
}
