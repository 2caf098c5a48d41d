/*
 * Manages one TCP connection to the host and port in a CoreConnectionInfo. connect cancels any
 * earlier attempt under the object monitor and starts a ConnectThread. That thread creates and
 * connects the socket, installs it and starts the dispatcher's sender and receiver, all while
 * holding connectLock, so waitForConnect can block on connectCondition until the attempt ends.
 * connect and disconnect both go through closeConnection, which cancels the thread, stops the
 * dispatcher at most once per listen and closes the socket. When the dispatcher reports a dead
 * channel, notifyChannelDead passes it on to the ChannelDeadListener.
 */
package app.drariro.connection;

import android.os.SystemClock;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.core.bean.CoreConnectionInfo;
import com.mi.drariro.core.connection.BaseCoreCallDispatcher;
import com.mi.drariro.core.connection.BaseCoreConnection;
import com.mi.drariro.core.connection.CoreConnectionOptions;
import com.mi.drariro.core.connection.ICoreCallDispatcher;
import com.mi.drariro.core.connection.ICoreSocketFactory;
import com.mi.drariro.core.exception.CoreException;
import com.mi.drariro.core.exception.EmptyException;
import com.mi.drariro.core.utils.CoreUtils;
import com.mi.drariro.log.DrariRoLog;

