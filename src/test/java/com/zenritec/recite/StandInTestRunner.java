package com.zenritec.recite;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import standin.SharedServer;

/**
 * Runs a test against the stand-in server (stubs/standin), started once per JVM on a free port. The server's
 * classes stay outside the sandbox (one server for every such test), and the host settings point the app at it
 * while the test runs, its application's start included; other test classes run without them.
 */
public class StandInTestRunner extends RobolectricTestRunner {

    public StandInTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // the class as well: a configuration's equality (which picks the sandbox) counts classes, not packages
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.")
                .doNotAcquireClass(SharedServer.class)
                .build();
    }

    /** The JVM's crash handler before the test. */
    private Thread.UncaughtExceptionHandler crashHandler;

    /** Set from the application's start to the test's end: some hosts are read when their class first loads. */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The JVM's own answer to a thread's uncaught exception (print it), set as a handler: the app's crash reporter,
        // set up once a test agrees to the privacy terms, hands exceptions on to the handler it found, and ends the JVM
        // when it found none (a host thread's failure, e.g. the account SDK's log store without its native library, or
        // Fresco's image pool without its own). Set even when one is there: it may be an earlier test's reporter, left
        // by a runner that doesn't restore it, which found none.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
        SharedServer.settings().forEach(System::setProperty);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            super.finallyAfterTest(method);
        } finally {
            SharedServer.settings().keySet().forEach(System::clearProperty);
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }
}
