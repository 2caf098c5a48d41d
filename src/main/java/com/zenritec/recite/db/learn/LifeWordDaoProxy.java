/*
 * Gives static access to the life-word table: it forwards to the Room DAO and adds ordering
 * choices, batched list lookups, and merges with review-plan data from ReviewWordDaoProxy. Most
 * reads build a DAO through dao(), but the inserts go through the database's own lifeWordDao after
 * a Gson conversion. Several methods split a word list with Utils.getBatch and query each batch on
 * its own, so one failing batch is skipped and the rest still count. A learnType of 4, 1 or -1
 * picks the kind of match, and any other value matches nothing.
 */
package com.zenritec.recite.db.learn;

import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.zenritec.recite.utils.WordUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class LifeWordDaoProxy {

    /**
     * Returns null when no database instance is available. Otherwise it builds a new
     * LifeWordDao_Impl around the database on every call. Callers that dereference the result
     * directly need a database to exist.
     */
    @Nullable
    public static LifeWordDao dao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.instance);
        if (database == null) {
            return null;
        } else {
            return new LifeWordDao_Impl(database);
        }
    }

    public static void clear() {
        clearTable();
    }

    public static void clearTable() {
        dao().clearTable();
    }

    /**
     * Returns the DAO's Single directly, so the query runs when it is subscribed.
     */
    public static Single<Integer> countFamiliarKnowLifeWordBetween(long startTime, long endTime) {
        return dao().countFamiliarKnowLifeWordBetween(startTime, endTime);
    }

    public static Single<Integer> countLifeWordBetween(long startTime, long endTime) {
        return dao().countLifeWordBetween(startTime, endTime);
    }

    public static int delete(LifeWord word) {
        return dao().delete(word);
    }

    public static int deleteAll(List<LifeWord> words) {
        return dao().deleteAll(words);
    }

    /**
     * Wraps the single id in a one-element list so that the list overload does the delete.
     */
    public static void deleteItemBy(String belongId) {
        dao().deleteItemBy(Arrays.asList(belongId));
    }

    public static void deleteItemBy(List<String> belongId) {
        dao().deleteItemBy(belongId);
    }

    /**
     * Any exception, including one raised because dao() returned null, is swallowed and gives null
     * rather than an empty list.
     */
    public static List<LifeWord> getAllKnowMasterWord() {
        List<LifeWord> list = null;
        try {
            list = dao().getAllKnowMasterWord();
        } catch (Exception e) {
        }
        return list;
    }

    public static List<String> getAllKnowMasterWordStr() {
        List<String> list = null;
        try {
            list = dao().getAllKnowMasterWordStr();
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * When there is no DAO, it falls back to a default Single built from an empty list, so
     * subscribers see an empty result instead of an exception.
     */
    public static Single<List<LifeWord>> getAllLifeWordAsync() {
        LifeWordDao lifeWordDao = dao();
        if (lifeWordDao != null) {
            return lifeWordDao.getAllLifeWordAsync();
        }
        return Utils.getDefaultSingle(Collections.emptyList());
    }

    public static Flowable<List<LifeWord>> getAllLifeWordFlowable() {
        LifeWordDao lifeWordDao = dao();
        if (lifeWordDao != null) {
            return lifeWordDao.getAllLifeWordFlowable();
        }
        return Utils.getDefaultFlowable(Collections.emptyList());
    }

    public static List<String> getAllMasteredWordStr() {
        List<String> list = null;
        try {
            list = dao().getAllMasteredWordStr();
        } catch (Exception e) {
        }
        return list;
    }

    public static int getCount() {
        return dao().getCount();
    }

    /**
     * Copies the DAO result into a HashSet, which collapses duplicates and drops the query order.
     */
    public static Set<String> getFamiliarInListWord(List<String> list) {
        List<String> selectFinedLife = dao().getFamiliarInListWord(list);
        return new HashSet<>(selectFinedLife);
    }

    public static Set<String> getFamiliarKnowInListWord(List<String> list) {
        List<String> selectFinedLife = dao().getFamiliarKnowInListWord(list);
        return new HashSet<>(selectFinedLife);
    }

    /**
     * 获取复习计划单词（已学单词内的熟知详解单词）
     */
    public static List<LifeWord> getFamiliarKnowReviewLifeWord(long startTime, long endTime, int num, int order) {
        // An order of 1 gives newest add time first and 2 gives oldest first. The values 0, 3, 4
        // and any other value all fall through to random order. For example, an order of 7 returns
        // getFamiliarKnowWordsOrderByRandom.
        switch (order) {
            case 1: {
                return getFamiliarKnowWordsOrderByaddTimeDESC(startTime, endTime, num);
            }
            case 2: {
                return getFamiliarKnowWordsOrderByaddTimeASC(startTime, endTime, num);
            }
            case 3:
            case 4:
            case 0:
            default: {
                return getFamiliarKnowWordsOrderByRandom(startTime, endTime, num);
            }
        }
    }

    public static List<LifeWord> getFamiliarKnowWordsOrderByRandom(long startTime, long endTime, int num) {
        return dao().getFamiliarKnowWordsOrderByRandom(startTime, endTime, num);
    }

    public static List<LifeWord> getFamiliarKnowWordsOrderByaddTimeASC(long startTime, long endTime, int num) {
        return dao().getFamiliarKnowWordsOrderByAddTimeASC(startTime, endTime, num);
    }

    public static List<LifeWord> getFamiliarKnowWordsOrderByaddTimeDESC(long startTime, long endTime, int num) {
        return dao().getFamiliarKnowWordsOrderByAddTimeDESC(startTime, endTime, num);
    }

    public static int getInListCount(List<String> list) {
        return dao().getInListCount(list);
    }

    /**
     * A learnType of 4 asks for familiar words, 1 for know-mastered words, and -1 for all mastered
     * words. Any other value gives an empty set without a query.
     */
    public static Set<String> getInListWord(List<String> list, int learnType) {
        List<String> linkedList;
        if (learnType == 4) {
            linkedList = dao().getFamiliarInListWord(list);
        } else if (learnType == 1) {
            linkedList = dao().getInListKnowMasterWord(list);
        } else if (learnType == -1) {
            linkedList = dao().getAllMasteredInListWord(list);
        } else {
            linkedList = new ArrayList<>();
        }
        return new HashSet<>(linkedList);
    }

    /**
     * 获取已学单词数据（人为已学 + 已掌握）
     */
    public static DetailBean getLearntData() {
        // Adds the life-word count to the review count from ReviewWordDaoProxy. For example, 30 +
        // 5 gives a wordCount of 35, and 0 + 12 gives 12. Null comes back only when both counts
        // are zero or less.
        int learntCount = LifeWordDaoProxy.getCount();
        int masterCount = ReviewWordDaoProxy.getReviewWordCount2();
        if (learntCount <= 0 && masterCount <= 0) {
            return null;
        }
        DetailBean detailBean = new DetailBean();
        detailBean.id = "id_learnt";
        detailBean.name = "已学单词";
        detailBean.wordCount = learntCount + masterCount;
        detailBean.coverUrl = "";
        return detailBean;
    }

    /**
     * Returns null both when the word has no row and when the lookup throws.
     */
    public static LifeWord getLifeWord(String word) {
        LifeWord returndata = null;
        try {
            returndata = dao().getLifeWord(word);

        } catch (Exception e) {
        }
        return returndata;
    }

    /**
     * Each batch is queried by learnType. A value other than 4, 1 or -1 leaves linkedList null, so
     * the result stays empty. An exception skips only the current batch, and results from batches
     * already read are kept.
     */
    public static List<LifeWord> getLifeWordInListWord(List<String> list, int learnType) {
        List<List<String>> wordSplit = Utils.getBatch(list);
        List<LifeWord> linkedList = null;
        List<LifeWord> resultList = new LinkedList<>();
        for (List<String> splitList : wordSplit) {
            try {
                if (learnType == 4) {
                    linkedList = dao().getLifeWordMasterInListWord(splitList);
                } else if (learnType == 1) {
                    linkedList = dao().getKnowWordInListWord(splitList);
                } else if (learnType == -1) {
                    linkedList = dao().getLifeWordInListWord(splitList);
                }
                if (linkedList != null && !linkedList.isEmpty()) {
                    resultList.addAll(linkedList);
                }
            } catch (Exception e) {
            }
        }
        return resultList;
    }

    /**
     * Batches the list and merges each batch's getInListWord set. The HashSet removes words that
     * appear in more than one batch.
     */
    public static Set<String> getLifeWordSetInListWord(List<String> list, int learnType) {
        List<List<String>> wordSplit = Utils.getBatch(list);
        Set<String> linkedList = null;
        Set<String> resultList = new HashSet<>();
        for (List<String> splitList : wordSplit) {
            try {
                linkedList = getInListWord(splitList, learnType);
                if (linkedList != null && !linkedList.isEmpty()) {
                    resultList.addAll(linkedList);
                }
            } catch (Exception e) {
            }
        }
        return resultList;
    }

    /**
     * Within each batch, life-word matches are added first and then the review table's mastered
     * matches; the HashSet merges words found in both. An exception after the life-word step drops
     * only the review matches for that batch.
     */
    public static Set<String> getMasteredStrInList(List<String> list, int type) {
        List<List<String>> wordSplit = Utils.getBatch(list);
        Set<String> resultList = new HashSet<>();
        for (List<String> splitList : wordSplit) {
            try {
                Set<String> lifeLinkedList = getInListWord(splitList, type);
                if (lifeLinkedList != null && !lifeLinkedList.isEmpty()) {
                    resultList.addAll(lifeLinkedList);
                }
                List<String> linkedList = ReviewWordDaoProxy.getMasteredStrInListWord(splitList, type);
                if (linkedList != null && !linkedList.isEmpty()) {
                    resultList.addAll(linkedList);
                }
            } catch (Exception e) {
            }
        }
        return resultList;
    }

    /**
     * Merges words mastered in the life table with those mastered in review plans, which are
     * queried with -1. Entries whose meaning from WordUtils is empty are dropped. The ArrayList
     * does not dedupe, so the same word can appear once from each source.
     */
    public static List<Word> getMasteredWord() {
        List<Word> mergeList = new ArrayList<>();
        // 人为掌握
        List<LifeWord> selectMasteredLife = LifeWordDaoProxy.dao().getMasteredWord();
        if (selectMasteredLife != null) {
            for (LifeWord word : selectMasteredLife) {
                if (!WordUtils.getMeaning(word).isEmpty()) {
                    mergeList.add(word);
                }
            }
        }

        // 计划掌握
        List<BaseWord> selectMaster = ReviewWordDaoProxy.getMasteredWord(-1);
        if (selectMaster != null) {
            for (BaseWord word : selectMaster) {
                if (!WordUtils.getMeaning(word).isEmpty()) {
                    mergeList.add(word);
                }
            }
        }
        return mergeList;
    }

    /**
     * Each outer batch is passed to getLifeWordInListWord, which batches again internally, and
     * then to the review table. Life words come first in each batch. Duplicates between the two
     * sources are kept.
     */
    public static List<Word> getMasteredWordInList(List<String> list, int learnType) {
        List<List<String>> wordSplit = Utils.getBatch(list);
        List<LifeWord> linkedList = null;
        List<BaseWord> reviewList = null;
        List<Word> resultList = new ArrayList<>();
        for (List<String> splitList : wordSplit) {
            try {
                linkedList = getLifeWordInListWord(splitList, learnType);
                if (linkedList != null && !linkedList.isEmpty()) {
                    resultList.addAll(linkedList);
                }
                reviewList = ReviewWordDaoProxy.getMasteredInListWord(splitList, learnType);
                if (reviewList != null && !reviewList.isEmpty()) {
                    resultList.addAll(reviewList);
                }
            } catch (Exception e) {
            }
        }
        return resultList;
    }

    /**
     * Uses the same order mapping as getFamiliarKnowReviewLifeWord, but over all life words in the
     * time range rather than only familiar-know ones.
     */
    public static List<LifeWord> getReviewLifeWord(long startTime, long endTime, int num, int order) {
        switch (order) {
            case 1: {
                return getWordsOrderByaddTimeDESC(startTime, endTime, num);
            }
            case 2: {
                return getWordsOrderByaddTimeASC(startTime, endTime, num);
            }
            case 3:
            case 4:
            case 0:
            default: {
                return getWordsOrderByRandom(startTime, endTime, num);
            }
        }
    }

    public static List<LifeWord> getWordsOrderByRandom(long startTime, long endTime, int num) {
        return dao().getWordsOrderByRandom(startTime, endTime, num);
    }

    public static List<LifeWord> getWordsOrderByaddTimeASC(long startTime, long endTime, int num) {
        return dao().getWordsOrderByAddTimeASC(startTime, endTime, num);
    }

    public static List<LifeWord> getWordsOrderByaddTimeDESC(long startTime, long endTime, int num) {
        return dao().getWordsOrderByAddTimeDESC(startTime, endTime, num);
    }

    public static long insert(LifeWord word) {
        // Written through the database's own DAO (the table's current columns); the two entities share their keys.
        return AbstractWordDatabase.getInstance(LearnApp.instance).lifeWordDao().insert(GsonUtils.convert(app.review.LifeWord.class, word));
    }

    /**
     * Converts each LifeWord into the database's own row class one by one before a single batch
     * insert. The returned ids follow the input order as the DAO reports them.
     */
    public static List<Long> insertAll(List<LifeWord> words) {
        List<app.review.LifeWord> rows = new LinkedList<>();
        for (LifeWord word : words) {
            rows.add(GsonUtils.convert(app.review.LifeWord.class, word));
        }
        return AbstractWordDatabase.getInstance(LearnApp.instance).lifeWordDao().insertAll(rows);
    }

    public static int update(LifeWord word) {
        return dao().update(word);
    }

    /**
     * Sets the word's time to addTime through the DAO and returns the DAO's row count.
     */
    public static int updateTime(String word, long addTime) {
        return dao().updateTime(word, addTime);
    }
}
