package com.zenritec.recite.ui.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.recite.model.WordRelation;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.bookdetail.PrimaryWordBookDetailActivity;
import com.zenritec.recite.ui.learn.detail.DictionaryWordListDialogFragment;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.ui.dic.WordDetailActivity;

/**
 * A pupil's primary book (data/books.json 2001) and the dictionary parts beside it: the learn tab's primary card opens
 * the book's word list (get-book-detail); the lookup offers the primary card mode for a primary book's word only
 * (get-k12-word-card); the word order's dialog pages on and stops at the list's first word with the server's message
 * (get-word-page).
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class PrimaryBookPartsTest extends StandInTestBase {

    @Before
    public void signedOut() {
        freshInstall();
    }

    @Test
    public void thePrimaryCardOpensTheBooksWordListAndTheLookupItsPrimaryMode() {
        TabMainActivity tabs = PrimaryActivityTest.pupilsPlan("13900031401");
        PlanSteps.tap(tabs, R.id.tv_primary_word_list_fake);
        PrimaryWordBookDetailActivity list = PlanSteps.open(PrimaryWordBookDetailActivity.class, PlanSteps.next());
        PlanSteps.text(list, "cat"); // unit 1's words
        PlanSteps.text(list, "dog");

        assertTrue(modeSwitch("cat").isShown()); // a primary book's word: the card's primary mode
        assertEquals(View.GONE, modeSwitch("ability").getVisibility()); // a college word has no primary card
    }

    @Test
    public void theWordOrderPagesOnAndStopsAtTheFirstWord() {
        DictionaryWordListDialogFragment dialog = wordOrder();

        dialog.fetchWordList(dialog.secondWord, 1); // a pull up: the words after ability
        SignInSteps.await(() -> dialog.adapter.getData().size() > 2 ? "" : null);
        assertEquals("absorb", dialog.adapter.getData().get(2).getWord());

        dialog.fetchWordList(dialog.firstWord, -1); // a pull down at the first word: nothing comes
        assertEquals("已经是第一个单词了", SignInSteps.await(ShadowToast::getTextOfLatestToast));
        assertEquals("abandon", dialog.adapter.getData().get(0).getWord());
    }

    @Test
    public void anEmptyPageAtTheWordOrdersEndLeavesTheWords() {
        DictionaryWordListDialogFragment dialog = wordOrder();

        dialog.applyWords(1, new ArrayList<>()); // a pull up past the dictionary's last word: an empty page
        assertEquals(2, dialog.adapter.getData().size());
        assertEquals("ability", dialog.secondWord);
    }

    /** The word order dialog opened on abandon and ability, as the lookup opens it. */
    private static DictionaryWordListDialogFragment wordOrder() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<WordRelation> first = new ArrayList<>();
        for (String w : new String[] {"abandon", "ability"}) {
            WordRelation r = new WordRelation();
            r.setWord(w);
            first.add(r);
        }
        DictionaryWordListDialogFragment dialog = DictionaryWordListDialogFragment.newInstance("abandon", first);
        dialog.show(host.getSupportFragmentManager(), "dictionaryWordList");
        PlanSteps.text(host, "abandon");
        return dialog;
    }

    /** The lookup's card of the word (opened as the word book opens it) and its mode switch once the primary card was asked. */
    private static View modeSwitch(String word) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WordDetailActivity.start(from, word, 3);
        SearchWordActivity lookup = PlanSteps.open(SearchWordActivity.class, PlanSteps.next());
        PlanSteps.id(lookup, R.id.collect);
        SignInSteps.await(() -> lookup.primaryWordCardViewModel.getWordInfoLiveData().getValue());
        return lookup.findViewById(R.id.mode_switch);
    }
}