import text.TextBuilder2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TcpConnection extends BaseCoreConnection {
    public final AtomicInteger connectThreadCounter;
    public final CoreConnectionInfo connectionInfo;
    public final ChannelDeadListener channelDeadListener;
    public final BaseCoreCallDispatcher callDispatcher;
    /**
     * True whenever the dispatcher is not listening. startListening clears it and closeConnection
     * sets it again after stopListen, so stopListen runs once per listen.
     */
    public final AtomicBoolean listenStopped = new AtomicBoolean(true);
    /**
     * Held by the connect thread for its whole attempt; waitForConnect takes it to wait on
     * connectCondition, which the thread signals before unlocking.
     */
    public final Lock connectLock = new ReentrantLock();
    public final Condition connectCondition = connectLock.newCondition();
    /**
     * Holds the active flag of the last disconnect; connect resets it to false.
     */
    public volatile boolean disconnectActive = false;
    /**
     * Set by the connect thread before it releases the lock, while notifyConnected runs only after
     * that, so waitForConnect checks this flag as well as the state.
     */
    public volatile boolean connectSucceeded = false;
    public ICoreSocketFactory socketFactory;
    /**
     * The attempt in progress, if any. connect replaces it under the object monitor and
     * closeConnection clears it.
     */
    public volatile ConnectThread connectThread;
    /**
     * Set under the object monitor by the connect thread, and only after a successful connect.
     */
    public volatile Socket socket;

    public TcpConnection(@NonNull AtomicInteger connectThreadCounter,
                         @NonNull CoreConnectionInfo connectionInfo,
                         @NonNull CoreConnectionOptions connectionOptions,
                         @Nullable BaseCoreCallDispatcher callDispatcher,
                         @NonNull ChannelDeadListener channelDeadListener) {
        super(connectionOptions);
        this.connectThreadCounter = connectThreadCounter;
        this.connectionInfo = connectionInfo;
        this.channelDeadListener = channelDeadListener;
        // A null dispatcher falls back to a DefaultCallDispatcher built with the same options.
        if (callDispatcher != null) {
            this.callDispatcher = callDispatcher;
        } else {
            this.callDispatcher = new DefaultCallDispatcher(connectionOptions);
        }
    }

    public static AtomicInteger getConnectThreadCounter(TcpConnection connection) {
        return connection.connectThreadCounter;
    }

    @Override
    public ICoreCallDispatcher getCallDispatcher() {
        return callDispatcher;
    }

    @Override
    public boolean isConnected() {
        return getCurrentState() == 2;
    }

    @Override
    public boolean isDisconnectedProactive() {
        return disconnectActive && getCurrentState() == 4;
    }

    @Override
    @MainThread
    public void connect(boolean reconnect) {
        connect(reconnect, 0);
    }

    @Override
    public void connect(boolean reconnect, int delay) {
        ConnectThread thread;
        synchronized (TcpConnection.this) {
            // Does nothing while connected or in state 1, so repeated calls do not start
            // overlapping connect threads.
            if (isConnected() || getCurrentState() == 1) {
                return;
            }
            disconnectActive = false;
            // Clears any earlier thread, listening session and socket first; EmptyException is the
            // non-manual reason handed to stopListen for pending calls.
            closeConnection(false, new EmptyException());
            CoreConnectionInfo info = connectionInfo;
            // The factory is created lazily once and reused for later attempts.
            if (socketFactory == null) {
                socketFactory = new DefaultSocketFactory(TcpConnection.this);
            }
            ICoreSocketFactory factory = socketFactory;
            connectThread = new ConnectThread(info, factory, reconnect, delay);
            thread = connectThread;
        }
        // Called outside the monitor and before the thread starts, so it comes before that
        // thread's connected or failed notice.
        notifyConnecting(reconnect);
        thread.start();
    }

    @Override
    public void disconnect(boolean active, @Nullable CoreException e) {
        // The same derived error goes to the disconnecting notice, to closeConnection and to the
        // disconnected notice.
        CoreException error = CoreUtils.safeProactiveException(active, e);
        notifyDisconnecting(active, error);
        synchronized (TcpConnection.this) {
            disconnectActive = active;
            closeConnection(active, error);
        }
        notifyDisconnected(active, error);
    }

    @Override
    public void notifyChannelDead(@NonNull CoreException exception) {
        ChannelDeadListener l = channelDeadListener;
        if (l != null) {
            l.onChannelDead(exception);
        }
    }

    // Waits on the connect thread's lock and condition until it finishes or the timeout runs out.
    @Override
    public boolean waitForConnect(int timeoutMilli) {
        // Answers at once when already connected, and returns false at once in any state other
        // than 1, the only state in which connect holds off a new attempt.
        if (isConnected()) {
            return true;
        }
        if (getCurrentState() != 1) {
            return false;
        }
        long startMills;
        long leftMills = timeoutMilli;
        boolean locked = false;
        try {
            startMills = SystemClock.elapsedRealtime();
            // With timeoutMilli 3000, if the lock takes 1200 ms to get, the condition wait gets
            // the remaining 1800 ms; if the lock is not acquired within 3000 ms, the result comes
            // straight from the final check.
            if (connectLock.tryLock(leftMills, TimeUnit.MILLISECONDS)) {
                locked = true;
                long diffMills = SystemClock.elapsedRealtime() - startMills;
                leftMills = leftMills - diffMills;
                // The await is skipped if the attempt has already finished, because the thread
                // signals only once and a late wait would use up the whole remainder.
                if (!isConnected() && !connectSucceeded && leftMills > 0) {
                    connectCondition.await(leftMills, TimeUnit.MILLISECONDS);
                }
            }
        } catch (InterruptedException e) {
            // An interrupt is only logged, and the method still returns the current result.
            DrariRoLog.get(getId()).e("CoreTcpConnection", "wait connect error:%s",
                    e.toString());
        } finally {
            if (locked) {
                connectLock.unlock();
            }
        }
        return isConnected() || connectSucceeded;
    }

    public final void closeConnection(boolean isManual, @NonNull CoreException exception) {
        connectSucceeded = false;
        // cancelled is set under the thread's monitor and the thread is interrupted, which cuts
        // short its delay sleep; once the thread sees cancelled, it sends no notifications.
        if (connectThread != null) {
            synchronized (connectThread) {
                connectThread.cancelled = true;
            }
            connectThread.interrupt();
            connectThread = null;
        }
        if (callDispatcher != null) {
            if (!listenStopped.get()) {
                // stopListen fails pending calls, and listenStopped keeps a second close from
                // doing it again.
                callDispatcher.stopListen(this, isManual, exception);
                listenStopped.getAndSet(true);
            }
        }
        if (socket != null) {
            try {
                // A close error is only printed; the field is cleared either way.
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }

    public static void startListening(TcpConnection ci, Socket socket)
            throws Exception {
        Objects.requireNonNull(ci);
        // Returns without starting in states 3 and 4 or for a null socket, and then leaves
        // listenStopped set, so closeConnection will not call stopListen.
        if ((socket == null) || (ci.getCurrentState() == 3)
                || (ci.getCurrentState() == 4)) {
            return;
        }
        // Cleared before startListen so that a later closeConnection stops the new sender and
        // receiver.
        ci.listenStopped.getAndSet(false);
        BaseCoreCallDispatcher dispatcher = ci.callDispatcher;
        if (dispatcher != null) {
            dispatcher.startListen(ci, socket.getInputStream(),
                    socket.getOutputStream());
        }
    }

    public class ConnectThread extends Thread {
        public final boolean mReconnect;
        public final CoreConnectionInfo mCoreConnectionInfo;
        public final ICoreSocketFactory mCoreSocketFactory;
        public final int mDelay;
        public volatile boolean cancelled = false;

        public ConnectThread(@NonNull CoreConnectionInfo connectionInfo,
                             @NonNull ICoreSocketFactory socketFactory,
                             boolean reconnect,
                             int delay) {
            // Each thread's name comes from the next value of the shared counter.
            super(TextBuilder2.newBuilder("")
                    .append(getConnectThreadCounter(TcpConnection.this).getAndIncrement())
                    .toString());
            mCoreConnectionInfo = connectionInfo;
            mCoreSocketFactory = socketFactory;
            mReconnect = reconnect;
            mDelay = delay;
        }

        @Override
        public void run() {
            super.run();
            // An attempt cancelled before it runs returns without locking or notifying.
            if (cancelled) {
                return;
            }
            boolean connectSuccess = false;
            Exception connectException = null;
            String ip = "";
            int id = TcpConnection.this.getId();
            DrariRoLog.get(id).d("CoreTcpConnection", getName() + " work start.");
            try {
                Socket socket = null;
                try {
                    // The lock is held through the delay and the whole connect, so a
                    // waitForConnect caller cannot check or wait until this attempt ends.
                    connectLock.lock();
                    if (mDelay > 0) {
                        try {
                            Thread.sleep(mDelay);
                        } catch (InterruptedException ignored) {

                        }
                    }
                    // Checked again after the delay because closeConnection may have cancelled the
                    // attempt during the sleep; this return still passes through the finally that
                    // signals and unlocks.
                    if (cancelled) {
                        return;
                    }
                    String connectIp = mCoreConnectionInfo.getIp();
                    int port = mCoreConnectionInfo.getPort();
                    try {
                        socket = mCoreSocketFactory.createSocket();
                    } catch (Exception e) {
                        DrariRoLog.get(id).e("CoreTcpConnection", "create Socket exception:%s",
                                e.toString());
                        // Any factory error becomes an IllegalStateException, which the outer
                        // catch records as the connect failure.
                        throw new IllegalStateException("Socket create error.");
                    }
                    try {
                        // Blocks for up to the configured connect timeout; TCP_NODELAY then turns
                        // off Nagle batching so small frames go out at once.
                        socket.connect(new InetSocketAddress(connectIp, port),
                                getConnectionOptions().getConnectTimeout());
                        socket.setTcpNoDelay(true);
                    } catch (IOException e) {
                        // A failure after cancellation is not recorded, since nobody is waiting
                        // for this attempt any more.
                        if (cancelled) {
                            CoreUtils.closeSocket(socket);
                        } else {
                            connectException = e;
                        }
                    }
                    if (cancelled || connectException != null) {
                        CoreUtils.closeSocket(socket);
                    } else {
                        // The socket is published under the monitor that connect and disconnect
                        // use, and listening starts before connectSucceeded is set.
                        synchronized (TcpConnection.this) {
                            TcpConnection.this.socket = socket;
                        }
                        TcpConnection.startListening(TcpConnection.this, socket);
                        connectSuccess = true;
                        connectSucceeded = true;
                        DrariRoLog.get(id).i("CoreTcpConnection", "socket is connected.");
                        // ip stays empty when the socket reports no remote address.
                        InetAddress address = socket.getInetAddress();
                        if (address != null) {
                            ip = address.getHostAddress();
                        }
                    }
                } catch (Exception e) {
                    DrariRoLog.get(id).e("CoreTcpConnection",
                            "ConnectionThread connect error:" + e.toString());
                    // Errors after cancellation are swallowed, so a cancelled attempt reports
                    // nothing.
                    if (!cancelled) {
                        connectException = e;
                        connectSuccess = false;
                    }
                }
            } finally {
                // Signalled before unlocking, so any waitForConnect caller wakes and checks the
                // result once it gets the lock.
                connectCondition.signalAll();
                connectLock.unlock();
            }
            // Notices are sent only after the lock is released, and a cancellation at any earlier
            // point suppresses them.
            if (cancelled) {
                return;
            }
            if (connectSuccess) {
                notifyConnected(mReconnect, ip);
            } else {
                // The failure reason is wrapped with code -1003 before listeners see it.
                notifyConnectFailed(mReconnect,
                        CoreUtils.safeException(-1003, connectException));
            }
            DrariRoLog.get(id).d("CoreTcpConnection", getName() + " work stop.");
        }
    }
}
