package com.zenritec.recite.ui.tabmain;

import static com.zenritec.recite.ui.tabmain.TabMainActivityTest.openInLimitedUse;
import static com.zenritec.recite.ui.tabmain.TabMainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home.feed.EntranceItem;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.tabmain.view.FunctionRecyclerview;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;

/**
 * The learn tab of a user with no word book yet: its learn button reads "选择词书"; it and the
 * other entries need a signed-in user, so they ask for the privacy agreement, or for the login
 * once it was agreed. Below, the row of entrances in the stored order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LearnFragmentTest {

    /** No network here; the settings singletons outlive a test, so each starts as a first launch. */
    @Before
    public void firstLaunchWithoutNetwork() {
        RxJavaPlugins.setErrorHandler(e -> { });
        AppSettings.getInstance().prefs.clear();
    }

    /** ... and leaves a fresh install's state for the tests of other classes. */
    @After
    public void freshInstallAgain() {
        TabMainActivityTest.forgetLimitedUse();
        ReciteSettings.getInstance().getPrefs().clear();
    }

    @Test
    public void choosingAWordBookInLimitedUseAsksForThePrivacyAgreement() {
        TabMainActivity tabs = openInLimitedUse();
        tap(tabs, "选择词书");
        assertEquals(PrivacyAnnouncementActivity.class.getName(), nextStarted());
    }

    @Test
    public void choosingAWordBookSignedOutAfterAgreeingOpensTheLogin() {
        TabMainActivity tabs = openInLimitedUse();
        AppSettings.getInstance().setPrivacyAgreed(3);
        tap(tabs, "选择词书");
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    /** The entrance row below the plan card follows the order the user last left it in. */
    @Test
    public void theEntranceRowFollowsTheStoredOrder() {
        ReciteSettings.getInstance().setEntranceOrder("9,3");
        TabMainActivity tabs = openInLimitedUse();
        ((RecyclerView) tabs.findViewById(R.id.recycler_view)).scrollBy(0, 2000);
        shadowOf(Looper.getMainLooper()).idle(); // the row renders on a post
        FunctionRecyclerview row = tabs.findViewById(R.id.recycler_view_function);
        List<String> types = new ArrayList<>();
        for (EntranceItem item : row.functionAdapter.getData()) types.add(item.getType());
        assertEquals(Arrays.asList(EntranceItem.TYPE_LISTEN_WORDS, EntranceItem.TYPE_COLLECT), types);
    }

    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
