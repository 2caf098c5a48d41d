package com.zenritec.recite;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The device clock of a host run, for a user's phone days later. The app's classes read the JVM's clock, which a run
 * can't move; a class Robolectric instruments reads Robolectric's clock instead (its System.currentTimeMillis() goes
 * to SystemClock), which can be set and moved on. So the app's own packages (the top folders of the build's source
 * copy, target/src, and those under com) are instrumented, and the clock is set before the application starts.
 */
public final class DeviceClock {
    public static final long DAY = 86_400_000L;

    private DeviceClock() {
    }

    /** StandInTestRunner with the app on the device clock, set to this machine's time as each test starts. */
    public static class StandInRunner extends StandInTestRunner {
        public StandInRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return appOnDeviceClock(super.createClassLoaderConfig(method));
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            set(sandbox, 0);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /** The class loader setting that has the app's classes read Robolectric's clock. */
    static InstrumentationConfiguration appOnDeviceClock(InstrumentationConfiguration config) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(config);
        for (String p : appPackages()) builder.addInstrumentedPackage(p);
        return builder.build();
    }

    static List<String> appPackages() {
        List<String> out = new ArrayList<>();
        File src = new File("target/src");
        for (File top : listed(src)) {
            if (!top.getName().equals("com")) out.add(top.getName() + ".");
        }
        for (File com : listed(new File(src, "com"))) out.add("com." + com.getName() + ".");
        return out;
    }

    private static List<File> listed(File dir) {
        List<File> out = new ArrayList<>();
        File[] files = dir.listFiles(File::isDirectory);
        for (File f : files != null ? files : new File[0]) out.add(f);
        return out;
    }

    /** Sets the sandbox's clock (before its application starts) to this machine's time plus days. */
    static void set(Sandbox sandbox, long days) throws ReflectiveOperationException {
        Method set = sandbox.bootstrappedClass(ShadowPausedSystemClock.class).getDeclaredMethod("setCurrentTimeMillis", long.class);
        set.setAccessible(true);
        set.invoke(null, System.currentTimeMillis() + days * DAY);
    }
}
