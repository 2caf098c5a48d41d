package com.zenritec.recite.db.cedict;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.db.learn.word.Word;

/** The offline dictionary's look-ups. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class DictionaryDaoProxyTest {

    // Room refuses queries on the main thread; the app runs them on a worker as well.
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private final List<Dictionary> stored = Arrays.asList(entry(1, "apple"), entry(2, "pear"), entry(3, "plum"));

    /** The dictionary database outlives a test: its rows go again. */
    @After
    public void stop() throws Exception {
        onWorker(() -> DictionaryDaoProxy.dao().deleteAll(stored));
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> job) throws Exception {
        return worker.submit(job).get();
    }

    private static Dictionary entry(int id, String text) {
        Dictionary dictionary = new Dictionary();
        dictionary.setId(id);
        dictionary.setWord(text);
        return dictionary;
    }

    @Test
    public void randomWordsLeaveOutEveryLearnedWordOfALongList() throws Exception {
        onWorker(() -> DictionaryDaoProxy.dao().insertAll(stored));
        // a learner's learned words, more than one query can bind
        List<String> learned = new ArrayList<>();
        learned.add("apple");
        for (int i = 0; i < 40000; i++) {
            learned.add("word" + i);
        }
        learned.add("Plum");
        List<Word> words = onWorker(() -> DictionaryDaoProxy.getRandomWord(learned, 2));
        assertEquals(1, words.size());
        assertEquals("pear", words.get(0).getWord());
    }
}
