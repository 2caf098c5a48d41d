/*
 * Static helpers over the learning-word DAO, which is fetched from the app database singleton on
 * every call. Writes copy incoming PlanWord objects into LearningWord entities first. Queries over
 * long id lists are split into chunks through DatabaseUtils, and the results are joined back
 * together. The Rx wrappers run blocking DAO queries inside fromCallable. Most of them catch
 * failures and return an empty list, so subscribers never get an error from them. Ordering helpers
 * such as getWordsForLabel and currentPlanId pick a preferred plan from study progress and put
 * that plan's words first.
 */
package app.review;

import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.base.DatabaseUtils;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.question.PlanWord;

import io.reactivex.Observable;
import io.reactivex.Single;
import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Database access for learning words.
 */
public class LearnWordRepo {

    /**
     * Looks up the database on each call and returns null when AbstractWordDatabase.getInstance
     * gives null. Only getWordsForLabel checks for null before using the result.
     */
    @Nullable
    public static WordDao getLearnDao() {
        AbstractWordDatabase db = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        return db != null ? db.learningWordDao() : null;
    }

    /**
     * A null input returns the one-element list [-1] without touching the database. Items that are
     * already LearningWord instances are stored as they are; any other PlanWord is copied into a
     * new LearningWord.
     */
    public static List<Long> insertAndGetIds(List<? extends PlanWord> ts) {
        if (ts == null) {
            return Arrays.asList(-1l);
        }
        LinkedList<LearningWord> list = new LinkedList<LearningWord>();
        for (PlanWord t : ts) {
            if (t instanceof LearningWord) {
                list.add((LearningWord) t);
            } else {
                list.add(new LearningWord(t));
            }
        }
        return getLearnDao().insertAll(list);
    }

