/*
 * Static gateway to AnkiData rows through the AnkiDataDao of the AbstractWordDatabase instance,
 * which getWordDao fetches again on each call. Batch lookups split name lists with DatabaseUtils,
 * query each chunk and merge the results into a list, map or set. loadResultWords and loadWordMap
 * also pair rows with Word objects from WordSearcher, blocking until they arrive. Insert helpers
 * stamp zero create and update times with the current time before writing. Apart from
 * getAllWordsAsync, every method runs its queries on the calling thread.
 */
package app.review;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.base.DatabaseUtils;
import app.wordbook.WordSearcher;

import io.reactivex.Single;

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
import java.util.concurrent.Callable;

public class WordRepository {
    /**
     * Returns the stored row for the name. When findWord yields null, it returns a new AnkiData
     * for the name that insertWord has stamped and written.
     */
    public static AnkiData findOrCreateWord(String word) {
        AnkiData ankiData = null;
        ankiData = findWord(word);
        if (ankiData == null) {
            ankiData = new AnkiData(word);
            insertWord(ankiData);
        }
        return ankiData;
    }

    @Nullable
    public static AnkiDataDao getWordDao() {
        AbstractWordDatabase chatDatabase = AbstractWordDatabase.getInstance(LearnApp.getContext());
        return chatDatabase != null ? chatDatabase.ankiDataDao() : null;
    }

