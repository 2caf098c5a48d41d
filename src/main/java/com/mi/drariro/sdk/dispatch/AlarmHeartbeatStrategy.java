/*
 * Keeps a long connection alive by sending heartbeat requests on an alarm-driven schedule whose
 * interval adapts to results. An alarm fires alarmListener, which calls heartbeat().
 * sendHeartbeat() stops the foreground alarm and sends one request at a time through activeCall.
 * Its callback either re-arms the alarm at a grown or clamped interval, or retries with a shorter
 * one until three failures report the connection dead. appStatusListener switches to a background
 * alarm when the app leaves the foreground; on return it heartbeats at once or posts
 * heartbeatCheckTask to confirm the schedule is on time. startHeartbeatEngine() must run first,
 * since heartbeat() requires running to be true.
 */
package com.mi.drariro.sdk.dispatch;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.core.CoreLinkClient;
import com.mi.drariro.core.IHeartbeatProtocol;
import com.mi.drariro.core.LinkCall;
import com.mi.drariro.core.LinkCallback;
import com.mi.drariro.core.Request;
import com.mi.drariro.core.Response;
import com.mi.drariro.core.connection.IRequestData;
import com.mi.drariro.core.connection.RealLinkCall;
import com.mi.drariro.core.exception.CanceledException;
import com.mi.drariro.core.exception.CoreException;
import com.mi.drariro.core.exception.HeartbeatException;
import com.mi.drariro.core.heartbeat.BaseHeartbeatStrategy;
import com.mi.drariro.core.heartbeat.OnHeartbeatDeadListener;
import com.mi.drariro.core.utils.CoreUtils;
import com.mi.drariro.log.DrariRoLog;
import com.mi.drariro.sdk.utils.DrariRoAlarmUtils;
import com.mi.drariro.sdk.utils.DrariRoAppLifecycle;
import com.mi.drariro.sdk.utils.OnAppStatusChangedListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AlarmHeartbeatStrategy extends BaseHeartbeatStrategy {
    private static final String TAG = "DrariRoHeartbeatStrategy";
    /**
     * Guards activeCall; being static, one lock is shared by every instance of this class, so
     * separate strategies also serialize against each other.
     */
    public static final Object lock = new Object();
    public final boolean backgroundEnabled;//是否开启后台心跳
    /**
     * Stays 0 until setInitInterval is called, and updateInterval uses it as the floor of
     * currentInterval.
     */
    public int initInterval;//初始化心跳间隔
    public int maxInterval;//最大心跳间隔
    public int increaseInterval;//心跳间隔增长步长
    public int decreaseInterval;//心跳间隔缩小步长

    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * The heartbeat call in flight, or null; it is set and cleared only under lock, and its
     * presence is what stops sendHeartbeat from starting a second request.
     */
    public volatile RealLinkCall activeCall;

    /**
     * Consecutive successes since the last reset; every third one grows the interval.
     */
    public final AtomicInteger successCount = new AtomicInteger(0);
    /**
     * Consecutive failures; a success resets it, and reaching 3 reports the connection dead.
     */
    public final AtomicInteger failureCount = new AtomicInteger(0);
    public final AtomicInteger currentInterval = new AtomicInteger(0);
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public final Handler handler;
    /**
     * elapsedRealtime of the last successful heartbeat response, compared against currentInterval
     * to tell whether the schedule has slipped; it stays 0 until the first success.
     */
    public final AtomicLong lastHeartbeatTime = new AtomicLong(0);
    /**
     * Set when the app returns to the foreground more than 300000 ms after the last success; the
     * next failure then reports the connection dead at once instead of retrying.
     */
    public volatile boolean intervalTooLong = false;

    public AlarmHeartbeatStrategy(@NonNull final CoreLinkClient coreLinkClient,
                                  @Nullable final IHeartbeatProtocol heartbeatProtocol,
                                  @NonNull final OnHeartbeatDeadListener onHeartbeatDeadListener,
                                  final boolean backgroundEnabled) {
        super(coreLinkClient, heartbeatProtocol, onHeartbeatDeadListener);
        this.backgroundEnabled = backgroundEnabled;
        // heartbeatCheckTask is posted on this handler, so it runs on the SDK looper's thread.
        handler = new Handler(CoreUtils.getDrariRoLooper());
    }

    public final DrariRoAlarmUtils.AlarmReceiveListener alarmListener = new DrariRoAlarmUtils.AlarmReceiveListener() {
        @Override
        public void onAlarmReceive(final long actionTag, final int pid, final PendingIntent intent) {
            DrariRoLog.get(getId()).d(TAG, "AlarmManager received,alarm id:" + actionTag + ",pid:" + pid);
            // The foreground alarm heartbeats while the app is in the foreground, and in the
            // background only if background heartbeats are enabled.
            if (actionTag == getAlarmId()) {
                if (backgroundEnabled || DrariRoAppLifecycle.get().isAppForeground()) {
                    heartbeat();
                }//else后台状态下关闭了后台心跳
            } else if (actionTag == getBackgroundAlarmId()) {
                if (backgroundEnabled) {
                    // The background alarm takes over: the foreground alarm is cancelled and the
                    // interval drops back to initInterval before the heartbeat, whose success
                    // re-arms the foreground alarm.
                    DrariRoAlarmUtils.stop(getAlarmId());
                    updateInterval(initInterval);
                    heartbeat();
                }//else 后台关闭了心跳，没必要收到后台心跳的回调
            }
        }
    };

    //检测心跳是否按照正常节奏进行(所设定的时间间隔)
    public final Runnable heartbeatCheckTask = new Runnable() {
        @Override
        public void run() {
            // Time since the last successful heartbeat; the schedule counts as healthy only if it
            // is within currentInterval and the foreground alarm is still registered.
            final long interval = SystemClock.elapsedRealtime() - lastHeartbeatTime.get();
            if (interval <= currentInterval.get() && DrariRoAlarmUtils.contains(getAlarmId())) {
                DrariRoLog.get(getId()).i(TAG, "check heartbeat task,heartbeat is ok.");//NOSONAR
            } else {
                // Otherwise the alarm missed or is gone: cancel it, heartbeat now, and restart
                // interval growth from initInterval with a zero success count.
                DrariRoAlarmUtils.stop(getAlarmId());
                DrariRoLog.get(getId()).i(TAG, "check heartbeat task, heartbeat not triggered, heartbeat now!");

                heartbeat();
                updateInterval(initInterval);
                successCount.getAndSet(0);
            }
        }
    };

    public final OnAppStatusChangedListener appStatusListener = new OnAppStatusChangedListener() {
        @Override
        public void onAppStatusChanged(final boolean isBackground) {
            if (isBackground) {
                if (backgroundEnabled) {
                    // The background alarm uses initInterval, not the adapted currentInterval.
                    DrariRoAlarmUtils.start(getBackgroundAlarmId(), initInterval);
                    DrariRoLog.get(getId()).i(TAG, "background heartbeat started.");//NOSONAR
                }
            } else {
                DrariRoAlarmUtils.stop(getBackgroundAlarmId());
                //距上次心跳超过当前间隔或 300s，或前台定时器不存在时，立即心跳
                final long interval = SystemClock.elapsedRealtime() - lastHeartbeatTime.get();
                // 30 * 10 * 1000L is 300000 ms; heartbeat now if the last success is older than
                // the current interval or than 300000 ms, or if the foreground alarm is not
                // registered.
                if (interval > currentInterval.get() || interval > 30 * 10 * 1000L || !DrariRoAlarmUtils.contains(getAlarmId())) {
                    //心跳没按时发出
                    DrariRoLog.get(getId()).w(TAG, "app in foreground, but latest heartbeat interval is too long, heartbeat now!");

                    // Past 300000 ms the connection is treated as suspect: intervalTooLong makes
                    // the very next failure fatal.
                    if (interval > 30 * 10 * 1000L) {
                        synchronized (AlarmHeartbeatStrategy.this) {
                            intervalTooLong = true;
                        }
                    }
                    DrariRoAlarmUtils.stop(getAlarmId());

                    heartbeat();
                    updateInterval(initInterval);
                    successCount.getAndSet(0);
                } else {
                    // The schedule looks on time, so wait out the rest of the interval plus 5000
                    // ms of slack and then verify; e.g. currentInterval 60000 with 45000 ms
                    // elapsed gives 15000 remaining and a 20000 ms delay.
                    final long checkInterval = currentInterval.get() - interval;
                    // Drops any check posted by an earlier foreground switch so only one is
                    // pending.
                    handler.removeCallbacks(heartbeatCheckTask);
                    final long delay = checkInterval > 0 ? 5000 + checkInterval : 5000;
                    DrariRoLog.get(getId()).i(TAG, "app in foreground,check heartbeat task with delay:%d", delay);
                    handler.postDelayed(heartbeatCheckTask, delay);
                }
            }
        }
    };

    @Override
    public void heartbeat() {
        // Both the engine flag and canHeartbeat must allow it; before startHeartbeatEngine or
        // after stopHeartbeatEngine running is false and nothing is sent.
        if (!(canHeartbeat() && running.get())) {
            DrariRoLog.get(getId()).w(TAG, "current can't heartbeat,link mode not LONG_CONNECTION or connection disconnect or heartEngine not start!");
            return;
        }
        sendHeartbeat();
    }

    @Override
    public void startHeartbeatEngine() {
        DrariRoLog.get(getId()).i(TAG, "start heartbeat engine.");
        if (canHeartbeat()) {
            // The engine starts only if canHeartbeat is true at this moment; otherwise running
            // stays false and heartbeat() refuses every call.
            running.getAndSet(true);

            updateInterval(initInterval);

            DrariRoAlarmUtils.registerAlarmReceiveListener(alarmListener);
            DrariRoAppLifecycle.get().registerAppStatusChangedListener(appStatusListener);

            if (DrariRoAppLifecycle.get().isAppForeground() || backgroundEnabled) {
                // No request is sent here; the first heartbeat waits for this alarm.
                DrariRoAlarmUtils.start(getAlarmId(), initInterval);
            } else {
                DrariRoLog.get(getId()).w(TAG, "start alarm failed, current in background and background heartbeat disabled.");
            }
        } else {
            DrariRoLog.get(getId()).w(TAG, "current can't heartbeat,link mode not LONG_CONNECTION or connection disconnect!");
        }
    }

    @Override
    public void stopHeartbeatEngine() {
        // Stopping an engine that is not running does nothing.
        if (!running.get()) {
            return;
        }
        // Removes any pending heartbeatCheckTask post.
        handler.removeCallbacksAndMessages(null);
        // running is cleared before the call is cancelled, so the cancelled call's callback sees
        // isHeartbeatActive() as false and neither retries nor reports death.
        running.getAndSet(false);

        synchronized (lock) {
            if (activeCall != null) {
                activeCall.cancel();
                activeCall = null;
            }
        }

        failureCount.getAndSet(0);
        successCount.getAndSet(0);
        retryCount.getAndSet(0);

        updateInterval(initInterval);

        DrariRoAlarmUtils.unregisterAlarmReceiveListener(alarmListener);
        DrariRoAppLifecycle.get().unregisterAppStatusChangedListener(appStatusListener);
        DrariRoAlarmUtils.stop(getAlarmId());
        // getId() + 30000 is the same id getBackgroundAlarmId() returns.
        DrariRoAlarmUtils.stop(getId() + 30000);
        DrariRoLog.get(getId()).i(TAG, "stop heartbeat engine.");
    }

    public void setInitInterval(final int initInterval) {
        // Non-positive values fall back to 30000 ms; the log prints the argument as passed, not
        // the stored value.
        this.initInterval = initInterval <= 0 ? 30000 : initInterval;
        DrariRoLog.get(getId()).d(TAG, "heartbeat init interval update:" + initInterval);
    }

    public void setMaxInterval(final int maxInterval) {
        // Non-positive values fall back to 270000 ms, the ceiling applied after each success.
        this.maxInterval = maxInterval <= 0 ? 270000 : maxInterval;
        DrariRoLog.get(getId()).d(TAG, "heartbeat max interval update:" + maxInterval);
    }

    public void setIncreaseInterval(final int increaseInterval) {
        // Non-positive values fall back to 15000 ms, added to the interval on every third success.
        this.increaseInterval = increaseInterval <= 0 ? 15000 : increaseInterval;
        DrariRoLog.get(getId()).d(TAG, "heartbeat increase interval update:" + increaseInterval);
    }

    public void setDecreaseInterval(final int decreaseInterval) {
        // Non-positive values fall back to 30000 ms, subtracted from the interval on each retried
        // failure.
        this.decreaseInterval = decreaseInterval <= 0 ? 30000 : decreaseInterval;
        DrariRoLog.get(getId()).d(TAG, "heartbeat decrease interval update:" + decreaseInterval);
    }

    public final void updateInterval(final int interval) {
        // Clamps from below at initInterval, so currentInterval is never shorter than it; with
        // initInterval 30000, a request for 15000 stores 30000.
        currentInterval.getAndSet(Math.max(interval, initInterval));
    }

    public final long getAlarmId() {
        //前台定时器
        return getId() + 100;
    }

    private long getBackgroundAlarmId() {
        //后台定时器
        return getId() + 30000;
    }

    private boolean isForegroundOrBackgroundEnabled() {
        return DrariRoAppLifecycle.get().isAppForeground() || backgroundEnabled;
    }

    public final void sendHeartbeat() {
        synchronized (lock) {
            // A call already created and executing means a heartbeat is in flight, so this request
            // is skipped.
            if (activeCall != null && activeCall.isExecuted()) {
                return;
            }
        }

        // Without a protocol there is no payload, which is reported as a dead heartbeat.
        @Nullable final IRequestData requestData =
                mHeartBeatProtocol == null ? null : mHeartBeatProtocol.getHeartbeatData(mCoreLinkClient);

        if (requestData == null) {
            final HeartbeatException exception = new HeartbeatException(-1015, "no heart data.");
            notifyHeartbeatDead(exception);
            return;
        }

        // The foreground alarm stays off while the request is in flight; only a successful
        // response re-arms it.
        DrariRoAlarmUtils.stop(getAlarmId());

        final RealLinkCall heartbeatCall;
        synchronized (lock) {
            // Checked again under the lock because another thread may have created a call since
            // the first check.
            if (activeCall != null) {
                return;
            }
            // Each heartbeat requires a response and waits at most 5000 ms.
            final Request req = new Request.Builder()
                    .setNeedResponse(true)
                    .setRequestData(requestData)
                    .setTimeout(5000)
                    .build();
            activeCall = mCoreLinkClient.newCall(req, true);
            heartbeatCall = activeCall;
        }

        // Enqueued outside the lock; the callbacks take the lock themselves to clear activeCall.
        heartbeatCall.enqueue(new LinkCallback() {
            @Override
            public void onFailure(@NonNull LinkCall call, @NonNull CoreException exception) {
                // activeCall is cleared first so the retry below can create a new call.
                synchronized (lock) {
                    activeCall = null;
                }
                // After stopHeartbeatEngine or loss of the connection the result is ignored, and
                // so is a cancellation.
                if (!isHeartbeatActive()) {
                    return;
                }

                if (exception instanceof CanceledException) {
                    return;
                }
                // Set by a foreground return after more than 300000 ms: the first failure then
                // reports death without retrying.
                if (intervalTooLong) {
                    synchronized (AlarmHeartbeatStrategy.this) {
                        intervalTooLong = false;
                    }
                    notifyHeartbeatDead(new HeartbeatException(-1015, "interval more than 300000 and heartbeat failed,connection dead."));
                    return;
                }

                // Retries go out at once with a shorter stored interval, and the third consecutive
                // failure reports death; e.g. with currentInterval 75000, decreaseInterval 30000
                // and initInterval 30000, the first failure stores 45000, the second 30000, and
                // the third reports death.
                final int count = failureCount.incrementAndGet();
                if (count >= 3) {
                    notifyHeartbeatDead(new HeartbeatException(-1015, "heartbeat failed 3 times,connection dead."));
                } else {
                    int c = currentInterval.get();
                    if (c > decreaseInterval) {
                        updateInterval(currentInterval.get() - decreaseInterval);
                    }
                    DrariRoLog.get(getId()).i(TAG, "heart beat failed,current interval:" + currentInterval.get());
                    sendHeartbeat();
                }
            }

            @Override
            public void onResponse(@NonNull LinkCall call, @NonNull Response response) {
                synchronized (lock) {
                    activeCall = null;
                }

                synchronized (AlarmHeartbeatStrategy.this) {
                    // Any response clears the long-gap flag and counts as success; its content is
                    // not inspected here.
                    intervalTooLong = false;
                }
                if (!isHeartbeatActive()) {
                    return;
                }

                failureCount.getAndSet(0);
                // Every third consecutive success adds increaseInterval, clamped to
                // initInterval..maxInterval; with the defaults 30000, 15000 and 270000 the
                // interval reaches 45000 at the third success and 270000 after 48.
                final int c = successCount.incrementAndGet();
                int interval = currentInterval.get();
                if (c % 3 == 0 && interval < maxInterval) {
                    interval += increaseInterval;
                }
                updateInterval(Math.min(Math.max(interval, initInterval), maxInterval));

                DrariRoLog.get(getId()).d(TAG, "heartbeat success,current interval:" + currentInterval.get());

                // The next heartbeat depends on re-arming the foreground alarm; in the background
                // with background heartbeats off, nothing is scheduled until the foreground
                // listener finds the alarm missing.
                if (isForegroundOrBackgroundEnabled()) {
                    boolean result = DrariRoAlarmUtils.start(getAlarmId(), currentInterval.get());
                    DrariRoLog.get(getId()).i(TAG, "start alarm state：" + result);
                } else {
                    DrariRoLog.get(getId()).w(TAG, "start alarm failed, heartbeat success but current in background and background heartbeat disabled.");
                }
                // appStatusListener and heartbeatCheckTask measure elapsed time from this value.
                lastHeartbeatTime.getAndSet(SystemClock.elapsedRealtime());
            }
        });
    }

    /**
     * The same condition heartbeat() checks, used by the callbacks to drop results once the engine
     * stops.
     */
    private boolean isHeartbeatActive() {
        return canHeartbeat() && running.get();
    }
}
