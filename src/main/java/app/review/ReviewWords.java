/*
 * Static facade over the Room reviewing-word and extra-review-word DAOs that inserts, updates,
 * flags, counts and lists review words; the DAOs are looked up from AbstractWordDatabase on each
 * call. Many reads branch on ReciteSettings.isReviewLearningOnly. When it is set, the current
 * ordered study plans are scanned for a book id and a collection id and the query is scoped to
 * them; otherwise the whole table is used. Model rows become ReviewingWord through convertWords,
 * which also sets a memory score, or PlanWord through toReviewWords, which fills word details.
 * Bulk operations on word strings go through the DatabaseUtils chunk helpers, and
 * replaceExtraWords is the only method that wraps its writes in a transaction.
 */
package app.review;

import review.RetentionCalculator;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.Single;

import app.base.DatabaseUtils;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.question.PlanWord;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public class ReviewWords {

    /**
     * 添加数据到单次复习
     *
     * @param ts
     * @return -1代表ts==null插入失败，其他则是ids
     */
    public static List<Long> addWords(List<? extends PlanWord> ts) {
        // Null input returns a one-element list holding -1; Arrays.asList makes that list
        // fixed-size, so callers cannot add to it or remove from it.
        if (ts == null) {
            return Arrays.asList(-1L);
        }

        // The clock is read once before the loop, so every row in the batch gets identical create
        // and update times.
        long currTime = TimeUtils.getNowMillis();
        List<ReviewingWord> list = new LinkedList<>();
        for (PlanWord word : ts) {
            // Each input is wrapped in a new ReviewingWord even when it already is one, so the
            // setters below act on the new object and not on the caller's; compare
            // insertWordsReturningIds, which reuses such instances.
            ReviewingWord reviewingWord = new ReviewingWord(word);
            reviewingWord.setCreate_time(currTime);
            reviewingWord.setUpdate_time(currTime);
            // The per-period wrong count starts at 0 for every row inserted here.
            reviewingWord.setCurrent_period_wrong_count(0);
            list.add(reviewingWord);
        }
        return getWordDao().insertAll(list);
    }

    /**
     * In learning-only mode the total is getCountBefore(validTime), scoped to the current plans'
     * book and collection; otherwise it is the DAO's countDueOrFlagged(validTime) plus
     * getPendingCount, which is countLearned over the whole table.
     */
    public static int getTotalDueCount() {
        long validTime = ReciteSettings.getInstance().getTodayReviewDelayedWordTime();
        if (ReciteSettings.getInstance().isReviewLearningOnly()) {
            return getCountBefore(validTime);
        }
        int dueCount = getWordDao().countDueOrFlagged(validTime);
        return getPendingCount() + dueCount;
    }

    /**
     * Sums two belong-scoped DAO counts for the current plans: countDueByBelong with the cut-off,
     * and countOnTimeByBelong through countNewByBook, which takes no time argument. With no
     * current plans it returns 0 without querying.
     */
    public static int getCountBefore(long validTime) {
        List<StudyPlan> currentOrderedPlans = StudyPlanRepository.getCurrentOrderedPlans();
        if (CollectionUtils.isEmpty(currentOrderedPlans)) {
            return 0;
        }

        // belong type 1 is a book, 3 a collection
        String bookId = "";
        String collectId = "";
        // Later plans overwrite earlier ones, so if several plans share a type, the last one in
        // the ordered list wins; a type with no plan leaves its id at its initial value.
        for (StudyPlan studyPlan : currentOrderedPlans) {
            boolean isBook = studyPlan.getBelong_type() == 1;
            if (isBook) {
                bookId = studyPlan.getBelong_id();
            } else if (studyPlan.getBelong_type() == 3) {
                collectId = studyPlan.getBelong_id();
            }
        }
        int countBook = getWordDao().countDueByBelong(bookId, collectId, validTime);
        int countExtra = countNewByBook(bookId, collectId);
        return countExtra + countBook;
    }

    /**
     * Learning-only mode counts plan-scoped rows through countRemaining; otherwise it uses the
     * DAO's countLearnedNotOnTime over the whole table.
     */
    public static int getLearningCount() {
        if (ReciteSettings.getInstance().isReviewLearningOnly()) {
            return countRemaining();
        } else {
            return getWordDao().countLearnedNotOnTime();
        }
    }

    /**
     * Never returns null: null or empty input yields an empty ArrayList, and null elements are
     * skipped. Each remaining row is converted and gets its memory set from
     * RetentionCalculator.computeScore over its Anki data, which toReviewWords does not do.
     */
    public static List<ReviewingWord> convertWords(List<app.review.model.ReviewingWord> list) {
        ArrayList<ReviewingWord> newList = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (app.review.model.ReviewingWord word : list) {
                if (word != null) {
                    ReviewingWord reviewingWord = app.review.model.ReviewingWord.convert2ReviewingWord(word);
                    reviewingWord.setMemory(RetentionCalculator.computeScore(reviewingWord.getAnkiData()));
                    newList.add(reviewingWord);
                }
            }
        }
        return newList;
    }

    /**
     * Reads up to limit rows from getNotOnTimeNewLimit and converts them, so each result carries a
     * computed memory score.
     */
    public static List<ReviewingWord> getNotLearningWords(int limit) {
        return convertWords(getWordDao().getNotOnTimeNewLimit(limit));
    }

    /**
     * Uses the same plan scan as getCountBefore but returns only countNewOnTimeByBelong; it
     * returns 0 when there are no current plans.
     */
    public static int countRemaining() {
        List<StudyPlan> currentOrderedPlans = StudyPlanRepository.getCurrentOrderedPlans();
        if (CollectionUtils.isEmpty(currentOrderedPlans)) {
            return 0;
        }

        String bookId = "";
        String collectId = "";
        for (StudyPlan studyPlan : currentOrderedPlans) {
            boolean isBook = studyPlan.getBelong_type() == 1;
            if (isBook) {
                bookId = studyPlan.getBelong_id();
            } else if (studyPlan.getBelong_type() == 3) {
                collectId = studyPlan.getBelong_id();
            }
        }
        return getWordDao().countNewOnTimeByBelong(bookId, collectId);
    }

    /**
     * Reads every row with its Anki data and feeds it back through addWords. Each row is rebuilt
     * as a new ReviewingWord with create and update times set to now and its wrong count reset to
     * 0. How rows that already exist are resolved is left to the DAO's insertAll.
     */
    public static void reinsertWords() {
        addWords(convertWords(getWordDao().getAllWithAnki()));
    }

    /**
     * Unlike addWords, null input returns null rather than a -1 list. Inputs that already are
     * ReviewingWord are reused, so their create time, update time and wrong count are overwritten
     * on the caller's own objects.
     */
    public static List<Long> insertWordsReturningIds(List<? extends PlanWord> ts) {
        if (ts == null) {
            return null;
        }

        long currentTimeMillis = TimeUtils.getNowMillis();
        List<ReviewingWord> list = new LinkedList<>();
        for (PlanWord word : ts) {
            ReviewingWord reviewingWord;
            if (word instanceof ReviewingWord) {
                reviewingWord = (ReviewingWord) word;
            } else {
                reviewingWord = new ReviewingWord(word);
            }

            reviewingWord.setCreate_time(currentTimeMillis);
            reviewingWord.setUpdate_time(currentTimeMillis);
            reviewingWord.setCurrent_period_wrong_count(0);
            list.add(reviewingWord);
        }
        return getWordDao().insertAll(list);
    }

    /**
     * Inserts the words as given: no timestamps or wrong counts are touched, there is no null
     * check on ts, and the insert ids are discarded.
     */
    public static void addAllWords(List<? extends PlanWord> ts) {
        List<ReviewingWord> list = new LinkedList<>();
        for (PlanWord b : ts) {
            ReviewingWord reviewingWord;
            if (b instanceof ReviewingWord) {
                reviewingWord = (ReviewingWord) b;
            } else {
                reviewingWord = new ReviewingWord(b);
            }

            list.add(reviewingWord);
        }

        getWordDao().insertAll(list);
    }

    /**
     * Counts through the DAO's countLearned over the whole table, with no plan scoping.
     */
    public static int getPendingCount() {
        return getWordDao().countLearned();
    }

    /**
     * For every word stored in the extra table, active reviewing rows are deleted first, then the
     * flag is cleared on whatever rows of those words remain, and finally the extra table is
     * emptied. The extra table is emptied even when it held no words.
     */
    public static void clearExtraWords() {
        List<String> all = getExtraWordDao().getAllWordStrings();
        if (all != null && !all.isEmpty()) {
            // Each DAO call runs once per chunk from DatabaseUtils.forEachChunk rather than on the
            // full list at once.
            DatabaseUtils.forEachChunk(all, list -> getWordDao().deleteActiveWordsIn(list));
            DatabaseUtils.forEachChunk(all, list -> getWordDao().clearFlagInWords(list));
        }
        getExtraWordDao().clear();
    }

    /**
     * Despite its name, this passes the list to the DAO's updateWords rather than an insert;
     * unlike updateWords in this class, it leaves update times untouched. Null input is ignored.
     */
    public static void insertWords(List<? extends PlanWord> ts) {
        if (ts == null) {
            return;
        }
        List<ReviewingWord> list = new LinkedList<>();

        for (PlanWord item : ts) {
            ReviewingWord reviewingWord;
            if (item instanceof ReviewingWord) {
                reviewingWord = (ReviewingWord) item;
            } else {
                reviewingWord = new ReviewingWord(item);
            }

            list.add(reviewingWord);
        }
        getWordDao().updateWords(list);
    }

    /**
     * Deletes rows whose word is in the list, one chunk at a time through forEachChunk.
     */
    public static void deleteWordsByName(List<String> word) {
        DatabaseUtils.forEachChunk(word, list -> getWordDao().deleteWordsIn(list));
    }

    /**
     * Adds the value 65536 to the learn state of each named word through addLearnStateFlags. Each
     * chunk has its own try, so a failing chunk is printed and skipped while later chunks still
     * run, and the words can end up only partly flagged.
     */
    public static void addStateFlagToWords(@NotNull List<String> words) {
        for (List<String> wordNameChunk : DatabaseUtils.partitionBy800(words)) {
            try {
                getWordDao().addLearnStateFlags(wordNameChunk, 65536);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blanks the next-vague and next-forget settings before deleting every reviewing row. Unlike
     * clearAll, a failing delete is not caught and reaches the caller after the settings have
     * already been blanked.
     */
    public static void resetBookCollect() {
        ReciteSettings.getInstance().setNextVague("");
        ReciteSettings.getInstance().setNextForget("");
        getWordDao().deleteAll();
    }

    /**
     * Deletes every reviewing row and prints and swallows any exception, so the caller cannot tell
     * whether the delete happened.
     */
    public static void clearAll() {
        try {
            getWordDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wipes the whole table only when every row from getFlaggedRows has a learn state of at least
     * 1048576; the first row below that stops the scan and keeps the table. For example, a row at
     * 1114112 passes and a row at 65536 blocks the reset. An empty result leaves allLearned true,
     * so the table is wiped.
     */
    public static void resetIfAllLearned() {
        boolean allLearned = true;
        for (ReviewingWord word : getWordDao().getFlaggedRows()) {
            if (word.getLearnState() < 1048576) {
                allLearned = false;
                break;
            }
        }
        if (allLearned) {
            getWordDao().deleteAll();
        }
    }

    /**
     * Mirrors addStateFlagToWords: the same value 65536 goes to clearLearnStateFlags per chunk,
     * and each chunk's failure is printed and skipped.
     */
    public static void clearStateFlagFromWords(List<String> wordList) {
        // -65537 is ~65536
        for (List<String> wordNameChunk : DatabaseUtils.partitionBy800(wordList)) {
            try {
                getWordDao().clearLearnStateFlags(wordNameChunk, 65536);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * reviewAll set to true forces the whole-table count regardless of the setting. Otherwise,
     * learning-only mode counts flagged learned rows for the current plans' book and collection,
     * and returns 0 when there are no plans.
     */
    public static int getReviewTotal(boolean reviewAll) {
        boolean reviewLearningOnly = reviewAll ? false : ReciteSettings.getInstance().isReviewLearningOnly();
        if (reviewLearningOnly) {
            List<StudyPlan> oformatPlans = StudyPlanRepository.getCurrentOrderedPlans();
            if (CollectionUtils.isEmpty(oformatPlans)) {
                return 0;
            }
            String bid = "";
            String cid = "";
            for (StudyPlan plan : oformatPlans) {
                boolean isBook = plan.getBelong_type() == 1;
                if (isBook) {
                    bid = plan.getBelong_id();
                } else if (plan.getBelong_type() == 3) {
                    cid = plan.getBelong_id();
                }
            }
            return getWordDao().countFlaggedLearnedByBelong(bid, cid);
        } else {
            return getWordDao().countFlaggedWords();
        }
    }

    /**
     * Passes 1114112, which is the sum of the values 65536 and 1048576 used by addStateFlagToWords
     * and addFlagToWords, to addLearnStateFlags chunk by chunk; per-chunk failures are printed and
     * skipped.
     */
    public static void markWordsFlagged(List<String> wordList) {
        for (List<String> wordNameChunk : DatabaseUtils.partitionBy800(wordList)) {
            try {
                getWordDao().addLearnStateFlags(wordNameChunk, 1114112);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs in one Room transaction: the extra table is emptied, refilled with one ExtraReviewWord
     * per word text, and then the words themselves are inserted into the reviewing table. If any
     * step throws, Room ends the transaction without marking it successful, so none of the three
     * writes is kept.
     */
    public static void replaceExtraWords(List<ReviewingWord> words) {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                database.extraReviewWordDao().clear();
                ArrayList<ExtraReviewWord> list = new ArrayList<>();
                for (ReviewingWord word : words) {
                    ExtraReviewWord extraReviewWord = new ExtraReviewWord();
                    // Only the word text is stored in the extra row; the full word goes to the
                    // reviewing table below.
                    extraReviewWord.setWord(word.getWord());
                    list.add(extraReviewWord);
                }
                database.extraReviewWordDao().insertAll(list);
                database.reviewingWordDao().insertAll(words);
            }
        });
    }

    /**
     * The words finished in the current review period (flagged 4096 and learnt), as
     * getWordsToReview selects them.
     */
    public static List<ReviewingWord> getCurrentFinishedPeriodWord(boolean reviewAll) {
        return getWordsToReview(reviewAll);
    }

    /**
     * The words still due in this period, counted as getDueCountOrFlagged counts them.
     */
    public static int getNeedReviewCount() {
        return getDueCountOrFlagged();
    }

    public static List<PlanWord> getNeedReviewWords(int limit, int offset, boolean reviewAll) {
        return getReviewWords(limit, offset, reviewAll);
    }

    /**
     * The extra words finished in the current period.
     */
    public static List<ReviewingWord> getExtraReviewedCurrentPeriodWord() {
        return getAllReviewingWords();
    }

    /**
     * The extra words not yet learnt.
     */
    public static int getExtraReviewCount() {
        return countExtraActiveWords();
    }

    public static List<PlanWord> getExtraNeedReviewWords(int limit) {
        return getExtraWords(limit);
    }

    /**
     * First page of getReviewWords, with the offset fixed at 0.
     */
    public static List<PlanWord> getReviewWordsLimited(int limit, boolean reviewAll) {
        return getReviewWords(limit, 0, reviewAll);
    }

    /**
     * Plan-scoped count of rows due by validTime through countDueByBelong. It is the first half of
     * getCountBefore's sum, and it returns 0 when no plans are current.
     */
    public static int getDueCount(long validTime) {
        List<StudyPlan> currentOrderedPlans = StudyPlanRepository.getCurrentOrderedPlans();
        if (CollectionUtils.isEmpty(currentOrderedPlans)) {
            return 0;
        }

        String bookId = "";
        String collectId = "";
        for (StudyPlan studyPlan : currentOrderedPlans) {
            boolean isBook = studyPlan.getBelong_type() == 1;
            if (isBook) {
                bookId = studyPlan.getBelong_id();
            } else if (studyPlan.getBelong_type() == 3) {
                collectId = studyPlan.getBelong_id();
            }
        }
        return getWordDao().countDueByBelong(bookId, collectId, validTime);
    }

    /**
     * Uses the same plan scan as getDueCount, but the DAO's countDueActiveByBelong limits the
     * count to active rows.
     */
    public static int getDueNewCount(long validTime) {
        List<StudyPlan> currentOrderedPlans = StudyPlanRepository.getCurrentOrderedPlans();
        if (CollectionUtils.isEmpty(currentOrderedPlans)) {
            return 0;
        }

        String bookId = "";
        String collectId = "";
        for (StudyPlan studyPlan : currentOrderedPlans) {
            boolean isBook = studyPlan.getBelong_type() == 1;
            if (isBook) {
                bookId = studyPlan.getBelong_id();
            } else if (studyPlan.getBelong_type() == 3) {
                collectId = studyPlan.getBelong_id();
            }
        }
        return getWordDao().countDueActiveByBelong(bookId, collectId, validTime);
    }

    /**
     * Learning-only mode counts plan-scoped on-time rows through countNewByBook, or returns 0
     * without plans; otherwise it falls back to getPendingCount's whole-table countLearned.
     */
    public static int getCurrentPendingCount() {
        if (ReciteSettings.getInstance().isReviewLearningOnly()) {
            List<StudyPlan> currentOrderedPlans = StudyPlanRepository.getCurrentOrderedPlans();
            if (CollectionUtils.isEmpty(currentOrderedPlans)) {
                return 0;
            }

            String bookId = "";
            String collectId = "";
            for (StudyPlan studyPlan : currentOrderedPlans) {
                boolean isBook = studyPlan.getBelong_type() == 1;
                if (isBook) {
                    bookId = studyPlan.getBelong_id();
                } else if (studyPlan.getBelong_type() == 3) {
                    collectId = studyPlan.getBelong_id();
                }
            }
            return countNewByBook(bookId, collectId);
        }
        return getPendingCount();
    }

    /**
     * Fetches the rows that are due by validTime or on time for the given ids, copies them into a
     * list and converts them, so each carries a memory score.
     */
    public static List<ReviewingWord> getWordsByBookAndCollect(String bookId, String collectId, long validTime) {
        ArrayList<app.review.model.ReviewingWord> list = new ArrayList<>();
        list.addAll(getWordDao().getDueOrOnTime(bookId, collectId, validTime));
        return convertWords(list);
    }

    /**
     * The two branches differ in more than scope. Learning-only rows are converted and carry a
     * memory score, while the whole-table branch returns the DAO's getPendingFlaggedWords directly
     * without one. With no current plans it returns a new mutable empty list.
     */
    public static List<ReviewingWord> getWordsToReview(boolean reviewAll) {
        boolean reviewLearningOnly = reviewAll ? false : ReciteSettings.getInstance().isReviewLearningOnly();
        if (reviewLearningOnly) {
            List<StudyPlan> oformatPlans = StudyPlanRepository.getCurrentOrderedPlans();
            if (CollectionUtils.isEmpty(oformatPlans)) {
                return new ArrayList<>();
            }
            String bid = "";
            String cid = "";
            for (StudyPlan plan : oformatPlans) {
                boolean isBook = plan.getBelong_type() == 1;
                if (isBook) {
                    bid = plan.getBelong_id();
                } else if (plan.getBelong_type() == 3) {
                    cid = plan.getBelong_id();
                }
            }
            return convertWords(getWordDao().getFlaggedLearnedByBelong(bid, cid));
        } else {
            return getWordDao().getPendingFlaggedWords();
        }
    }

    /**
     * Has no reviewAll override and always reads the setting. Both branches end in toReviewWords,
     * so word details are filled. With no current plans it returns Collections.emptyList, which is
     * immutable, unlike getWordsToReview's empty result.
     */
    public static List<PlanWord> getAllReviewWords() {
        boolean reviewLearningOnly = ReciteSettings.getInstance().isReviewLearningOnly();
        if (reviewLearningOnly) {
            List<StudyPlan> oformatPlans = StudyPlanRepository.getCurrentOrderedPlans();
            if (CollectionUtils.isEmpty(oformatPlans)) {
                return Collections.emptyList();
            }
            String bid = "";
            String cid = "";
            for (StudyPlan plan : oformatPlans) {
                boolean isBook = plan.getBelong_type() == 1;
                if (isBook) {
                    bid = plan.getBelong_id();
                } else if (plan.getBelong_type() == 3) {
                    cid = plan.getBelong_id();
                }
            }
            return toReviewWords(getWordDao().getFlaggedLearnedByBelong(bid, cid));
        } else {
            return toReviewWords(getWordDao().getFlaggedLearnedWithAnki());
        }
    }

    /**
     * Learning-only mode counts plan-scoped due rows through getDueCount; otherwise it uses the
     * whole-table countDueOrFlagged. Both use the settings cut-off read once here.
     */
    public static int getDueCountOrFlagged() {
        long nextValidTime = ReciteSettings.getInstance().getTodayReviewDelayedWordTime();
        if (ReciteSettings.getInstance().isReviewLearningOnly()) {
            return getDueCount(nextValidTime);
        } else {
            return getWordDao().countDueOrFlagged(nextValidTime);
        }
    }

    /**
     * Whole-table counterpart of getWordsByBookAndCollect: returns due-or-on-time rows with Anki
     * data, converted with memory scores.
     */
    public static List<ReviewingWord> getWordsValidUntil(long validTime) {
        ArrayList<app.review.model.ReviewingWord> list = new ArrayList<>();
        list.addAll(getWordDao().getDueOrOnTimeWithAnki(validTime));
        return convertWords(list);
    }

    /**
     * Active-row version of getDueCountOrFlagged: getDueNewCount when learning-only, otherwise the
     * DAO's countDueActive.
     */
    public static int getDueNewCountOrActive() {
        long nextValidTime = ReciteSettings.getInstance().getTodayReviewDelayedWordTime();
        if (ReciteSettings.getInstance().isReviewLearningOnly()) {
            return getDueNewCount(nextValidTime);
        } else {
            return getWordDao().countDueActive(nextValidTime);
        }
    }

    /**
     * Returns the same DAO as getWordDao, including a null result when no database instance is
     * available.
     */
    public static ReviewingWordDao getDao() {
        return getWordDao();
    }

    /**
     * Counts active rows for the current plans' book and collection, and returns 0 without current
     * plans.
     */
    public static int getCountForBook() {
        List<StudyPlan> currentOrderedPlans = StudyPlanRepository.getCurrentOrderedPlans();
        if (CollectionUtils.isEmpty(currentOrderedPlans)) {
            return 0;
        }

        String bookId = "";
        String collectId = "";
        for (StudyPlan studyPlan : currentOrderedPlans) {
            boolean isBook = studyPlan.getBelong_type() == 1;
            if (isBook) {
                bookId = studyPlan.getBelong_id();
            } else if (studyPlan.getBelong_type() == 3) {
                collectId = studyPlan.getBelong_id();
            }
        }
        return getWordDao().countActiveByBelong(bookId, collectId);
    }

    /**
     * Unlike addWords, this sets no timestamps or wrong count; it returns the DAO's insert result.
     */
    public static long insertWord(PlanWord wordContent) {
        ReviewingWord reviewingWord = new ReviewingWord(wordContent);
        return getWordDao().insert(reviewingWord);
    }

    /**
     * Scoped by a single belong id and type rather than by a book id plus a collection id, and
     * counts flagged rows only.
     */
    public static int countByBelong(String belongId, int belongType) {
        return getWordDao().countFlaggedByBelongAndType(belongId, belongType);
    }

    public static void deleteWord(String word) {
        getWordDao().deleteByWord(word);
    }

    public static void noOp() {
    }

    /**
     * Adds 1048576 to the learn state per chunk. Unlike addStateFlagToWords there is no per-chunk
     * try, so an exception stops the remaining chunks and reaches the caller.
     */
    public static void addFlagToWords(@NotNull ArrayList<String> strList) {
        DatabaseUtils.forEachChunk(strList, list -> getWordDao().addLearnStateFlags(list, 1048576));
    }

    public static void removeByBelong(String belongId, int belongType) {
        getWordDao().deleteByBelong(belongId, belongType);
    }

    public static void deleteWords(List<ReviewingWord> words) {
        getWordDao().deleteAll(words);
    }

    /**
     * Stamps update_time on each incoming object before any wrapping, so the caller's instances
     * change too. The clock is read once per item, so times within one batch can differ. Null
     * input is ignored.
     */
    public static void updateWords(List<? extends PlanWord> ts) {
        if (ts == null) {
            return;
        }

        List<ReviewingWord> list = new LinkedList<>();
        for (PlanWord con : ts) {
            con.setUpdate_time(TimeUtils.getNowMillis());
            ReviewingWord reviewingWord;
            if (con instanceof ReviewingWord) {
                reviewingWord = (ReviewingWord) con;
            } else {
                reviewingWord = new ReviewingWord(con);
            }
            list.add(reviewingWord);
        }
        getWordDao().updateWords(list);
    }

    /**
     * Always wraps t in a new ReviewingWord and stamps the update time on that object, not on t;
     * returns the DAO's update result.
     */
    public static int updateWord(PlanWord t) {
        ReviewingWord reviewingWord = new ReviewingWord(t);
        reviewingWord.setUpdate_time(TimeUtils.getNowMillis());
        return getWordDao().update(reviewingWord);
    }

    /**
     * Any exception, including one from a missing DAO, yields 0, so a 0 cannot be told apart from
     * an empty table.
     */
    public static int getWordCount() {
        try {
            return getWordDao().countAllWords();
        } catch (Exception e) {
            return 0;
        }
    }

    public static List<ReviewingWord> getWordsList() {
        return getWordDao().getLearnedWords();
    }

    /**
     * Fetches rows for the named words chunk by chunk and merges the results; any failure gives an
     * immutable empty list. queryWordsIn runs the same query but lets exceptions propagate.
     */
    public static List<ReviewingWord> getWordsIn(@NotNull List<String> words) {
        try {
            return DatabaseUtils.mapChunks(words, list -> getWordDao().getWordsByList(list));
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public static List<ReviewingWord> queryWordsIn(List<String> list) {
        return DatabaseUtils.mapChunks(list, chunk -> getWordDao().getWordsByList(chunk));
    }

    /**
     * Same chunked lookup as queryWordsIn, but through getActiveWordsIn, so only active rows come
     * back.
     */
    public static List<ReviewingWord> findWordsIn(List<String> list) {
        return DatabaseUtils.mapChunks(list, chunk -> getWordDao().getActiveWordsIn(chunk));
    }

    /**
     * Returns raw model rows without conversion: no memory score or word details are added.
     */
    public static List<app.review.model.ReviewingWord> getAllWordRecords() {
        return getWordDao().getOnTimeWithAnki();
    }

    /**
     * Returns raw model rows from getOnTimeReviewWordsOrdered for the given ids; callers must
     * convert them themselves.
     */
    public static List<app.review.model.ReviewingWord> getWordsWithAnkiByBelong(String bookId, String collectId) {
        return getWordDao().getOnTimeReviewWordsOrdered(bookId, collectId);
    }

    public static int countWordsByBelong(String bookId, String collectId) {
        return getWordDao().countByBelong(bookId, collectId);
    }

    @Nullable
    public static ReviewingWordDao getWordDao() {
        // The instance is looked up on every call, and a null database gives a null DAO rather
        // than an exception.
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        return database == null ? null : database.reviewingWordDao();
    }

    @Nullable
    public static ExtraReviewWordDao getExtraWordDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        return database == null ? null : database.extraReviewWordDao();
    }

    /**
     * Single-word form of markWordsFlagged with the same value 1114112, but it goes through
     * updateLearnState rather than addLearnStateFlags.
     */
    public static void markWordFlagged(String word) {
        getWordDao().updateLearnState(word, 1114112);
    }

    /**
     * Inserts the list as given, with no timestamps set and the ids discarded.
     */
    public static void insertWordList(List<ReviewingWord> wordList) {
        getWordDao().insertAll(wordList);
    }

    public static int getAllCount() {
        return getWordDao().countActive();
    }

    public static int countExtraActiveWords() {
        return getWordDao().countExtraActiveWords();
    }

    public static int countExtraFlaggedWords() {
        return getWordDao().countExtraFlaggedWords();
    }

    /**
     * Returns up to limit active extra rows, turned into PlanWord with word details filled.
     */
    public static List<PlanWord> getExtraWords(int limit) {
        return toReviewWords(getWordDao().getActiveExtraLimit(limit));
    }

    public static int countWords() {
        return getWordDao().countOnTime();
    }

    public static int countExtraWords() {
        return getWordDao().countExtraReviewWords();
    }

    /**
     * Nothing is queried until subscription, and the query then runs on whatever scheduler the
     * subscriber supplies. Exceptions are printed and replaced by an empty list, so the Single
     * succeeds instead of signalling an error.
     */
    public static Single<List<PlanWord>> observeAllWords() {
        return Single.fromCallable(new Callable<List<PlanWord>>() {
            @Override
            public List<PlanWord> call() throws Exception {
                try {
                    List<ReviewingWord> all = getWordDao().getUnfinishedQuestions();
                    // Copied into an ArrayList of PlanWord to widen the element type for the
                    // return value.
                    return new ArrayList<PlanWord>(all);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Collections.emptyList();
            }
        });
    }

    /**
     * Null or empty input gives an empty ArrayList, and null rows are skipped. Unlike
     * convertWords, no memory score is set. PlanWordHelper.fillWordDetails runs on the whole
     * converted list, and only when the input was non-empty.
     */
    public static List<PlanWord> toReviewWords(List<app.review.model.ReviewingWord> list) {
        ArrayList<PlanWord> newList = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (app.review.model.ReviewingWord word : list) {
                if (word != null) {
                    newList.add(app.review.model.ReviewingWord.convert2ReviewingWord(word));
                }
            }
            PlanWordHelper.fillWordDetails(newList);
        }
        return newList;
    }

    /**
     * Counts on-time rows for the given ids; no time cut-off is passed, unlike countDueByBelong.
     */
    public static int countNewByBook(String bookId, String collectId) {
        return getWordDao().countOnTimeByBelong(bookId, collectId);
    }

    /**
     * The row is matched by word text through updateUpdateTime; only the time is written, not the
     * rest of the word.
     */
    public static void setWordTime(PlanWord word, long time) {
        getWordDao().updateUpdateTime(word.getWord(), time);
    }

    public static void setQuestionState(String word, int questionState) {
        getWordDao().updateQuestionState(word, questionState);
    }

    public static List<String> getAllWordStrings() {
        return getWordDao().getAll();
    }

    /**
     * Holds the same strings getAllWordStrings returns, with duplicates and order dropped.
     */
    public static Set<String> getWordSet() {
        return new HashSet<>(getWordDao().getAll());
    }

    /**
     * Any exception yields 0, which callers cannot tell apart from a stored time of 0.
     */
    public static long getLatestUpdateTime() {
        try {
            return getWordDao().getLatestUpdateTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setWrongCount(String word, int count) {
        getWordDao().updateWrongCount(word, count);
    }

    public static ReviewingWord getRandomWord() {
        return getWordDao().getAnyWord();
    }

    /**
     * Counts through countAnkiJoinByBelong, unlike countWordsByBelong, which uses countByBelong.
     */
    public static int countByBook(String bookId, String collectId) {
        return getWordDao().countAnkiJoinByBelong(bookId, collectId);
    }

    /**
     * Despite the name, this reads up to limit rows from the extra review set through
     * getExtraReviewWordsLimit.
     */
    public static List<PlanWord> getNewWords(int limit) {
        List<app.review.model.ReviewingWord> items = getWordDao().getExtraReviewWordsLimit(limit);
        return toReviewWords(items);
    }

    /**
     * reviewAll set to true forces the whole-table branch. Both branches pass the settings cut-off
     * plus limit and offset to the DAO, so with limit 20, offset 40 gives the third page; results
     * go through toReviewWords. With no current plans in learning-only mode it returns an
     * immutable empty list.
     */
    public static List<PlanWord> getReviewWords(int limit, int offset, boolean reviewAll) {
        boolean reviewLearningOnly = reviewAll ? false : ReciteSettings.getInstance().isReviewLearningOnly();

        long nextValidTime = ReciteSettings.getInstance().getTodayReviewDelayedWordTime();
        List<app.review.model.ReviewingWord> items;
        if (reviewLearningOnly) {
            List<StudyPlan> oformatPlans = StudyPlanRepository.getCurrentOrderedPlans();
            if (CollectionUtils.isEmpty(oformatPlans)) {
                return Collections.emptyList();
            }
            String bid = "";
            String cid = "";
            for (StudyPlan plan : oformatPlans) {
                boolean isBook = plan.getBelong_type() == 1;
                if (isBook) {
                    bid = plan.getBelong_id();
                } else if (plan.getBelong_type() == 3) {
                    cid = plan.getBelong_id();
                }
            }
            items = getWordDao().getPagedReviewWords(bid, cid, nextValidTime, limit, offset);
        } else {
            items = getWordDao().getDueSortedPage(nextValidTime, limit, offset);
        }
        return toReviewWords(items);
    }

    public static List<ReviewingWord> getAllReviewingWords() {
        return getWordDao().getExtraFlaggedReviewWords();
    }

    /**
     * Returns up to limit on-time rows for the given ids, converted with memory scores.
     */
    public static List<ReviewingWord> getWordsByCollect(String bookId, String collectId, int limit) {
        List<app.review.model.ReviewingWord> items = getWordDao().getOnTimeReviewWords(bookId, collectId, limit);
        return convertWords(items);
    }

    /**
     * Keeps only the words from the list that the DAO's getWordsIn returns, querying chunk by
     * chunk; the set then drops duplicates.
     */
    public static Set<String> toWordSet(@NotNull List<String> updateStrList) {
        List<String> words = DatabaseUtils.mapChunks(updateStrList, list -> getWordDao().getWordsIn(list));

        return new HashSet<>(words);
    }
}
