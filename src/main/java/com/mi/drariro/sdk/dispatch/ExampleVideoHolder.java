/*
 * Extends the core link client so that every successful connection cancels any pending handshake
 * and runs a fresh one synchronously, then hands the decoded reply to the public listener field.
 * Incoming packets are decoded on the dispatcher's internal executor. Push packets reaching the
 * owning manager's current client are acked and fanned out to push listeners, with special
 * handling for the kick and log commands. Every lifecycle callback clears the connecting flag
 * before forwarding to that listener, which must be assigned directly because setLinkListener
 * throws. Ordinary calls are wrapped in ProxyLinkCall, the handshake uses the parent's call
 * factory, and the nested builder maps options onto the transport and produces the heartbeat
 * strategy.
 */
package com.mi.drariro.sdk.dispatch;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.core.CoreLinkClient;
import com.mi.drariro.core.CoreRetryConnectManager;
import com.mi.drariro.core.IHeartbeatProtocol;
import com.mi.drariro.core.Interceptor;
import com.mi.drariro.core.LinkEventListener;
import com.mi.drariro.core.Request;
import com.mi.drariro.core.Response;
import com.mi.drariro.core.bean.CoreConnectionInfo;
import com.mi.drariro.core.bean.NetState;
import com.mi.drariro.core.connection.BaseCoreCallDispatcher;
import com.mi.drariro.core.connection.RealLinkCall;
import com.mi.drariro.core.exception.CoreException;
import com.mi.drariro.core.heartbeat.BaseHeartbeatStrategy;
import com.mi.drariro.core.heartbeat.HeartbeatFactory;
import com.mi.drariro.core.heartbeat.OnHeartbeatDeadListener;
import com.mi.drariro.log.DrariRoLog;
import com.mi.drariro.sdk.ApiResponse;
import com.mi.drariro.sdk.aidl.PacketData;
import com.mi.drariro.sdk.callback.OnPushReceivedListener;
import com.mi.drariro.sdk.client.BaseLinkClient;
import com.mi.drariro.sdk.client.LinkClient;
import com.mi.drariro.sdk.data.LoginStatus;
import com.mi.drariro.sdk.data.DrariRoOptions;
import com.mi.drariro.sdk.data.RequestBuilder;
import com.mi.drariro.sdk.link.RealLinkManager;
import com.mi.drariro.sdk.utils.DrariRoAppLifecycle;
import com.mi.drariro.sdk.utils.OnAppStatusChangedListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * DrariRo 连接客户端：连接成功后握手，处理推送包并回复 ack。
 */
public final class ExampleVideoHolder extends CoreLinkClient implements ClientInternalApi {

    /**
     * The most recent handshake call. It is written in createHandshakeCall and cancelled and
     * cleared in onConnected and disconnect, always while holding this client's monitor. A
     * successful handshake leaves it set until the next connect or disconnect.
     */
    public volatile RealLinkCall handshakeCall;

    /**
     * Within this class the flag is only ever set to false: by each lifecycle callback and by
     * disconnect.
     */
    public final AtomicBoolean connecting = new AtomicBoolean(false);

    /**
     * Supplies the active, long-link and default clients, the options, the device info and the
     * retry count that this client reports.
     */
    public final DeviceInfoHelper dataHelper;
    /**
     * Read once from the options and passed to the lazily created retry manager.
     */
    public final boolean backgroundActivityEnable;
    /**
     * Push handling and handshake-failure reporting cast this to RealLinkManager.ClientListener,
     * so any other RealLinkListener subclass fails there with a ClassCastException. While it is
     * null, received packets and callbacks are dropped.
     */
    public RealLinkListener listener;
    /**
     * Registered by connect(true) and unregistered by disconnect(true), so only retrying
     * connections react to the app returning to the foreground.
     */
    public final OnAppStatusChangedListener appStatusListener = new OnAppStatusChangedListener() {
        @Override
        public void onAppStatusChanged(boolean applicationInBackground) {
            if (!applicationInBackground) {
                int state = getCurrentState();
                // A reconnect is forced when the link is down or the current state is 3 or 4. For
                // example, a state of 4 triggers a retry even if isConnected() reports true.
                if (!isConnected() || (state == 3 || state == 4)) {
                    try {
                        getCoreRetryConnectManager().retryConnect(true, true);
                    } catch (Throwable throwable) {
                        DrariRoLog.get(getId()).e("RealLinkClient", "retry connect error:" + throwable);
                    }
                }
            }
        }
    };

