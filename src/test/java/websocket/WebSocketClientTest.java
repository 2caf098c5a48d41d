package websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.IOException;

import okhttp3.WebSocketListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Reconnecting opens a socket per retry, waits longer each time and stops when the retries are
 * used up or the socket is connected. An interceptor fails every call, so nothing leaves the
 * machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebSocketClientTest {

    @Test
    public void reconnectUsesUpRetriesWithGrowingDelay() {
        WebSocketClient ws = new WebSocketClient("ws://localhost/", new WebSocketListener() {});
        ws.client = ws.client.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build();
        assertEquals(5000, ws.getRetryDelay());

        ws.reconnect();
        assertNotNull(ws.webSocket);
        assertEquals(10000, ws.getRetryDelay());
        ws.reconnect();
        ws.reconnect();
        assertEquals(20000, ws.getRetryDelay());

        ws.close();
        ws.reconnect();
        assertNull(ws.webSocket);
        assertEquals(false, ws.send("hi"));

        ws.setRetryCount(3);
        ws.setConnected(true);
        ws.reconnect();
        ws.connect();
        assertNull(ws.webSocket);
    }
}
