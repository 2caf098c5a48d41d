package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.teen.ContentBrowsingSettingActivity;
import com.zenritec.recite.ui.teen.TeenModeActivity;

import app.navigation.ActivityLauncher;

/** Teen mode from the settings' teen-mode row: on with a password of the user's, off again with it, on the stand-in. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class TeenModeTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setErrorHandler(e -> { });
        ActivityLauncher.LAST_LAUNCH_TIME = 0;
    }

    @After
    public void tearDown() {
        MineSteps.freshInstall();
    }

    @Test
    public void teenModeGoesOnWithAPasswordAndOffWithIt() {
        String user = MineSteps.signIn("13900003305");
        teenModeRow();
        ContentBrowsingSettingActivity browse = MineSteps.open(ContentBrowsingSettingActivity.class);
        RecyclerView items = browse.findViewById(R.id.rv_settings);
        MineSteps.waitUntil("teen-mode items", () -> items.getChildCount() == 3);
        MineSteps.tap(items.getChildAt(0).findViewById(R.id.switch_view));
        MineSteps.tap(browse.findViewById(R.id.btn_enable));
        TeenModeActivity setPassword = MineSteps.open(TeenModeActivity.class);
        type(setPassword, "2580"); // set
        type(setPassword, "2580"); // confirm
        MineSteps.waitUntil("teen mode on", setPassword::isFinishing);
        JsonObject teen = MineSteps.mine(user).getAsJsonObject("teen");
        assertTrue(teen.get("enabled").getAsBoolean());
        assertTrue(teen.getAsJsonObject("settings").get("VIDEO").getAsBoolean());

        teenModeRow();
        TeenModeActivity close = MineSteps.open(TeenModeActivity.class);
        type(close, "1111");
        MineSteps.waitUntil("wrong password", () -> "密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(close, "2580");
        ContentBrowsingSettingActivity edit = waitForScreen(ContentBrowsingSettingActivity.class);
        MineSteps.tap(edit.findViewById(R.id.btn_close));
        MineSteps.waitUntil("teen mode off", edit::isFinishing);
        assertEquals(edit.getString(R.string.teen_mode_has_closed), ShadowToast.getTextOfLatestToast());
        assertFalse(MineSteps.mine(user).getAsJsonObject("teen").get("enabled").getAsBoolean());
    }

    /** Taps the teen-mode row of the settings' learn group. */
    private void teenModeRow() {
        ActivityLauncher.openGlobalSettingTag(RuntimeEnvironment.getApplication(), GlobalSettingActivity.TAG_LEARN);
        GlobalSettingActivity settings = MineSteps.open(GlobalSettingActivity.class);
        MineSteps.touch(settings.findViewById(R.id.st_teenmodel));
    }

    private void type(TeenModeActivity activity, String password) {
        MineSteps.waitUntil("password field", () -> activity.findViewById(R.id.editor) != null);
        ((EditText) activity.findViewById(R.id.editor)).setText(password);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private <T extends android.app.Activity> T waitForScreen(Class<T> cls) {
        android.content.Intent[] next = new android.content.Intent[1];
        MineSteps.waitUntil(cls.getSimpleName(), () -> (next[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null);
        return MineSteps.open(cls);
    }
}
