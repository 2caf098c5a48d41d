package com.zenritec.recite;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's listener for every test class (the pom's "listener" property).
 *
 * After each test the JVM's default crash handler is set back to the one the test began with: a test whose app starts
 * its SDKs (SplashActivityTest's agreement) leaves the crash reporter there, which ends the JVM on a later test's
 * background thread exception.
 *
 * When no test starts or finishes for STALL, the stacks of the JVM's threads go to the process's own error stream
 * (the test output's stream may be what stalled), the test's own thread and the holders of the locks it waits on last
 * (the holders whole), and the JVM ends: a run that stalls on a machine ends in time with where it stood.
 */
public class TestWatch extends RunListener {

    private static final long STALL = TimeUnit.MINUTES.toMillis(10);

    private final Timer timer = new Timer("test-watch", true);
    private TimerTask stall;
    private Thread.UncaughtExceptionHandler crashHandler;

    @Override
    public void testStarted(Description test) {
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        watch(test);
    }

    @Override
    public void testFinished(Description test) {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        watch(test);
    }

    private synchronized void watch(Description test) {
        if (stall != null) stall.cancel();
        stall = new TimerTask() {
            @Override
            public void run() {
                stalled(test);
            }
        };
        timer.schedule(stall, STALL);
    }

    private static void stalled(Description test) {
        PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
        Map<Long, ThreadInfo> threads = new HashMap<>();
        for (ThreadInfo thread : ManagementFactory.getThreadMXBean().dumpAllThreads(true, true)) threads.put(thread.getThreadId(), thread);
        // the test's own thread, then the owners of the locks it waits on, in turn: printed last, the owners whole
        List<ThreadInfo> chain = new ArrayList<>();
        for (ThreadInfo thread : threads.values()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().equals(test.getClassName()) && chain.isEmpty()) chain.add(thread);
            }
        }
        while (!chain.isEmpty() && chain.size() < 5 && threads.containsKey(chain.get(chain.size() - 1).getLockOwnerId())) {
            chain.add(threads.get(chain.get(chain.size() - 1).getLockOwnerId()));
        }
        for (ThreadInfo thread : threads.values()) if (!chain.contains(thread)) print(err, thread, 4);
        for (int i = 0; i < chain.size(); i++) print(err, chain.get(i), i == 0 ? 20 : 45);
        err.println("test-watch: nothing started or finished for " + TimeUnit.MILLISECONDS.toMinutes(STALL) + " min after " + test);
        Runtime.getRuntime().halt(1);
    }

    private static void print(PrintStream err, ThreadInfo thread, int frames) {
        err.println("\"" + thread.getThreadName() + "\" " + thread.getThreadState()
                + (thread.getLockName() == null ? "" : " on " + thread.getLockName() + " held by " + thread.getLockOwnerName()));
        StackTraceElement[] stack = thread.getStackTrace();
        for (int i = 0; i < stack.length && i < frames; i++) {
            err.println("\tat " + stack[i]);
            for (MonitorInfo held : thread.getLockedMonitors()) if (held.getLockedStackDepth() == i) err.println("\t- holds " + held);
        }
    }
}
