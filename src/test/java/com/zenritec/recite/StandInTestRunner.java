package com.zenritec.recite;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import standin.SharedServer;

/**
 * Runs a test against the stand-in server (stubs/standin), started once per JVM on a free port. The server's
 * classes stay outside the sandbox (one server for every such test), and the host settings point the app at it
 * while the test's application starts; other test classes start theirs without them.
 */
public class StandInTestRunner extends RobolectricTestRunner {

    public StandInTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Map<String, String> settings = SharedServer.settings();
        settings.forEach(System::setProperty);
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod);
        } finally {
            settings.keySet().forEach(System::clearProperty);
        }
    }
}
