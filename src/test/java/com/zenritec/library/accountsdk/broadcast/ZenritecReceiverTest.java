/*
 * Feeds ZenritecReceiver hand-made connectivity intents directly through onReceive and records
 * what the IHNetworkHelp status listener receives. The same lost-connection intent is delivered
 * twice: the first delivery records nothing, the second records false. An Ethernet intent, an
 * intent without network info and a null intent must then leave the record unchanged. The listener
 * is replaced with null at the end because IHNetworkHelp is a shared instance.
 */
package com.zenritec.library.accountsdk.broadcast;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.IHNetworkHelp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The account module's receiver skips the sticky first connectivity broadcast, then tells the
 * network callback of a lost connection; other network types and bad intents are dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZenritecReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent connectivity(int type, NetworkInfo.State state) {
        // The detailed state is left null; only the network type and the connected state are set.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void firstBroadcastSkippedThenLossReported() {
        AccountHelp.getInstance().mContext = app;
        List<Boolean> seen = new ArrayList<>();
        IHNetworkHelp.getInstance().addNetworkStatusChangedNotification(seen::add);
        ZenritecReceiver receiver = new ZenritecReceiver();
        Intent lost = connectivity(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);

        receiver.onReceive(app, lost);
        // The first delivery stands in for the sticky broadcast and must be skipped.
        assertEquals(List.of(), seen);
        receiver.onReceive(app, lost);
        assertEquals(List.of(false), seen);

        // A connected Ethernet network is another network type and must be dropped, so no true is
        // recorded.
        receiver.onReceive(app, connectivity(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED));
        // No EXTRA_NETWORK_INFO extra: the receiver has to cope with missing network info without
        // recording anything.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A null intent must not throw.
        receiver.onReceive(app, null);
        assertEquals(List.of(false), seen);
        // Replaces the listener on the shared instance so later tests do not add to this list.
        IHNetworkHelp.getInstance().addNetworkStatusChangedNotification(null);
    }
}
