package com.zenritec.recite;

import static org.junit.Assert.assertEquals;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.bean.environment.NS_ENUM;

/** The account SDK follows the app's backend environment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ThirdPartySdkManagerTest {

    /** The host has no network: the app's fire-and-forget reports would reach the crash reporter. */
    @Before
    public void noNetwork() {
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    @Test
    public void releaseEnvironmentPointsTheAccountSdkAtProduction() {
        LearnApp app = (LearnApp) RuntimeEnvironment.getApplication();
        ThirdPartySdkManager.getInstance(app).initAccountSdk(app);
        assertEquals(NS_ENUM.IHEnvironmentTypeProduction, Global.CURRENT_ENUM);
    }
}
