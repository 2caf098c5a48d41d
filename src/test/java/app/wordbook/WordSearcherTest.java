/*
 * Exercises the word lookup against rows written into the patch database through WordRepository.
 * Each test saves PatchWord rows on one worker thread, then looks them up on that same worker
 * through WordSearcher or DictionaryHelper. A saved word comes back with its meanings, and a row
 * with the deleted flag set is not returned although it stays stored. The search-screen path
 * answers such a row with the shared EMPTY_OBJECT.
 */
package app.wordbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.cedict.PatchWord;

import question.Word;

/** The word lookup through the patch database (the words that replace or add to the dictionary). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WordSearcherTest {

    // Room refuses queries on the main thread; the app runs them on a worker as well.
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        // Lets the worker thread end after each test; JUnit builds a new test instance, and so a
        // new executor, for each test method.
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> job) throws Exception {
        // Blocks until the job ends and rethrows its failure wrapped in an ExecutionException, so
        // a database error on the worker still fails the test.
        return worker.submit(job).get();
    }

    /**
     * Builds an entry with fixed meanings; deleted is an int, 0 for a live word and 1 for a word
     * marked deleted.
     */
    private static PatchWord patch(String text, int deleted) {
        PatchWord word = new PatchWord();
        word.setWord(text);
        word.setMeanings("n. an act of cleaning");
        word.setDeleted(deleted);
        return word;
    }

    @Test
    public void aSavedPatchWordIsFoundAsADictionaryWord() throws Exception {
        onWorker(() -> { WordRepository.saveWords(Arrays.asList(patch("wash", 0))); return null; });
        // Runs only after the save has completed, because onWorker waits for each job before
        // returning.
        Word found = onWorker(() -> WordSearcher.findWord("wash"));
        assertEquals("wash", found.getWord());
        assertEquals("n. an act of cleaning", found.getMeanings());
        assertEquals(5, found.getOrigin_type());
    }

    @Test
    public void aPatchWordMarkedDeletedIsNotFound() throws Exception {
        // Both rows are saved in one call, so "wash" stays live while "washer" carries the deleted
        // flag.
        onWorker(() -> { WordRepository.saveWords(Arrays.asList(patch("wash", 0), patch("washer", 1))); return null; });
        assertNull(onWorker(() -> WordSearcher.findWord("washer")));
        // The count of 2 shows the deleted row is still stored; only the lookup leaves it out.
        assertEquals(2L, (long) onWorker(() -> WordRepository.getDatabase().count()));
    }

    @Test
    public void theSearchScreenLookupReportsADeletedPatchWordAsNotFound() throws Exception {
        // SearchWordProvider.search asks DictionaryHelper.findWord; EMPTY_OBJECT sends it to the server.
        onWorker(() -> { WordRepository.saveWords(Arrays.asList(patch("washer", 1))); return null; });
        // assertSame demands the shared EMPTY_OBJECT instance itself, not just an equal word;
        // blockingGet waits on the worker for the value the lookup emits.
        assertSame(com.zenritec.recite.db.learn.word.Word.EMPTY_OBJECT,
                onWorker(() -> DictionaryHelper.findWord("washer").blockingGet()));
    }
}
