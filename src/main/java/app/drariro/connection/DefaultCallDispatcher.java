/*
 * Matches outgoing calls to their responses on one connection by sequence id. send records a call
 * in the pending map when its request needs a response and has a non-empty seq id, resets its
 * receive state, hands it to the sender and notifies observers. startListen creates a sender and
 * receiver on the socket streams, and their write, read and channel-dead callbacks come back here.
 * A read whose seq id matches a pending call completes and removes that call; any other read is
 * reported as an unmatched read. stopListen stops both workers and fails every call still pending.
 */
package app.drariro.connection;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.core.LinkCall;
import com.mi.drariro.core.Request;
import com.mi.drariro.core.Response;
import com.mi.drariro.core.connection.BaseCoreCallDispatcher;
import com.mi.drariro.core.connection.BaseCoreConnection;
import com.mi.drariro.core.connection.CoreConnectionOptions;
import com.mi.drariro.core.connection.ICoreConnection;
import com.mi.drariro.core.connection.IRequestData;
import com.mi.drariro.core.connection.RealLinkCall;
import com.mi.drariro.core.connection.io.CoreReceiver;
import com.mi.drariro.core.connection.io.CoreSender;
import com.mi.drariro.core.exception.ConnectionClosedByManualException;
import com.mi.drariro.core.exception.CoreException;
import com.mi.drariro.core.utils.CoreUtils;
import com.mi.drariro.log.DrariRoLog;

