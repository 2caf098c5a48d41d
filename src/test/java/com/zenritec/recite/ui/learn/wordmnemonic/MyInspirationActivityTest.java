/*
 * Starts the mnemonic audit page directly, passing an empty InspirationAuditNum under the
 * "inspiration_audit_num" extra. It reads each tab's title view (R.id.title inside the tab) from
 * the smart tab layout, one for each pager page, and checks the three audit titles in order.
 * RxJava's global error handler is replaced before each test so that background calls failing
 * without a network do not crash the run.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.MyInspirationActivity;
import com.zenritec.recite.ui.learn.wordmnemonic.model.InspirationAuditNum;

/** My mnemonics: opened with its audit counts, it shows the three audit tabs (the lists load offline to their error state). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class MyInspirationActivityTest {

    /** The host has no network; failed fire-and-forget reports must not end the process. */
    @Before
    public void noNetwork() {
        // Without a handler, RxJava 2 sends undeliverable errors to the thread's
        // uncaught-exception handler; this empty one drops them.
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    @Test
    public void showsTheThreeAuditTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyInspirationActivity.class);
        intent.putExtra("inspiration_audit_num", new InspirationAuditNum());
        MyInspirationActivity page = Robolectric.buildActivity(MyInspirationActivity.class, intent).setup().get();
        List<String> tabs = new ArrayList<>();
        // The pager adapter's page count bounds the loop, and each index is used to fetch the tab
        // view at that position.
        for (int i = 0; i < page.pagerAdapter.getCount(); i++) {
            tabs.add(String.valueOf(((TextView) page.mSmartTabLayout.getTabAt(i).findViewById(R.id.title)).getText()));
        }
        assertEquals(List.of("审核通过", "审核失败", "正在审核"), tabs);
    }
}
