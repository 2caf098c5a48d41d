/*
 * Client facade that owns a RealLink connection manager and turns its connect and disconnect
 * callbacks into connectStatus updates, UI-thread listener notifications and performance-monitor
 * starts and stops. It also builds calls for requests. Incoming packets go through handlePacket,
 * which maps nonzero server return codes to login status reports or reconnects before packet
 * listeners see them. The network and app-status listeners move RealLink's linkState between 6 and
 * 7 and restart connection racing. Most getters reread RealLink's current CoreLinkClient,
 * DeviceInfoHelper or options, so their values change as the link reconnects.
 */
package com.mi.drariro.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import anet.channel.appmonitor.b_2;

import com.mi.drariro.core.CoreLinkClient;
import com.mi.drariro.core.ICoreLinkClient;
import com.mi.drariro.core.Interceptor;
import com.mi.drariro.core.LinkCall;
import com.mi.drariro.core.LinkEventListener;
import com.mi.drariro.core.Request;
import com.mi.drariro.core.bean.NetState;
import com.zenritec.recite.applink.strategy.Dispatcher;
import com.mi.drariro.core.connection.ICallEventListener;
import com.mi.drariro.core.connection.IRequestDataConverter;
import com.mi.drariro.core.net.CoreNetStateManager;
import com.mi.drariro.core.net.OnNetStateOrIpChangedListener;
import com.mi.drariro.log.DrariRoLog;
import com.mi.drariro.sdk.aidl.PacketData;
import com.mi.drariro.sdk.callback.OnConnectStateListener;
import com.mi.drariro.sdk.callback.OnConnectStatusListener;
import com.mi.drariro.sdk.callback.OnLoginStateChangedListener;
import com.mi.drariro.sdk.callback.OnLoginStatusChangedListener;
import com.mi.drariro.sdk.callback.OnPacketReceivedListener;
import com.mi.drariro.sdk.callback.OnPushReceivedListener;
import com.mi.drariro.sdk.data.ConnectStatus;
import com.mi.drariro.sdk.data.LoginStatus;
import com.mi.drariro.sdk.data.DrariRoOptions;
import com.mi.drariro.sdk.dispatch.ClientAwareInterceptor;
import com.mi.drariro.sdk.dispatch.ClientConnectionApi;
import com.mi.drariro.sdk.dispatch.ClientInternalApi;
import com.mi.drariro.sdk.dispatch.DeviceInfoHelper;
import com.mi.drariro.sdk.dispatch.ProxyInterceptor;
import com.mi.drariro.sdk.dispatch.ProxyLinkCall;
import com.mi.drariro.sdk.dispatch.RealLinkClient;
import com.mi.drariro.sdk.link.LinkManager;
import com.mi.drariro.sdk.link.LinkStateCallback;
import com.mi.drariro.sdk.link.RealLink;
import com.mi.drariro.sdk.monitor.NetMonitorEventFactory;
import com.mi.drariro.sdk.security.BaseLinkClient;
import com.mi.drariro.sdk.security.LinkClient;
import com.mi.drariro.sdk.performance.NetPerformanceMonitor;
import com.mi.drariro.sdk.utils.DrariRoUtils;
import com.mi.drariro.sdk.utils.OnAppStatusChangedListener;

import logging.LogProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Milink客户端:
 * 管理milink网络连接（建立连接、断开连接、重连...）
 * 创建新的网络请求...
 *
 */
@SuppressWarnings({"WeakerAccess", "unused", "TryFinallyCanBeTryWithResources"})
public class ProxyDrariRoClient implements ICoreLinkClient, ClientInternalApi, ClientConnectionApi{

    private static final String TAG = "ProxyDrariRoClient";

    public final DrariRoOptions options;
    public final DeviceInfoHelper dataHelper;
    @NonNull
    public final LinkManager linkManager;
    // This is the builder's own list object, not a copy, so factories added to the builder after
    // build() also show up here and in what eventListenerFactories() returns.
    public final List<LinkEventListener.Factory> eventListenerFactories;
    // Holds the builder's interceptors, then ClientAwareInterceptor, then ProxyInterceptor.
    // getInterceptors() returns this list, while RealLink is given a list without
    // ClientAwareInterceptor.
    public final List<Interceptor> interceptors = new ArrayList<>();
    // Counts packets with return code 110 across all commands; handlePacket resets it to 0 each
    // time it reaches 3.
    public final AtomicInteger kickCount = new AtomicInteger(0);

