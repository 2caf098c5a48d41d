/*
 * Runs a dedicated HandlerThread, started in the constructor, and sends each message reaching the
 * default Handler to the subclass's processMessage, printing and swallowing any exception so the
 * looper keeps running. Callers post runnables or send and remove messages through synchronized
 * wrappers. These do nothing once destroy or destroySafely has set the quiet flag, and post then
 * returns false. Only the first destroy call quits the looper; later calls return at once.
 */
package com.mi.drariro.sdk.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public abstract class CustomHandlerThread {

    /**
     * Set once shutdown begins; volatile so the unlocked checks in the destroy methods see writes
     * made under the lock.
     */
    private volatile boolean isQuiet;

    public HandlerThread mHandlerThread;

    public Handler mHandler;

    public CustomHandlerThread(String name) {
        this(name, 0);
    }

    public CustomHandlerThread(String name, int priority) {
        mHandlerThread = new HandlerThread(name, priority);
        // Must start before getLooper is called, since a HandlerThread that is not alive yields a
        // null looper.
        mHandlerThread.start();

        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                try {
                    processMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        synchronized (this) {
            isQuiet = false;
        }
    }

    public abstract void processMessage(Message msg);

    public HandlerThread getHandlerThread() {
        return mHandlerThread;
    }

    public Looper getLooper() {
        return mHandlerThread.getLooper();
    }

    public synchronized Message obtainMessage() {
        return mHandler.obtainMessage();
    }

    public synchronized Handler getHandler() {
        return mHandler;
    }

    public void destroy() {
        if (isQuiet) {
            return;
        }

        synchronized (this) {
            isQuiet = true;
        }

        // quit drops every pending message, including ones already due.
        mHandlerThread.quit();
    }

    /**
     * 当重要线程被终止时，主线程需要等待该线程的消息队列积压消息被处理完，方可销毁，则调用该方法
     */
    public void destroySafely() {
        if (isQuiet) {
            return;
        }

        synchronized (this) {
            isQuiet = true;
        }

        if (mHandlerThread != null) {
            // quitSafely still runs messages already due and drops only those scheduled later.
            mHandlerThread.quitSafely();
        }
    }

    public final synchronized boolean post(Runnable r) {
        if (isQuiet) {
            return false;
        }
        // Handler.post itself returns false if the looper is already exiting.
        return mHandler.post(r);
    }

    public final synchronized boolean postDelayed(Runnable r, long delayMillis) {
        if (isQuiet) {
            return false;
        }
        return mHandler.postDelayed(r, delayMillis);
    }

    public synchronized void removeMessage(int what, Object object) {
        if (isQuiet) {
            return;
        }
        mHandler.removeMessages(what, object);
    }

    public synchronized void removeMessage(int what) {
        if (isQuiet) {
            return;
        }
        mHandler.removeMessages(what);
    }

    public synchronized void sendMessage(Message msg) {
        if (isQuiet) {
            return;
        }
        mHandler.sendMessage(msg);
    }

    public synchronized void sendMessageDelayed(Message msg, long time) {
        if (isQuiet) {
            return;
        }
        mHandler.sendMessageDelayed(msg, time);
    }

    public void setHandler(Handler handler) {
        // A null handler is ignored, keeping the current one.
        if (handler == null) {
            return;
        }

        // The replacement must share this thread's looper. Its own handleMessage then receives
        // sent messages instead of processMessage.
        if (handler.getLooper() != getLooper()) {
            throw new IllegalArgumentException(
                    "Looper对象不一致，请使用CustomHandlerThread.getLooper()构造Handler对象");
        }

        mHandler = handler;
    }

}
