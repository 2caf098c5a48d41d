/*
 * Runs one process-wide countdown over the remaining VIP time and passes its ticks to registered
 * listeners. The timer runs only while listeners exist: adding the first one starts it, and
 * removing the last one stops it. Each tick arrives once a second with the milliseconds left. At
 * the end, an event is posted on RxBus before each listener's onFinish is called.
 */
package app.payment;

import android.os.CountDownTimer;

import app.event.StreamingScrollMode;

import com.zenritec.recite.ui.vip.UserRightProvider;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.torlalin.enviornment.rxbus.RxBus;

public class CountdownManager {

    /**
     * Double-checked locking in getInstance relies on this field being volatile, so other threads
     * cannot see a partly built instance.
     */
    public static volatile CountdownManager instance;
    public CountDownTimer timer;
    // 线程安全的监听器集合
    public Set<CountdownListener> listeners = Collections.synchronizedSet(new HashSet<>());

    public static CountdownManager getInstance() {
        if (instance == null) {
            synchronized (CountdownManager.class) {
                if (instance == null) {
                    instance = new CountdownManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addListener(CountdownListener listener) {
        listeners.add(listener);
        // A size of 1 right after adding means this is the first listener. Adding the only
        // listener a second time also reaches this branch and restarts the timer.
        if (listeners.size() == 1) {
            startTimer();
        }
    }

    public synchronized void removeListener(CountdownListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
        if (listeners.size() == 0) {
            stopTimer();
        }
    }

    public void release() {
        stopTimer();
        listeners.clear();
    }

    public final void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        UserRightProvider instance = UserRightProvider.getInstance();
        // When no remaining time is known, no new timer is created. Any earlier timer has already
        // been cancelled above.
        if (instance.getVipRemainingTime() == null) {
            return;
        }
        timer = new CountDownTimer(UserRightProvider.getInstance().getVipRemainingTime(), 1000) { // 持续时间和间隔
            @Override
            public void onTick(long l) {
                if (!CollectionUtils.isEmpty(listeners)) {
                    // 每次执行回调时给listener列表发送回调
                    for (CountdownListener listener : listeners) {
                        listener.onTick(l);
                    }
                }
            }
            @Override
            public void onFinish() {
                // 倒计时结束时发送事件
                RxBus.getDefault().post(new StreamingScrollMode());
                if (!CollectionUtils.isEmpty(listeners)) {
                    for (CountdownListener listener : listeners) {
                        listener.onFinish();
                    }
                }
            }
        };
        timer.start();
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
