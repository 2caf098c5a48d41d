/*
 * Static helpers over the review_word table. Each call gets a new ReviewWordDao from the word
 * database and turns joined ReviewWordDetail rows into BaseWord or ReviewingWord lists. In plan
 * mode, due-word lists and counts are narrowed to the current plans' book and collection ids,
 * which are read synchronously from PlanDaoProxy; outside plan mode they cover the whole table.
 * Inserts and refreshes go through a private write path. Most list updates and deletes run in
 * chunks from Utils.getBatch, and a failing chunk there is logged and skipped. Most methods query
 * synchronously; the Rx wrappers defer the work until subscription, and some of them choose a
 * scheduler.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.WordCacheHelper;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.bean.ReviewWordDetail;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.wordlearn.memory.MemoryScoreCalculator;
import io.reactivex.schedulers.Schedulers;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class ReviewWordDaoProxy {

    /**
     * Uses the daily review limit from ReciteSettings as the query limit.
     */
    public static List<BaseWord> getNeedReviewWords(long endTime) {
        return getNeedReviewWordsForPlan(endTime, ReciteSettings.getInstance().getDailyReviewLimit());
    }

    /**
     * In plan mode with no current plan, this returns an immutable empty list without querying the
     * review table; otherwise the plans' book and collection ids narrow the query.
     */
    public static List<BaseWord> getNeedReviewWordsForPlan(long endTime, int limit) {
        boolean inPlan = AppSettings.getInstance().isPlanMode();
        // The cutoff handed to the DAO is the end of the business day containing endTime, not
        // endTime itself.
        long ms = TimeUtils.getBusinessDayEnd(endTime);
        List<ReviewWordDetail> list;
        if (inPlan) {
            // blockingGet waits for the plan query on the calling thread.
            List<Plan> plans = PlanDaoProxy.currentList().blockingGet();
            if (CollectionUtils.isEmpty(plans)) {
                return Collections.emptyList();
            }
            // Both stay empty strings when no plan has that belong_type; with several plans of one
            // type, the loop keeps the last one's id.
            String bookId = "";
            String collectId = "";
            for (Plan plan : plans) {
                if (plan.getBelong_type() == 1) {
                    bookId = plan.getBelong_id();
                } else if (plan.getBelong_type() == 3) {
                    collectId = plan.getBelong_id();
                }
            }
            list = getReviewWordDao().getNeedReviewWordInPlan(bookId, collectId, limit, ms);
        } else {
            list = getReviewWordDao().getNeedReviewWord(limit, ms);
        }
        return convertToBaseWords(list);
    }

    /**
     * Unlike getNeedReviewWords, this ignores plan mode and the daily limit, and each result
     * carries a memory score computed in convertToReviewingWords.
     */
    public static List<ReviewingWord> getNeedReviewingWords(long endTime) {
        long ms = TimeUtils.getBusinessDayEnd(endTime);
        List<ReviewWordDetail> list;
        list = getReviewWordDao().getNeedReviewWord(ms);
        return convertToReviewingWords(list);
    }

    public static List<BaseWord> getReviewListDuring(long startTime, long endTime) {
        List<ReviewWordDetail> list = getReviewWordDao().getReviewListByDuring(startTime, endTime);
        return convertToBaseWords(list);
    }

    public static List<BaseWord> getReviewListDesc2() {
        List<ReviewWordDetail> list = getReviewWordDao().getReviewListDesc();
        return convertToBaseWords(list);
    }

    public static BaseWord getReviewWordByWord2(String word) {
        return getReviewWordDao().getReviewWordByWord(word);
    }

    /**
     * Plan-mastered review words among the given ones: in review_word with a know interval over
     * 100 days (the review queries keep those at most 100). The learn type does not narrow it.
     */
    public static List<String> getMasteredStrInListWord(List<String> words, int learnType) {
        List<String> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(words)) {
            return result;
        }
        // The whole review-table word list is loaded once into a HashSet, so each membership test
        // in the loop below takes constant time whatever the input size.
        Set<String> reviewWords = new HashSet<>(getReviewWordDao().getAllReviewCount());
        // Anki data for all input words comes from one call; a word with no map entry is never
        // returned.
        java.util.Map<String, AnkiData> ankiMap = AnkiDataDaoProxy.getAnkiDataMap(words);
        for (String word : words) {
            AnkiData ankiData = ankiMap.get(word);
            if (reviewWords.contains(word) && ankiData != null && ankiData.getD_know() > 100) {
                result.add(word);
            }
        }
        return result;
    }

    /**
     * Resolves each mastered word to its row with one query per word; a word whose lookup returns
     * null is dropped, so the result can be shorter than the mastered list.
     */
    public static List<BaseWord> getMasteredInListWord(List<String> words, int learnType) {
        List<BaseWord> result = new ArrayList<>();
        for (String word : getMasteredStrInListWord(words, learnType)) {
            BaseWord reviewWord = getReviewWordByWord2(word);
            if (reviewWord != null) {
                result.add(reviewWord);
            }
        }
        return result;
    }

    /**
     * Checks every word in the review table, so its cost grows with the whole table.
     */
    public static List<BaseWord> getMasteredWord(int learnType) {
        return getMasteredInListWord(getReviewWordDao().getAllReviewCount(), learnType);
    }

    public static List<BaseWord> getReviewWordsById(String id, int limit) {
        List<ReviewWordDetail> list = getReviewWordDao().getReviewWordById(id, limit);
        return convertToBaseWords(list);
    }

    public static int getReviewWordCount2() {
        return getReviewWordDao().getReviewWordCount();
    }

    /**
     * Review words added between the two times. The DAO has no per-plan count, so planIds (null
     * for all plans) does not narrow it.
     */
    public static int countAddingBetween(String[] planIds, long startTime, long endTime) {
        return getReviewWordDao().countAddTimeBetween(startTime, endTime);
    }

    /**
     * Queries chunk by chunk from Utils.getBatch; a chunk that throws is logged and left out, so
     * the result may hold only part of the requested words, in chunk order.
     */
    public static List<BaseWord> getReviewWordsByWords(List<String> words) {
        List<List<String>> lists = Utils.getBatch(words);
        List<BaseWord> resultList = new ArrayList<>();
        for (List<String> list : lists) {
            try {
                List<ReviewWordDetail> learnWords = getReviewWordDao().getReviewListBy(list);
                if (learnWords != null && !learnWords.isEmpty()) {
                    resultList.addAll(convertToBaseWords(learnWords));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultList;
    }

    /**
     * Wraps the word as a ReviewWord and returns the first id from write.
     */
    public static long insertReviewWord(BaseWord word) {
        return write(Collections.singletonList(new ReviewWord(word))).get(0);
    }

    /**
     * Each BaseWord is rewrapped as a ReviewWord; the ids come from write.
     */
    public static List<Long> insertReviewWords(List<BaseWord> words) {
        List<ReviewWord> reviewWords = new LinkedList<>();
        for (BaseWord word : words) {
            reviewWords.add(new ReviewWord(word));
        }
        return write(reviewWords);
    }

    // Writes go through the database's own DAO (the table's current columns), as PlanWordDaoProxy's.
    private static List<Long> write(List<? extends BaseWord> words) {
        return AbstractWordDatabase.getInstance(LearnApp.instance).reviewWordDao().insertAll(PlanWordDaoProxy.rows(app.review.ReviewWord.class, words));
    }

    /**
     * Deferred: the DAO's own Single is awaited with blockingGet only when this one is subscribed,
     * on the subscribing thread, since no scheduler is set here.
     */
    public static Single<List<BaseWord>> selectAllWords() {
        return Single.fromCallable(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
                List<ReviewWord> words = getReviewWordDao().selectAll().blockingGet();
                List<BaseWord> result = new ArrayList<>(words);
                return result;
            }
        });
    }

    /**
     * Reads every row, passes the rows through WordCacheHelper.applyCache, writes them all back
     * and emits true; runs on the io scheduler when subscribed, and any exception reaches the
     * subscriber as onError.
     */
    public static Observable<Boolean> refreshAllWords() {
        return Observable.fromCallable(() -> {
            List<ReviewWord> words = getReviewWordDao().getAllWords();
            WordCacheHelper.applyCache(words);
            write(words);
            return true;
        }).subscribeOn(Schedulers.io());
    }

    public static int updateReviewWord(BaseWord word) {
        return getReviewWordDao().update(new ReviewWord(word));
    }

    /**
     * Passes 16384 to updateLearnState for each chunk; a failing chunk is logged and skipped, so
     * its words keep their old state.
     */
    public static void setWordsLearned(List<String> wordList) {
        final List<List<String>> lists = Utils.getBatch(wordList);
        for (List<String> list : lists) {
            try {
                getReviewWordDao().updateLearnState(list, 16384);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same chunked pattern as setWordsLearned, with 18436 as the state.
     */
    private static void setWordsSpecialState(List<String> wordList) {
        final List<List<String>> lists = Utils.getBatch(wordList);
        for (List<String> list : lists) {
            try {
                getReviewWordDao().updateLearnState(list, 18436);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only learnWord's word string reaches the DAO.
     */
    public static void updateNewestTime(BaseWord learnWord, long newestTime) {
        getReviewWordDao().updateNewest(learnWord.getWord(), newestTime);
    }

    /**
     * Deletes the given words chunk by chunk; deleteWords delegates here.
     */
    private static void deleteMasterWords(List<String> wordList) {
        final List<List<String>> lists = Utils.getBatch(wordList);
        for (List<String> list : lists) {
            try {
                getReviewWordDao().deleteMasterWord(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chunked like deleteMasterWords but through deleteMasteredByWord, which
     * checkDeleteMasteredByWord also calls for a single word.
     */
    private static void deleteMasteredWordsByWord(List<String> wordList) {
        final List<List<String>> lists = Utils.getBatch(wordList);
        for (List<String> list : lists) {
            try {
                getReviewWordDao().deleteMasteredByWord(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null rows are skipped; each converted word gets its memory score from MemoryScoreCalculator
     * applied to its AnkiData.
     */
    private static List<ReviewingWord> convertToReviewingWords(List<ReviewWordDetail> details) {
        List<ReviewingWord> list = new ArrayList<>();
        if (details == null || details.size() == 0) {
            return list;
        }
        for (ReviewWordDetail detail : details) {
            if (detail == null) {
                continue;
            }
            ReviewingWord reviewingWord = ReviewWordDetail.convert2ReviewingWord(detail);
            reviewingWord.setMemoryScore(MemoryScoreCalculator.calculate(reviewingWord.getAnkiData()));
            list.add(reviewingWord);
        }
        return list;
    }

    /**
     * Deletes the words LifeWordDaoProxy reports as mastered, chunk by chunk, skipping failed
     * chunks.
     */
    public static void deleteAllMasterWords() {
        List<String> words = LifeWordDaoProxy.getAllMasteredWordStr();
        final List<List<String>> lists = Utils.getBatch(words);
        for (List<String> list : lists) {
            try {
                getReviewWordDao().deleteMasterWord(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The plan's review words take the new ability mode (ModifyPlanDialog), chunk by chunk.
     */
    public static void updateAbilityMode(String planId, int mode) {
        // Loads every review row and filters in memory; a null planId matches nothing, so the
        // table is left unchanged.
        List<String> words = new ArrayList<>();
        for (BaseWord word : getReviewWords()) {
            if (planId != null && planId.equals(word.getPlan_id())) {
                words.add(word.getWord());
            }
        }
        // Unlike the other chunked updates, an exception here is not caught, so it stops the
        // remaining chunks and reaches the caller.
        for (List<String> list : Utils.getBatch(words)) {
            getReviewWordDao().updateAbilityMode(mode, list);
        }
    }

    public static void removeWord(String word) {
        getReviewWordDao().deleteByWord(word);
    }

    /**
     * Same chunked delete as deleteMasterWords, made public.
     */
    public static void deleteWords(List<String> wordList) {
        deleteMasterWords(wordList);
    }

    public static void clearReviewWords() {
        getReviewWordDao().clearTable();
    }

    /**
     * Returns a new mutable list, empty for null or empty input; null entries are skipped.
     */
    public static List<BaseWord> convertToBaseWords(List<ReviewWordDetail> details) {
        List<BaseWord> list = new ArrayList<>();
        if (details == null || details.size() == 0) {
            return list;
        }
        for (ReviewWordDetail detail : details) {
            if (detail == null) {
                continue;
            }
            list.add(ReviewWordDetail.convert2BaseWord(detail));
        }
        return list;
    }

    /**
     * Builds a new ReviewWordDao_Impl on the database for each call instead of keeping one;
     * returns null only when getInstance does.
     */
    @Nullable
    private static ReviewWordDao getReviewWordDao() {
        AbstractWordDatabase db = AbstractWordDatabase.getInstance(LearnApp.getContext());
        return (db != null) ? (new ReviewWordDao_Impl(db)) : null;
    }

    public static int deleteReviewWord(BaseWord word) {
        return getReviewWordDao().delete(new ReviewWord(word));
    }

    /**
     * Each BaseWord is wrapped as a ReviewWord before deletion; returns the count the DAO reports.
     */
    public static int deleteReviewWords(List<BaseWord> words) {
        List<ReviewWord> reviewWords = new LinkedList<>();
        for (BaseWord word : words) {
            reviewWords.add(new ReviewWord(word));
        }
        return getReviewWordDao().deleteAll(reviewWords);
    }

    public static void deleteWordsByBelong(String belongId, int belongType) {
        getReviewWordDao().deleteByBelongIdAndType(belongId, belongType);
    }

    /**
     * A word just marked mastered leaves review: a master (familiar state 4) in every mode, a
     * know-master only from rows of mode 1, where knowing counts as mastered (deleteMasteredByWord).
     */
    public static void checkDeleteMasteredByWord(String word, int familiarState) {
        if (familiarState == 4) {
            getReviewWordDao().deleteByWord(word);
        } else {
            getReviewWordDao().deleteMasteredByWord(word);
        }
    }

    public static void deleteWord(String word) {
        getReviewWordDao().deleteByWord(word);
    }

    public static List<String> getAllReviewCounts() {
        List<String> list = getReviewWordDao().getAllReviewCount();
        return list;
    }

    /**
     * Copies the rows into a new list typed as BaseWord.
     */
    public static List<BaseWord> getReviewWords() {
        List<ReviewWord> words = getReviewWordDao().getReviewWord();
        return new ArrayList<>(words);
    }

    private static List<String> getAllReviewWordsByWords(List<String> words) {
        return getReviewWordDao().getAllReviewWord(words);
    }

    /**
     * Collects which of the given words exist in the review table, chunk by chunk; failing chunks
     * are logged and skipped, and duplicates collapse in the set.
     */
    public static Set<String> getReviewWordSet(List<String> words) {
        List<List<String>> lists = Utils.getBatch(words);
        Set<String> resultSet = new HashSet<>();
        for (List<String> list : lists) {
            try {
                List<String> result = getAllReviewWordsByWords(list);
                if (result != null && !result.isEmpty()) {
                    resultSet.addAll(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultSet;
    }

    /**
     * The conversion runs when the DAO's Single emits; without a database this returns
     * Utils.getDefaultSingle with an empty list instead of an error.
     */
    public static Single<List<BaseWord>> getAllReviewWordsAsc() {
        ReviewWordDao dao = getReviewWordDao();
        if (dao != null) {
            Single<List<ReviewWordDetail>> all = dao.getAllReviewWordWordASC();
            return all.map(detail -> {
                return convertToBaseWords(detail);
            });
        }
        return Utils.getDefaultSingle(Collections.<BaseWord>emptyList());
    }

    /**
     * Returns five counts, for today and the next four days. In plan mode it delegates to
     * getNeedReviewCountsInPlan, which returns null when there is no current plan.
     */
    public static List<Integer> getNeedReviewCountsForDays() {
        boolean inPlan = AppSettings.getInstance().isPlanMode();
        // The first cutoff is the end of the current business day; each later one adds 86,400,000
        // ms, one day.
        long endTime = TimeUtils.getBusinessDayEnd(TimeUtils.getNowMillis());
        if (inPlan) {
            return getNeedReviewCountsInPlan();
        } else {
            List<Integer> list = new ArrayList<>();
            int previousCount = 0;
            for (int i = 0; i < 5; i++) {
                int count;
                if (i == 0) {
                    count = getReviewWordDao().getNeedReviewWordCount(endTime);
                } else {
                    // Subtracting the running total of earlier entries turns the count up to
                    // endTime into that day's increment; for example, DAO counts 10, 14, 14, 20,
                    // 21 yield 10, 4, 0, 6, 1.
                    count = getReviewWordDao().getNeedReviewWordCount(endTime) - previousCount;
                }
                // each entry holds the words newly due on that day
                list.add(count);
                previousCount += count;
                endTime += 86400000L;
            }
            return list;
        }
    }

    /**
     * Same five-day breakdown, restricted to the current plans' book and collection ids; unlike
     * the other plan lookups, it returns null rather than an empty list when no plan exists.
     */
    public static List<Integer> getNeedReviewCountsInPlan() {
        List<Plan> plans = PlanDaoProxy.currentList().blockingGet();
        long endTime = TimeUtils.getBusinessDayEnd(TimeUtils.getNowMillis());
        if (CollectionUtils.isEmpty(plans)) {
            return null;
        }
        String bookId = "";
        String collectId = "";
        for (Plan plan : plans) {
            if (plan.getBelong_type() == 1) {
                bookId = plan.getBelong_id();
            } else if (plan.getBelong_type() == 3) {
                collectId = plan.getBelong_id();
            }
        }
        List<Integer> list = new ArrayList<>();
        int previousCount = 0;
        for (int i = 0; i < 5; i++) {
            int count;
            if (i == 0) {
                count = getReviewWordDao().getNeedReviewWordCountInPlan(bookId, collectId, endTime);
            } else {
                count = getReviewWordDao().getNeedReviewWordCountInPlan(bookId, collectId, endTime) - previousCount;
            }
            // each entry holds the words newly due on that day
            list.add(count);
            previousCount += count;
            endTime += 86400000L;
        }
        return list;
    }

    public static List<BaseWord> getAllWords2() {
        List<ReviewWord> results = getReviewWordDao().getAllWords();
        List<BaseWord> list = new ArrayList<>();
        list.addAll(results);
        return list;
    }

    /**
     * The plan branch passes the raw ms and getNeedReviewWordCountInPlan2 recomputes the
     * business-day end, so both branches use the same cutoff.
     */
    public static int getNeedReviewWordCount2(long ms) {
        boolean inPlan = AppSettings.getInstance().isPlanMode();
        long endTime = TimeUtils.getBusinessDayEnd(ms);
        if (inPlan) {
            return getNeedReviewWordCountInPlan2(ms);
        } else {
            return getReviewWordDao().getNeedReviewWordCount(endTime);
        }
    }

    /**
     * The count is taken when the stream is subscribed, not when this method is called; the Single
     * is turned into an Observable, and RxSchedulers.ioToMain supplies its threading.
     */
    public static Observable<Integer> getNeedReviewWordCountObservable() {
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                emitter.onSuccess(getNeedReviewWordCount2(TimeUtils.getNowMillis()));
            }
        }).toObservable().compose(RxSchedulers.ioToMain());
    }

    /**
     * Returns 0 rather than an error when no plan exists.
     */
    public static int getNeedReviewWordCountInPlan2(long ms) {
        long endTime = TimeUtils.getBusinessDayEnd(ms);
        List<Plan> plans = PlanDaoProxy.currentList().blockingGet();
        if (CollectionUtils.isEmpty(plans)) {
            return 0;
        }
        String bookId = "";
        String collectId = "";
        for (Plan plan : plans) {
            if (plan.getBelong_type() == 1) {
                bookId = plan.getBelong_id();
            } else if (plan.getBelong_type() == 3) {
                collectId = plan.getBelong_id();
            }
        }
        return getReviewWordDao().getNeedReviewWordCountInPlan(bookId, collectId, endTime);
    }

    public static List<BaseWord> getNeedReviewWordsInPlan() {
        List<Plan> plans = PlanDaoProxy.currentList().blockingGet();
        if (CollectionUtils.isEmpty(plans)) {
            return Collections.emptyList();
        }
        String bookId = "";
        String collectId = "";
        for (Plan plan : plans) {
            if (plan.getBelong_type() == 1) {
                bookId = plan.getBelong_id();
            } else if (plan.getBelong_type() == 3) {
                collectId = plan.getBelong_id();
            }
        }
        // No daily limit or business-day cutoff is computed here; Integer.MAX_VALUE, widened to
        // long, goes to the three-argument getNeedReviewWordInPlan.
        List<ReviewWordDetail> list = getReviewWordDao().getNeedReviewWordInPlan(bookId, collectId, (long) Integer.MAX_VALUE);
        return convertToBaseWords(list);
    }
}
