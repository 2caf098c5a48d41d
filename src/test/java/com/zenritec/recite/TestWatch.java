package com.zenritec.recite;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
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
 * (the test output's stream may be what stalled), the test's own thread last, and the JVM ends: a run that stalls on
 * a machine ends in time with where it stood.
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
        StringBuilder own = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            StringBuilder lines = new StringBuilder("\"" + thread.getKey().getName() + "\" " + thread.getKey().getState() + "\n");
            boolean testThread = false;
            for (StackTraceElement frame : thread.getValue()) testThread |= frame.getClassName().equals(test.getClassName());
            StackTraceElement[] frames = thread.getValue();
            for (int i = 0; i < frames.length && i < (testThread ? 45 : 4); i++) lines.append("\tat ").append(frames[i]).append('\n');
            if (testThread) own.append(lines);
            else err.print(lines);
        }
        err.print(own);
        err.println("test-watch: nothing started or finished for " + TimeUnit.MILLISECONDS.toMinutes(STALL) + " min after " + test);
        Runtime.getRuntime().halt(1);
    }
}
