/*
 * Writes one JSON trace event as a line of net_monitor_log.txt in the app's external cache, starts
 * ParseNetMonitorActivity and drives the main looper until the screen's tvContent shows that
 * event's url field.
 */
package com.zenritec.recite.ui.mine.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

/** The net monitor's parse screen (opened from the net monitor screen): the trace events of the cached log, per request. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ParseNetMonitorActivityTest {

    @Before
    public void noNetwork() {
        // A no-op RxJava error handler stops errors that reach no subscriber from being rethrown
        // and ending the test.
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    @Test
    public void theLogsFirstEventIsShown() throws InterruptedException, java.io.IOException {
        // The file is written before the activity is built, so it is already in place when the
        // screen starts.
        File log = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "net_monitor_log.txt");
        Files.write(log.toPath(), "{\"id\":7,\"t\":1,\"st\":1000,\"ext\":{\"url\":\"http://host/a\"}}\n".getBytes());
        ParseNetMonitorActivity screen = Robolectric.buildActivity(ParseNetMonitorActivity.class).setup().get();
        // Up to 50 rounds of a 100 ms sleep plus a main-looper drain, about 5 s in all, stopping
        // as soon as any "url:" appears.
        for (int i = 0; i < 50 && !screen.tvContent.getText().toString().contains("url:"); i++) {
            Thread.sleep(100); // the log is read on the io threads
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The message argument prints the screen's whole text when the url is missing.
        assertTrue(screen.tvContent.getText().toString(), screen.tvContent.getText().toString().contains("url:http://host/a"));
    }
}
