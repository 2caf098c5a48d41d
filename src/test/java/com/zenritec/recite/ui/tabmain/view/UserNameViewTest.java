/*
 * Checks that UserNameView takes the VIP colour only for the signed-in user's own name. The VIP
 * info reaches the views through the provider's subject after they are laid out. Another user's
 * over-long name is shortened and keeps the colour it was given. The test builds the VIP info by
 * hand and puts it on the static provider.
 */
package com.zenritec.recite.ui.tabmain.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.UserSession;

import app.recite.model.Role;
import app.recite.model.UserRightInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class UserNameViewTest {

    /**
     * The provider instance and the session uuid are static state that outlives a test, so both
     * are reset for the tests that run after this one.
     */
    @After
    public void signedOut() {
        UserRightProvider.instance = null;
        UserSession.getInstance().userInfo.uuid = null;
    }

    /** A signed-in VIP: the VIP colour goes to the own name only; another user's stays cut and in its colour. */
    @Test
    public void theVipInfoColoursOnlyTheSignedInUsersOwnName() {
        // This uuid is passed as the second argument to the own view below, and that match is what
        // the assertions treat as the user's own name.
        UserSession.getInstance().userInfo.uuid = "me";
        Role vip = new Role();
        vip.setIdentifier(UserRightProvider.VIP_FLAG);
        vip.setLifeTime(1);
        UserRightInfo info = new UserRightInfo();
        info.setRoles(Collections.singletonList(vip));
        UserRightProvider provider = new UserRightProvider();
        provider.vipInfo = info;
        UserRightProvider.instance = provider;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserNameView other = new UserNameView(activity);
        // A 20-letter name, so the shortening can be seen: the assertion below expects only its
        // first 14 letters.
        other.setUserNameWithColor("abcdefghijklmnopqrst", "other", R.color.color_text_grey_lv1);
        UserNameView own = new UserNameView(activity);
        own.setUserNameWithColor("me", "me", R.color.color_text_grey_lv1);
        LinearLayout root = new LinearLayout(activity);
        root.addView(other);
        root.addView(own);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        // Emitting after the views are attached tests their live update, not their start state;
        // the idle that follows runs the main-looper work the emission posts.
        provider.vipSubject.onNext(info); // the VIP info comes after the views are shown
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("abcdefghijklmn", other.getText().toString());
        assertEquals(activity.getColor(R.color.color_text_grey_lv1), other.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_vip_special), own.getCurrentTextColor());
    }
}
