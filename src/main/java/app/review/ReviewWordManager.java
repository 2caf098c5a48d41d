/*
 * Static helpers over the review-word table, which is reached through the Room database's
 * reviewWordDao. PlanWord values are wrapped in ReviewWord entities on the way in, and AnkiWord
 * rows are converted to PlanWord or ReviewingWord values on the way out. Counts and due-word
 * queries switch on the review-learning-only setting. When it is on, they narrow to the book and
 * collection ids taken from the current study plans; otherwise they cover the whole table. Bulk
 * operations by name are split into chunks of 800, each run in its own try, so a failing chunk is
 * logged and the rest still run.
 */
package app.review;

import review.RetentionCalculator;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.base.DatabaseUtils;
import app.review.model.AnkiWord;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.question.PlanWord;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.schedulers.Schedulers;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds no state of its own, and every method fetches the dao anew through getDao.
 */
public class ReviewWordManager {

    /**
     * Wraps each PlanWord in a ReviewWord and sends the whole batch in one dao insert; the
     * returned list is whatever the dao's insertAll gives for that batch.
     */
    public static List<Long> insertAll(List<PlanWord> ts) {
        List<ReviewWord> re = new LinkedList<>();
        for (PlanWord t : ts) {
            re.add(new ReviewWord(t));
        }
        return getDao().insertAll(re);
    }

    public static int updateWord(PlanWord t) {
        return getDao().update(new ReviewWord(t));
    }

    /**
     * Updates only the timestamp, keyed by the word's text, without building a full ReviewWord as
     * updateWord does.
     */
    public static void updateWordTime(PlanWord word, long updateTime) {
        getDao().updateUpdateTime(word.getWord(), updateTime);
    }

    public static int deleteWord(PlanWord t) {
        return getDao().delete(new ReviewWord(t));
    }

    public static int batchDeleteWords(List<PlanWord> ts) {
        LinkedList<ReviewWord> re = new LinkedList<>();
        for (PlanWord t : ts) {
            re.add(new ReviewWord(t));
        }
        return getDao().deleteAll(re);
    }

    public static long insert(PlanWord wordContent) {
        return getDao().insert(new ReviewWord(wordContent));
    }

    /**
     * Runs the same dao query as getTotalCount, so the two always return the same number.
     */
    public static int getWordCount() {
        return getDao().countAllWords();
    }

    public static int getLearnedCount() {
        return getDao().countMature();
    }

    public static int getPendingCount() {
        return getDao().countMatureWords();
    }

    public static int getTotalCount() {
        return getDao().countAllWords();
    }

    /**
     * Counts words due inside today's business-day window, from the anchor TimeUtils derives for
     * now up to that day's end. In review-learning-only mode the count is narrowed to the current
     * plans' book and collection, and with no current plan that path returns 0.
     */
    public static int getTodayCount() {
        long now = TimeUtils.getNowMillis();
        boolean reviewMode = ReciteSettings.getInstance().isReviewLearningOnly();
        long start = TimeUtils.getBusinessDayAnchorFourAm(now);
        long end = TimeUtils.getBusinessDayEnd(now);
        if (reviewMode) {
            return countWordsBetween(start, end);
        }
        return getDao().countDueBetween(start, end);
    }

    /**
     * Unlike getTodayCount, the non-review path has no start bound: countDueWords(end) counts
     * everything due up to the end of the timestamp's business day, overdue words included. The
     * review branch recomputes the same end inside countDueForCurrentPlan.
     */
    public static int getDayCount(long timestamp) {
        boolean reviewMode = ReciteSettings.getInstance().isReviewLearningOnly();
        long end = TimeUtils.getBusinessDayEnd(timestamp);
        if (reviewMode) {
            return countDueForCurrentPlan(timestamp);
        }
        return getDao().countDueWords(end);
    }

    /**
     * validEnd is used as an absolute cutoff and is not moved to a business-day end.
     */
    public static int getValidWordCount(long validEnd) {
        boolean reviewMode = ReciteSettings.getInstance().isReviewLearningOnly();
        if (reviewMode) {
            return getBookValidCount(validEnd);
        }
        return getDao().countDueWords(validEnd);
    }

