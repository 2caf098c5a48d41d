/*
 * Static facade over PlanWordDaoProxy for plan words: queries, counts, updates and deletes keyed
 * by plan id, or by belong id and belong type. Several methods are aliases that call another
 * method here with the same argument.
 */
package com.zenritec.recite.db.learn;

import com.zenritec.recite.db.learn.word.BaseWord;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Plan word access by plan and belong, over PlanWordDaoProxy. A word counts as learnt from learn
 * state 16384 on.
 */
public class PlanWordDao2 {

    public static List<BaseWord> queryWords(List<String> words, String[] planIds) {
        return PlanWordDaoProxy.search(words, planIds);
    }

    public static List<BaseWord> queryByPlanId(String planId) {
        return PlanWordDaoProxy.getPlanWord(planId);
    }

    /**
     * Words of the plan not learnt yet.
     */
    public static Set<String> queryNotLearnWords(String planId) {
        // Passes 16383, one below the learnt state, as the bound. The HashSet drops duplicate
        // words and does not keep the query's letter order.
        return new HashSet<>(PlanWordDaoProxy.dao().readNotLearnWordOrderByLetterASC(planId, 16384 - 1));
    }

    /**
     * Alias of queryNotLearnWords.
     */
    public static Set<String> getNotLearnWordInPlan(String planId) {
        return queryNotLearnWords(planId);
    }

    public static int countWords(String planId) {
        return PlanWordDaoProxy.getCount(planId);
    }

    public static int countByPlan(String planId) {
        return countWords(planId);
    }

    public static int countLearntWords(String planId) {
        return PlanWordDaoProxy.getLearntCountInPlan(planId);
    }

    public static int countRemaining(String planId) {
        return PlanWordDaoProxy.getTolearnCount(planId);
    }

    public static int updateWord(BaseWord word) {
        return PlanWordDaoProxy.update(word);
    }

    public static void updateWords(List<? extends BaseWord> words) {
        // Each word is updated by its own call and the returned counts are dropped; an empty list
        // does nothing.
        for (BaseWord word : words) {
            PlanWordDaoProxy.update(word);
        }
    }

    public static int deleteWords(List<? extends BaseWord> words) {
        return PlanWordDaoProxy.deleteAll(words);
    }

    public static int deleteByPlanId(String planId) {
        return PlanWordDaoProxy.deletePlanWord(planId);
    }

    public static int deleteByPlan(String planId) {
        return deleteByPlanId(planId);
    }

    public static void deleteByBelong(String belongId, int belongType) {
        PlanWordDaoProxy.deleteByResourceId(belongId, belongType);
    }
}
