package com.zenritec.recite.ui.tabmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;

import app.message.ActivityMessage;
import app.navigation.ActivityLauncher;

/**
 * The message centre's 动态 page: the stand-in's activity messages on the user's own mnemonics, newest first; a user
 * with none sees the page's empty view.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class MessageDynamicsTest extends StandInTestBase {

    @Test
    public void theDynamicsPageListsTheMessagesOnTheUsersMnemonics() {
        SignInSteps.signIn("13900004131");
        LearnApp.appStarted = true;
        DynamicFragment none = open();
        SignInSteps.await(() -> none.binding.statusLayout.findViewById(R.id.sv_empty_tip));
        assertTrue(none.binding.statusLayout.findViewById(R.id.sv_empty_tip).isShown());

        // the user's mnemonic of accurate, written as the word card's editor sends it
        PlanSteps.post("user-additional/create-inspiration", "application/x-www-form-urlencoded", "word=accurate&contents=%E5%87%86%E7%A1%AE%E8%A6%81%E7%94%A8%E5%BF%83&template_type=1");
        DynamicFragment dynamics = open();
        SignInSteps.await(() -> dynamics.adapter.getData().isEmpty() ? null : "");
        List<String> shown = new ArrayList<>();
        for (ActivityMessage m : dynamics.adapter.getData()) shown.add(m.getUserNickName() + ": " + m.getTitle() + " / " + m.getContent());
        assertEquals("[Lily: 赞了你的助记 <h>accurate</h> / 准确要用心, 小万: 你的助记 <h>accurate</h> 被选为精选 / 准确要用心]", shown.toString());
    }

    /** The message centre as its link opens it, on its second tab. */
    private static DynamicFragment open() {
        ActivityLauncher.openMessageCenter(RuntimeEnvironment.getApplication());
        MessageCenterActivity centre = PlanSteps.open(MessageCenterActivity.class, PlanSteps.next());
        PlanSteps.tap(centre, "动态");
        return (DynamicFragment) centre.adapter.getFragment(1);
    }
}
