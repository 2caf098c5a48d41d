/*
 * Static helpers over the LifeWordDao of the word database, giving callers lookups, time-range
 * selections, inserts, updates and deletes without touching the DAO directly. Each DAO access goes
 * through getWordDao, which asks AbstractWordDatabase.getInstance for the database with the app
 * context. Methods that take long word lists split them with DatabaseUtils into chunks, query each
 * chunk and merge the rows into one list, set or map. Only observeAllWords and observeWordList
 * check for a missing DAO; the others call it directly. Several lookups catch exceptions per chunk
 * and drop that chunk's rows, or return null, instead of failing.
 */
package app.review;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.base.DatabaseUtils;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Flowable;

import io.reactivex.annotations.Nullable;

import io.reactivex.schedulers.Schedulers;

import app.question.PlanWord;
import question.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WordRepository3 {


    /**
     * Reads every row, fills in details, then writes the rows back. The work runs when subscribed,
     * on the Schedulers.io() scheduler. Emits true once the insert returns.
     */
    public static Observable<Boolean> refreshWordsAsync() {
        // fromCallable defers the read, fill and insert until subscription, and any exception
        // thrown inside reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
                    List<LifeWord> list = getWordDao().getAll();
                    // fillWordDetails gets the same list that is inserted next, so whatever it
                    // sets on those entries is what gets written back.
                    PlanWordHelper.fillWordDetails(list);
                    getWordDao().insertAll(list);
                    return true;
                })
                .subscribeOn(Schedulers.io());
    }


    @Nullable
    public static LifeWordDao getWordDao() {
        // A fresh lookup on every call; returns null when getInstance yields no database.
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        return database == null ? null : database.lifeWordDao();
    }

    /**
     * Merges rows from findKnownWordsIn across chunks; duplicates collapse only as far as
     * LifeWord's equals and hashCode treat them as equal.
     */
    public static Set<LifeWord> fetchWords(List<String> wordNames) {

        // Each chunk from partitionBy800 becomes one IN query, keeping the bound list per query
        // small.
        List<List<String>> list = DatabaseUtils.partitionBy800(wordNames);

        Set<LifeWord> results = new HashSet<>();
        for (List<String> objects : list) {
            List<LifeWord> words = getWordDao().findKnownWordsIn(objects);
            if (!CollectionUtils.isEmpty(words)) {
                results.addAll(words);
            }
        }

        return results;
    }


    public static Single<List<LifeWord>> observeAllWords() {
        LifeWordDao dao = getWordDao();
        // With no DAO, returns an already-built empty stream from DatabaseUtils instead of a
        // query.
        return dao == null ? DatabaseUtils.toObservable(Collections.<LifeWord>emptyList()) : dao.observeKnownByAddTimeDescList();
    }



    public static Flowable<List<LifeWord>> observeWordList() {
        LifeWordDao dao = getWordDao();
        // Same empty fallback as observeAllWords, but the live query here is a Flowable.
        return dao == null ? DatabaseUtils.toSingle(Collections.<LifeWord>emptyList()) : dao.observeKnownByAddTimeDesc();
    }

    /**
     * orderType 1 picks unpracticed rows by update time, 2 by create time descending, and any
     * other value, for example 0 or 3, the random unpracticed query.
     */
    public static List<LifeWord> listWordsByOrder(long timeStart, long timeEnd, int limit, int orderType) {
        if (orderType == 1) {
            return queryWordsByRangeDesc(timeStart, timeEnd, limit);
        } else if (orderType == 2) {
            return queryWordsByRangeSorted(timeStart, timeEnd, limit);
        }
        return queryWordsByRange(timeStart, timeEnd, limit);
    }

    /**
     * Unlike listWordsByOrder, cases 1 and 2 pick mastered rows, 1 by create time descending and 2
     * by update time, while the default still falls back to the random unpracticed query.
     */
    public static List<LifeWord> fetchWordsByOrder(long timeStart, long timeEnd, int limit, int orderType) {

        switch (orderType) {
            case 1:
                return findWordsInRangeOrdered(timeStart, timeEnd, limit);
            case 2:
                return findWordsInRangeLatest(timeStart, timeEnd, limit);
        }
        return findWordsInRange(timeStart, timeEnd, limit);
    }


    /**
     * Returns the row id reported by the DAO insert.
     */
    public static long insertWord(LifeWord word) {
        return getWordDao().insert(word);
    }


    public static List<Long> insertWords(List<LifeWord> wordList) {
        return getWordDao().insertAll(wordList);
    }


    public static int updateWord(LifeWord word) {
        return getWordDao().update(word);
    }

    public static List<LifeWord> findWordsInRange(long timeStart, long timeEnd, int limit) {
        return getWordDao().findUnpracticedInRangeRandom(timeStart, timeEnd, limit);
    }

    public static List<LifeWord> findWordsInRangeLatest(long timeStart, long timeEnd, int limit) {
        return getWordDao().findMasteredInRangeByUpdateTime(timeStart, timeEnd, limit);
    }

    public static List<LifeWord> findWordsInRangeOrdered(long timeStart, long timeEnd, int limit) {
        return getWordDao().findMasteredInRangeByCreateDesc(timeStart, timeEnd, limit);
    }

    /**
     * Each chunk goes through fetchLearningWords, which partitions again; a chunk that throws is
     * skipped silently, so a failure yields a shorter list rather than an error.
     */
    public static List<Word> fetchWordsByState(List<String> wordNames, int masterState) {
        List<List<String>> list = DatabaseUtils.partitionBy800(wordNames);
        List<Word> resultList = new ArrayList<>();
        for (List<String> objects : list) {
            try {
                List<LifeWord> data = fetchLearningWords(objects, masterState);
                if (data != null && !data.isEmpty()) {
                    resultList.addAll(data);
                }
            } catch (Exception e) {
            }
        }

        return resultList;
    }

    /**
     * masterState 4 uses findKnownWordsInList, 1 and -1 both use findKnownByWords, and any other
     * value queries nothing and returns an empty list. Exceptions are rethrown unchanged, so the
     * first failing chunk aborts the whole call.
     */
    public static List<LifeWord> fetchLearningWords(List<String> wordNames, int masterState) {
        List<List<String>> list = DatabaseUtils.partitionBy800(wordNames);
        LinkedList<LifeWord> resultList = new LinkedList<>();
        for (List<String> objects : list) {

            List<LifeWord> data = null;
            try {
                if (masterState == 4) {
                    data = getWordDao().findKnownWordsInList(objects);
                } else if (masterState == 1) {
                    data = getWordDao().findKnownByWords(objects);
                } else if (masterState == -1) {
                    data = getWordDao().findKnownByWords(objects);
                }
                if (data != null && !data.isEmpty()) {
                    resultList.addAll(data);
                }
            } catch (Exception e) {
                throw e;
            }
        }

        return resultList;
    }

    /**
     * Names only; a chunk whose lookup throws is dropped and the remaining chunks are still
     * merged.
     */
    public static Set<String> collectWordNames(List<String> wordNames, int masterState) {
        List<List<String>> list = DatabaseUtils.partitionBy800(wordNames);
        Set<String> resultList = new HashSet<>();
        for (List<String> objects : list) {
            try {
                Set<String> data = getWordsByMasterState(objects, masterState);
                if (data != null && !data.isEmpty()) {
                    resultList.addAll(data);
                }
            } catch (Exception e) {
            }
        }

        return resultList;
    }

    /**
     * 4 and 1 share findKnownWordStringsInList, -1 uses findKnownWordStrings, and other values
     * give an empty set; the HashSet drops repeated names.
     */
    public static Set<String> getWordsByMasterState(List<String> wordNames, int masterState) {
        List<String> words = new ArrayList<>();
        if (masterState == 4 || masterState == 1) {
            words = getWordDao().findKnownWordStringsInList(wordNames);
        } else if (masterState == -1) {
            words = getWordDao().findKnownWordStrings(wordNames);
        }
        return new HashSet<>(words);
    }

    /**
     * Same chunk-and-merge as collectWordNames, calling getWordsByMasterState the same way.
     */
    public static Set<String> collectWordNamesFromPlansAll(List<String> wordNames, int masterState) {
        List<List<String>> list = DatabaseUtils.partitionBy800(wordNames);
        Set<String> resultList = new HashSet<>();
        for (List<String> objects : list) {
            try {
                Set<String> data = getWordsByMasterState(objects, masterState);
                if (data != null && !data.isEmpty()) {
                    resultList.addAll(data);
                }
            } catch (Exception e) {
            }
        }

        return resultList;
    }

    /**
     * Keeps only rows whose meanings, as parsed by WordUtils.parseMeanings, are non-empty; a null
     * result from getAllKnown gives an empty list.
     */
    public static List<LifeWord> getNonEmptyWords() {
        List<LifeWord> words = new ArrayList<>();

        List<LifeWord> all = getWordDao().getAllKnown();
        if (all != null) {
            for (LifeWord word : all) {
                if (!WordUtils.parseMeanings(word).isEmpty()) {
                    words.add(word);
                }
            }
        }

        return words;
    }

    public static void insertWordsInBackground(List<LifeWord> wordDetailList) {
        // Clearing and inserting are handed to runInTransaction as one block, so the table is
        // emptied before the new list goes in.
        DatabaseUtils.runInTransaction(() -> {
            clearWords();
            insertWords(wordDetailList);
        });
    }

    /**
     * Passes the time to the DAO's updateCreateTime and returns its result.
     */
    public static int updateWordTime(String word, long updateTime) {
        return getWordDao().updateCreateTime(word, updateTime);
    }

    /**
     * Blocking counterpart of refreshWordsAsync, running on the calling thread.
     */
    public static Boolean refreshWords() {
        List<LifeWord> list = getWordDao().getAll();
        PlanWordHelper.fillWordDetails(list);
        getWordDao().insertAll(list);
        return true;
    }

    /**
     * clearWords and clearAll make the same DAO call.
     */
    public static void clearWords() {
        getWordDao().clearAll();
    }

    public static void clearAll() {
        getWordDao().clearAll();
    }

    public static int deleteWordEntity(LifeWord word) {
        return getWordDao().delete(word);
    }

    public static int deleteWords(List<LifeWord> wordList) {
        return getWordDao().deleteAll(wordList);
    }

    public static void deleteWordByName(String word) {
        // Wraps the single name in a one-element list for the batch delete.
        getWordDao().deleteByWords(Arrays.asList(word));
    }

    public static void deleteWordsByName(List<String> wordList) {
        getWordDao().deleteByWords(wordList);
    }

    /**
     * Same clear-then-insert as insertWordsInBackground, but as two separate DAO calls without the
     * transaction wrapper; the raw List is passed to insertWords unchecked.
     */
    public static void replaceWords(List wordList) {
        clearWords();
        insertWords(wordList);
    }

    /**
     * Returns null on any exception, so callers must tell a failure (null) from no words (an empty
     * list).
     */
    public static List<String> fetchPendingWordNames() {
        try {
            return getWordDao().getKnownWordStrings();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * No catch, unlike fetchPendingWordNames, so exceptions reach the caller.
     */
    public static List<String> fetchWordNames() {
        return getWordDao().getAllKnownWords();

    }

    /**
     * Same null-on-failure rule as fetchPendingWordNames.
     */
    public static List<String> fetchSpiralWordNames() {
        try {
            return getWordDao().getWordsListenedAndSpoken();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getWordCount() {
        return getWordDao().getCount();
    }

    /**
     * Backs the default branch of listWordsByOrder and runs the same query as findWordsInRange.
     */
    public static List<LifeWord> queryWordsByRange(long timeStart, long timeEnd, int limit) {
        return getWordDao().findUnpracticedInRangeRandom(timeStart, timeEnd, limit);
    }

    public static List<LifeWord> queryWordsByRangeDesc(long timeStart, long timeEnd, int limit) {
        return getWordDao().findUnpracticedInRangeByUpdateTime(timeStart, timeEnd, limit);
    }

    public static List<LifeWord> queryWordsByRangeSorted(long timeStart, long timeEnd, int limit) {
        return getWordDao().findUnpracticedInRangeByCreateDesc(timeStart, timeEnd, limit);
    }

    /**
     * Word names come from the PlanWord list in chunks via partitionWords; when two rows share a
     * word, the later one overwrites the earlier in the map.
     */
    public static Map<String, LifeWord> mapByWord(List<PlanWord> wordList) {

        List<List<String>> wordNames = DatabaseUtils.partitionWords(wordList);

        Map<String, LifeWord> results = new HashMap<>();
        for (List<String> objects : wordNames) {
            List<LifeWord> words = getWordDao().findKnownWordsIn(objects);
            if (!CollectionUtils.isEmpty(words)) {
                for (LifeWord word : words) {
                    results.put(word.getWord(), word);
                }
            }
        }

        return results;
    }

    public static int countWordsByName(List<String> wordNames) {
        return getWordDao().countKnownByWords(wordNames);
    }

    /**
     * Any exception from the query is swallowed and gives null.
     */
    public static LifeWord findWord(String word) {

        LifeWord result = null;
        try {
            result = getWordDao().findKnownByWord(word);
        } catch (Exception e) {
        }


        return result;
    }
}
