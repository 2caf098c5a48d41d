/*
 * Wraps an OkHttp WebSocket to a single URL with fixed ping and timeout settings and a
 * caller-supplied listener. The connected flag is set only through setConnected, and close clears
 * it. connect does nothing while that flag is true. reconnect calls connect while the retry budget
 * lasts and lowers it each time. getRetryDelay lengthens the wait as retries are used up, and
 * setRetryCount resets the budget.
 */
package websocket;

import com.torlalin.enviornment.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import text.TextBuilder2;

public class WebSocketClient {
    public static final   String TAG = "a";
    public volatile boolean connected = false;
    /**
     * Remaining reconnect attempts. It starts at 3, matching MAX_RETRY, and only reconnect and
     * setRetryCount change it.
     */
    public volatile int retryCount = 3;
    public OkHttpClient client;
    public Request request;
    public WebSocket webSocket;
    public WebSocketListener listener;
    public static final int CLOSE_NORMAL = 1000;

    public static final int PING_INTERVAL_SECONDS = 30;
    public static final int WRITE_TIMEOUT_SECONDS = 5;
    public static final int READ_TIMEOUT_SECONDS = 5;
    public static final int CONNECT_TIMEOUT_SECONDS = 5;
    public static final int RETRY_INTERVAL_MS = 5 * 1000;
    public static final int MAX_RETRY = 3;

    public WebSocketClient(String URL , WebSocketListener listener) {
        this.listener = listener;
        this.client = new OkHttpClient.Builder()
                .pingInterval(PING_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        request = new Request.Builder()
                .url(URL)
                .build();
    }

    /**
     * 连接
     */
    public void connect() {


        LogUtil.debug(TextBuilder2.newBuilder("isConnect = ").append(connected).toString());
        if (connected) {
            return;
        }
        // Any earlier socket is closed first, so the client holds at most one socket at a time.
        if (webSocket != null) {
            close();
        }
        //调用newWebSocket后会自动连接
        webSocket = client.newWebSocket(request, listener);
        //实际连接结果在listener中回调


    }

    /**
     * 取消
     */
    public void close() {
        if (webSocket == null) return;
        connected = false;
        // The normal close is attempted first; cancel releases the connection at once only if
        // the close cannot be started.
        if (!webSocket.close(CLOSE_NORMAL, "user close")) {
            webSocket.cancel();
        }
        // With the reference cleared, send returns false until connect creates a new socket.
        webSocket = null;
    }

    public void reconnect() {
        if (connected) {
            return;
        }
        LogUtil.debug(TextBuilder2.newBuilder("reConnect").append(retryCount).toString());
        // Example: starting from 3, three calls each run connect and leave the count at 0. Later
        // calls do nothing until setRetryCount restores the count.
        if(retryCount>0){
           connect();
            retryCount--;
        }
    }

    /**
     * 发送消息
     */
    public boolean send(String msg) {

        if (webSocket == null) return false;

        // Returns OkHttp's result, which is false when the message cannot be queued.
        return webSocket.send(msg);
    }


    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryDelay() {
        // Example: retryCount 3 gives 5000*(3-3+1) = 5000 ms. A count of 2 gives 10000, 1 gives
        // 15000, and 0 gives 20000.
        return   RETRY_INTERVAL_MS * (MAX_RETRY - retryCount+1);
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
