/*
 * Lays out five mnemonic items on a MeaningCardView2 and checks how its adapter groups them. The
 * sentence card and the two after it form a triple row and the last two a pair row. The flat data
 * keeps all five items in the layout's own order.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learnnew.LearnActivity;

import app.model2.MnemonicPair;
import app.model2.MnemonicTripleItem2;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class MeaningCardView2Test {

    /** Five cards led by the sentence card: the sentence card and the next two make a triple, the last two a pair. */
    @Test
    public void fiveCardsWithASentenceCardMakeATripleAndAPair() {
        // The activity is only built, not created; the view just needs it as its context.
        MeaningCardView2 card = new MeaningCardView2(Robolectric.buildActivity(LearnActivity.class).get());
        // Picture, video and info items share type 11 and differ only in the argument slot they
        // are passed in.
        MnemonicItem sentence = item(16), picture = item(11), phrase = item(10), video = item(11), info = item(11);

        // The empty list and the null arguments leave every other slot empty, so these five items
        // are the only ones laid out.
        card.layoutMnemonicCards(new ArrayList<>(), null, sentence, Collections.singletonList(picture),
                Collections.singletonList(video), phrase, null, info, null);

        assertEquals(2, card.mnemonicAdapter2.items.size());
        assertTrue(card.mnemonicAdapter2.items.get(0) instanceof MnemonicTripleItem2);
        assertTrue(card.mnemonicAdapter2.items.get(1) instanceof MnemonicPair);
        // The flat order puts phrase before video, unlike the argument order, so it checks the
        // order the layout applies.
        assertEquals(Arrays.asList(sentence, picture, phrase, video, info), card.mnemonicAdapter2.getData());
    }

    private static MnemonicItem item(int type) {
        return MnemonicItem.createBuilder().type(type).build();
    }
}
