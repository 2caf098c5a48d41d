/*
 * Follows a refusal on PrivacyDescriptionActivity to PrivacyHintActivity and an agreement there.
 * The description screen is opened with version 7 and no overseas extra; its disagree click
 * records an intent for the hint screen. That intent is replayed into a built PrivacyHintActivity,
 * and agreeing there must store 7 under the "US" key. The static open helper is shared with
 * PrivacyDescriptionActivityTest.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenritec.library.ProtectPrivacy.IHPrivacyManager;
import com.zenritec.library.ProtectPrivacy.PrivacyConst;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.utils.SPUtils;
import com.zenritec.recite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Refusing the policy leads to the hint screen with the same version; agreeing there still
 * stores that version for the guest's region.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyHintActivityTest {

    /** Opens the screen as the app does (create, start, resume); the policy text is linked on create. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Returns the activity and drops its controller, so no later lifecycle steps such as pause
        // or destroy are driven.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void agreeAfterRefusalStoresForwardedVersion() {
        AccountHelp.getInstance().mContext = app;
        Global.region = "US";
        Intent shown = new Intent(app, PrivacyDescriptionActivity.class)
                .putExtra(IHPrivacyManager.PARAM_NEW_VERSION, 7);
        PrivacyDescriptionActivity first = open(PrivacyDescriptionActivity.class, shown);
        first.findViewById(R.id.disagreeBtn).performClick();
        // The hint screen is built from this intent alone, so the version it stores can only reach
        // it through what the description screen put in here.
        Intent hint = shadowOf(first).getNextStartedActivity();
        assertEquals(PrivacyHintActivity.class.getName(), hint.getComponent().getClassName());

        PrivacyHintActivity screen = open(PrivacyHintActivity.class, hint);
        screen.findViewById(R.id.agreeBtn).performClick();
        // 7 proves the version was forwarded from the description screen, since the hint screen
        // got no other input.
        assertEquals(7, SPUtils.getInstance(PrivacyConst.SP_CONFIRM_PRIVACY).getInt("US"));
        assertTrue(screen.isFinishing());
    }
}
