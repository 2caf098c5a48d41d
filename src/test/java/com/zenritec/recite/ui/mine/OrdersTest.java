/*
 * Gives one user a paid monthly order, then signs in a second user with a paid yearly order and
 * opens the order list the way the mine tab's order entry does. After waiting for the list to
 * load, it checks that only the second user's order appears, with its name and order number in the
 * first row.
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
import com.zenritec.recite.ui.vip.MyOrderListActivity;

import app.navigation.ActivityLauncher;

import standin.MineState;

/** The order list, opened as the mine tab's order entry opens it: the user's paid orders from the stand-in. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class OrdersTest extends StandInTestBase {

    @Test
    public void theUsersPaidOrderIsListed() {
        // This order belongs to a user signed out by the next sign-in, so the list must leave it
        // out.
        MineState.paidOrder(MineSteps.signIn("13900003304"), "vip-month"); // another user's
        String user = MineSteps.signIn("13900003303");
        String orderNo = MineState.paidOrder(user, "vip-year");
        ActivityLauncher.openMyOrders(RuntimeEnvironment.getApplication());
        MyOrderListActivity orders = MineSteps.open(MyOrderListActivity.class);
        // The list fills in after the server answers, so it is polled until at least one order has
        // arrived.
        MineSteps.waitUntil("orders", () -> orders.orders.size() > 0);
        // Exactly one, because the first user's monthly order is not listed.
        assertEquals(1, orders.orders.size());
        // The first row's views give the order's name and number.
        TextView name = orders.mRecyclerView.getChildAt(0).findViewById(R.id.tv_order_name);
        assertEquals("单词会员 年卡", name.getText().toString());
        TextView id = orders.mRecyclerView.getChildAt(0).findViewById(R.id.tv_order_id);
        assertEquals(orderNo, id.getText().toString());
    }
}
