package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.utils.UserSession;

import standin.MineState;

/**
 * Signing out from the settings' footer, the settings opened from the app's start (the learn tab, its calendar): the
 * stand-in drops the session, and the app returns to the login.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class SignOutTest extends StandInTestBase {

    @Test
    public void signingOutReturnsToTheLogin() {
        GlobalSettingActivity settings = MineSteps.settings(MineSteps.studiedUser("13900003306"));
        String user = UserSession.getInstance().getUuid();
        RecyclerView list = settings.findViewById(R.id.recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // down to the footer, as a user scrolls
        MineSteps.waitUntil("footer", () -> settings.findViewById(R.id.tv_logout) != null);
        MineSteps.tap(settings.findViewById(R.id.tv_logout));
        assertEquals(LoginActivity.class.getName(), PlanSteps.next().getComponent().getClassName());
        assertFalse(UserSession.isLoggedIn());
        assertFalse(JsonParser.parseString(MineState.user(user)).getAsJsonObject().has("sig"));
    }
}
