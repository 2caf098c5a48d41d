/*
 * Checks that the image-share dialog over a result screen keeps its poster after a share reports
 * back. The test signs in, opens CheckResultActivity from the intent the launcher starts, and
 * writes a PNG poster to the cache directory. It builds the dialog in the several-image style and
 * shows it, then fires the share callback. Last, it grants storage permissions, asks the dialog to
 * save, waits for the toast and checks the camera folder.
 */
package com.zenritec.recite.share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.bean.ShareGroup;
import com.zenritec.recite.ui.learnnew.CheckResultActivity;

import app.navigation.ActivityLauncher;

/**
 * The several-image share dialog over a screen: a poster shared to an app and come back from it is still the
 * dialog's poster, so saving it next writes it to the camera folder.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ShareImageDialogViewPagerTest extends StandInTestBase {

    @Test
    public void thePosterIsSavedAfterAShareHasComeBack() throws Exception {
        SignInSteps.signIn("13900000344");
        ActivityLauncher.openCheckResult(RuntimeEnvironment.getApplication(), 32, 95_000L, 3, null, Collections.emptyList());
        // getNextStartedActivity pops the intent openCheckResult started, and the activity below
        // is built from it, so it gets that intent's extras.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CheckResultActivity activity = Robolectric.buildActivity(CheckResultActivity.class, result).setup().get();
        // A real 60 by 80 PNG is written, so the dialog has an existing image file to save.
        File poster = new File(activity.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareObject image = new ShareObject();
        image.setShareImgPath(poster.getPath());
        CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(activity);
        builder.shareUiStyle = ShareGroup.ShareUIStyle.SHARE_UI_STYLE_IMGS;
        // With the several-image style set, build() must give a ShareImageDialogViewPager, or this
        // cast throws ClassCastException.
        ShareImageDialogViewPager dialog = (ShareImageDialogViewPager) builder.setShareObjectAndStyle(image).build();
        dialog.show(activity.getSupportFragmentManager());
        // Runs the main-looper tasks queued by show(), so the dialog is attached before its
        // callback is fired.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.shareResultCallback.onShareSucceeded(3, 0); // the user comes back from the share app

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.getParentFile().mkdirs(); // a device has its DCIM folder
        dialog.shareGroup(11); // save to the gallery
        // The lambda returns an empty string once the latest toast matches and null otherwise.
        SignInSteps.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) ? "" : null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Only DCIM was created, so the save itself must make Camera; File.list() returns null for
        // a missing directory, which makes this check throw.
        assertTrue(camera.list().length == 1 && camera.listFiles()[0].length() > 0);
    }
}