import java.util.concurrent.ConcurrentHashMap;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class DefaultCallDispatcher extends BaseCoreCallDispatcher {
    /** <seqId,reqCall> */
    public final Map<String, RealLinkCall> mPendingCalls = new ConcurrentHashMap<>();
    /**
     * Null before startListen and again after stopListen; while it is null, send still caches and
     * notifies the call but writes nothing.
     */
    public CoreSender mSender;
    public CoreReceiver mReceiver;

    public DefaultCallDispatcher(@NonNull CoreConnectionOptions connectionOptions) {
        super(connectionOptions);
    }

    @Override
    public void send(@Nullable ICoreConnection con, @Nullable RealLinkCall call) {
        // A failure while reading the request is only logged, so the send goes ahead without the
        // call being cached.
        try {
            String seqId = null;
            Request request = call.request();
            boolean isNeedResponse = request.isNeedResponse();
            IRequestData requestData = request.getRequestData();
            if (requestData != null) {
                seqId = requestData.getSeqId();
            }
            // Calls that need no response, or that have no seq id, are never tracked, so no later
            // read can complete them.
            if (isNeedResponse && !TextUtils.isEmpty(seqId)) {
                mPendingCalls.put(seqId, call);
            }
        } catch (Throwable e) {
            DrariRoLog.get(getId()).e("CoreCallDispatcher", "CoreCallDispatcher cacheCall error:%s",
                    e.toString());
        }
        if (call != null) {
            // The reset happens before the sender gets the call, so it cannot wipe a response that
            // has already arrived.
            call.resetReceiveData();
        }
        if (mSender != null) {
            mSender.send(call);
        }
        notifyCallSend(con, call);
    }

    @Override
    public void startListen(@NonNull BaseCoreConnection con, InputStream in, OutputStream out) {
        // Each start draws a fresh number from the shared counter, and the sender and receiver of
        // one session share it.
        int id = getSendAndReceiverCounter().getAndIncrement();
        mSender = new CoreSender(id, con, out, getConnectionOptions(), this);
        mReceiver = new CoreReceiver(id, con, in, getConnectionOptions(), this);
        mSender.start();
        mReceiver.start();
    }

    @Override
    public void stopListen(@NonNull BaseCoreConnection con, boolean isManual, @NonNull CoreException coreException) {
        DrariRoLog.get(getId()).i("CoreCallDispatcher", "stopListen...isManual:%b,error:%s",
                isManual, coreException.toString());
        if (mSender != null) {
            mSender.stop();
            mSender = null;
        }
        if (mReceiver != null) {
            mReceiver.stop();
            mReceiver = null;
        }
        // A manual close gives each pending call its own new exception with code -1011; otherwise
        // all of them get the exception that stopped the connection.
        for (RealLinkCall entry : mPendingCalls.values()) {
            if (entry != null) {
                entry.failed(isManual
                        ? new ConnectionClosedByManualException(-1011, "CoreCallDispatcher:connection closed by manual.")
                        : coreException);
            }
        }
        // Cleared only after every pending call has been failed, so no call is left waiting for a
        // response that cannot arrive.
        mPendingCalls.clear();
    }

    @Override
    public void writeComplete(@NonNull BaseCoreConnection con, @NonNull RealLinkCall sentCall) {
        sentCall.sendDataSuccess();
        notifyWriteCallSuccess(con, sentCall);
    }

    @Override
    public void writeFail(@NonNull BaseCoreConnection con, @Nullable RealLinkCall failedCall, Throwable e) {
        // The write error is wrapped with code -1002, and the call leaves the pending map so a
        // late reply cannot complete it.
        failedCall.sendDataFail(CoreUtils.safeException(-1002, e));
        removePendingCall(failedCall);
    }

    @Override
    public void writeChannelDead(@NonNull BaseCoreConnection con, CoreException coreException) {
        // Both channel-dead hooks tell the connection first, then stop listening as a non-manual
        // close, which fails all pending calls with the same error.
        con.notifyChannelDead(coreException);
        stopListen(con, false, coreException);
    }

    @Override
    public void readFail(@NonNull BaseCoreConnection con, @Nullable String seqId, Exception e, long startTs,
                         long endTs) {
        CoreException ce = CoreUtils.safeException(-1001, e);
        if (!TextUtils.isEmpty(seqId)) {
            // remove rather than get, so a call is completed at most once; a seq id with no
            // pending call falls through to notifyReadCallFail.
            RealLinkCall pendingCall = mPendingCalls.remove(seqId);
            if (pendingCall != null) {
                pendingCall.receiveDataFail(ce);
                notifyResponseFail(con, seqId, ce);
                return;
            }
        }
        notifyReadCallFail(con, seqId, ce);
    }

    @Override
    public void readComplete(@NonNull BaseCoreConnection con, @Nullable String seqId, byte[] headerData,
                             byte[] bodyData, long startTs, long endTs) {
        if (!TextUtils.isEmpty(seqId)) {
            RealLinkCall pendingCall = mPendingCalls.remove(seqId);
            if (pendingCall != null) {
                // For example, a frame with seq id "7" while the map holds "7" completes that call
                // and deletes the entry; a second frame with "7" then goes to
                // notifyReadCallSuccess.
                Response response = new Response(seqId, headerData, bodyData, true);
                pendingCall.receiveData(response, startTs, endTs);
                notifyResponseSuccess(con, seqId, headerData, bodyData);
                return;
            }
        }
        notifyReadCallSuccess(con, seqId, headerData, bodyData);
    }

    @Override
    public void finish(@Nullable ICoreConnection con, @Nullable RealLinkCall call) {
        // Drops a finished call's pending entry by the same rule send uses to add it.
        removePendingCall(call);
    }

    @Override
    public void readChannelDead(@NonNull BaseCoreConnection con, @NonNull CoreException error) {
        con.notifyChannelDead(error);
        stopListen(con, false, error);
    }

    /**
     * Builds the key from the request the same way send does, so a call that was never cached
     * changes nothing; any exception while reading the request is swallowed.
     */
    public final void removePendingCall(LinkCall linkCall) {
        if (linkCall == null) {
            return;
        }
        try {
            String seqId = null;
            Request request = linkCall.request();
            boolean needResponse = request.isNeedResponse();
            IRequestData requestData = request.getRequestData();
            if (requestData != null) {
                seqId = requestData.getSeqId();
            }
            if (needResponse && !TextUtils.isEmpty(seqId)) {
                mPendingCalls.remove(seqId);
            }
        } catch (Throwable ignore) {

        }
    }
}
