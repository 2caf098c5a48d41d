/*
 * Checks the privacy centre flow started from IHPrivacyManager. showPrivacyCenterWithUserInfo
 * starts PrivacyActivity with the user info extra, which the test takes from the shadow
 * application and replays into a built activity. The activity must host PrivacyCenterFragment in
 * its content container, and a learn-history click hands ShowLearnHistory to the callback and
 * finishes. The second test recreates the activity and expects exactly one PrivacyCenterFragment
 * afterwards.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenritec.library.ProtectPrivacy.IHPrivacyManager;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.IHPrivacyCenterType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The module's privacy centre is opened with the user info, and an entry handled by the app goes
 * back to the app's callback and closes the centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void entryHandledByTheAppGoesBackAndCloses() {
        // The account module is given the application as its context before the manager starts any
        // activity.
        AccountHelp.getInstance().mContext = app;
        List<IHPrivacyCenterType> handed = new ArrayList<>();
        IHPrivacyManager.getInstance().showPrivacyCenterWithUserInfo("user-1", handed::add);
        // Nothing is launched by Robolectric; the started intent is only recorded and is used to
        // build the activity below.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("user-1", started.getStringExtra(IHPrivacyManager.PARAM_USER_INFO));

        PrivacyActivity centre = Robolectric.buildActivity(PrivacyActivity.class, started).setup().get();
        assertTrue(centre.getSupportFragmentManager().findFragmentById(com.zenritec.recite.R.id.content)
                instanceof PrivacyCenterFragment);
        // A null view is passed, so the handler must not need the clicked view.
        centre.onLearnHistoryClick(null);
        assertEquals(List.of(IHPrivacyCenterType.ShowLearnHistory), handed);
        // isFinishing turns true once finish() has been called, even though the activity has not
        // been destroyed.
        assertTrue(centre.isFinishing());
    }

    @Test
    public void turnedCentreShowsOnePage() {
        AccountHelp.getInstance().mContext = app;
        IHPrivacyManager.getInstance().showPrivacyCenterWithUserInfo("user-1", type -> { });
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class, started).setup();

        // Recreation restores the fragments saved by the fragment manager, so a second
        // PrivacyCenterFragment would appear if the activity added a new one on every create.
        controller.recreate();
        int pages = 0;
        // Counts only PrivacyCenterFragment instances, since the manager can hold other fragments
        // too.
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof PrivacyCenterFragment) pages++;
        }
        assertEquals(1, pages);
    }
}