    /**
     * Reads options from the builder, then installs the internal listener through
     * super.setLinkListener, because this class's own override always throws.
     */
    public ExampleVideoHolder(final RealLinkClientBuilder builder) {
        super(builder);
        dataHelper = RealLinkClientBuilder.getOptions(builder).getDrariRoDataHelper();
        backgroundActivityEnable = RealLinkClientBuilder.getOptions(builder).isBackgroundActivityEnable();
        super.setLinkListener(new CoreLinkClient.CoreLinkListener() {

            @Override
            public void onCallReceive(String seqId, byte[] headBytes, final byte[] bodyBytes) {
                // Decoding and push handling run on the dispatcher's executor rather than the
                // receive thread; headBytes and seqId are not used.
                dispatcher().getInternalExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // Decoding uses the active client at this moment and may return null,
                            // in which case the packet is dropped.
                            PacketData packet = AiExplanationState.decodePacket(ExampleVideoHolder.this, bodyBytes, dataHelper.getActiveClient());
                            // A packet is treated as a push if it says so or if it carries
                            // sequence id 0.
                            if (packet != null && (packet.isPushPacket() || packet.getSeqId() == 0)) {
                                RealLinkManager.ClientListener clientListener = (RealLinkManager.ClientListener) listener;
                                // The manager's current client can change after this client was
                                // created, so pushes arriving on a replaced client are ignored.
                                ExampleVideoHolder currentClient = clientListener.owner.currentClient;
                                DrariRoLog.get(clientListener.owner.id).d("RealLink", "onPushArrived..." + packet);
                                // 只处理当前客户端收到的推送
                                if (currentClient != null && clientListener.client == currentClient) {
                                    String command = packet.getCommand();
                                    // "drariro.kick" only marks the login status as kicked, with no
                                    // ack. "drariro.push.log" gets neither an ack nor dispatch.
                                    // Every other command is acked first, then given to the push
                                    // listeners, then passed to dispatchPacket.
                                    if ("drariro.kick".equals(command)) {
                                        clientListener.owner.updateLoginStatus(LoginStatus.KICKED_BY_SERVER, true, false);
                                    } else if (!"drariro.push.log".equals(command)) {
                                        // The ack carries the packet's seq id and the value of
                                        // getRetryTimes(), which is dataHelper.linkMode. Because
                                        // it is built with newCall, it becomes a ProxyLinkCall and
                                        // is sent asynchronously. It is enqueued before any
                                        // listener runs, so a listener that throws cannot suppress
                                        // it.
                                        currentClient.newCall(RequestBuilder.createPushAck(packet.getSeqId(), currentClient.getRetryTimes()), true)
                                                .enqueue(new PushAckCallback(currentClient));
                                        ApiResponse.ClientCallback callback = (ApiResponse.ClientCallback) clientListener.owner.callback;
                                        DrariRoLog.get(callback.owner.id)
                                                .i("ProxyDrariRoClient", "onPushArrived...seq:" + packet.getSeqId());
                                        // Null entries in the listener collection are skipped.
                                        // dispatchPacket below runs even when there are no push
                                        // listeners.
                                        if (!callback.owner.pushReceivedListeners.isEmpty()) {
                                            for (OnPushReceivedListener pushListener : callback.owner.pushReceivedListeners) {
                                                if (pushListener != null) {
                                                    pushListener.onPushReceived(packet);
                                                }
                                            }
                                        }
                                        callback.owner.dispatchPacket(packet);
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onCallReceiveFail(String seqId, CoreException exception) {
                if (listener != null) {
                    listener.onCallReceiveFail(seqId, exception);
                }
            }

            @Override
            public void onConnected(String ip) {
                // The handshake executes synchronously on the thread delivering this callback, so
                // that thread is blocked until the handshake response or failure arrives.
                connecting.getAndSet(false);//标志链接状态
                RealLinkCall call;
                // Same monitor as disconnect. Cancelling the previous handshake keeps at most one
                // outstanding, and creating the new call under the lock lets a concurrent
                // disconnect cancel it.
                synchronized (ExampleVideoHolder.this) {
                    if (handshakeCall != null) {
                        handshakeCall.cancel();
                        handshakeCall = null;
                    }
                    call = createHandshakeCall(ExampleVideoHolder.this);
                }
                try {
                    Response response = call.execute();
                    if (listener != null) {
                        // fromResponse may yield null, which onPacketArrived accepts.
                        listener.onPacketArrived(ip, AiExplanationState.fromResponse(response));
                    }
                } catch (CoreException e) {
                    // On failure the trace is printed. Only if a listener is set is the manager
                    // told through onHandshakeFailed; otherwise the failure goes no further.
                    e.printStackTrace();
                    if (listener != null) {
                        isCanRetryConnect();
                        ((RealLinkManager.ClientListener) listener).onHandshakeFailed("onHandshakeFail");
                    }
                }
            }

            @Override
            public void onConnectFailed(boolean retry, boolean willReconnect, CoreException exception) {
                connecting.getAndSet(false);//标志链接状态
                if (listener != null) {
                    listener.onConnectFailed(retry, willReconnect, exception);
                }
            }

            @Override
            public void onConnecting() {
                connecting.getAndSet(false);//标志链接状态
                if (listener != null) {
                    listener.onConnecting();
                }
            }

            @Override
            public void onDisconnected(boolean retry, boolean willReconnect, CoreException exception) {
                connecting.getAndSet(false);//标志链接状态
                if (listener != null) {
                    listener.onDisconnected(retry, willReconnect, exception);
                }
            }

            @Override
            public void onDisconnecting(boolean retry, boolean willReconnect, CoreException exception) {
                connecting.getAndSet(false);//标志链接状态
                if (listener != null) {
                    listener.onDisconnecting(retry, willReconnect, exception);
                }
            }
        });
    }

    /**
     * Registers for foreground events only on retrying connects; the parent then performs the
     * actual connect.
     */
    @Override
    public void connect(boolean retry) {
        if (retry) {
            DrariRoAppLifecycle.get().registerAppStatusChangedListener(appStatusListener);
        }
        super.connect(retry);
    }

    @Override
    public void disconnect(boolean retry, CoreException exception) {
        if (retry) {
            DrariRoAppLifecycle.get().unregisterAppStatusChangedListener(appStatusListener);
        }
        connecting.getAndSet(false); // 标志连接状态
        // The handshake is cancelled after the parent disconnect, under the lock that guards its
        // creation in onConnected.
        super.disconnect(retry, exception);
        synchronized (this) {
            if (handshakeCall != null) {
                handshakeCall.cancel();
                handshakeCall = null;
            }
        }
    }

    /**
     * Returns null when no strategy exists yet, because instanceof is false for null, or when a
     * different strategy type is installed.
     */
    @Nullable
    public final AlarmHeartbeatStrategy getCustomHeartbeatStrategy() {
        BaseHeartbeatStrategy strategy = getHeartbeatStrategy();
        return strategy instanceof AlarmHeartbeatStrategy ? (AlarmHeartbeatStrategy) strategy : null;
    }


    @Override
    public RealLinkCall newCall(@NonNull Request request, boolean retry) {
        // Each call captures whichever client is active at creation time.
        return new ProxyLinkCall(this, request, retry, dataHelper.getActiveClient());
    }

    @Override
    @NonNull
    public DrariRoOptions getOptions() {
        return dataHelper.options;
    }

    // 握手请求使用父类的 newCall，而不是本类的 ProxyLinkCall
    public static RealLinkCall createHandshakeCall(ExampleVideoHolder client) {
        // Must run under the client's monitor, as onConnected does, since it overwrites the shared
        // field. The call is internal and not trackable.
        client.handshakeCall = client.newCoreCall(RequestBuilder.createHandshake(), true, false);
        return client.handshakeCall;
    }

    @NonNull
    @Override
    public CoreRetryConnectManager getCoreRetryConnectManager() {
        // Double-checked lazy creation, so only one VideoModel is built per client even under
        // concurrent first calls.
        if (mCoreRetryConnectManager==null) {
            synchronized (this) {
                if (mCoreRetryConnectManager==null)
                    mCoreRetryConnectManager = new VideoModel(this,backgroundActivityEnable);
            }
        }
        return mCoreRetryConnectManager;
    }

    @Override
    public int getRetryTimes() {
        // The same value is sent in push acks as their retry count.
        return dataHelper.linkMode.get();
    }

    /**
     * Thin wrappers that expose the parent's protected retry and connection-info setters.
     */
    public void setRetryConnect(boolean enable) {
        setCanRetryConnect(enable);
    }

    public void setConnectionInfo(CoreConnectionInfo info) {
        updateCoreConnectionInfo(info);
    }

    @NonNull
    @Override
    public String getDeviceInfo() {
        // TextUtils.isEmpty is true for both null and "", so loading is retried until it produces
        // text. The method returns "" rather than null if loading still fails.
        if (TextUtils.isEmpty(dataHelper.deviceInfo)) {
            dataHelper.loadDeviceInfo();
        }
        return dataHelper.deviceInfo == null ? "" : dataHelper.deviceInfo;
    }

    @Override
    public RealLinkCall newCall(@NonNull Request request, boolean retry, boolean runImmediately) {
        // runImmediately is ignored; every call goes through the ProxyLinkCall path.
        return newCall(request, retry);
    }

    @NonNull
    @Override
    public LinkClient getActiveClient() {
        return dataHelper.getActiveClient();
    }

    @NonNull
    @Override
    public LinkClient getLongLinkClient() {
        return dataHelper.getLongLinkClient();
    }

    @NonNull
    @Override
    public BaseLinkClient getDefaultClient() {
        return dataHelper.getDefaultClient();
    }

    @Override
    public void setLinkListener(CoreLinkClient.CoreLinkListener coreLinkListener) {
        // Always throws. The internal listener is installed in the constructor through super, and
        // callers assign the listener field instead.
        throw new RuntimeException("\u4e0d\u4f7f\u7528\u8be5\u65b9\u6cd5,\u8bf7\u4f7f\u7528setRealLinkListener");
    }

    /**
     * onCallReceive is a no-op here because raw packets are decoded and dispatched by the client
     * itself; subclasses receive the handshake reply through onPacketArrived.
     */
    public static abstract class RealLinkListener implements CoreLinkListener {
        @Override
        public void onCallReceive(String seqId, byte[] headBytes, byte[] bodyBytes) {
        }

        public abstract void onPacketArrived(
                String serverIp, @Nullable PacketData packet);
    }


    public static class RealLinkClientBuilder extends Builder implements HeartbeatFactory {
        public final DrariRoOptions options;

        /**
         * Builder-level overrides for the heartbeat intervals. A value of 0 or below falls back to
         * the matching option in create.
         */
        public int heartInitInterval;
        public int heartMaxInterval;
        public int heartIncreaseInterval;
        public int heartDecreaseInterval;

        public RealLinkClientBuilder(@NonNull DrariRoOptions options) {
            super(options.getId());
            this.options = options;
            // Null options fall back to 3 reconnect attempts and a keep-alive of 4*60*1000 =
            // 240000.
            int maxReconnect = options.getMaxRetryConnectTimes() == null ? 3 : options.getMaxRetryConnectTimes();
            int shortConnectionKeepAlive = options.getShortConnectionKeepAlive() == null ? 4 * 60 * 1000 : options.getShortConnectionKeepAlive();
            ShortConnectionHeartbeatStrategy shortHeartbeatStrategy = new ShortConnectionHeartbeatStrategy(options.getId(), shortConnectionKeepAlive);
            // Packet buffers are fixed at 2048 bytes each way. The connection is long only when
            // the option's link mode is 0, and this builder registers itself as the heartbeat
            // factory.
            setRequestDataConverter(options.getRequestDataConverter()).setReadPackageBytes(2048).setWritePackageBytes(2048).setAutoHeart(Boolean.FALSE) //关闭库内置的自动心跳
                    .setResendWhenNetChangedEnable(options.isResendWhenNetChangedEnable()).setMaxWriteDataMB(options.getMaxWriteDataMB()).setMaxReadDataMB(options.getMaxReadDataMB()).setHeartBeatProtocol(options.getHeartBeatProtocol())
                    .setReaderProtocol(
                            options.getReaderProtocol()).setDispatcher(options.getDispatcher()).setTimeout(options.getRequestTimeout()).setLongConnection(options.getLinkMode() == 0)
                    .setCanRetryConnect(options.getCanRetryConnect()).setSocketConnectTimeout(options.getConnectTimeout())
                    .setShortHeartbeatStrategy(shortHeartbeatStrategy).setMaxRetryConnectTimes(maxReconnect)
                    .setHeartbeatFactory(this);
        }

        /**
         * Static accessor used by the client constructor before any instance fields exist.
         */
        public static DrariRoOptions getOptions(RealLinkClientBuilder builder) {
            return builder.options;
        }

        @Override
        public CoreLinkClient build() {
            return new ExampleVideoHolder(this);
        }

        /**
         * The with* methods repeat the base setters but return this concrete type, so chains can
         * continue with builder-specific calls.
         */
        public RealLinkClientBuilder withInterceptors(@NonNull List<Interceptor> interceptors) {
            super.addInterceptors(interceptors);
            return this;
        }

        public RealLinkClientBuilder withEventListenerFactories(List<LinkEventListener.Factory> eventListenerFactories) {
            super.addEventListenerFactories(eventListenerFactories);
            return this;
        }

        public RealLinkClientBuilder withCallDispatcher(@Nullable BaseCoreCallDispatcher dispatcher) {
            super.setCallDispatcher(dispatcher);
            return this;
        }

        public RealLinkClientBuilder withCoreConnectionInfo(@NonNull CoreConnectionInfo info) {
            super.setCoreConnectionInfo(info);
            return this;
        }

        public RealLinkClientBuilder withNetState(NetState netState) {
            super.setNetState(netState);
            return this;
        }

        public RealLinkClientBuilder withThreadCounter(AtomicInteger counter) {
            super.setThreadCounter(counter);
            return this;
        }

        /**
         * These overrides delegate to the parent and return this same builder, typed as the base
         * builder.
         */
        @Override
        public CoreLinkClient.Builder addEventListenerFactories(List factories) {
            super.addEventListenerFactories(factories);
            return this;
        }

        @Override
        public CoreLinkClient.Builder addInterceptor(@NonNull Interceptor interceptor) {
            super.addInterceptor(interceptor);
            return this;
        }

        @Override
        public CoreLinkClient.Builder addInterceptors(@NonNull List interceptors) {
            super.addInterceptors(interceptors);
            return this;
        }

        @Override
        public CoreLinkClient.Builder setCallDispatcher(@Nullable BaseCoreCallDispatcher dispatcher) {
            super.setCallDispatcher(dispatcher);
            return this;
        }

        @Override
        public CoreLinkClient.Builder setCoreConnectionInfo(@NonNull CoreConnectionInfo info) {
            super.setCoreConnectionInfo(info);
            return this;
        }

        @Override
        public CoreLinkClient.Builder setNetState(NetState netState) {
            super.setNetState(netState);
            return this;
        }

        @Override
        public CoreLinkClient.Builder setThreadCounter(AtomicInteger counter) {
            super.setThreadCounter(counter);
            return this;
        }

        @NonNull
        @Override
        public BaseHeartbeatStrategy create(@NonNull CoreLinkClient client, @Nullable IHeartbeatProtocol protocol, @NonNull final OnHeartbeatDeadListener listener) {
            AlarmHeartbeatStrategy heartbeatStrategy = new AlarmHeartbeatStrategy(client, protocol, listener,options.isBackgroundActivityEnable());
            int heartInitInterval = this.heartInitInterval > 0 ? this.heartInitInterval : options.getHeartInitInterval();
            int heartMaxInterval = this.heartMaxInterval > 0 ? this.heartMaxInterval : options.getHeartMaxInterval();
            int heartIncreaseInterval = this.heartIncreaseInterval > 0 ? this.heartIncreaseInterval : options.getHeartIncreaseInterval();
            int heartDecreaseInterval = this.heartDecreaseInterval > 0 ? this.heartDecreaseInterval : options.getHeartDecreaseInterval();

            heartbeatStrategy.setInitInterval(heartInitInterval);
            heartbeatStrategy.setMaxInterval(heartMaxInterval);
            heartbeatStrategy.setIncreaseInterval(heartIncreaseInterval);
            heartbeatStrategy.setDecreaseInterval(heartDecreaseInterval);

            return heartbeatStrategy;
        }
    }

    /**
     * Goes straight to the parent's newCall, bypassing this class's override, so the handshake is
     * not wrapped in ProxyLinkCall.
     */
    private RealLinkCall newCoreCall(Request request, boolean isInternal, boolean trackable) {
        return super.newCall(request, isInternal, trackable);
    }
}
