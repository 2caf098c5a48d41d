package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.mine.activity.EditProfileActivity;
import com.zenritec.recite.ui.mine.activity.EditUserInfoActivity;

import standin.MineState;

import urlhandler.UrlDispatcher;

/** The profile, opened by the app's "personalInfo" link: a new nickname is saved on the stand-in and shows again; a too long one is refused. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ProfileTest extends StandInTestBase {

    @Test
    public void aNewNicknameIsSavedAndShownAgain() {
        String user = MineSteps.signIn("13900003308");
        EditUserInfoActivity profile = openProfile();
        MineSteps.tap(profile.findViewById(R.id.cl_nick_name));
        EditProfileActivity edit = MineSteps.open(EditProfileActivity.class);
        EditText name = edit.findViewById(R.id.edit_content);
        name.setText("A name much longer than allowed");
        MineSteps.tap(edit.findViewById(R.id.tv_save));
        assertEquals("昵称超过长度限制", ShadowToast.getTextOfLatestToast());
        name.setText("Lily");
        MineSteps.tap(edit.findViewById(R.id.tv_save));
        MineSteps.waitUntil("saved", edit::isFinishing);
        assertEquals("Lily", JsonParser.parseString(MineState.user(user)).getAsJsonObject().get("nick_name").getAsString());
        assertEquals("Lily", profile.textNickName.getText().toString());
        MineSteps.signIn("13900003308"); // signed in again: the profile comes from the stand-in
        assertEquals("Lily", openProfile().textNickName.getText().toString());
    }

    /** The profile screen as the link opens it, once it has the stand-in's user info. */
    private EditUserInfoActivity openProfile() {
        UrlDispatcher.route(RuntimeEnvironment.getApplication(), "wanmeiwcw://opennative/personalInfo", null);
        EditUserInfoActivity profile = MineSteps.open(EditUserInfoActivity.class);
        MineSteps.waitUntil("user info", () -> profile.age != null);
        return profile;
    }
}
