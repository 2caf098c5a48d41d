/*
 * Drives SearchWordActivity under Robolectric with NativeSearch shadowed. The prefix search
 * answers from a static word list, and the word's meanings are saved through WordRepository on a
 * worker thread before each test. One test types a prefix and taps the listed row to reach the
 * card, another builds the page from the intent that WordDetailActivity.start sends, and a third
 * calls ChnSearchResultListAdapter's reordering directly. waitFor and tap advance the paused main
 * looper's clock so that posted and delayed work runs.
 */
package com.zenritec.recite.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.zenritec.recite.R;
import com.zenritec.recite.db.cedict.PatchWord;
import com.zenritec.recite.nativesearch.NativeSearch;
import com.zenritec.recite.ui.search.adapter.ChnSearchResultListAdapter;
import com.zenritec.recite.ui.dic.WordDetailActivity;

import app.wordbook.WordRepository;
import throttle.ClickThrottle;

/** The word lookup: typing lists the dictionary's words, a tapped one shows its word card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchWordActivityTest.ShadowTrie.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class SearchWordActivityTest {
    /**
     * One worker thread, shared by every test of the class, runs the database writes off the main
     * thread.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /**
     * The device's native word index (a trie over the dictionary's spellings) is not in the project:
     * here its prefix search answers from the words the test saved.
     */
    @Implements(NativeSearch.class)
    public static class ShadowTrie {
        static final List<String> WORDS = new ArrayList<>();

        /**
         * Replaces NativeSearch's static initializer, so loading the class sets only these two
         * static fields.
         */
        @Implementation
        protected static void __staticInitializer__() {
            NativeSearch.rwLock = new ReentrantReadWriteLock();
            NativeSearch.diskTrieAddress = -1L;
        }

        /**
         * Keeps the list's order, trims only the input and stops adding at the limit: input "was "
         * with WORDS holding just "wash" gives ["wash"], and a limit of 0 gives an empty list.
         */
        @Implementation
        protected static List<String> searchWordsInTrie(String input, int limit) {
            List<String> found = new ArrayList<>();
            for (String w : WORDS) {
                if (w.startsWith(input.trim()) && found.size() < limit) found.add(w);
            }
            return found;
        }
    }

    /** The host has no network: the app's fire-and-forget reports would reach the crash reporter. */
    @Before
    public void dictionary() {
        RxJavaPlugins.setErrorHandler(e -> { });
        PatchWord wash = new PatchWord();
        wash.setWord("wash");
        // The card must later read "v. 洗", which is this entry's character and meaningCn joined by
        // a space.
        wash.setMeanings("[{\"id\":1,\"character\":\"v.\",\"meaningCn\":\"洗\",\"meaningEn\":\"to clean with water\"}]");
        wash.setDeleted(0);
        // Room refuses the main thread, as in the app
        onWorker(() -> { WordRepository.saveWords(Collections.singletonList(wash)); return null; });
        // Cleared first because the static list keeps entries from earlier tests run in the same
        // JVM.
        ShadowTrie.WORDS.clear();
        ShadowTrie.WORDS.add("wash");
    }

    @Test
    public void typingListsMatchesAndATappedOneShowsItsCard() {
        SearchWordActivity activity = Robolectric.buildActivity(SearchWordActivity.class,
                new Intent().putExtra("needAnim", true)).setup().get();
        EditText edit = activity.findViewById(R.id.search_bar_edit);
        edit.setText("was");
        // The list lives in RecommendSearchFragment, so the fragment switcher has to show that
        // fragment before its RecyclerView can be read.
        waitFor(() -> activity.fragmentSwitcher.getCurrentFragment() instanceof RecommendSearchFragment);
        RecyclerView list = ((RecommendSearchFragment) activity.fragmentSwitcher.getCurrentFragment()).mRecyclerView;
        // One row, since the shadowed search returns only "wash" for "was".
        waitFor(() -> list.isShown() && list.getChildCount() == 1);
        assertEquals("wash", ((TextView) list.getChildAt(0).findViewById(R.id.txt_search_word)).getText().toString());
        tap(list.getChildAt(0));
        waitFor(() -> activity.findViewById(R.id.tv_explain) != null && activity.findViewById(R.id.tv_explain).isShown());
        assertEquals("v. 洗", ((TextView) activity.findViewById(R.id.tv_explain)).getText().toString());
        // Tapping the row also puts the tapped word into the search bar.
        assertEquals("wash", edit.getText().toString());
        assertTrue(activity.findViewById(R.id.collect).isShown());
    }

    @Test
    public void aWordBookEntryOpensTheSearchPageOnItsCard() {
        android.app.Activity wordBook = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WordDetailActivity.start(wordBook, "wash", 3);
        // Robolectric records the intent that start sends instead of launching it; the search page
        // is then built from that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchWordActivity activity = Robolectric.buildActivity(SearchWordActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.tv_explain) != null && activity.findViewById(R.id.tv_explain).isShown());
        // launchFrom holds the 3 that was passed to start.
        assertEquals(3, activity.launchFrom);
        assertEquals("wash", ((EditText) activity.findViewById(R.id.search_bar_edit)).getText().toString());
    }

    @Test
    public void aChineseResultGroupWhoseKeyHoldsTheQueryKeepsItsKeyFirst() {
        ChnSearchResultListAdapter adapter = new ChnSearchResultListAdapter(new RecyclerView(RuntimeEnvironment.getApplication()));
        adapter.setHighlightContent("洗");
        // With the highlight "洗", this input must come back as 洗, 洗涤, clean, with the two entries
        // that hold the query placed ahead of "clean".
        assertEquals(Arrays.asList("洗", "洗涤", "clean"), adapter.moveHighlightedFirst(Arrays.asList("洗", "clean", "洗涤")));
    }

    private static <T> T onWorker(Callable<T> job) {
        try {
            // Blocks until the job ends; a failure inside the job comes out as an AssertionError
            // that wraps the cause.
            return WORKER.submit(job).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while the app's io threads work, until the condition holds (at most 15 s). */
    private static void waitFor(BooleanSupplier condition) {
        // Each round sleeps 20 ms of real time and moves the looper clock 100 ms, so 750 rounds
        // give about 15 s of sleeping and 75 s of app time.
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more after the loop, so a timeout fails the test instead of letting it go
        // on.
        assertTrue(condition.getAsBoolean());
    }

    /** A user's tap, more than the app's one-second click throttle after the last one. */
    private static void tap(View view) {
        // Zeroing the throttle's last click time and moving the clock 1100 ms lets this click pass
        // the one-second throttle.
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        // Runs the work the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
