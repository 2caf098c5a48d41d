/*
 * Checks that GlideImageUtils.preloadImageIfNotEmpty makes an HTTP request for the address it is
 * given. A JDK HttpServer on a free loopback port counts down a latch when the picture path is
 * requested, and the test waits for that latch.
 */
package com.zenritec.recite.utils;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

/** The learn screens' preload of the next card's picture fetches it ahead of showing it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class GlideImageUtilsTest {

    @Before
    public void noNetwork() {
        // Errors sent to RxJava's global handler are dropped, so one raised during the test does
        // not fail it.
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    @Test
    public void aPictureAddressIsFetchedByThePreload() throws Exception {
        CountDownLatch fetched = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            fetched.countDown();
            // A 404 with length -1 sends no body; only the request's arrival matters.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            GlideImageUtils.preloadImageIfNotEmpty(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png");
            // The fetch runs off the test thread, so the wait is in real time, up to 10 seconds.
            assertTrue(fetched.await(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }
}
