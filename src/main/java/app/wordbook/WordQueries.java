/*
 * Static helpers that run dictionary queries through the DAO and turn raw DictionaryEntry rows
 * into Word objects with WordSearcher.copyAsDictionaryWord. Random and paged loaders return an
 * immutable empty list when the DAO gives null or nothing. Name lookups split the input with
 * DatabaseUtils.partitionBy800 and query each chunk in turn. A chunk whose query throws is printed
 * and skipped, so its rows are lost while the other chunks still return. findWord builds on
 * searchWords and picks one match.
 */
package app.wordbook;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.cedict.AbstractCedictDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.base.DatabaseUtils;
import com.zenritec.recite.db.bean.WordExtraInfo;
import question.Word;

public class WordQueries {
    /**
     * Keys each entry by getWord(), so when two entries share a word the later one overwrites the
     * earlier. A null result from getWordEntries yields an empty but mutable HashMap.
     */
    public static Map<String, WordExtraInfo> lookupWordMap(List<String> word) {
        List<WordExtraInfo> words = getWordEntries(word);
        Map<String, WordExtraInfo> wordMap = new HashMap<>();
        if (words != null) {
            for (WordExtraInfo entry : words) {
                wordMap.put(entry.getWord(), entry);
            }
        }
        return wordMap;
    }

    public static List<Word> loadRandomWords(int size) {
        List<DictionaryEntry> words = database().getRandomWords(size);
        if (words != null && !words.isEmpty()) {
            List<Word> results = new LinkedList<>();
            for (DictionaryEntry entry : words) {
                // Null entries are dropped, so the result can hold fewer than size words.
                if (entry != null) results.add(WordSearcher.copyAsDictionaryWord(entry));
            }
            return results;
        } else {
            // Callers get an immutable list here but a mutable LinkedList in the other branch, so
            // adding to the result only works when something was found.
            return Collections.emptyList();
        }
    }

    public static List<Word> loadWordsExcluding(List<String> excludingWords, int size) {
        List<DictionaryEntry> words = database().getRandomWordsExcluding(excludingWords, size);
        if (words != null && !words.isEmpty()) {
            List<Word> results = new LinkedList<>();
            for (DictionaryEntry entry : words) {
                if (entry != null) results.add(WordSearcher.copyAsDictionaryWord(entry));
            }
            return results;
        } else {
            return Collections.emptyList();
        }
    }

    public static List<Word> loadWordsExcludingIds(List<Integer> excludingIds, int size) {
        List<DictionaryEntry> words = database().getRandomWordsExcludingIds(excludingIds, size);
        if (words != null && !words.isEmpty()) {
            List<Word> results = new LinkedList<>();
            for (DictionaryEntry entry : words) {
                if (entry != null) results.add(WordSearcher.copyAsDictionaryWord(entry));
            }
            return results;
        } else {
            return Collections.emptyList();
        }
    }

    public static List<Word> loadWordsAfterId(int id, int size) {
        List<DictionaryEntry> words = database().getWordsAfterId(id, size);
        if (words != null && !words.isEmpty()) {
            List<Word> results = new LinkedList<>();
            for (DictionaryEntry entry : words) {
                if (entry != null) results.add(WordSearcher.copyAsDictionaryWord(entry));
            }
            return results;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Unlike the loaders above, the rows are returned unconverted. Any exception from the DAO is
     * printed and leaves the list empty rather than reaching the caller.
     */
    public static List<DictionaryEntry> loadRawWords(int size) {
        List<DictionaryEntry> wordList = new LinkedList<>();
        try {
            List<DictionaryEntry> entries = database().getRandomPhrases(size);
            if (entries != null && !entries.isEmpty()) {
                wordList.addAll(entries);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wordList;
    }

    public static Word findWord(String word) {
        List<Word> matches = searchWords(Arrays.asList(word));
        if (matches != null && !matches.isEmpty()) {
            // searchWords can return several rows for one name, so the list is reordered by edit
            // distance to word and the first element is taken as the best match.
            WordSearcher.sortByEditDistance(matches, word);
            return matches.get(0);
        } else {
            // A shared empty Word is returned instead of null, so callers need no null check.
            return Word.EMPTY_OBJECT;
        }
    }

    public static List<Word> lookupWords(List<String> words) {
        List<DictionaryEntry> wordList = new LinkedList<>();
        // Each chunk is queried separately. If one chunk throws, the rows already collected from
        // earlier chunks are kept and later chunks still run.
        for (List<String> partitioned : DatabaseUtils.partitionBy800(words)) {
            try {
                List<DictionaryEntry> entries = database().getWordsByExactNames(partitioned);
                if (entries != null && !entries.isEmpty()) {
                    wordList.addAll(entries);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stays the immutable empty list when no chunk produced rows, which includes an empty
        // input list.
        List<Word> results = Collections.emptyList();
        if (!wordList.isEmpty()) {
            results = new LinkedList<>();
            for (DictionaryEntry entry : wordList) {
                if (entry != null) results.add(WordSearcher.copyAsDictionaryWord(entry));
            }
        }
        return results;
    }

    public static List<Word> searchWords(List<String> words) {
        List<DictionaryEntry> wordList = new LinkedList<>();
        for (List<String> partitioned : DatabaseUtils.partitionBy800(words)) {
            try {
                // Calls getWordsByNames, whereas lookupWords calls getWordsByExactNames; the rest
                // of the method is the same.
                List<DictionaryEntry> entries = database().getWordsByNames(partitioned);
                if (entries != null && !entries.isEmpty()) {
                    wordList.addAll(entries);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<Word> results = Collections.emptyList();
        if (!wordList.isEmpty()) {
            results = new LinkedList<>();
            for (DictionaryEntry entry : wordList) {
                if (entry != null) results.add(WordSearcher.copyAsDictionaryWord(entry));
            }
        }
        return results;
    }

    /**
     * The DAO is fetched from the database singleton on every call, and this class keeps no cached
     * reference.
     */
    public static DictionaryDao database() {
        return AbstractCedictDatabase.getInstance(LearnApp.getContext()).getDictionaryDao();
    }

    public static List<DictionaryEntry> findByKey(String key, int limit) {
        return database().searchWords(key, limit);
    }

    public static int countWords() {
        return database().getCount();
    }

    public static WordExtraInfo getBasicWord(String word) {
        return database().getBasicByWord(word);
    }

    public static List<WordExtraInfo> getWordEntries(List<String> word) {
        // mapChunks applies queryWords to the input word list and returns the results.
        // lookupWordMap checks that result for null.
        return DatabaseUtils.mapChunks(word, WordQueries::queryWords);
    }

    /**
     * Raw List types let the DAO's result pass through as the element list that getWordEntries
     * returns.
     */
    private static List queryWords(List words) throws Exception {
        return database().getBasicByWords(words);
    }

    /**
     * The DAO's result is returned as is, with no null check or conversion.
     */
    public static List<String> getAllWords() {
        return database().getAll();
    }
}
