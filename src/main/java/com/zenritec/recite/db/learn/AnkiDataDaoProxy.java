/*
 * Static front over the anki_data DAO: single reads pass straight through, while list reads split
 * the word list with Utils.getBatch and merge each batch's result. Mastered-word reads join rows
 * with dictionary entries from DictionaryHelper and block on each lookup. Inserts stamp missing
 * creation and update times, then convert each row to app.review.AnkiData and write it through the
 * database's own DAO. Updates, deletes and reads use a freshly built AnkiDataDao_Impl. Nothing is
 * cached, so every call builds a new DAO instance.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.utils.TimeUtils;

import io.reactivex.Single;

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

public class AnkiDataDaoProxy {

    /**
     * Builds a new AnkiDataDao_Impl on each call over the shared database instance, and yields
     * null when there is no instance.
     */
    @Nullable
    private static AnkiDataDao getDao() {
        AbstractWordDatabase wordDatabase = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        if (wordDatabase != null) {
            return new AnkiDataDao_Impl(wordDatabase);
        }
        return null;
    }

    /**
     * 批量更新数据
     */
    public static void updateAll2(List<AnkiData> ankiDataList) {
        // 不支持传 null
        if (ankiDataList == null) {
            return;
        }
        getDao().updateAll(ankiDataList);
    }

    public static List<AnkiData> getAllAnkiData() {
        return getDao().selectAll();
    }

    public static void clearAnkiData() {
        getDao().clear();
    }

    public static List<String> getAllLearntMasterWord2() {
        return getDao().getAllLearntMasterWord();
    }

    /**
     * 分批查询列表中已掌握的单词
     */
    public static Set<String> findAnyMasterInList(List<String> wordList) {
        // Batches are queried one after another, and the set keeps one copy of a word reported by
        // more than one batch.
        List<List<String>> wordListLists = Utils.getBatch(wordList);
        Set<String> ankiMastersWord = new HashSet<>();
        for (List<String> subWordList : wordListLists) {
            List<String> masterWordList = getDao().getAnyMasterInListWord(subWordList);
            if (masterWordList != null && !masterWordList.isEmpty()) {
                for (String word : masterWordList) {
                    ankiMastersWord.add(word);
                }
            }
        }
        return ankiMastersWord;
    }

    /**
     * Looks the word up first and inserts only when no row exists, so a new row has its timestamps
     * stamped by insert2 before it is returned.
     */
    public static AnkiData getOrCreateAnkiData(String wordHead) {
        AnkiData ankiData = getAnkiData2(wordHead);
        if (ankiData == null) {
            ankiData = new AnkiData(wordHead);
            insert2(ankiData);
        }
        return ankiData;
    }

    /**
     * The LinkedList keeps rows in batch order; words with no row add nothing, so the result can
     * be shorter than the input.
     */
    public static List<AnkiData> getAnkiDataList(List<String> wordList) {
        List<List<String>> wordListLists = Utils.getBatch(wordList);
        LinkedList<AnkiData> results = new LinkedList<>();
        for (List<String> subWordList : wordListLists) {
            // A failing chunk stops the lookup, and its error is passed on to the caller.
            try {
                List<AnkiData> ankiDataList = getDao().getAnkiData(subWordList);
                if (ankiDataList != null && !ankiDataList.isEmpty()) {
                    for (AnkiData anki : ankiDataList) {
                        results.add(anki);
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return results;
    }

    /**
     * Keyed by word; if two rows shared a word, the later one in the list would win.
     */
    public static Map<String, AnkiData> getAnkiDataMap(List<String> wordList) {
        List<AnkiData> ankiDataList = getAnkiDataList(wordList);
        Map<String, AnkiData> ankiDataMap = new HashMap<>();
        for (AnkiData ankiData : ankiDataList) {
            ankiDataMap.put(ankiData.getWord(), ankiData);
        }
        return ankiDataMap;
    }

    /**
     * 不要在主线程调用，根据wordList来取
     */
    public static Map<String, Word> getLearntMasterWordMap(List<String> wordList) {
        List<List<String>> wordListLists = Utils.getBatch(wordList);
        Map<String, Word> ankiWordMap = new HashMap<>();
        // Each batch does one mastered-row query and one dictionary lookup; each dictionary entry
        // gets its AnkiData by word, and a mastered word missing from the dictionary never reaches
        // the map.
        for (List<String> subWordList : wordListLists) {
            List<AnkiData> ankiList = getDao().getLearntMasterWordInList(subWordList);
            Map<String, AnkiData> ankiMap = new HashMap<>();
            List<String> wordStr = new ArrayList<>();
            if (ankiList != null && ankiList.size() > 0) {
                for (AnkiData anki : ankiList) {
                    ankiMap.put(anki.getWord(), anki);
                    wordStr.add(anki.getWord());
                }
                List<Word> words = DictionaryHelper.lookupWordList(wordStr).blockingGet();
                if (words != null && words.size() > 0) {
                    for (Word word : words) {
                        word.setAnkiData(ankiMap.get(word.getWord()));
                        ankiWordMap.put(word.getWord(), word);
                    }
                }
            }
        }
        return ankiWordMap;
    }

    /**
     * 获取所有已学会的
     */
    public static List<BaseWord> getLearntMasterWords() {
        List<AnkiData> ankiList = getDao().getLearntMasterWord();
        List<String> wordStr = new ArrayList<>();
        Map<String, AnkiData> ankiMap = new HashMap<>();
        List<BaseWord> ankiWord = new ArrayList<>();
        if (ankiList != null && ankiList.size() > 0) {
            for (AnkiData anki : ankiList) {
                wordStr.add(anki.getWord());
                ankiMap.put(anki.getWord(), anki);
            }
            List<Word> words = DictionaryHelper.lookupWordList(wordStr).blockingGet();
            if (words != null && words.size() > 0) {
                for (Word word : words) {
                    if (ankiMap.containsKey(word.getWord())) {
                        BaseWord learnWord = new BaseWord(word);
                        AnkiData ankiData = ankiMap.get(word.getWord());
                        learnWord.setAnkiData(ankiData);
                        ankiWord.add(learnWord);
                    }
                }
            }
            return ankiWord;
        } else {
            // With no mastered rows the result is an immutable empty list, so callers must not add
            // to it.
            return Collections.emptyList();
        }
    }

    /**
     * 获取已学会的数量
     */
    public static int getLearntMasterWordCount2() {
        return getDao().getLearntMasterWordCount();
    }

    /**
     * 获取详情
     */
    @Nullable
    public static AnkiData getAnkiData2(String word) {
        return getDao().getAnkiData(word);
    }

    /**
     * Returns -1 for null input; otherwise a zero timestamp counts as unset and gets the current
     * time, while a nonzero one is kept.
     */
    public static Long insert2(AnkiData entity) {
        if (entity == null) {
            return -1L;
        }
        // 自动控制创建以及更新时间
        if (entity.getCreate_time() == 0) {
            entity.setCreate_time(TimeUtils.getNowMillis());
        }

        if (entity.getUpdate_time() == 0) {
            entity.setUpdate_time(TimeUtils.getNowMillis());
        }
        // Written through the database's own DAO (the table's current columns); the two entities share their keys.
        return AbstractWordDatabase.getInstance(LearnApp.getInstance()).ankiDataDao().insert(GsonUtils.convert(app.review.AnkiData.class, entity));
    }

    /**
     * Null input gives a one-element list holding -1 rather than an empty list; entities are
     * stamped in place, so the caller's objects also see the new times.
     */
    public static List<Long> insertAll2(List<AnkiData> entities) {
        if (entities == null) {
            return Arrays.asList(-1L);
        }
        if (entities.size() > 0) {
            for (AnkiData data : entities) {
                // 自动控制创建以及更新时间
                if (data.getCreate_time() == 0) {
                    data.setCreate_time(TimeUtils.getNowMillis());
                }

                if (data.getUpdate_time() == 0) {
                    data.setUpdate_time(TimeUtils.getNowMillis());
                }
            }
        }
        List<app.review.AnkiData> rows = new LinkedList<>();
        for (AnkiData data : entities) {
            rows.add(GsonUtils.convert(app.review.AnkiData.class, data));
        }
        return AbstractWordDatabase.getInstance(LearnApp.getInstance()).ankiDataDao().insertAll(rows);
    }

    public static int update2(AnkiData entity) {
        return getDao().update(entity);
    }

    public static int delete2(AnkiData entity) {
        return getDao().delete(entity);
    }


    public static int deleteAll2(List<AnkiData> entities) {
        return getDao().deleteAll(entities);
    }

    /**
     * Null entries are skipped before batching, and each batch resets its words with its own
     * update statement.
     */
    public static void resetAnkiData2(List<BaseWord> learnWordList) {
        List<String> wordList = new ArrayList<>();
        for (Word word : learnWordList) {
            if (word != null) {
                wordList.add(word.getWord());
            }
        }
        List<List<String>> newWordLists = Utils.getBatch(wordList);
        for (int i = 0; i < newWordLists.size(); i++) {
            List<String> words = newWordLists.get(i);
            getDao().resetAnkiData(words);
        }
    }


    /**
     * The query runs only when the Single is subscribed, and no scheduler is set here, so it runs
     * on whichever thread subscribes.
     */
    public static Single<List<AnkiData>> getAllAnkiDataAsync() {
        return Single.fromCallable(new Callable<List<AnkiData>>() {
            @Override
            public List<AnkiData> call() throws Exception {
                return getDao().selectAll();
            }
        });
    }
}
