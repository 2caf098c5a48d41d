package com.zenritec.recite.ui.wordcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * The word cards of the learn tab's second floor against the stand-in server: a signed-in user pulls the learn tab
 * down past its floor, and the root tab lists the server's root cards, as big cards and, switched, as a grid.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WordCardsTest extends StandInTestBase {

    @Test
    public void thePullDownOpensTheServersRootCards() {
        SignInSteps.signIn("13900003801");
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, SignInSteps.signIn("13900003801"));
        PlanSteps.drag(PlanSteps.id(tabs, R.id.refresh_layout), 500);
        PlanSteps.tap(tabs, "词根");

        View page = PlanSteps.text(tabs, "共27张");
        while (page.findViewById(R.id.main_rv) == null) page = (View) page.getParent();
        ViewPager2 cards = page.findViewById(R.id.main_rv);
        assertEquals(27, cards.getAdapter().getItemCount());

        PlanSteps.tap(tabs, R.id.switch_word_card);
        RecyclerView grid = page.findViewById(R.id.grid_rv);
        assertNotNull(SignInSteps.await(() -> grid.isShown() && grid.getChildCount() > 2 ? "" : null));
        assertEquals("a-", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_root)).getText().toString());
        assertEquals("-bandon-", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_root)).getText().toString());
        assertEquals("ab-", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_root)).getText().toString());
    }
}
