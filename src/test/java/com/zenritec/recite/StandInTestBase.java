package com.zenritec.recite;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;

import app.navigation.ActivityLauncher;

/**
 * The setup and teardown every test run by StandInTestRunner needs: its class extends this one. JUnit runs the @Before
 * here before the class's own and the @After here after the class's own, which keep what that class needs besides.
 */
public abstract class StandInTestBase {

    /**
     * The app's fire-and-forget requests subscribe without onError (their errors go to no crash reporter), and its
     * launches start at once (an earlier test's last launch time would post them).
     */
    @Before
    public final void noCrashReports() {
        RxJavaPlugins.setErrorHandler(e -> { });
        ActivityLauncher.LAST_LAUNCH_TIME = 0;
    }

    /**
     * The screens and player services the steps opened close, then a fresh install's state (signed out, nothing
     * stored): the sandbox's app state outlives the test.
     */
    @After
    public final void freshInstall() {
        PracticeSteps.close();
    }
}
