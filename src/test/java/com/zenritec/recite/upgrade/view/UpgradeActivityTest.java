/*
 * Runs the upgrade flow against the shared local test server. A release is published with a form
 * post, the privacy screen is declined twice, and the intent it then starts builds
 * TabMainActivity; the main looper is pumped until an UpgradeActivity intent appears. The test
 * checks the dialog's text, taps update, and compares the ACTION_VIEW intent and the saved package
 * with the server's bytes. A second test seeds half a package as the task's temp file and expects
 * DownloadManager to finish it. The server outlives each test, so @After withdraws the release and
 * resets settings.
 */
package com.zenritec.recite.upgrade.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;

import app.update.DownloadManager;
import app.update.DownloadTask;
import standin.SharedServer;
import throttle.ClickThrottle;

/**
 * A newer release published on the stand-in: the learn tab's version check opens the upgrade dialog with its name and
 * notes, and updating downloads the package from the stand-in and hands it to the installer.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class UpgradeActivityTest extends StandInTestBase {

    /**
     * Runs before each test; the folder sits under Robolectric's temp directory, so downloads land
     * there.
     */
    @Before
    public void externalStorage() {
        // a device keeps an app's external files under its external storage, which the installer's file provider shares
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("external-files"));
    }

    /** Other tests' learn tabs find no newer release; a fresh install's settings again. */
    @After
    public void withdrawRelease() throws Exception {
        // send asserts a 200, so a withdrawal the server refuses fails the test instead of leaking
        // the release into later tests.
        send("DELETE", "standin/release", null);
        AppSettings.getInstance().prefs.clear();
        // Resets the login platform type to 0 along with the cleared preferences.
        ReciteSettings.getInstance().setLoginPlatformType(0);
    }

    @Test
    public void aNewerReleaseShowsTheDialogAndDownloads() throws Exception {
        // The body is form-encoded, so the non-ASCII notes are URL-encoded as UTF-8 here; the
        // dialog later shows them after the version name.
        send("POST", "standin/release", "version_name=9.1.0&notes=" + java.net.URLEncoder.encode("复习提醒更准时", "UTF-8"));
        PrivacyAnnouncementActivity privacy = Robolectric.buildActivity(PrivacyAnnouncementActivity.class).setup().get();
        tap(privacy.findViewById(R.id.tv_not_agree));
        tap(privacy.findViewById(R.id.tv_not_agree));
        // next() idles the looper and returns the intent the privacy screen started, so the main
        // tabs start as they would after that screen.
        Robolectric.buildActivity(TabMainActivity.class, next()).setup();

        Intent dialog = await(UpgradeActivity.class);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, dialog).setup().get();
        // The message is built as "version_name: notes", here "9.1.0: " followed by the notes.
        assertEquals("9.1.0: 复习提醒更准时", ((TextView) upgrade.findViewById(R.id.tv_message)).getText().toString());
        tap(upgrade.binding.dialogButton.getRightButton());

        // getNextStartedActivity consumes each intent, so started intents other than ACTION_VIEW
        // are dropped while the wait goes on for the installer's.
        Intent installer = SignInSteps.await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        });
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The saved name is "Recite" plus the version name plus ".apk", inside the apk folder.
        assertTrue(installer.getData().getPath().endsWith("/apk/Recite9.1.0.apk"));
        // The package is fetched again from the server so the saved file is compared byte for
        // byte.
        try (InputStream saved = new FileInputStream(new File(DownloadManager.getInstance().getDownloadDir(), "apk/Recite9.1.0.apk"));
             InputStream served = new URL(SharedServer.get().url() + "download/app/recite-9.1.0.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), saved.readAllBytes());
        }
    }

    @Test
    public void aPartlyDownloadedPackageResumesFromWhereItStopped() throws Exception {
        send("POST", "standin/release", "version_name=9.2.0");
        String url = SharedServer.get().url() + "download/app/recite-9.2.0.apk";
        byte[] served;
        // The whole package is read first to get both the expected bytes and the length to halve.
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        DownloadTask task = new DownloadTask.Builder().url(url).folderName("apk").fileName("Recite9.2.0.apk").enableBreakpoint().build();
        File apkDir = new File(DownloadManager.getInstance().getDownloadDir(), "apk");
        apkDir.mkdirs();
        // For a 1001-byte package, 500 bytes are written; tempFilePath is resolved inside apkDir,
        // where the resumed download expects it.
        Files.write(new File(apkDir, task.tempFilePath).toPath(), Arrays.copyOf(served, served.length / 2)); // an earlier download's half
        DownloadManager.getInstance().startDownload(task, null);

        // Only the final file name is awaited, which appears once the download completes.
        File saved = SignInSteps.await(() -> new File(apkDir, "Recite9.2.0.apk").exists() ? new File(apkDir, "Recite9.2.0.apk") : null);
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
    }

    /** A publisher's call to the stand-in. */
    private static void send(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SharedServer.get().url() + path).openConnection();
        c.setRequestMethod(method);
        // A null form sends no body, as for the DELETE in withdrawRelease.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request and waits for the reply.
        assertEquals(200, c.getResponseCode());
    }

    /** Runs the main looper while the app's requests go to the server, until it starts an activity of the class. */
    private static Intent await(Class<?> cls) throws InterruptedException {
        // Up to 100 rounds of 20 ms real sleep plus 100 ms of looper time, about 2 s of wall time
        // and 10 s of emulated time.
        for (int i = 0; i < 100; i++) {
            Intent next = next();
            if (next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            // The real sleep lets network threads deliver responses; idleFor then runs the
            // main-looper work they posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void tap(android.view.View view) {
        // Zeroing the throttle and advancing 1100 ms keeps ClickThrottle from ignoring the click;
        // the 100 ms after lets posted click work run.
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