    public final OnNetStateOrIpChangedListener netStateListener;
    public final OnAppStatusChangedListener appStatusListener;

    public final Set<OnLoginStateChangedListener> loginStateListeners = b_2.a();
    public final Set<OnLoginStatusChangedListener> loginStatusListeners = b_2.a();
    public final Set<OnConnectStateListener> connectStateListeners  = b_2.a();
    public final Set<OnConnectStatusListener> connectStatusListeners  = b_2.a();
    public final Set<OnPushReceivedListener> pushListeners = b_2.a();
    public final Set<OnPacketReceivedListener> packetListeners = b_2.a();

    public final AtomicBoolean closed = new AtomicBoolean(false);
    // Starts as NONE and is updated by setConnectStatus, under the client's own lock, from
    // RealLink's connect and disconnect callbacks.
    public ConnectStatus connectStatus = ConnectStatus.NONE;

    // Optional; when it is null, the connect and disconnect callbacks skip the performance
    // monitor. Each callback reads it once into a local, so a concurrent reset cannot null it
    // partway through.
    public ClientEventSink clientEventSink;

    public interface ClientEventSink {

        NetMonitorEventFactory getNetMonitorEventFactory();
    }


    // Collects options, event listener factories and interceptors before construction. Every
    // client built from one builder shares that builder's factory list.
    public static class ClientBuilder {

        public final DrariRoOptions options;
        public final List<LinkEventListener.Factory> eventListenerFactories = new ArrayList<>();
        public final List<Interceptor> interceptors = new ArrayList<>();

        public ClientBuilder(@NonNull DrariRoOptions options) {
            this.options = options;
        }

        public ClientBuilder addEventListenerFactory(LinkEventListener.Factory eventListenerFactory) {
            // A null factory throws a NullPointerException here, so this method never adds a null
            // to the list.
            Objects.requireNonNull(eventListenerFactory, "eventListenerFactory == null");
            eventListenerFactories.add(eventListenerFactory);
            return this;
        }

        /**
         * 设置网络拦截器
         * @param interceptors 拦截器集合
         */
        public ClientBuilder addInterceptors(@NonNull List<Interceptor> interceptors) {
            // Unlike addEventListenerFactory, elements are not checked for null; a null list makes
            // addAll throw.
            this.interceptors.addAll(interceptors);
            return this;
        }

        public ProxyDrariRoClient build() {
            return new ProxyDrariRoClient(this);
        }
    }