    /**
     * Loads rows for all names in partitionWords chunks. It then sets on each element the first
     * merged row whose word equals its own, overwriting earlier AnkiData; each element scans the
     * whole merged list.
     */
    public static void attachAnkiData(List<PlanWord> list) {
        // With no database instance, return and leave the list untouched.
        if (getWordDao() == null) {
            return;
        }
        List<List<String>> splitList = DatabaseUtils.partitionWords(list);
        LinkedList<AnkiData> allDataList = new LinkedList<>();
        for (List<String> subList : splitList) {
            List<AnkiData> dataList = getWordDao().findByWords(subList);
            if (!CollectionUtils.isEmpty(dataList)) {
                allDataList.addAll(dataList);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            PlanWord word = list.get(i);
            // TextUtils.equals treats two nulls as equal and one null as unequal.
            AnkiData data = CollectionUtils.findFirst(allDataList, (ankiData) -> TextUtils.equals(ankiData.getWord(), word.getWord()));
            word.setAnkiData(data);
        }
    }

    /**
     * A chunk whose query throws is skipped silently, so the result can lack rows. With no DAO
     * every chunk throws, and an empty list comes back.
     */
    public static List<AnkiData> loadWordsByNames(List<String> words) {
        List<List<String>> splitList = DatabaseUtils.partitionBy800(words);
        LinkedList<AnkiData> list = new LinkedList<>();
        for (List<String> subList : splitList) {
            try {
                List<AnkiData> ankiDataList = getWordDao().findByWords(subList);
                if (ankiDataList != null && !ankiDataList.isEmpty()) {
                    list.addAll(ankiDataList);
                }
            } catch (Exception e) {
                continue;
            }
        }
        return list;
    }

    /**
     * Same chunked lookup as loadWordsByNames, keyed by word; if two rows share a word, the later
     * one wins.
     */
    public static Map<String, AnkiData> mapWordsByName(List<String> words) {
        List<List<String>> splitList = DatabaseUtils.partitionBy800(words);
        HashMap<String, AnkiData> dataMap = new HashMap<>();
        for (List<String> subList : splitList) {
            try {
                List<AnkiData> ankiDataList = getWordDao().findByWords(subList);
                if (CollectionUtils.isEmpty(ankiDataList)) {
                    continue;
                } else {
                    for (AnkiData ankiData : ankiDataList) {
                        dataMap.put(ankiData.getWord(), ankiData);
                    }
                }
            } catch (Exception e) {
                continue;
            }
        }
        return dataMap;
    }

    /**
     * Yields the same kind of word-keyed map as mapWordsByName, built after all chunks are merged
     * into one list.
     */
    public static Map<String, AnkiData> mapWordsFromList(List<String> words) {
        List<AnkiData> ankiDataList = loadWordsByNames(words);
        HashMap<String, AnkiData> map = new HashMap<>();
        for (AnkiData ankiData : ankiDataList) {
            map.put(ankiData.getWord(), ankiData);
        }
        return map;
    }


    /**
     * Keeps the names that filterLongIntervalWords returns per chunk, and the set drops
     * duplicates. Unlike the loaders, a failing query is not caught here.
     */
    public static Set<String> findWordNames(List<String> words) {
        List<List<String>> splitWords = DatabaseUtils.partitionBy800(words);
        HashSet<String> set = new HashSet<>();
        for (List<String> l : splitWords) {
            List<String> nameList = getWordDao().filterLongIntervalWords(l);
            if (nameList != null && !nameList.isEmpty()) {
                set.addAll(nameList);
            }
        }
        return set;
    }

    // 获得复习词
    public static List<PlanWord> loadResultWords() {
        // Builds PlanWords from the rows findLongInterval returns. The names go to WordSearcher,
        // and only words that come back with a matching row are kept, in WordSearcher's order. For
        // example, rows for a and b with only a found give one PlanWord.
        AnkiDataDao dao = getWordDao();
        List<AnkiData> ankiDataList = dao.findLongInterval();
        ArrayList<String> words = new ArrayList<>();
        Map<String, AnkiData> ankiDataMap = new HashMap<>();
        ArrayList<PlanWord> planWords = new ArrayList<>();
        if (ankiDataList != null && ankiDataList.size() > 0) {
            for (AnkiData ankiData : ankiDataList) {
                words.add(ankiData.getWord());
                ankiDataMap.put(ankiData.getWord(), ankiData);
            }
            // blockingGet holds this thread until the Single emits, and rethrows its error.
            List<Word> wordList = WordSearcher.observeWordList(words).blockingGet();
            if (wordList != null && wordList.size() > 0) {
                for (Word word : wordList) {
                    if (ankiDataMap.containsKey(word.getWord())) {
                        PlanWord planWord = new PlanWord(word);
                        AnkiData ankiData = ankiDataMap.get(word.getWord());
                        planWord.setAnkiData(ankiData);
                        // Times come from the AnkiData row, replacing any set by the PlanWord
                        // constructor.
                        planWord.setCreate_time(ankiData.getCreate_time());
                        planWord.setUpdate_time(ankiData.getUpdate_time());
                        planWords.add(planWord);
                    }
                }
            }
        } else {
            // Collections.emptyList is immutable, so callers cannot add to this result.
            return Collections.emptyList();
        }
        return planWords;
    }

    /**
     * Per chunk, only names that have an AnkiData row are looked up in WordSearcher. Each Word
     * found gets its row attached and is keyed by its word, so names without a row never appear in
     * the map.
     */
    public static Map<String, Word> loadWordMap(List<String> wordNames) {
        List<List<String>> splitWords = DatabaseUtils.partitionBy800(wordNames);
        Map<String, Word> map = new HashMap();
        for (List<String> l : splitWords) {
            List<AnkiData> ankiDataList = getWordDao().findByWords(l);
            Map<String, AnkiData> ankiDataMap = new HashMap<>();
            ArrayList<String> words = new ArrayList<>();
            if (ankiDataList != null && ankiDataList.size() > 0) {
                for (AnkiData ankiData : ankiDataList) {
                    ankiDataMap.put(ankiData.getWord(), ankiData);
                    words.add(ankiData.getWord());
                }
                List<Word> wordList = WordSearcher.observeWordList(words).blockingGet();
                if (wordList != null && wordList.size() > 0) {
                    for (Word word : wordList) {
                        // get returns null if WordSearcher yields a word not among this chunk's
                        // rows.
                        word.setAnkiData(ankiDataMap.get(word.getWord()));
                        map.put(word.getWord(), word);
                    }
                }
            }
        }
        return map;
    }

    /**
     * fromCallable defers listAll until subscription and runs it on the subscribing thread or on
     * the scheduler set by subscribeOn. A thrown exception reaches onError.
     */
    public static Single<List<AnkiData>> getAllWordsAsync() {
        return Single.fromCallable(new Callable<List<AnkiData>>() {
            @Override
            public List<AnkiData> call() throws Exception {
                return getWordDao().listAll();
            }
        });
    }

    public static AnkiDataDao getWordDaoAlias() {
        return getWordDao();
    }

    public static void clearWords() {
        getWordDao().clear();
    }

    /**
     * A null word returns -1 without a database call. Each zero timestamp is set separately, so
     * create and update times may differ slightly.
     */
    public static Long insertWord(AnkiData word) {
        if (word == null) {
            return -1L;
        }

        if (word.getCreate_time() == 0)
            word.setCreate_time(TimeUtils.getNowMillis());

        if (word.getUpdate_time() == 0)
            word.setUpdate_time(TimeUtils.getNowMillis());

        return getWordDao().insert(word);
    }

    /**
     * A null list yields the fixed-size list [-1]; an empty list goes to insertAll unchanged.
     */
    public static List<Long> insertWords(List<AnkiData> wordList) {
        if (wordList == null) {
            return Arrays.asList(-1L);
        }

        if (wordList.size() > 0) {
            for (AnkiData item : wordList) {
                if (item.getCreate_time() == 0)
                    item.setCreate_time(TimeUtils.getNowMillis());

                if (item.getUpdate_time() == 0)
                    item.setUpdate_time(TimeUtils.getNowMillis());
            }
        }

        return getWordDao().insertAll(wordList);
    }

    /**
     * Null entries are skipped, and the names go to resetWords with one call per chunk.
     */
    public static void removeWords(List<PlanWord> wordList) {
        List<String> words = new ArrayList<>();
        for (PlanWord word : wordList) {
            if (word != null) {
                words.add(word.getWord());
            }
        }

        List<List<String>> splitList = DatabaseUtils.partitionBy800(words);
        for (int i = 0; i < splitList.size(); i++) {
            List<String> list = splitList.get(i);
            getWordDao().resetWords(list);
        }
    }


    public static int updateWord(AnkiData word) {
        return getWordDao().update(word);
    }

    /**
     * A null list is ignored, and unlike in insertWords, timestamps are not stamped here.
     */
    public static void saveWords(List<AnkiData> wordList) {
        if (wordList == null) {
            return;
        }

        getWordDao().updateAll(wordList);
    }

    public static int deleteWord(AnkiData word) {
        return getWordDao().delete(word);
    }

    public static int deleteWords(List<AnkiData> wordList) {
        return getWordDao().deleteAll(wordList);
    }

    public static List<AnkiData> getAllWords() {
        return getWordDao().listAll();
    }

    public static List<AnkiData> getWordsPending() {
        return getWordDao().listByCreateTime();
    }


    public static List<AnkiData> getWordsHistory() {
        return getWordDao().listByLearnedTime();
    }

    public static List<String> getWordNames() {
        return getWordDao().listLongIntervalWords();
    }


    /**
     * findOrCreateWord treats null here as meaning no stored row.
     */
    @Nullable
    public static AnkiData findWord(String name) {
        return getWordDao().findByWord(name);
    }

    /**
     * Compares names only, via TextUtils.equals; both arguments must be non-null.
     */
    public static Boolean isSameWord(PlanWord word, AnkiData data) {
        return TextUtils.equals(data.getWord(), word.getWord());
    }

    /**
     * The result comes from countLongInterval, not from listAll.
     */
    public static int countWords() {
        return getWordDao().countLongInterval();
    }
}
