/*
 * Runs Runnables through a shared queue drained by a bounded number of workers. Work posted from
 * the main thread, or with forceQueue, is queued. Work posted from any other thread runs inline.
 * Each worker drains the queue until it is empty, then posts onWorkerFinished to main. That call
 * lowers runningCount and starts another worker if work arrived meanwhile. Named runnables with
 * the same key collapse, so only the latest one is pending.
 */
package com.torlalin.enviornment.utils;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * Supports async post Runnable, auto start new work when current work done.
 */
public class TaskDispatcher {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 3;
    public static final RunnableQueue queue = new RunnableQueue();
    /**
     * Example: 4 processors give THREAD_COUNT 12 and MAX_CONCURRENT 11, while 1 processor gives 3
     * and hits the floor of 5.
     */
    public static final int MAX_CONCURRENT = Math.max(5, THREAD_COUNT - 1);

    public static int runningCount = 0;

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * dispatch to main thread.
     *
     */
    public static void runOnMain(final Runnable runnable) {
        // Runs inline when already on the main thread and posts otherwise. postToMain always
        // posts, even from main.
        if (!isMainThread()) {
            MAIN_HANDLER.post(runnable);
        } else {
            runnable.run();
        }
    }

    public static void postToMain(final Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void execute(final Runnable runnable) {
        executeOrQueue(runnable, false);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void executeOrQueue(final Runnable runnable, final boolean forceQueue) {
        Objects.requireNonNull(runnable, "Runnable could not be null !!!");

        if (isMainThread() || forceQueue) {
            queue.enqueue(runnable);
            startWorkerIfNeeded();
        } else {
            try {
                // Inline runs swallow every Throwable, so a failing task never reaches the caller.
                runnable.run();
            } catch (Throwable ignored) {
            }
        }
    }

    public static synchronized void startWorkerIfNeeded() {
        // At the worker limit, queued runnables are picked up by the running workers.
        if (queue.size() > 0 && runningCount < MAX_CONCURRENT) {
            // Incremented under the class lock before the worker starts, and decremented only in
            // onWorkerFinished.
            runningCount++;
            startDrainTask();
        }
    }

    public static void startDrainTask() {
        // materialize turns an error into an ordinary notification. This keeps the bare subscribe
        // from sending a failure to RxJava's global error handler.
        Observable.fromCallable(TaskDispatcher::drainQueue)
                .compose(RxSchedulers.ioToMain())
                .materialize()
                .subscribe();
    }

    public static synchronized void onWorkerFinished() {
        runningCount--;
        startWorkerIfNeeded();
    }

    public static PlanVersion drainQueue() throws Exception {
        Runnable runnable;
        while ((runnable = queue.dequeue()) != null) {
            try {
                runnable.run();
            } catch (Throwable ignored) {
            }
        }
        // Posting to main makes the decrement and the restart check run there, after this worker
        // has found the queue empty.
        postToMain(TaskDispatcher::onWorkerFinished);
        return PlanVersion.COMPLETED;
    }

    public static class RunnableQueue {
        public final LinkedList<Runnable> tasks = new LinkedList<>();
        public final Map<String, Runnable> keyedTasks = new HashMap<>();

        public synchronized void enqueue(final Runnable runnable) {
            if (runnable instanceof NamedRunnable) {
                NamedRunnable namedRunnable = (NamedRunnable) runnable;
                // A newer named task with the same key removes the pending older one, and the new
                // task goes to the back of the queue.
                Runnable old = keyedTasks.get(namedRunnable.getKey());
                if (old != null) {
                    tasks.remove(old);
                }
                keyedTasks.put(namedRunnable.getKey(), runnable);
            }
            tasks.addLast(runnable);
        }

        public synchronized Runnable dequeue() {
            Runnable runnable = tasks.pollFirst();
            // Dropping the key mapping on dequeue lets a later task with that key queue again
            // without removing anything.
            if (runnable != null && runnable instanceof NamedRunnable) {
                keyedTasks.remove(((NamedRunnable) runnable).getKey());
            }
            return runnable;
        }

        public synchronized int size() {
            return tasks.size();
        }
    }

    public abstract static class NamedRunnable implements Runnable {
        public abstract String getKey();
    }
}
