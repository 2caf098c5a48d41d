/*
 * Signs a user in, follows the reward link and opens the points page, then waits for its header,
 * because the header's views are read only once headerView is set. It checks the balance and
 * check-in label before and after one tap on the check-in image, and finally counts the check-in
 * entries the server holds for that user.
 */
package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.mypoint.MyPointsActivity;

import urlhandler.UrlDispatcher;

/** The star-diamond page, opened by the app's "openReward" link: the day's check-in is counted on the stand-in and shown. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class PointsTest extends StandInTestBase {

    @Test
    public void theCheckInAddsToTheBalance() {
        String user = MineSteps.signIn("13900003302");
        UrlDispatcher.route(RuntimeEnvironment.getApplication(), "wanmeiwcw://opennative/openReward", null);
        MyPointsActivity points = MineSteps.open(MyPointsActivity.class);
        MineSteps.waitUntil("points page", () -> points.headerView != null);
        assertEquals("0", points.creditView.getText());
        assertEquals("签到+5", ((TextView) points.headerView.findViewById(R.id.text_check_in)).getText().toString());
        MineSteps.tap(points.checkInImage);
        // The label turns into the streak text only after the server has answered, so the test
        // polls for it rather than asserting at once.
        MineSteps.waitUntil("check-in", () -> "已连续签到 1 天".equals(((TextView) points.headerView.findViewById(R.id.text_check_in)).getText().toString()));
        assertEquals("5", points.creditView.getText());
        // Exactly one entry in checkIns: a single tap records a single check-in, matching the
        // balance going from 0 to 5.
        assertEquals(1, MineSteps.mine(user).getAsJsonObject("checkIns").size());
    }
}
