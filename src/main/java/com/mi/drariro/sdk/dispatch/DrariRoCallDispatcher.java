/*
 * Sends request calls over connections and routes each write and read outcome back to the call and
 * to a listener registered for its connection. Each connection gets a Pipeline with its own sender
 * and receiver. Calls that expect a response are tracked by seqId, both in the pipeline and in the
 * dispatcher-wide seqIdCalls map. Other calls go into noResponseCalls sets. With QoS enabled, sent
 * calls also wait in a DelayQueue, and one consumer thread resends each call on currentConnection
 * until its retry limit is reached. After a connection dies without manual close,
 * onClientConnected resends the calls still tracked.
 */
package com.mi.drariro.sdk.dispatch;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.core.CoreLinkClient;
import com.mi.drariro.core.ICoreLinkClient;
import com.mi.drariro.core.Response;
import com.mi.drariro.core.connection.BaseCoreCallDispatcher;
import com.mi.drariro.core.connection.BaseCoreConnection;
import com.mi.drariro.core.connection.CoreConnectionOptions;
import com.mi.drariro.core.connection.ICoreConnection;
import com.mi.drariro.core.connection.ICoreReaderDispatcher;
import com.mi.drariro.core.connection.ICoreWriterDispatcher;
import com.mi.drariro.core.connection.IRequestData;
import com.mi.drariro.core.connection.OnCallEventListener;
import com.mi.drariro.core.connection.RealLinkCall;
import com.mi.drariro.core.connection.io.BaseLoopThread;
import com.mi.drariro.core.connection.io.CoreReceiver;
import com.mi.drariro.core.connection.io.CoreSender;
import com.mi.drariro.core.exception.ConnectionClosedByManualException;
import com.mi.drariro.core.exception.ConnectionClosedException;
import com.mi.drariro.core.exception.CoreException;
import com.mi.drariro.core.utils.CoreUtils;
import com.mi.drariro.log.DrariRoLog;
import com.mi.drariro.sdk.aidl.PacketData;
import com.mi.drariro.sdk.data.DrariRoOptions;

