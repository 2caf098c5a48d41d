/*
 * Binds a word with one origin story and then a word whose affix list is empty. It does this on
 * both WordAffixLayout and SimpleWordRootView. It checks that the second bind removes the row left
 * by the first instead of keeping it.
 */
package com.zenritec.recite.ui.learnnew.simplemcard;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Activity;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.learn.bean.WordDetail;
import com.zenritec.recite.ui.learn.bean.WordMeaningGroup;

import app.review.model.SmartRoot;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WordAffixLayoutTest {

    /** A word with no affix info, bound after one with an origin row, leaves no rows. */
    @Test
    public void wordWithoutAffixInfoClearsThePreviousRows() {
        // The activity is only built, not created, since the two views only need a context.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        WordAffixLayout layout = new WordAffixLayout(activity);
        // One WordDetail with an origin story gives exactly one child row.
        layout.bindSmartRoot(root(true));
        assertEquals(1, layout.getChildCount());
        // Binding again with an empty affix list must drop that row, leaving 0 children.
        layout.bindSmartRoot(root(false));
        assertEquals(0, layout.getChildCount());

        SimpleWordRootView rootView = new SimpleWordRootView(activity);
        rootView.render(root(true));
        assertEquals(1, rootView.getChildCount());
        rootView.render(root(false));
        assertEquals(0, rootView.getChildCount());
    }

    /**
     * Builds a SmartRoot with one meaning group whose affix list is never null. It is only empty
     * when withAffix is false, so the case covered is an empty list, not a missing one.
     */
    private static SmartRoot root(boolean withAffix) {
        WordMeaningGroup group = new WordMeaningGroup();
        group.wordAffixInfoList = new ArrayList<>();
        if (withAffix) {
            WordDetail detail = new WordDetail();
            detail.setWordOriginStoryList(Collections.singletonList("from Latin"));
            group.wordAffixInfoList.add(detail);
        }
        SmartRoot root = new SmartRoot();
        root.data = Collections.singletonList(group);
        return root;
    }
}
