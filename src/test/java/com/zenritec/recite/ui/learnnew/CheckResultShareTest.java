/*
 * Signs in, asks the launcher to open the check-result screen, and builds that activity from the
 * started intent. It then waits for the share button and takes the poster dialog the button opens.
 * The dialog finds each channel by scrolling its recycler row and searching the laid-out views for
 * a label. Both app channels must leave the not-installed toast. Storage permissions are granted
 * before saving, and the test waits for the success toast before checking the folder.
 */
package com.zenritec.recite.ui.learnnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.share.dialog.ShareImageDialog;

import app.navigation.ActivityLauncher;

/**
 * The learn result's share: its poster dialog offers the share apps, none of which is installed here (WeChat's own SDK
 * says so, and QQ is not on the device), so each ends in the dialog's message; saving the poster writes it to the
 * camera folder.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class CheckResultShareTest extends StandInTestBase {

    @Test
    public void aShareEndsInTheAppsMessageAndTheSavedPoster() {
        SignInSteps.signIn("13900000342");
        ActivityLauncher.openCheckResult(RuntimeEnvironment.getApplication(), 32, 95_000L, 3, null, Collections.emptyList());
        // The launcher only starts an intent on the application; taking that intent lets
        // buildActivity run the screen's full lifecycle here.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CheckResultActivity activity = Robolectric.buildActivity(CheckResultActivity.class, result).setup().get();
        PlanSteps.tap(SignInSteps.await(() -> activity.findViewById(R.id.tv_share))); // shown once the day's words are read
        // This takes the first fragment in the activity's manager, so it depends on the share tap
        // having added the dialog before any other fragment.
        ShareImageDialog dialog = (ShareImageDialog) activity.getSupportFragmentManager().getFragments().get(0);

        for (int channel : new int[] {R.string.share_channel_wx, R.string.share_channel_QQ}) {
            PlanSteps.tap(channel(dialog, activity.getString(channel)));
            assertEquals("你还没有安装应用,请安装后重试", ShadowToast.getTextOfLatestToast());
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // This creates only DCIM, the parent of DCIM/Camera; the Camera folder itself is left for
        // the save to create.
        camera.getParentFile().mkdirs(); // a device has its DCIM folder
        PlanSteps.tap(channel(dialog, activity.getString(R.string.share_channel_save)));
        SignInSteps.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) ? "" : null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // There must be exactly one file in the folder, and it must be non-empty, so the poster
        // was actually written.
        assertTrue(camera.list().length == 1 && camera.listFiles()[0].length() > 0);
    }

    /** The dialog's share app of that name, the row scrolled to it as a user would. */
    private static View channel(ShareImageDialog dialog, String name) {
        RecyclerView row = dialog.requireView().findViewById(R.id.group_recycler);
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            // Items that are off screen have no views, so each position is scrolled to and the
            // main looper idled until it is laid out before searching; the method returns null if
            // no item carries the name.
            row.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = find(row, name);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first search: the view itself, then each child in order, returning the first TextView
     * whose text equals the given text exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