import java.util.concurrent.ConcurrentHashMap;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DrariRoCallDispatcher extends BaseCoreCallDispatcher {

    public final DrariRoOptions                                 options;
    /**
     * Dispatcher-wide registry of calls awaiting a response, across all pipelines. A passive
     * stopListen leaves it intact, so onClientConnected can resend these calls on the next
     * connection.
     */
    public final ConcurrentHashMap<String, RealLinkCall>       seqIdCalls          = new ConcurrentHashMap<>();
    /**
     * Dispatcher-wide set of calls sent without needing a response or without a seqId. Entries
     * leave through completeCall or an active stopListen.
     */
    public final Set<RealLinkCall>                             noResponseCalls     = anet.channel.appmonitor.b_2.a();
    /**
     * One Pipeline per connection: startListen replaces the entry and stopListen removes it.
     * sendCall drops any call whose connection has no entry here.
     */
    public final ConcurrentHashMap<ICoreConnection, Pipeline>  pipelines           = new ConcurrentHashMap<>();
    /**
     * Written by onClientConnected. QoS resends always go to this connection, not to the one the
     * call was first sent on.
     */
    public volatile ICoreConnection                            currentConnection   = null;
    /**
     * Ordered by remaining delay. take() blocks until the head's timestamp + timeout has passed.
     */
    public final DelayQueue<PacketCall>                        retryQueue          = new DelayQueue<>();
    /**
     * Keyed by call uuid and holding the same PacketCall objects as retryQueue, so removeRetryCall
     * can drop a call from both.
     */
    public final ConcurrentHashMap<String, PacketCall>         retryCalls          = new ConcurrentHashMap<>();
    /**
     * Holds seqIds completed while QoS is on. readComplete uses it to stay silent about late
     * duplicate replies, and sendCall empties it once per five-minute window.
     */
    public final Set<String>                                   expiredSeqIds       = anet.channel.appmonitor.b_2.a();
    /**
     * elapsedRealtime at the start of the current expiry window; 0 means no window has started
     * yet.
     */
    public volatile long                                       qosWindowStart = 0;
    /**
     * Set by a passive stopListen and consumed by the next onClientConnected.
     */
    public final AtomicBoolean                                 resendPending       = new AtomicBoolean(false);
    /**
     * Created and cleared only inside synchronized(this) blocks in startListen and stopListen.
     */
    public volatile QosConsumerThread                          qosThread;


    public final ConcurrentHashMap<ICoreConnection, OnCallEventListener>   eventListeners      = new ConcurrentHashMap<>();

    public DrariRoCallDispatcher(@NonNull DrariRoOptions options) {
        // Read and write packages are both 2 * 1024 = 2048 bytes. The remaining limits come from
        // DrariRoOptions.
        super(new CoreConnectionOptions.Builder(options.getId())
                .setReaderProtocol(options.getReaderProtocol())
                .setWritePackageBytes(2 * 1024)
                .setReadPackageBytes(2 * 1024)
                .setMaxReadDataMB(options.getMaxReadDataMB())
                .setMaxWriteDataMB(options.getMaxWriteDataMB())
                .setConnectTimeout(options.getConnectTimeout())
                .setResendWhenNetChangedEnable(options.isResendWhenNetChangedEnable())
                .build());
        // Kept for the isQoSEnable checks made on send, read, stop and retry cleanup.
        this.options = options;
    }

    /**
     * Retry state for one call, made Delayed so that it can sit in retryQueue until its next
     * resend is due.
     */
    public static class PacketCall implements Delayed {

        public final RealLinkCall  call;
        /**
         * One third of the call timeout in milliseconds, rounded down by integer division: for
         * example, 10000 ms gives 3333 ms between resend attempts.
         */
        public final long          timeout;
        /**
         * Must be set before each add to retryQueue; with the default 0 the delay would already be
         * negative, and the call would be taken at once.
         */
        public long                timestamp;
        /**
         * Counts resends already queued. sendCall raises it and sendQosPacket stops at 2.
         */
        public volatile int        retryTimes      = 0;

        public PacketCall(@NonNull RealLinkCall call) {
            this.call = call;
            this.timeout = call.getTimeout() / 3;
        }

        @Override
        public long getDelay(@NonNull TimeUnit unit) {
            // Remaining milliseconds until due, for example timestamp 1000, timeout 3000 and now
            // 2500 give 1500. Zero or a negative value means take() can return it.
            return unit.convert(timestamp + timeout - SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(@NonNull Delayed o) {
            // Orders by remaining delay so that the soonest-due call is at the head of retryQueue.
            return (int) (this.getDelay(TimeUnit.MILLISECONDS) - o.getDelay(TimeUnit.MILLISECONDS));
        }

        @NonNull
        @Override
        public String toString() {
            return "PacketCall{" +
                    "call uuid=" + call.uuid() +
                    ", timeout=" + timeout +
                    ", timestamp=" + timestamp +
                    ", retryTimes=" + retryTimes +
                    '}';
        }
    }

    /**
     * Sender/receiver pair for one connection, plus the calls sent through it that have not yet
     * finished.
     */
    public static class Pipeline {

        public final CoreSender                                    sender;
        /**
         * Keyed by seqId. readComplete and readFail remove entries from it to match each response
         * to its call.
         */
        public final ConcurrentHashMap<String, RealLinkCall>       pendingCalls    = new ConcurrentHashMap<>();
        public final Set<RealLinkCall>                             noResponseCalls = anet.channel.appmonitor.b_2.a();
        public final CoreReceiver                                  receiver;
        public final int                                           pipelineNum;

        public Pipeline(int pipelineNum,
                 @NonNull BaseCoreConnection connection,
                 InputStream inputStream,
                 OutputStream outputStream,
                 CoreConnectionOptions options,
                 ICoreWriterDispatcher writerDispatcher,
                 ICoreReaderDispatcher readerDispatcher) {
            this.pipelineNum = pipelineNum;
            // Both loops are only built here; startListen starts them and stopListen or a
            // replacing startListen stops them.
            this.sender = new CoreSender(pipelineNum, connection, outputStream, options, writerDispatcher);
            this.receiver = new CoreReceiver(pipelineNum, connection, inputStream, options, readerDispatcher);
        }

        /**
         * With manual set, any passed exception is replaced by a manual-close exception (-1011).
         * Otherwise a null exception becomes a generic closed exception (-1010). A null call is
         * ignored.
         */
        public final void failCall(RealLinkCall call, boolean manual, @Nullable CoreException exception) {
            if (call == null) {
                return;
            }
            if (manual) {
                exception = new ConnectionClosedByManualException(-1011, "CoreCallDispatcher:connection closed by manual.");
            } else if (exception == null) {
                exception = new ConnectionClosedException(-1010, "connection closed.");
            }
            call.failed(exception);
        }

        @Nullable
        public String unregisterCall(@NonNull RealLinkCall nonNullRealCall) {
            String seqId;
            try {
                boolean needResponse = nonNullRealCall.isNeedResponse();
                seqId = nonNullRealCall.getSeqId();
                // Same test that sendCall uses to choose where the call was stored, so removal
                // mirrors insertion.
                if (!needResponse || TextUtils.isEmpty(seqId)) {
                    noResponseCalls.remove(nonNullRealCall);
                    return null;
                }
            } catch (Throwable throwable) {
                // If a call getter throws, the call stays in the pipeline, and completeCall
                // receives a null seqId.
                return null;
            }
            try {
                pendingCalls.remove(seqId);
            } catch (Throwable ignored) {
            }
            return seqId;
        }
    }

    /**
     * Single consumer of retryQueue, running while at least one pipeline exists and QoS is
     * enabled.
     */
    public static class QosConsumerThread extends BaseLoopThread {
        public final DrariRoCallDispatcher dispatcher;

        public QosConsumerThread(@NonNull DrariRoCallDispatcher dispatcher) {
            super("qos-thread");
            this.dispatcher = dispatcher;
        }

        @Override
        public void onLoop() throws Exception {
            if (dispatcher == null) {
                return;
            }
            try {
                // Blocks until the soonest PacketCall is due; an interrupt is swallowed instead of
                // propagated.
                PacketCall packetCall =
                        dispatcher.retryQueue.take();
                sendQosPacket(dispatcher, packetCall);
            } catch (InterruptedException ignored) {

            }
        }
    }

    @Override
    public void finish(@Nullable ICoreConnection connection, @Nullable RealLinkCall realCall) {
        if (connection == null || realCall == null) {
            return;
        }
        Pipeline pipeline = pipelines.get(connection);
        if (pipeline == null) {
            return;
        }
        String seqId = pipeline.unregisterCall(realCall);
        completeCall(seqId, realCall);
    }

    @Override
    public void notifyCallSend(@Nullable ICoreConnection connection, RealLinkCall realCall) {
        if (connection == null) {
            return;
        }
        OnCallEventListener listener = eventListeners.get(connection);
        if (listener != null) {
            listener.onCallSend(realCall);
        }
    }

    @Override
    public void notifyReadCallFail(@Nullable ICoreConnection connection, @Nullable String seqId, @NonNull CoreException exception) {
        if (connection == null) {
            return;
        }
        OnCallEventListener listener = eventListeners.get(connection);
        if (listener != null) {
            listener.onReadCallFail(seqId, exception);
        }
    }

    @Override
    public void notifyReadCallSuccess(@Nullable ICoreConnection connection, @Nullable String seqId, byte[] headBytes, byte[] bodyBytes) {
        if (connection == null) {
            return;
        }
        OnCallEventListener listener = eventListeners.get(connection);
        if (listener != null) {
            listener.onReadCallSuccess(seqId, headBytes, bodyBytes);
        }
    }

    @Override
    public void notifyResponseFail(@Nullable ICoreConnection connection, @Nullable String seqId, @NonNull CoreException exception) {
        if (connection == null) {
            return;
        }
        OnCallEventListener listener = eventListeners.get(connection);
        if (listener != null) {
            listener.onResponseFail(seqId, exception);
        }
    }

    @Override
    public void notifyResponseSuccess(@Nullable ICoreConnection connection, @Nullable String seqId, byte[] headBytes, byte[] bodyBytes) {
        if (connection == null) {
            return;
        }
        OnCallEventListener listener = eventListeners.get(connection);
        if (listener != null) {
            listener.onResponseSuccess(seqId, headBytes, bodyBytes);
        }
    }

    @Override
    public void notifyWriteCallSuccess(@Nullable ICoreConnection connection, @NonNull RealLinkCall realCall) {
        if (connection == null) {
            return;
        }
        OnCallEventListener listener = eventListeners.get(connection);
        if (listener != null) {
            listener.onWriteCallSuccess(realCall);
        }
    }

    @Override
    public void readChannelDead(@NonNull BaseCoreConnection connection, @NonNull CoreException exception) {
        connection.notifyChannelDead(exception);
        stopListen(connection, false, exception);
    }

    @Override
    public void readComplete(@NonNull BaseCoreConnection connection, @Nullable String seqId, byte[] headBytes, byte[] bodyBytes, long startReadTs, long endReadTs) {
        Pipeline pipeline = pipelines.get(connection);
        // Without a seqId or a pipeline, the data is only reported as a raw read; no call is
        // touched.
        if (seqId == null || TextUtils.isEmpty(seqId) || pipeline == null) {
            notifyReadCallSuccess(connection, seqId, headBytes, bodyBytes);
            return;
        }
        // remove, not get, so a second reply with the same seqId finds no call here.
        RealLinkCall call = pipeline.pendingCalls.remove(seqId);
        if (call != null) {
            call.receiveData(new Response(seqId, headBytes, bodyBytes, true), startReadTs, endReadTs);
            notifyResponseSuccess(connection, seqId, headBytes, bodyBytes);
        } else {
            // A reply whose seqId already completed under QoS (for example, the answer to both the
            // original and a resent copy) is a late duplicate and is not reported.
            if (!options.isQoSEnable() || !expiredSeqIds.contains(seqId)) {
                notifyReadCallSuccess(connection, seqId, headBytes, bodyBytes);
            }
        }
        // Falls back to seqIdCalls when this pipeline had no entry, so a call still tracked
        // dispatcher-wide also leaves the no-response and retry sets.
        completeCall(seqId, call != null ? call : seqIdCalls.get(seqId));
        DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "readCompleted...seqId:" + seqId + ",call:" + call);
    }

    @Override
    public void readFail(@NonNull BaseCoreConnection connection, @Nullable String seqId, Exception e, long startReadTs, long endReadTs) {
        // Read errors are wrapped with code -1001.
        CoreException exception = CoreUtils.safeException(-1001, e);
        Pipeline pipeline = pipelines.get(connection);
        if (seqId == null || TextUtils.isEmpty(seqId) || pipeline == null) {
            notifyReadCallFail(connection, seqId, exception);
            return;
        }
        RealLinkCall call = pipeline.pendingCalls.remove(seqId);
        if (call != null) {
            call.receiveDataFail(exception);
            notifyResponseFail(connection, seqId, exception);
        } else {
            notifyReadCallFail(connection, seqId, exception);
        }
        // Even when no call matched, the seqId is still removed from seqIdCalls.
        completeCall(seqId, call);
        DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "readFailed...current call count:" + (seqIdCalls.size() + noResponseCalls.size()));
    }

    @Override
    public void setOnCallEventListener(@Nullable ICoreConnection connection, @Nullable OnCallEventListener listener) {
        if (connection == null) {
            return;
        }
        if (listener == null) {
            eventListeners.remove(connection);
        } else {
            eventListeners.put(connection, listener);
        }
    }

    @Override
    public void startListen(@NonNull BaseCoreConnection connection, InputStream inputStream, OutputStream outputStream) {
        Pipeline oldPipeline = pipelines.remove(connection);
        if (oldPipeline != null) {
            oldPipeline.pendingCalls.clear();
            oldPipeline.noResponseCalls.clear();
            oldPipeline.sender.stop();
            oldPipeline.receiver.stop();
        }
        if (connection.getCurrentState() == 3 ||
            connection.getCurrentState() == 4) {
            return;
        }
        // The shared counter gives each pipeline a distinct number, which is passed to its sender
        // and receiver.
        int pipelineNum = getSendAndReceiverCounter().getAndIncrement();
        Pipeline pipeline = new Pipeline(pipelineNum, connection, inputStream, outputStream, getConnectionOptions(), this, this);
        pipeline.sender.start();
        pipeline.receiver.start();
        // Registered only after both loops start; until then sendCall finds no pipeline and drops
        // calls for this connection.
        pipelines.put(connection, pipeline);
        DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "startListen...current num:" + pipelineNum + ",connection:" + connection + ", pipeline:" + pipeline);
        DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "startListen...current pipeline size:" + pipelines.size() + ",data:" + pipelines);
        // Paired with the block in stopListen so that the consumer thread is started and stopped
        // under one lock.
        synchronized (this) {
            if (qosThread == null && options.isQoSEnable()) {
                qosThread = new QosConsumerThread(this);
                qosThread.start();
                DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "startListen...qos consumer started.");
            }
        }
    }

    @Override
    public void stopListen(@NonNull BaseCoreConnection connection, boolean active, @NonNull CoreException exception) {
        Pipeline pipeline = pipelines.remove(connection);
        if (pipeline != null) {
            if (!active) {
                pipeline.pendingCalls.clear();
                pipeline.noResponseCalls.clear();
                resendPending.getAndSet(true);
            } else {
                Set<RealLinkCall> calls = new HashSet<>();
                for (RealLinkCall call : pipeline.pendingCalls.values()) {
                    pipeline.failCall(call, true, exception);
                    calls.add(call);
                }
                for (RealLinkCall call : pipeline.noResponseCalls) {
                    pipeline.failCall(call, true, exception);
                    calls.add(call);
                }
                pipeline.pendingCalls.clear();
                pipeline.noResponseCalls.clear();
                // Dispatcher-wide entries are matched against the failed calls by object, and
                // their seqIds are marked expired so late replies are not reported.
                for (Map.Entry<String, RealLinkCall> entry : seqIdCalls.entrySet()) {
                    RealLinkCall val = entry.getValue();
                    if (calls.contains(val)) {
                        String key = entry.getKey();
                        seqIdCalls.remove(key);
                        removeRetryCall(val);
                        if (options.isQoSEnable()) {
                            expiredSeqIds.add(key);
                        }
                    }
                }
                for (RealLinkCall call : noResponseCalls) {
                    if (calls.contains(call)) {
                        noResponseCalls.remove(call);
                        removeRetryCall(call);
                    }
                }
            }
            pipeline.sender.stop();
            pipeline.receiver.stop();
        }
        DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "stopListen...current num:" + (pipeline == null ? -1 : pipeline.pipelineNum) + ",connState:" + connection.getCurrentState() + ",connection:" + connection + ", pipeline:" + pipeline);
        DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "stopListen...current pipeline size:" + pipelines.size() + ",data:" + pipelines);
        synchronized (this) {
            // Once the last pipeline is gone, the consumer thread stops and every pending retry is
            // discarded.
            if (pipelines.size() == 0 && qosThread != null && options.isQoSEnable()) {
                qosThread.stop();
                qosThread = null;
                DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "stopListen...qos consumer stopped.queue size:" + retryQueue.size() + ",map size:" + retryCalls.size());
                retryQueue.clear();
                retryCalls.clear();
            }
        }
    }

    @Override
    public void writeChannelDead(@NonNull BaseCoreConnection connection, CoreException exception) {
        connection.notifyChannelDead(exception);
        stopListen(connection, false, exception);
    }

    @Override
    public void writeComplete(@NonNull BaseCoreConnection connection, @NonNull RealLinkCall call) {
        call.sendDataSuccess();
        notifyWriteCallSuccess(connection, call);
    }

    @Override
    public void writeFail(@NonNull BaseCoreConnection connection, @Nullable RealLinkCall realCall, Throwable throwable) {
        if (realCall == null) {
            return;
        }
        Pipeline pipeline = pipelines.get(connection);
        if (pipeline == null) {
            return;
        }
        // Write errors are wrapped with code -1002 before the call is unregistered.
        realCall.sendDataFail(CoreUtils.safeException(-1002, throwable));
        String seqId = pipeline.unregisterCall(realCall);
        completeCall(seqId, realCall);
        DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "writeFailed...current call count:" + (seqIdCalls.size() + noResponseCalls.size()));
    }

    /**
     * The client must be a non-null CoreLinkClient: the cast and getCoreConnection would throw
     * otherwise.
     */
    public void onClientConnected(@Nullable ICoreLinkClient client) {
        synchronized (this) {
            currentConnection = ((CoreLinkClient) client).getCoreConnection();
        }
        // Calls left over from a connection lost without manual close are sent again
        if (currentConnection != null && resendPending.get()) {
            DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "notifyConnected...current call count:" + (seqIdCalls.size() + noResponseCalls.size()));
            for (Map.Entry<String, RealLinkCall> entry : seqIdCalls.entrySet()) {
                RealLinkCall call = entry.getValue();
                if (call != null && !call.isInternal()) {
                    // Resent with needOfferQos false, so retry counters and queue positions stay
                    // as they were; internal calls are skipped.
                    sendCall(currentConnection, call, false);
                }
            }
            for (RealLinkCall call : noResponseCalls) {
                if (call != null && !call.isInternal()) {
                    sendCall(currentConnection, call, false);
                }
            }
        }
        // Cleared even when currentConnection is null, so tracked calls are resent at most once
        // per connection loss.
        resendPending.getAndSet(false);
    }

    /**
     * Registers the call in its pipeline and dispatcher-wide, hands it to the sender, and, if
     * asked, queues a QoS retry. Registration and retry handling run in finally, so they happen
     * even if sending throws.
     */
    public final void sendCall(@Nullable ICoreConnection connection, @Nullable RealLinkCall realCall, boolean needOfferQos) {
        if (connection == null || realCall == null) {
            return;
        }
        Pipeline pipeline = pipelines.get(connection);
        if (pipeline == null) {
            return;
        }
        if (options.isQoSEnable()) {
            synchronized (this) {
                if (qosWindowStart == 0) {
                    qosWindowStart = SystemClock.elapsedRealtime();
                }
            }
            long now = SystemClock.elapsedRealtime();
            // Expired seqIds live for one window of 5 * 60 * 1000 = 300000 ms. With a start of
            // 1000000, a send at 1300001 clears the set and starts a new window.
            if (now - qosWindowStart > 5 * 60 * 1000L) {
                expiredSeqIds.clear();
                synchronized (this) {
                    qosWindowStart = now;
                }
            }
        }
        DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "send...call:" + realCall);
        // Finished or canceled calls are cleaned up instead of sent.
        if (realCall.isFinished() || realCall.isCanceled()) {
            String seqId = pipeline.unregisterCall(realCall);
            completeCall(seqId, realCall);
            return;
        }
        String seqId = null;
        try {
            boolean needResponse = realCall.isNeedResponse();
            String callSeqId = realCall.getSeqId();
            // The call is registered before sender.send so a quick reply can already find it in
            // pendingCalls.
            if (needResponse && !TextUtils.isEmpty(callSeqId)) {
                seqId = callSeqId;
                pipeline.pendingCalls.put(seqId, realCall);
            } else {
                pipeline.noResponseCalls.add(realCall);
            }
            pipeline.sender.send(realCall);
        } catch (Throwable ignored) {
        } finally {
            // Dispatcher-wide registration also happens when send threw, so a later reconnect or
            // QoS retry can still resend the call.
            if (!TextUtils.isEmpty(seqId)) {
                seqIdCalls.put(seqId, realCall);
            } else {
                noResponseCalls.add(realCall);
            }

            // Only non-internal calls from paths with needOfferQos are retried. A
            // PacketRequestData with packetData can opt out through isNeedRetry; any other request
            // data is retried.
            if (needOfferQos && options.isQoSEnable() && !realCall.isInternal()) {
                IRequestData requestData = realCall.request().getRequestData();
                boolean needRetry = true;
                if (requestData instanceof PacketRequestData) {
                    PacketData packetData = ((PacketRequestData) requestData).packetData;
                    if (packetData != null) {
                        needRetry = packetData.isNeedRetry();
                    }
                }

                if (needRetry) {
                    String key = realCall.uuid();
                    PacketCall packetCall = retryCalls.get(key);
                    DrariRoLog.get(getId()).d("DrariRoCallDispatcher", "addOrUpdateRetrying...uuid:" + key + ",packet call:" + packetCall);
                    // The first send creates the entry. Each QoS resend comes back here:
                    // retryTimes goes 0 to 1, then 1 to 2. The entry due at 2 is dropped by
                    // sendQosPacket, so a call is resent at most twice.
                    if (packetCall == null) {
                        PacketCall newPacketCall = new PacketCall(realCall);
                        synchronized (newPacketCall) {
                            newPacketCall.timestamp = SystemClock.elapsedRealtime();
                        }
                        retryCalls.put(key, newPacketCall);
                        retryQueue.add(newPacketCall);
                    } else {
                        boolean canRetryTimes = packetCall.retryTimes < 2;
                        if (canRetryTimes) {
                            synchronized (packetCall) {
                                packetCall.retryTimes += 1;
                            }
                            synchronized (packetCall) {
                                packetCall.timestamp = SystemClock.elapsedRealtime();
                            }
                            retryQueue.add(packetCall);
                        } else {
                            // At the limit the call leaves retryCalls and is not queued again.
                            retryCalls.remove(realCall.uuid());
                        }
                    }
                }
            }
            // The listener hears of the send even when sending threw.
            notifyCallSend(connection, realCall);
        }
    }

    @Override
    public void send(@Nullable ICoreConnection connection, @Nullable RealLinkCall realCall) {
        sendCall(connection, realCall, true);
    }


    public static void sendQosPacket(DrariRoCallDispatcher dispatcher, PacketCall packetCall) {
        Objects.requireNonNull(dispatcher);
        if (packetCall == null) {
            return;
        }
        RealLinkCall call = packetCall.call;
        if (call != null) {
            DrariRoLog.get(dispatcher.getId()).d("DrariRoCallDispatcher", "send by qos.call uuid:" + call.uuid());
        } else {
            DrariRoLog.get(dispatcher.getId()).d("DrariRoCallDispatcher", "send by qos.packet call:" + packetCall.timeout);
        }
        // Counts below 2 resend through currentConnection; a null call is ignored by sendCall. At
        // the limit the entry is dropped from retryCalls.
        if (packetCall.retryTimes < 2) {
            dispatcher.sendCall(dispatcher.currentConnection, call, true);
        } else {
            if (call != null) {
                dispatcher.retryCalls.remove(call.uuid());
            }
        }
    }

    /**
     * A seqId is marked expired only if it was still in seqIdCalls, so a call completed twice is
     * recorded once.
     */
    public final void completeCall(@Nullable String seqId, @Nullable RealLinkCall call) {
        if (!TextUtils.isEmpty(seqId) && seqIdCalls.remove(seqId) != null && options.isQoSEnable()) {
            expiredSeqIds.add(seqId);
        }
        if (call != null) {
            noResponseCalls.remove(call);
            removeRetryCall(call);
        }
    }

    public final void removeRetryCall(@Nullable RealLinkCall call) {
        // With QoS off the retry maps are never filled, so there is nothing to remove.
        if (call == null || !options.isQoSEnable()) {
            return;
        }
        String key = call.uuid();
        PacketCall packetCall = retryCalls.remove(key);
        if (packetCall != null) {
            retryQueue.remove(packetCall);
        }
    }
}
