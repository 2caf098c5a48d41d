/*
 * Gives static access to plan words. Reads go through a DAO built by dao(), and inserts are
 * converted by row() into the database's own PlanWord class and written through its planWordDao.
 * It picks the learning-word query from a sort type and a state mask, handles deletes by plan or
 * by word, and batches searches over word lists. updateLearnt chains search and insertAll to set a
 * mask bit on words that are already stored.
 */
package com.zenritec.recite.db.learn;

import android.text.TextUtils;
import android.util.Log;

import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.bean.AbilityMode;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.utils.WordUtils;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PlanWordDaoProxy {

    /**
     * Returns null when there is no database and otherwise builds a fresh PlanWordDao_Impl. Only
     * getToLearnWord checks the result for null.
     */
    @Nullable
    public static PlanWordDao dao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.instance);
        if (database == null) {
            return null;
        } else {
            return new PlanWordDao_Impl(database);
        }
    }

    /**
     * The state mask is 2052 by default and 16384 when the ability mode is 4. A sort type of 1 or
     * 2 orders by add time (descending or ascending), 3 or 4 by letter (descending or ascending),
     * 0 uses the default order, and anything else is random. Any exception prints its trace and
     * gives an immutable empty list.
     */
    public static List<BaseWord> createLearningWords(String plan_id, int restSize, int wordSortType, AbilityMode abilityMode) {
        int size = restSize;
        int state = 2052;
        if (abilityMode != null && abilityMode.mode == 4) {
            state = 16384;
        }
        try {
            switch (wordSortType) {
                case 1: {
                    return dao().readLearningWordOrderByAddTimeDESC(plan_id, size, state);
                }
                case 2: {
                    return dao().readLearningWordOrderByAddTimeASC(plan_id, size, state);
                }
                case 3: {
                    return dao().readLearningWordOrderByLetterDESC(plan_id, size, state);
                }
                case 4: {
                    return dao().readLearningWordOrderByLetterASC(plan_id, size, state);
                }
                case 0: {
                    return dao().readLearningWordOrderByDefault(plan_id, size, state);
                }
                default: {
                    return dao().readLearningWordOrderByRandom(plan_id, size, state);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * Rewraps the BaseWord as a PlanWord so that Room can match the entity by its plan_id and word
     * key.
     */
    public static int delete(BaseWord word) {
        return dao().delete(new PlanWord(word));
    }

    public static int deleteAll(List<? extends BaseWord> words) {
        List<PlanWord> delete_list = new LinkedList<>();
        for (BaseWord word : words) {
            delete_list.add(new PlanWord(word));
        }
        return dao().deleteAll(delete_list);
    }

    public static void deleteAll() {
        dao().deleteAll();
    }

    public static void deleteByResourceId(String resourceId, int belongType) {
        dao().deleteByResourceId(resourceId, belongType);
    }

    /**
     * With both a plan and a word, the row is removed from that plan only. With just a word, the
     * word-only DAO delete is used. An empty word, or an exception, gives -1.
     */
    public static int deleteItemBy(String planId, String word) {
        try {
            if (!TextUtils.isEmpty(planId) && !TextUtils.isEmpty(word)) {
                return dao().deleteItemBy(planId, word);
            } else if (!TextUtils.isEmpty(word)) {
                return dao().deleteItemBy(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int deletePlanWord(String plan_id) {
        Log.i("joim", "deletePlanWord : " + plan_id);
        int deletedCount = dao().deletePlanWord(plan_id);
        return deletedCount;
    }

    public static int getCount(String plan_id) {
        return dao().getCount(plan_id);
    }

    public static int getLearntCountInPlan(String plan_id) {
        return dao().getLearntCountInPlan(plan_id);
    }

    public static List<String> getLearntPlanWordStr(String mEvaluatePlanId) {
        return dao().getLearntPlanWordStr(mEvaluatePlanId);
    }

    public static List<BaseWord> getPlanWord(String plan_id) {
        return dao().getPlanWord(plan_id);
    }

    /**
     * With no DAO, it returns a default Flowable of an empty list instead of failing.
     */
    public static Flowable<List<BaseWord>> getToLearnWord(String[] plangIds) {
        PlanWordDao dao = dao();
        if (dao != null) {
            return dao.getToLearnWord(plangIds);
        }
        return Utils.getDefaultFlowable(Collections.emptyList());
    }

    public static int getTolearnCount(String id) {
        return dao().getToLearnCount(id);
    }

    public static Long insert(BaseWord word) {
        return AbstractWordDatabase.getInstance(LearnApp.instance).planWordDao().insert(row(app.review.PlanWord.class, new PlanWord(word)));
    }

    /**
     * A null or empty list returns an empty list without touching the database.
     */
    public static List<Long> insertAll(List<BaseWord> words) {
        if (words == null || words.isEmpty()) {
            return Collections.emptyList();
        }
        List<app.review.PlanWord> insert_list = new LinkedList<>();
        for (BaseWord word : words) {
            insert_list.add(row(app.review.PlanWord.class, new PlanWord(word)));
        }
        return AbstractWordDatabase.getInstance(LearnApp.instance).planWordDao().insertAll(insert_list);
    }

    /**
     * Unlike insertAll, this uses the DAO's insertIgnoreAll and has no guard for a null or empty
     * list.
     */
    public static List<Long> insertOrIgnore(List<BaseWord> words) {
        List<app.review.PlanWord> insert_list = new LinkedList<>();
        for (BaseWord word : words) {
            insert_list.add(row(app.review.PlanWord.class, new PlanWord(word)));
        }
        return AbstractWordDatabase.getInstance(LearnApp.instance).planWordDao().insertIgnoreAll(insert_list);
    }

    /**
     * Writes go through the database's own DAO (the table's current columns). The two entities share their JSON keys
     * but question_done_state, which the older one keeps under its field name.
     */
    public static <T extends app.question.PlanWord> T row(Class<T> type, BaseWord word) {
        T row = GsonUtils.convert(type, word);
        row.setQuestionDoneState(word.getQuestionDoneState());
        return row;
    }

    /**
     * Applies row() to each word in order and collects the results in a LinkedList.
     */
    public static <T extends app.question.PlanWord> List<T> rows(Class<T> type, List<? extends BaseWord> words) {
        List<T> rows = new LinkedList<>();
        for (BaseWord word : words) {
            rows.add(row(type, word));
        }
        return rows;
    }

    /**
     * Queries each batch against the given plan ids. A failing batch is skipped, and results from
     * the other batches are still returned.
     */
    public static List<BaseWord> search(List<String> list, String[] plangIds) {
        List<List<String>> wordSplit = Utils.getBatch(list);
        List<BaseWord> linkedList = null;
        List<BaseWord> resultList = new LinkedList<>();
        for (List<String> splitList : wordSplit) {
            try {
                linkedList = dao().search(splitList, plangIds);
                if (linkedList != null && !linkedList.isEmpty()) {
                    resultList.addAll(linkedList);
                }
            } catch (Exception e) {
            }
        }
        return resultList;
    }

    public static int update(BaseWord word) {
        return dao().update(new PlanWord(word));
    }

    /**
     * Finds the given words within one plan, adds bit mask 16384 to each learn state with
     * WordUtils.addMask, and writes them back through insertAll. Words that are not stored in the
     * plan are simply not found and are left unchanged.
     */
    public static void updateLearnt(List<String> strings, String mPlanId) {
        List<BaseWord> words = search(strings, new String[]{mPlanId});
        for (BaseWord word : words) {
            word.setLearnState(WordUtils.addMask(word.getLearnState(), 16384));
        }
        insertAll(words);
    }

}
