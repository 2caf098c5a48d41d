/*
 * Walks teen mode across several activities, picking up each one from the intent the previous
 * screen started via PlanSteps.next. Passwords go through type(), which waits for the editor,
 * fills it and idles the main looper so the entry is handled before the next step. After turning
 * the mode on and after turning it off, the server's teen record for the user is read to check
 * enabled and the VIDEO setting.
 */
package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.teen.ContentBrowsingSettingActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.ui.teen.TeenModeActivity;
import com.zenritec.recite.utils.UserSession;

/**
 * Teen mode from the app's start: on from the learn tab's popup with a password of the user's, off again with it from
 * the settings' teen-mode row (the settings opened from the learn tab's calendar), on the stand-in.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class TeenModeTest extends StandInTestBase {

    @Test
    public void teenModeGoesOnWithAPasswordAndOffWithIt() {
        TabMainActivity tabs = MineSteps.studiedUser("13900003305");
        String user = UserSession.getInstance().getUuid();
        LearnSteps.tap(tabs, "立即开启"); // the learn tab's teen-mode popup
        ContentBrowsingSettingActivity browse = PlanSteps.open(ContentBrowsingSettingActivity.class, PlanSteps.next());
        RecyclerView items = browse.findViewById(R.id.rv_settings);
        // Waits until all three rows are bound before reaching into the first one's switch.
        MineSteps.waitUntil("teen-mode items", () -> items.getChildCount() == 3);
        MineSteps.tap(items.getChildAt(0).findViewById(R.id.switch_view));
        MineSteps.tap(browse.findViewById(R.id.btn_enable));
        TeenModeActivity setPassword = PlanSteps.open(TeenModeActivity.class, PlanSteps.next());
        type(setPassword, "2580"); // set
        type(setPassword, "2580"); // confirm
        MineSteps.waitUntil("teen mode on", setPassword::isFinishing);
        JsonObject teen = MineSteps.mine(user).getAsJsonObject("teen");
        assertTrue(teen.get("enabled").getAsBoolean());
        // VIDEO is on because the first row's switch was the one tapped above.
        assertTrue(teen.getAsJsonObject("settings").get("VIDEO").getAsBoolean());

        GlobalSettingActivity settings = MineSteps.settings(tabs);
        LearnSteps.tap(settings, "背单词"); // the learn group, where the teen-mode row is
        MineSteps.touch(settings.findViewById(R.id.st_teenmodel));
        TeenModeActivity close = PlanSteps.open(TeenModeActivity.class, PlanSteps.next());
        // A wrong code first: the screen stays open and shows a toast, and the right code below is
        // still accepted.
        type(close, "1111");
        MineSteps.waitUntil("wrong password", () -> "密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(close, "2580");
        // The right code leads to the content settings, where the close button lives.
        ContentBrowsingSettingActivity edit = PlanSteps.open(ContentBrowsingSettingActivity.class, PlanSteps.next());
        MineSteps.tap(edit.findViewById(R.id.btn_close));
        MineSteps.waitUntil("teen mode off", edit::isFinishing);
        assertEquals(edit.getString(R.string.teen_mode_has_closed), ShadowToast.getTextOfLatestToast());
        // The server's enabled flag is back to false.
        assertFalse(MineSteps.mine(user).getAsJsonObject("teen").get("enabled").getAsBoolean());
    }

    private void type(TeenModeActivity activity, String password) {
        MineSteps.waitUntil("password field", () -> activity.findViewById(R.id.editor) != null);
        ((EditText) activity.findViewById(R.id.editor)).setText(password);
        // Lets the text-change handling run on the main thread, so a full code has been acted on
        // before the caller continues.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
