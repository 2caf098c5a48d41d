/*
 * Opens PrivacyDescriptionActivity as a guest with policy version 4 and the non-overseas flag,
 * clicks agree, and reads the confirmed version back from the SP_CONFIRM_PRIVACY store under the
 * key set in Global.region. The screen is built through PrivacyHintActivityTest.open, so both
 * privacy tests open their screens the same way.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A guest agreeing to the privacy policy stores the shown version for the region and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyDescriptionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void guestAgreeStoresVersionForRegion() {
        AccountHelp.getInstance().mContext = app;
        // The stored version is keyed by this region, which is why the assertion reads the "CN"
        // key.
        Global.region = "CN";
        Intent shown = new Intent(app, PrivacyDescriptionActivity.class)
                .putExtra(IHPrivacyManager.PARAM_NEW_VERSION, 4)
                .putExtra(IHPrivacyManager.PARAM_IS_OVERSEA, false);
        PrivacyDescriptionActivity screen = PrivacyHintActivityTest.open(PrivacyDescriptionActivity.class, shown);

        screen.findViewById(R.id.agreeBtn).performClick();
        // The value read back must equal the PARAM_NEW_VERSION extra, 4, so the screen stores the
        // version it was shown rather than one from elsewhere.
        assertEquals(4, SPUtils.getInstance(PrivacyConst.SP_CONFIRM_PRIVACY).getInt("CN"));
        assertTrue(screen.isFinishing());
    }
}
