/*
 * Opens ASInfoShareDialogActivity with a login_way extra, clicks its agree view and checks that
 * the static result callback received true exactly once. The callback is set before the activity
 * is built, since the dialog reports to that static hook.
 */
package com.wellevia.accountsdk.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The information-sharing dialog tells its opener what the user chose. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ASInfoShareDialogActivityTest {

    @Test
    public void agreeIsDeliveredToTheOpener() {
        List<Boolean> results = new ArrayList<>();
        ASInfoShareDialogActivity.setResultCallback(results::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ASInfoShareDialogActivity.class).putExtra("login_way", "phone");
        // setup() runs create, start and resume, so the layout and its click listeners exist
        // before the click.
        ASInfoShareDialogActivity dialog = Robolectric.buildActivity(ASInfoShareDialogActivity.class, intent).setup().get();

        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals(List.of(true), results);
    }
}