    /**
     * Blocks on the DAO Single inside the callable, so the detail fill runs on whatever thread
     * subscribes. Any exception, whether from the query or from fillWordDetails, is printed and
     * becomes an empty list. No scheduler is set here.
     */
    public static Single<List<PlanWord>> observeWordsInPlan(String planId, int testType) {
        return Single.fromCallable(() -> {
            try {
                List<LearningWord> learnWords = getLearnDao().observeByPlanAndLabel(planId, testType).blockingGet();
                PlanWordHelper.fillWordDetails(learnWords);
                return new ArrayList<PlanWord>(learnWords);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Collections.<PlanWord>emptyList();
        });
    }

    /**
     * Unlike observeWordsInPlan, this does not fill word details; it only copies the DAO result
     * into an ArrayList<PlanWord>.
     */
    public static Single<List<PlanWord>> observeAllWordList() {
        return Single.fromCallable(() -> {
            try {
                return new ArrayList<PlanWord>(getLearnDao().findWithQuestionDone());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Collections.<PlanWord>emptyList();
        });
    }

    public static Single<List<PlanWord>> observeAllWords() {
        return Single.fromCallable(() -> {
            try {
                return new ArrayList<PlanWord>(getLearnDao().observeAll().blockingGet());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Collections.<PlanWord>emptyList();
        });
    }

    /**
     * Same shape as observeWordsInPlan, but it filters only by label across all plans.
     */
    public static Single<List<PlanWord>> observeWordsByLabel(int testType) {
        return Single.fromCallable(() -> {
            try {
                List<LearningWord> learnWords = getLearnDao().observeByLabel(testType).blockingGet();
                PlanWordHelper.fillWordDetails(learnWords);
                return new ArrayList<PlanWord>(learnWords);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Collections.<PlanWord>emptyList();
        });
    }

    /**
     * Reads every row, fills its details and writes all rows back with insertAll, on the
     * background scheduler. There is no try here, so a failure reaches the subscriber as onError.
     */
    public static Observable<Boolean> refreshWordDetails() {
        return Observable.fromCallable(() -> {
            List<LearningWord> wordList = getLearnDao().findAll();
            PlanWordHelper.fillWordDetails(wordList);
            getLearnDao().insertAll(wordList);
            return Boolean.TRUE;
        }).subscribeOn(RxSchedulers.background());
    }

    /**
     * Runs findByWords once for each chunk of the list and joins the chunk results into one list.
     */
    public static List<LearningWord> getWordsByIdList(List<String> value) {
        return DatabaseUtils.mapChunks(value, (chunk) -> getLearnDao().findByWords(chunk));
    }

    public static List<String> getWordStrings(String planId, int testType) {
        return getLearnDao().findUnlearnedWords(planId, testType);
    }

    public static void replaceWords(List<LearningWord> wordList) {
        LearnWordRepo.getLearnDao().updateWords(wordList);
    }

    public static List<LearningWord> getWordsByBelongIds(String type, String value, List<String> ids) {
        return DatabaseUtils.mapChunks(ids, (chunk) -> getLearnDao().findByBelong(type, value, chunk));
    }

    public static List<LearningWord> getWordsByPlanIds(String planId, List<String> ids) {
        return DatabaseUtils.mapChunks(ids, (chunk) -> getLearnDao().findByWordsInPlan(planId, chunk));
    }

    /**
     * Null-guarded, unlike replaceWords, which passes its list straight to updateWords.
     */
    public static void saveWordList(List<LearningWord> list) {
        if (list == null) {
            return;
        }
        LearnWordRepo.getLearnDao().updateWords(list);
    }

    public static List<? extends PlanWord> getPlanWords(String planId, int label) {
        return LearnWordRepo.getLearnDao().findUnfinishedByPlanAndLabel(planId, label);
    }

    public static int countPlans(String[] plan_id) {
        return getLearnDao().countUnfinishedInPlans(plan_id);
    }

    /**
     * Label 1 returns the words of belong type 1 followed by those of type 3, with no plan
     * ordering. Any other label puts the words of one preferred plan first.
     */
    public static List<PlanWord> getWordsForLabel(int label) {
        if (getLearnDao() == null) {
            return Collections.emptyList();
        }

        if (1 == label) {
            List<LearningWord> find_first = LearnWordRepo.getLearnDao().findByBelongType(1);
            List<LearningWord> find_third = LearnWordRepo.getLearnDao().findByBelongType(3);
            List<PlanWord> list = new ArrayList<>(find_first.size() + find_third.size());
            list.addAll(find_first);
            list.addAll(find_third);
            return list;
        }

        //以下看是否需要按照计划排序
        String planIdfirst = "";
        // Only label 0 starts from the plan of the word currently being studied. The current
        // type-1 plan and then the type-3 plan are fallbacks, used only while no plan id has been
        // found.
        if (0 == label) {
            planIdfirst = currentPlanId();
        }

        StudyPlan first = StudyPlanRepository.findCurrentPlan(1);
        if (null != first && TextUtils.isEmpty(planIdfirst)) {
            planIdfirst = first.getPlan_id();
        }

        StudyPlan third = StudyPlanRepository.findCurrentPlan(3);
        if (TextUtils.isEmpty(planIdfirst) && null != third) {
            planIdfirst = third.getPlan_id();
        }

        List<PlanWord> newList = new ArrayList<>();

        List<LearningWord> findByLabel = LearnWordRepo.getLearnDao().findByLabel(label);

        // Moves the matching words to newList and removes them from findByLabel, so the DAO list
        // must support removal. Relative order is kept on both sides. Example: [a(p2), b(p1),
        // c(p2)] with preferred plan p1 becomes [b, a, c].
        for (Iterator<LearningWord> iterator = findByLabel.iterator(); iterator.hasNext(); ) {
            LearningWord taskWord = iterator.next();
            if (TextUtils.equals(taskWord.getPlan_id(), planIdfirst)) {
                newList.add(taskWord);
                iterator.remove();
            }
        }

        newList.addAll(findByLabel);

        return newList;
    }

    public static List<LearningWord> getAllLearnWords() {
        return LearnWordRepo.getLearnDao().findLearnedWords();
    }

    /**
     * Applies the same fixed state value to every 800-item chunk. A failing chunk is logged and
     * skipped, so the chunks before it stay applied and the later ones still run.
     */
    public static void updateStateForPlans(@NotNull ArrayList<String> plans) {
        List<List<String>> strings = DatabaseUtils.partitionBy800(plans);
        for (List<String> splitList : strings) {
            try {
                LearnWordRepo.getLearnDao().addLearnState(splitList, 81920);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same chunked loop as updateStateForPlans, but the caller supplies the state value.
     */
    public static void updateStateForWords(@NotNull List<String> words, int state) {
        List<List<String>> strings = DatabaseUtils.partitionBy800(words);
        for (List<String> splitList : strings) {
            try {
                LearnWordRepo.getLearnDao().addLearnState(splitList, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The whole chunk loop sits inside one try with an empty catch. An exception in any chunk
     * silently stops the remaining chunks, and earlier chunks keep their change.
     */
    public static void removeWords(List<String> words) {
        try {
            DatabaseUtils.forEachChunk(words, (chunk) -> {
                getLearnDao().removeLearnState(chunk, 65536);
            });
        } catch (Exception e) {
        }
    }

    /**
     * Only a switch from method 1 to method 2 sets the settings flag. Nothing here ever clears it,
     * and equal values return at once.
     */
    public static void onLearnMethodChanged(int oldLearnMethod,int currentLearnMethod){

        boolean equal = oldLearnMethod == currentLearnMethod;
        if (equal){
            return ;
        }

        boolean fromLearnToSpiral = oldLearnMethod == 1 && currentLearnMethod == 2;
        if (fromLearnToSpiral){
            ReciteSettings.getInstance().setLearnMethodChangeFromConsolidation(true);
        }
    }

    public static void updateWordState(String word, String planId, int state) {
        try {
            LearnWordRepo.getLearnDao().addLearnStateToWord(state, word, planId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input returns before any chunking or DAO call.
     */
    public static void deleteWordsForPlans(List<String> plans) {
        if (plans == null || plans.isEmpty()) {
            return;
        }
        DatabaseUtils.forEachChunk(plans, (chunk) -> {
            getLearnDao().deleteInPlans(chunk);
        });
    }

    /**
     * For learn method 2, the plan comes from the latest spiral word. Otherwise the lookup tries
     * status 64, then 2, then 32, then the latest learned word, and the first non-null hit wins.
     * If nothing is found, or any exception occurs, the result is the initial empty id.
     */
    public static String currentPlanId() {
        String plan_id = "";
        try {
            if (TodayLearningDataManager.getLearnMethod() == 2) {
                PlanWord word = LearnWordRepo.getLearnDao().findLatestSpiral();
                if (null != word) {
                    plan_id = word.getPlan_id();
                }
            } else {
                PlanWord word = LearnWordRepo.getLearnDao().findByLearnStatus(64);

                if (null == word) {
                    word = LearnWordRepo.getLearnDao().findByLearnStatus(2);
                }

                if (null == word) {
                    word = LearnWordRepo.getLearnDao().findByLearnStatus(32);
                }

                if (null == word) {
                    word = LearnWordRepo.getLearnDao().findLatestLearned();
                }

                if (null != word) {
                    plan_id = word.getPlan_id();
                }

            }
        } catch (Exception e) {
        }
        return plan_id;
    }

    /**
     * delete word from database
     */
    public static void removeLabel(int word) {
        try {
            LearnWordRepo.getLearnDao().deleteByLabel(word);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Any DAO exception is swallowed and reported as a count of 0.
     */
    public static int countWordsInPlans(String[] planIdsToDelete, int labelLearnfinished) {
        try {
            return getLearnDao().countInPlans(planIdsToDelete, labelLearnfinished);
        } catch (Exception e) {
        }
        return 0;
    }


    /**
     * Calls the DAO directly with no catch. countPlanWords, by contrast, goes through
     * countWordsInPlans and gets its 0 fallback.
     */
    public static int countWordsInPlan(String planId, int testType) {
        return LearnWordRepo.getLearnDao().countWordsInPlans(Arrays.asList(planId), testType);
    }

    public static int countPlanWords(String plan_id, int label) {
        String[] ids = new String[]{plan_id};
        return countWordsInPlans(ids, label);
    }

    public static void clearAll() {
        try {
            LearnWordRepo.getLearnDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the largest create time as the version, or 0 if the query throws.
     */
    public static long getLatestVersion() {
        try {
            return LearnWordRepo.getLearnDao().findMaxCreateTime();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * An empty plan id is ignored. Otherwise it delegates to the chunked deleteWordsForPlans with
     * a one-item list.
     */
    public static void deleteWordsForPlan(String plan_id) {
        if (TextUtils.isEmpty(plan_id)) {
            return;
        }
        deleteWordsForPlans(Arrays.asList(plan_id));
    }

    public static void deleteWordsByPlan(String planId, List<String> removePlanIds) {
        DatabaseUtils.forEachChunk(removePlanIds, (split) -> {
            getLearnDao().deleteWordsInPlan(planId, split);
        });
    }

    /**
     * Throws synchronously, before any Single is built, when planId is empty or requestCount is
     * zero or less. Method 2 selects the spiral query. map(ArrayList::new) copies the rows into a
     * list typed as PlanWord.
     */
    public static Single<List<PlanWord>> observeLearnWords(int learnMenthod, String planId, int testType, int requestCount) {
        if (TextUtils.isEmpty(planId) || requestCount <= 0) {
            throw new RuntimeException("i think u should judge these empty in ui layer!");
        }
        if (learnMenthod == 2) {
            return getLearnDao().observeSpiralWords(planId, testType, requestCount).map(ArrayList::new);
        }
        return getLearnDao().observeWordsToLearn(planId, testType, requestCount).map(ArrayList::new);
    }

    /**
     * Same guards and learn-method switch as observeLearnWords, but it uses the new-word queries.
     */
    public static Single<List<PlanWord>> observeReviewWords(int learnMenthod, String planId, int testType, int requestCount) {
        if (TextUtils.isEmpty(planId) || requestCount <= 0) {
            throw new RuntimeException("i think u should judge these empty in ui layer!");
        }
        if (learnMenthod == 2) {
            return getLearnDao().observeSpiralNew(planId, testType, requestCount).map(ArrayList::new);
        }
        return getLearnDao().observeNewWords(planId, testType, requestCount).map(ArrayList::new);
    }

    public static List<LearningWord> loadWordsByIds(List<String> ids, int testType) {
        return DatabaseUtils.mapChunks(ids, (chunk) -> getLearnDao().findUnfinishedWords(chunk, testType));
    }

    /**
     * A null or empty keep-list deletes every row. Otherwise it deletes the stored plan ids that
     * are not in planIds. Example: with stored plans {a, b, c} and keep [b], the words of a and c
     * are deleted.
     */
    public static void deleteWordsExceptPlans(List<String> planIds) {
        if (planIds == null || planIds.isEmpty()) {
            getLearnDao().deleteAll();
            return;
        }
        // 获取存在的 planId
        HashSet<String> deletePlanSet = new HashSet<>(getLearnDao().findPlanIds());
        deletePlanSet.removeAll(planIds);

        if (CollectionUtils.isEmpty(deletePlanSet)) {
            return;
        }
        DatabaseUtils.forEachChunk(new ArrayList<>(deletePlanSet), (chunk) -> {
            getLearnDao().deleteByPlanIds(chunk);
        });

    }

    public static int deleteWord(PlanWord dbItem) {
        return getLearnDao().delete(new LearningWord(dbItem));
    }


    public static void deleteFinishedLearnWords(String planId, int labelToLearn, List<String> finishedIds) {
        DatabaseUtils.forEachChunk(finishedIds, (chunk) -> {
            getLearnDao().deleteFinishedWords(planId, labelToLearn, chunk);
        });
    }

    /**
     * Logs the word and its wrong count, then updates the row from a LearningWord copy and returns
     * the DAO's update result.
     */
    public static int updateWrongCount(PlanWord entity){
        LogUtil.debug("update CurrentPeriodWrongCount : "+ entity.getWord() + " = " +  entity.getCurrent_period_wrong_count());
      return  LearnWordRepo.getLearnDao().update(new LearningWord(entity));
    }

    /**
     * Changes the caller's objects in place: any word whose learn state is 16384 or higher gets
     * spiral state 5 before all words are inserted.
     */
    public static void saveLearningWords(List<LearningWord> wordList) {
        for (LearningWord tmp: wordList) {
            if (tmp.getLearnState() >= 16384)
                tmp.setSpiralLearnState(5);
        }
        LearnWordRepo.getLearnDao().insertAll(wordList);
    }

    /**
     * Every item is copied into a new LearningWord, even one that is already a LearningWord,
     * unlike insertAndGetIds. The copies are then written with updateWords.
     */
    public static void saveWords(List<? extends PlanWord> ts) {
        if (ts == null) {
            return;
        }
        LinkedList<LearningWord> list = new LinkedList<>();
        Iterator<? extends PlanWord> it = ts.iterator();
        while (it.hasNext()) {
            list.add(new LearningWord(it.next()));
        }
        LearnWordRepo.getLearnDao().updateWords(list);
    }

    public static int removeWord(PlanWord word) {
        return LearnWordRepo.getLearnDao().delete(new LearningWord(word));
    }

    /**
     * Returns the number of ids that insertAll returns, not the ids themselves.
     */
    public static int insertWords(List<PlanWord> ts) {
        LinkedList<LearningWord> list = new LinkedList<>();
        Iterator<PlanWord> it = ts.iterator();
        while (it.hasNext()) {
            list.add(new LearningWord(it.next()));
        }

        return LearnWordRepo.getLearnDao().insertAll(list).size();
    }

    /**
     * Updates the stored update time of the word in its plan and returns the DAO result, or 0 if
     * the call throws.
     */
    public static int getUpdateCount(PlanWord word) {
        try {
            return LearnWordRepo.getLearnDao().updateWordTime(word.getWord(), word.getPlan_id(), word.getUpdate_time());
        } catch (Exception e) {
        }
        return 0;
    }

    public static int countWords(List<String> strings, int testType) {
        return LearnWordRepo.getLearnDao().countWordsInPlans(strings, testType);
    }

    /**
     * Wraps the DAO row in a plain PlanWord. Any exception, from the lookup or from the wrapping,
     * results in null.
     */
    public static PlanWord findWord(String plan_id, String word) {
        try {
            return new PlanWord(LearnWordRepo.getLearnDao().findByWordAndPlan(plan_id, word));
        } catch (Exception e) {
        }
        return null;
    }

}