    public ProxyDrariRoClient(@NonNull ClientBuilder builder) {
        // showInterceptors is the list handed to RealLink: the builder's interceptors plus
        // ProxyInterceptor, but not ClientAwareInterceptor. Both lists end with the same
        // ProxyInterceptor instance.
        List<Interceptor> showInterceptors = new ArrayList<>(builder.interceptors);
        interceptors.addAll(builder.interceptors);
        interceptors.add(new ClientAwareInterceptor(this));
        Interceptor interceptor = new ProxyInterceptor();
        interceptors.add(interceptor);
        showInterceptors.add(interceptor);
        options = builder.options;
        dataHelper = builder.options.getDrariRoDataHelper();
        eventListenerFactories = builder.eventListenerFactories;
        linkManager = new RealLink(options, showInterceptors, eventListenerFactories,
                new LinkStateCallback() {

                    @Override
                    public void onConnected(RealLinkClient client, int type) {
                        // Type 1 becomes CONNECTED_REAL_NAME and every other value becomes
                        // CONNECTED_CHANNEL; for example, 2 gives CONNECTED_CHANNEL.
                        setConnectStatus(type == 1 ? ConnectStatus.CONNECTED_REAL_NAME : ConnectStatus.CONNECTED_CHANNEL);
                        // Posting is skipped when both listener sets are empty; the task itself
                        // rereads the sets when it runs.
                        if (!connectStateListeners.isEmpty() || !connectStatusListeners.isEmpty()) {
                            DrariRoUtils.runOnUI(new ConnectedNotifyTask(ProxyDrariRoClient.this, type));
                        }

                        ClientEventSink sink = clientEventSink;
                        if (sink != null) {
                            String connectIp = getConnectedIp();
                            getConnectedPort();
                            NetMonitorEventFactory factory = sink.getNetMonitorEventFactory();
                            if (factory != null) {
                                // Written while holding the factory's lock. connectIp is null when
                                // RealLink currently has no CoreLinkClient.
                                synchronized (factory) {
                                    factory.connectedIp = connectIp;
                                }
                                // Monitoring starts only when the factory enables it and holds a
                                // monitor; the monitor targets monitorTarget at the new IP.
                                if (factory.monitorEnabled) {
                                    NetPerformanceMonitor monitor = factory.performanceMonitor;
                                    if (monitor != null) {
                                        monitor.startMonitor(factory.monitorTarget, connectIp, false);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onDisconnected(boolean active, boolean willRetry, NetState netState, @NonNull IOException e) {
                        // A disconnect with a planned retry leaves connectStatus untouched. It
                        // posts a reconnecting notice only when the network is gone
                        // (NetState.NONE) and some listener is registered.
                        if (willRetry) {
                            if (netState == NetState.NONE && (!connectStateListeners.isEmpty() || !connectStatusListeners.isEmpty())) {
                                // The type reflects the real-name state at the moment of the
                                // disconnect: 1 if realNameState is 1, else 2.
                                int requestConnectType = isRealNameConnected() ? 1 : 2;
                                DrariRoUtils.runOnUI(new ReconnectingNotifyTask(ProxyDrariRoClient.this, requestConnectType));
                            }
                        } else {
                            // With no retry the disconnection is final: status becomes
                            // DISCONNECTED, and listeners get the active flag and the exception
                            // unchanged.
                            setConnectStatus(ConnectStatus.DISCONNECTED);
                            if (!connectStateListeners.isEmpty() || !connectStatusListeners.isEmpty()) {
                                DrariRoUtils.runOnUI(new DisconnectedNotifyTask(ProxyDrariRoClient.this, active, e));
                            }

                            ClientEventSink sink = clientEventSink;
                            if (sink != null) {
                                NetMonitorEventFactory factory = sink.getNetMonitorEventFactory();
                                if (factory != null) {
                                    NetPerformanceMonitor monitor = factory.performanceMonitor;
                                    if (monitor != null) {
                                        // The monitor stops when monitoring is disabled or the
                                        // disconnect was active. With monitoring enabled and a
                                        // passive disconnect, it keeps running.
                                        if (!factory.monitorEnabled) {
                                            monitor.stopMonitor();
                                        } else if (active) {
                                            monitor.stopMonitor();
                                        }
                                    }
                                }
                            }
                        }
                        // Logged for every disconnect, retried or not.
                        LogProvider.get(options).i(TAG, "onDisconnected active:" + active + ",willReConnect:" + willRetry);
                    }
                });


        // Refreshes device info on every network or IP change, then acts only when RealLink's
        // linkState is 6 and a network is present. In the foreground it restarts connection
        // racing. In the background it sets the state to 7, so appStatusListener can race once the
        // app returns.
        netStateListener = new OnNetStateOrIpChangedListener() {
            @Override
            public void onNetStateOrIpChanged(@NonNull NetState netState, @NonNull String ip, boolean isIpChanged) {
                dataHelper.collectDeviceInfo();
                RealLink realLink = (RealLink) linkManager;
                // network is back: connect now, or wait until the app is in the foreground
                if (netState != NetState.NONE && realLink.linkState == 6) {
                    if (!realLink.isAppInForeground()) {
                        // The write is locked on realLink, the same lock appStatusListener takes
                        // when it moves 7 back to 6.
                        synchronized (realLink) {
                            realLink.linkState = 7;
                        }
                    } else {
                        LogProvider.get(realLink.options).i("RealLink", "onNetStateChanged...re-racing for connect.");
                        if (realLink.linkState != 0 && realLink.linkState != 3) {
                            realLink.disconnect(false, true, false);
                        }
                        // Removing pending message 0 before sending a new one leaves a single
                        // pending race request instead of stacking one per network event.
                        realLink.raceHandler.removeMessages(0);
                        realLink.raceHandler.sendEmptyMessage(0);
                    }
                }
            }
        };

        // Only a move to the foreground acts, and only when linkState is 7. With no network the
        // state goes back to 6, so netStateListener will race when connectivity returns; with a
        // network, racing restarts at once. A move to the background is only logged.
        appStatusListener = new OnAppStatusChangedListener() {
            @Override
            public void onAppStatusChanged(boolean backgroundNow) {
                RealLink realLink = (RealLink) linkManager;
                if (backgroundNow) {
                    LogProvider.get(realLink.options).d("RealLink", "current app status changed:in Background.");
                } else {
                    LogProvider.get(realLink.options).d("RealLink", "current app status changed:in Foreground.");
                    // The network state comes from the shared CoreNetStateManager singleton, not
                    // from a callback argument.
                    NetState latestNetState = CoreNetStateManager.getInstance().getLatestNetState();
                    if (latestNetState == NetState.NONE && realLink.linkState == 7) {
                        synchronized (realLink) {
                            DrariRoLog.get(realLink.options.getId()).d("RealLink", "onAppStatusChanged lock start.");
                            realLink.linkState = 6;
                            DrariRoLog.get(realLink.options.getId()).d("RealLink", "onAppStatusChanged lock end.");
                        }
                    } else if (latestNetState != NetState.NONE && realLink.linkState == 7) {
                        LogProvider.get(realLink.options).i("RealLink", "onAppStatusChanged...re-racing for connect.");
                        // Same re-race sequence as netStateListener: disconnect unless linkState
                        // is 0 or 3, then queue a single race message.
                        if (realLink.linkState != 0 && realLink.linkState != 3) {
                            realLink.disconnect(false, true, false);
                        }
                        realLink.raceHandler.removeMessages(0);
                        realLink.raceHandler.sendEmptyMessage(0);
                    }
                }
            }
        };
    }

    // Forwards to RealLink.reportStatus; handlePacket uses it for the return codes that affect
    // login.
    public final void reportLoginStatus(LoginStatus status) {
        ((RealLink) linkManager).reportStatus(status, true, false);
    }

    @Override
    public Dispatcher dispatcher() {
        return options.getDispatcher();
    }

    // True only when RealLink's realNameState is exactly 1. It also decides the 1-or-2 type sent
    // with connecting and reconnecting notices.
    public boolean isRealNameConnected() {
        return ((RealLink) linkManager).realNameState == 1;
    }

    public boolean isChannelConnected() {
        return ((RealLink) linkManager).channelState == 1;
    }

    @Override
    public ICallEventListener getCallEventListener() {
        // These getters reread RealLink's current CoreLinkClient on every call, so results follow
        // reconnects. Without a client they return null, or -1 for ports.
        CoreLinkClient client = ((RealLink) linkManager).coreLinkClient;
        return client == null ? null : client.getCallEventListener();
    }

    @Override
    public String getConnectedIp() {
        CoreLinkClient client = ((RealLink) linkManager).coreLinkClient;
        return client == null ? null : client.getConnectedIp();
    }

    @Override
    public int getConnectedPort() {
        CoreLinkClient client = ((RealLink) linkManager).coreLinkClient;
        return client == null ? -1 : client.getConnectedPort();
    }

    @NonNull
    @Override
    public String getDeviceInfo() {
        // Collects device info lazily when it is null or empty. It returns an empty string instead
        // of null if collection still leaves it null, which keeps the @NonNull contract.
        DeviceInfoHelper helper = dataHelper;
        if (TextUtils.isEmpty(helper.deviceInfo)) {
            helper.collectDeviceInfo();
        }
        return helper.deviceInfo == null ? "" : helper.deviceInfo;
    }

    @Override
    public String getHost() {
        CoreLinkClient client = ((RealLink) linkManager).coreLinkClient;
        return client == null ? null : client.getHost();
    }

    @Override
    public int getPort() {
        CoreLinkClient client = ((RealLink) linkManager).coreLinkClient;
        return client == null ? -1 : client.getPort();
    }

    // Also called from handlePacket for return code 119 and for every third 110.
    public void reconnect() {
        LogProvider.get(options).i(TAG, "internal will reconnect.");
        ((RealLink) linkManager).reconnectInternal();
    }

    @Override
    public LinkCall newCall(@NonNull Request request) {
        // All three newCall variants build a ProxyLinkCall bound to the active client, which is
        // taken from dataHelper when the call is created.
        return new ProxyLinkCall(this, request, false, dataHelper.getActiveClient());
    }

    @Override
    public LinkCall newCall(@NonNull Request request, boolean internal) {
        return new ProxyLinkCall(this, request, internal, dataHelper.getActiveClient());
    }

    @Override
    public LinkCall newCall(@NonNull Request request, boolean internal, boolean isSyncApi) {
        return new ProxyLinkCall(this, request, internal, dataHelper.getActiveClient());
    }

    @NonNull
    @Override
    public LinkClient getRequestSecret() {
        return dataHelper.getActiveClient();
    }

    @Override
    public int getFailureCount() {
        return dataHelper.failureCount.get();
    }

    // Synchronized on the client, so concurrent RealLink callbacks don't interleave writes. It
    // only stores the value and notifies no one.
    public final void setConnectStatus(@NonNull ConnectStatus status) {
        synchronized (this) {
            connectStatus = status;
        }
    }

    @Override
    public void handlePacket(@NonNull PacketData packetData, @Nullable LinkClient packetSecret) {

        // A null or empty command is logged as "unknown cmd".
        String action = TextUtils.isEmpty(packetData.getCommand())? "unknown cmd" : packetData.getCommand();
        int retCode = packetData.getMnsCode();
        // Code 0 skips all error handling. Any nonzero code is logged, and codes not matched below
        // are only logged.
        if (retCode != 0) {

            LogProvider.get(options).w(TAG, "handleCommonErrorCode...cmd:%s,retCode:%d", action, retCode);

            if (retCode == 102) {
                reportLoginStatus(LoginStatus.KICKED_BY_SERVER);
            } else if (retCode == 100) {
                reportLoginStatus(LoginStatus.SERVICE_TOKEN_EXPIRED);
            } else if (retCode == 213) {
                reportLoginStatus(LoginStatus.SERVER_INTERNAL_ERROR);
            } else if (retCode == 101) {
                // For code 101, DrariRoUtils.evictB2TokenAndSecurity runs with dataHelper and the
                // packet's client, which may be null, before B2_TOKEN_EXPIRED is reported.
                DrariRoUtils.evictB2TokenAndSecurity(dataHelper, packetSecret);
                reportLoginStatus(LoginStatus.B2_TOKEN_EXPIRED);
            } else if (retCode == 119) {
                reconnect();
            } else if (retCode == 110 && kickCount.incrementAndGet() >= 3) {
                // reconnect once this code has been received three times
                kickCount.getAndSet(0);
                // Example: the first two 110 packets raise the count to 1 and 2 and do nothing.
                // The third makes it 3, resets it to 0 and reconnects. Code 110 packets from
                // different commands all count together.
                reconnect();
            }

        }
        // Packet listeners are notified for every packet, including error packets handled above.
        notifyPacketReceived(packetData);
    }

    // Runs listeners synchronously on the caller's thread, unlike the connect notifications posted
    // to the UI thread; null entries are skipped.
    public final void notifyPacketReceived(@NonNull PacketData packetData) {
        if (packetListeners.isEmpty()) {
            return;
        }
        for (OnPacketReceivedListener listener : packetListeners) {
            if (listener != null) {
                listener.onPacketReceived(packetData);
            }
        }
    }

    @NonNull
    @Override
    public DrariRoOptions getOptions() {
        return options;
    }

    @NonNull
    @Override
    public LinkClient getResponseSecret() {
        // Responses use the long-link client, requests use the active client, and the cipher uses
        // the default client.
        return dataHelper.getLongLinkClient();
    }

    @NonNull
    @Override
    public BaseLinkClient getSecretCipher() {
        return dataHelper.getDefaultClient();
    }

    @Override
    public List<LinkEventListener.Factory> eventListenerFactories() {
        return eventListenerFactories;
    }

    @Override
    public int getId() {
        return options.getId();
    }

    @Override
    public List<Interceptor> getInterceptors() {
        // Returns the live list including ClientAwareInterceptor, not the shorter list RealLink
        // was built with.
        return interceptors;
    }

    @Override
    public IRequestDataConverter getRequestDataConverter() {
        return options.getRequestDataConverter();
    }

    @Override
    public int getRequestTimeout() {
        return options.getRequestTimeout();
    }
}