    /**
     * Single.create defers the work, so getDayCount(now) runs when each subscriber subscribes, not
     * when this method is called. The count covers everything up to the day's end, not the
     * start-bounded window of getTodayCount.
     */
    public static Observable<Integer> observeTodayCount() {
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                emitter.onSuccess(getDayCount(TimeUtils.getNowMillis()));
            }
        }).toObservable().compose(RxSchedulers.ioToMain());
    }

    /**
     * Picks the belong ids by scanning the ordered current plans. The last plan with belong type 1
     * supplies the book id and the last with type 3 supplies the collection id, later plans
     * overwriting earlier ones; other types are ignored. If no plan of a type exists, its id stays
     * empty when handed to the dao. No current plans gives 0 without a query.
     */
    public static int countDueForCurrentPlan(long timestamp) {
        long end = TimeUtils.getBusinessDayEnd(timestamp);
        List<StudyPlan> plans = StudyPlanRepository.getCurrentOrderedPlans();
        if (CollectionUtils.isEmpty(plans)) {
            return 0;
        }
        String bookId = "";
        String collectId = "";
        for (StudyPlan plan : plans) {
            boolean isBook = plan.getBelong_type() == 1;
            if (isBook) {
                bookId = plan.getBelong_id();
            } else if (plan.getBelong_type() == 3) {
                collectId = plan.getBelong_id();
            }
        }
        return getDao().countDueByBelong(bookId, collectId, end);
    }

    /**
     * Uses the same plan scan as countDueForCurrentPlan, but the cutoff is passed to the dao as
     * given rather than moved to a business-day end.
     */
    public static int getBookValidCount(long validEnd) {
        List<StudyPlan> plans = StudyPlanRepository.getCurrentOrderedPlans();
        if (CollectionUtils.isEmpty(plans)) {
            return 0;
        }
        String bookId = "";
        String collectId = "";
        for (StudyPlan plan : plans) {
            boolean isBook = plan.getBelong_type() == 1;
            if (isBook) {
                bookId = plan.getBelong_id();
            } else if (plan.getBelong_type() == 3) {
                collectId = plan.getBelong_id();
            }
        }
        return getDao().countDueByBelong(bookId, collectId, validEnd);
    }

    public static int getBookWordCount(String bookId, String collectId) {
        return getDao().countMatureByBelong(bookId, collectId);
    }

    /**
     * Uses the same plan scan but adds a start bound, so only words due between start and end for
     * that book and collection are counted.
     */
    public static int countWordsBetween(long start, long end) {
        List<StudyPlan> plans = StudyPlanRepository.getCurrentOrderedPlans();
        if (CollectionUtils.isEmpty(plans)) {
            return 0;
        }
        String bookId = "";
        String collectId = "";
        for (StudyPlan plan : plans) {
            boolean isBook = plan.getBelong_type() == 1;
            if (isBook) {
                bookId = plan.getBelong_id();
            } else if (plan.getBelong_type() == 3) {
                collectId = plan.getBelong_id();
            }
        }
        return getDao().countDueBetweenByBelong(bookId, collectId, start, end);
    }


    /**
     * Returns five per-day counts starting with today. In review-learning-only mode it delegates
     * to getFiveDayCountsForBook, which can return null.
     */
    public static List<Integer> getFiveDayCounts() {
        boolean reviewMode = ReciteSettings.getInstance().isReviewLearningOnly();
        long now = TimeUtils.getNowMillis();
        long end = TimeUtils.getBusinessDayEnd(now);
        if (reviewMode) {
            return getFiveDayCountsForBook();
        }
        ArrayList<Integer> res = new ArrayList<>();
        int prev = 0;
        // Worked example: if the cumulative dao counts at the five day ends are 3, 5, 9, 9 and 12,
        // prev tracks the running total and the list becomes 3, 2, 4, 0, 3. The first entry
        // includes every overdue word, since there is no start bound.
        for (int i = 0; i < 5; i++) {
            // the dao count is cumulative up to the day's end, so subtract the earlier days
            int count = i == 0 ? getDao().countDueWords(end) : getDao().countDueWords(end) - prev;
            res.add(count);
            prev += count;
            // Each later day's end is taken as exactly 86,400,000 ms (24 hours) after the previous
            // one, not recomputed through TimeUtils.
            end += 86400000L;
        }
        return res;
    }

    /**
     * Book-scoped form of the five-day count, using the same plan scan and the same subtraction of
     * the running total. With no current plans it returns null instead of a list.
     */
    public static List<Integer> getFiveDayCountsForBook() {
        List<StudyPlan> plans = StudyPlanRepository.getCurrentOrderedPlans();
        long now = TimeUtils.getNowMillis();
        long end = TimeUtils.getBusinessDayEnd(now);
        if (CollectionUtils.isEmpty(plans)) {
            return null;
        }
        String bookId = "";
        String collectId = "";
        for (StudyPlan plan : plans) {
            boolean isBook = plan.getBelong_type() == 1;
            if (isBook) {
                bookId = plan.getBelong_id();
            } else if (plan.getBelong_type() == 3) {
                collectId = plan.getBelong_id();
            }
        }
        ArrayList<Integer> res = new ArrayList<>();
        int prev = 0;
        for (int i = 0; i < 5; i++) {
            int count = i == 0 ? getDao().countDueByBelong(bookId, collectId, end) : getDao().countDueByBelong(bookId, collectId, end) - prev;
            res.add(count);
            prev += count;
            end += 86400000L;
        }
        return res;
    }

    /**
     * Each chunk of up to 800 names is passed to the dao's learn-state update with 16384. A chunk
     * whose update throws is logged and skipped, and chunks already applied stay applied.
     */
    public static void markWordsLearned(List<String> words) {
        for (List<String> chunk : DatabaseUtils.partitionBy800(words)) {
            try {
                getDao().updateLearnStateForWords(chunk, 16384);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the same chunked update as markWordsLearned, with the state value 18436.
     */
    public static void markWordsMastered(List<String> words) {
        for (List<String> chunk : DatabaseUtils.partitionBy800(words)) {
            try {
                getDao().updateLearnStateForWords(chunk, 18436);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null entries in the dao result are dropped by toBaseWords.
     */
    public static List<PlanWord> getWordsByBelong(String belongId, int belongType) {
        return toBaseWords(getDao().getWordsByBelongAndType(belongId, belongType));
    }

    public static void deleteByBelong(String belongId, int belongType) {
        getDao().deleteByBelong(belongId, belongType);
    }

    /**
     * Identical to deleteWordByName.
     */
    public static void removeWordByName(String word) {
        getDao().deleteWord(word);
    }

    public static void deleteWordByName(String word) {
        getDao().deleteWord(word);
    }

    public static List<String> getWordNames() {
        return getDao().getAllWordTexts();
    }

    /**
     * Unlike most readers here, returns the dao's row as is, with no toBaseWords conversion.
     */
    public static PlanWord getWordByName(String word) {
        return getDao().findByWord(word);
    }

    public static List<PlanWord> getWordList() {
        return new ArrayList<>(getDao().getMatureWords());
    }

    public static List<PlanWord> getWordsByTime(long time) {
        return new ArrayList<>(getDao().getWrongWordsUpdatedAfter(time));
    }

    /**
     * Sends the whole list in one query with no chunking; getExistingWords is the chunked form.
     */
    public static List<String> filterWords(List<String> wordNames) {
        return getDao().filterMatureWords(wordNames);
    }

    /**
     * Merges each chunk's matches into a set, so a name found more than once appears only once. A
     * chunk that throws, or returns null, contributes nothing.
     */
    public static Set<String> getExistingWords(List<String> wordNames) {
        List<List<String>> chunks = DatabaseUtils.partitionBy800(wordNames);
        Set<String> results = new HashSet<>();
        for (List<String> chunk : chunks) {
            try {
                List<String> used = filterWords(chunk);
                if (used != null && !used.isEmpty()) {
                    results.addAll(used);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return results;
    }

    /**
     * Widens the dao's ReviewWord list to PlanWord by copying it; no AnkiWord conversion or null
     * filtering happens here.
     */
    public static List<PlanWord> getAllReviewedWords() {
        List<ReviewWord> words = getDao().getAllWords();
        ArrayList<PlanWord> re = new ArrayList<>();
        re.addAll(words);
        return re;
    }

    /**
     * Loads words due within today's business-day window and marks each with onTime 1. The window
     * matches getTodayCount's non-review path and is never narrowed to the current plans.
     */
    public static List<ReviewingWord> getTodayReviewingWords() {
        ArrayList<AnkiWord> due = new ArrayList<>();
        long now = TimeUtils.getNowMillis();
        due.addAll(getDao().getDueWordsBetween(TimeUtils.getBusinessDayAnchorFourAm(now), TimeUtils.getBusinessDayEnd(now)));
        List<ReviewingWord> results = toReviewingWords(due);
        for (ReviewingWord word : results) {
            word.setOnTime(1);
        }
        return results;
    }


    /**
     * Pages through due words using today's business-day anchor as the reference time; offset and
     * limit go to the dao unchanged.
     */
    public static List<ReviewingWord> getDueWordsPage(int offset, int limit) {
        ArrayList<AnkiWord> due = new ArrayList<>();
        long baseTime = TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis());
        due.addAll(getDao().getDueWordsPagedAt(baseTime, offset, limit));
        return toReviewingWords(due);
    }


    /**
     * Runs the same dao query as getDueWordsPage, but with a caller-given cutoff and the offset
     * fixed at 0, so only the first limit rows come back.
     */
    public static List<ReviewingWord> getWordsDueBefore(long cutoff, int limit) {
        ArrayList<AnkiWord> due = new ArrayList<>();
        due.addAll(getDao().getDueWordsPagedAt(cutoff, 0, limit));
        return toReviewingWords(due);
    }


    /**
     * Book-scoped paging with the anchor as the reference time; the caller supplies the book and
     * collection ids instead of the plan scan.
     */
    public static List<ReviewingWord> getBookWordsPage(String bookId, String collectId, int offset, int limit) {
        ArrayList<AnkiWord> due = new ArrayList<>();
        long baseTime = TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis());
        due.addAll(getDao().getDueWordsByBelongPaged(bookId, collectId, baseTime, offset, limit));
        return toReviewingWords(due);
    }


    public static List<ReviewingWord> getBookWordsBefore(String bookId, String collectId, long cutoff, int limit) {
        ArrayList<AnkiWord> due = new ArrayList<>();
        due.addAll(getDao().getDueWordsByBelongPaged(bookId, collectId, cutoff, 0, limit));
        return toReviewingWords(due);
    }


    /**
     * The copy into res only guarantees an ArrayList; rows are converted by toReviewingWords,
     * which skips nulls.
     */
    public static List<ReviewingWord> getWordsBetween(long start, long end, int limit) {
        ArrayList<ReviewingWord> res = new ArrayList<>();
        res.addAll(toReviewingWords(getDao().getUpcomingWordsLimited(start, end, limit)));
        return res;
    }


    public static List<ReviewingWord> getBookWordsBetween(String bookId, String collectId, long start, long end, int limit) {
        ArrayList<ReviewingWord> res = new ArrayList<>();
        res.addAll(toReviewingWords(getDao().getUpcomingWordsByBelong(bookId, collectId, start, end, limit)));
        return res;
    }

    public static List<ReviewingWord> getReviewingWordsBetween(long start, long end) {
        return toReviewingWords(getDao().getDueWordsBetween(start, end));
    }


    public static List<PlanWord> getBaseWordsBetween(long start, long end) {
        return toBaseWords(getDao().getDueWordsBetween(start, end));
    }

    public static List<ReviewingWord> getBookReviewingWords(String bookId, String collectId, long start, long end) {
        return toReviewingWords(getDao().getWordsDueBetweenByBelong(bookId, collectId, start, end));
    }

    /**
     * Returns every word due up to the end of the reference day's business day, overdue ones
     * included, across the whole table whatever the review-learning-only setting.
     */
    public static List<ReviewingWord> getReviewingWordsForDay(long referenceTime) {
        long end = TimeUtils.getBusinessDayEnd(referenceTime);
        return toReviewingWords(getDao().getDueWords(end));
    }

    /**
     * Follows the same split as getDayCount: review-learning-only mode narrows to the current
     * plans' book and collection, otherwise the whole table up to the day's end. With no current
     * plans it returns an immutable empty list, whereas the other paths return an ArrayList.
     */
    public static List<PlanWord> getBaseWordsForDay(long referenceTime) {
        boolean reviewMode = ReciteSettings.getInstance().isReviewLearningOnly();
        long end = TimeUtils.getBusinessDayEnd(referenceTime);
        if (reviewMode) {
            List<StudyPlan> plans = StudyPlanRepository.getCurrentOrderedPlans();
            if (CollectionUtils.isEmpty(plans)) {
                return Collections.emptyList();
            }
            String bookId = "";
            String collectId = "";
            for (StudyPlan plan : plans) {
                boolean isBook = plan.getBelong_type() == 1;
                if (isBook) {
                    bookId = plan.getBelong_id();
                } else if (plan.getBelong_type() == 3) {
                    collectId = plan.getBelong_id();
                }
            }
            return toBaseWords(getDao().getDueWordsByBelongBefore(bookId, collectId, end));
        }
        return toBaseWords(getDao().getDueWords(end));
    }

    /**
     * Always scoped to the current plans, whatever the setting; with no current plans it returns
     * an immutable empty list.
     */
    public static List<PlanWord> getBookBaseWordsBetween(long start, long end) {
        List<StudyPlan> plans = StudyPlanRepository.getCurrentOrderedPlans();
        if (CollectionUtils.isEmpty(plans)) {
            return Collections.emptyList();
        }
        String bookId = "";
        String collectId = "";
        for (StudyPlan plan : plans) {
            boolean isBook = plan.getBelong_type() == 1;
            if (isBook) {
                bookId = plan.getBelong_id();
            } else if (plan.getBelong_type() == 3) {
                collectId = plan.getBelong_id();
            }
        }
        return toBaseWords(getDao().getWordsDueBetweenByBelong(bookId, collectId, start, end));
    }

    public static List<PlanWord> getBaseWordsInRange(long start, long end) {
        return toBaseWords(getDao().getWordsDueBetweenByUpdateTime(start, end));
    }

    /**
     * removeWords, dropWords and excludeWords run the same chunked delete. A chunk that throws is
     * logged, and the remaining chunks are still deleted.
     */
    public static void removeWords(List<String> words) {
        for (List<String> chunk : DatabaseUtils.partitionBy800(words)) {
            try {
                getDao().deleteWords(chunk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void dropWords(List<String> words) {
        for (List<String> chunk : DatabaseUtils.partitionBy800(words)) {
            try {
                getDao().deleteWords(chunk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void excludeWords(List<String> words) {
        for (List<String> chunk : DatabaseUtils.partitionBy800(words)) {
            try {
                getDao().deleteWords(chunk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static List<PlanWord> getAllWords() {
        return toBaseWords(getDao().getMatureWordsWithDetail());
    }

    public static List<PlanWord> getBaseWordsByNames(List<String> wordNames) {
        List<List<String>> chunks = DatabaseUtils.partitionBy800(wordNames);
        ArrayList<PlanWord> results = new ArrayList<>();
        for (List<String> chunk : chunks) {
            try {
                List<AnkiWord> used = getDao().getDetailsForWords(chunk);
                if (used != null && !used.isEmpty()) {
                    results.addAll(toBaseWords(used));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return results;
    }

    /**
     * Uses the end of today's business day as the cutoff, so overdue words are included; the set
     * removes duplicate texts.
     */
    public static Set<String> getDueWordNames() {
        return new HashSet<>(getDao().getDueWordTexts(TimeUtils.getBusinessDayEnd(TimeUtils.getNowMillis())));
    }

    /**
     * Reads the names from WordRepository3.fetchPendingWordNames once, before any delete runs,
     * then deletes them in chunks of 800.
     */
    public static void removeBySelective() {
        List<List<String>> chunks = DatabaseUtils.partitionBy800(WordRepository3.fetchPendingWordNames());
        for (List<String> chunk : chunks) {
            try {
                getDao().deleteWords(chunk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delegates to removeWords, so it shares that method's chunking and error handling.
     */
    public static void deleteLearnedWords(List<String> words) {
        removeWords(words);
    }

    /**
     * Deferred: the dao's Single is built and blocked on only when the returned Single is
     * subscribed. No scheduler is applied here, so the blocking happens on the subscriber's
     * thread.
     */
    public static Single<List<PlanWord>> loadAllWords() {
        return Single.fromCallable(new Callable<List<PlanWord>>() {
            @Override
            public List<PlanWord> call() throws Exception {
                return new ArrayList<>(getDao().observeAllWords().blockingGet());
            }
        });
    }

    public static void clearAll() {
        getDao().clearAllWords();
    }

    /**
     * The only method here that checks getDao for null; without a database it yields an empty list
     * instead of failing. Rows pass through toBaseWords, so null entries are dropped.
     */
    public static Single<List<PlanWord>> observeAllWords() {
        ReviewWordDao dao = getDao();
        return dao != null ? dao.observeMatureWords().map(ReviewWordManager::toBaseWords) : DatabaseUtils.toObservable(Collections.emptyList());
    }

    /**
     * Runs syncAllWords on the io scheduler once subscribed; an exception from it reaches the
     * subscriber as an error.
     */
    public static Observable<Boolean> syncWordsAsync() {
        return Observable.fromCallable(ReviewWordManager::syncAllWords).subscribeOn(Schedulers.io());
    }

    /**
     * Reads every row, passes the list to PlanWordHelper.fillWordDetails, then writes the same
     * list back through insertAll. It returns TRUE whenever no exception is thrown.
     */
    public static Boolean syncAllWords() throws Exception {
        List<ReviewWord> words = getDao().getAllWords();
        PlanWordHelper.fillWordDetails(words);
        getDao().insertAll(words);
        return Boolean.TRUE;
    }

    /**
     * Synchronous form for callers that cannot declare checked exceptions. Any Throwable from
     * syncAllWords is rethrown unchanged through sneakyThrow; the throw keyword only satisfies the
     * compiler, since sneakyThrow never returns normally.
     */
    public static Boolean syncWordsNow() {
        try {
            return syncAllWords();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Null or empty input gives a new empty list, and null elements are skipped. Each converted
     * word gets a memory value that RetentionCalculator computes from that word's own anki data.
     */
    public static List<ReviewingWord> toReviewingWords(List<AnkiWord> list) {
        List<ReviewingWord> temp = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return temp;
        }

        for (AnkiWord ankiWord : list) {
            if (ankiWord != null) {
                ReviewingWord reviewingWord = AnkiWord.convert2ReviewingWord(ankiWord);
                reviewingWord.setMemory(RetentionCalculator.computeScore(reviewingWord.getAnkiData()));
                temp.add(reviewingWord);
            }
        }
        return temp;
    }

    /**
     * Same null handling as toReviewingWords, but no memory score is set.
     */
    public static List<PlanWord> toBaseWords(List<AnkiWord> list) {
        List<PlanWord> temp = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return temp;
        }

        for (AnkiWord ankiWord : list) {
            if (ankiWord != null) {
                PlanWord word = AnkiWord.convert2BaseWord(ankiWord);
                temp.add(word);
            }
        }
        return temp;
    }

    /**
     * Looks the database up on every call and returns null when AbstractWordDatabase.getInstance
     * gives null; otherwise it returns that database's review-word dao.
     */
    @Nullable
    public static ReviewWordDao getDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        ReviewWordDao dao = null;
        if (database != null) {
            dao = database.reviewWordDao();
        }
        return dao;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception has to be
        // declared. The cast is unchecked and erased, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
