/*
 * Static helpers around today's DayStatus row and the single data_info row. Each counter method
 * fetches today's row through getTodayStatus, which creates and saves the row when it is missing,
 * then changes one field and writes it back through saveStatus. Nothing is cached between calls.
 * Rows are keyed by getTodayDate's string. recordReviewCounts stores cumulative totals together
 * with baselines from today's counters, and computeLearntCount and computeReviewedCount later add
 * what was done after that snapshot. The data_info save methods call getDataInfo so the row
 * exists, then run a one-column update.
 */
package app.daystatus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.DatabaseUtils;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.TimeUtils;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class DayStatusManager {

    /**
     * When today has no row, a fresh row is saved and returned. After any exception, a fresh row
     * is returned unsaved, so callers still get a row and the lookup itself overwrites nothing.
     */
    public static DayStatus getTodayStatus() {
        DayStatus ret = null;
        String today = getTodayDate();
        try {
            ret = getDayStatusDao().findByDay(today);
            if (ret == null) {
                ret = createStatus(today);
            }
        } catch (Exception e) {
            ret = new DayStatus(today);
        }
        return ret;
    }

    /**
     * belongType 1 clears the book flag and any other value clears the collect flag, while
     * learnComplete is cleared in both cases. Example: resetCompleteFlags(2) leaves
     * learnBookComplete as it was.
     */
    public static void resetCompleteFlags(int belongType) {
        DayStatus status = getTodayStatus();
        status.setLearnComplete(false);
        if (belongType == 1) {
            status.setLearnBookComplete(false);
        } else {
            status.setLearnCollectComplete(false);
        }
        saveStatus(status);
    }

    /**
     * Saved before returning, so the row already exists in the table when the caller gets it.
     */
    public static DayStatus createStatus(@NonNull String day) {
        DayStatus status = new DayStatus(day);
        saveStatus(status);
        return status;
    }

    @Nullable
    public static DayStatusDao getDayStatusDao() {
        // Null only when getInstance returns null; observeDayCount and observeAllStatuses then
        // fall back to fixed values, while the other methods call the DAO directly.
        AbstractWordDatabase uploadDatabase = AbstractWordDatabase.getInstance(LearnApp.getContext());
        if(uploadDatabase != null){
            return uploadDatabase.dayStatusDao();
        }
        return null;
    }

    public static int getTotalLearntCount() {
        // Reads through getTodayStatus, so asking for the total can create and save today's row.
        return getTodayStatus().getTotalLearntCount();
    }

    public static Single<Integer> observeDayCount() {
        DayStatusDao dao = getDayStatusDao();
        // With no database this emits 0 instead of querying.
        return dao != null ? dao.observeDayCount() : DatabaseUtils.toObservable(0);
    }

    /**
     * Each counter method below reloads today's row, so it sees the changes of earlier calls.
     */
    public static void incrementLearnt() {
        DayStatus status = getTodayStatus();
        status.setExtraLearnt(status.getExtraLearnt() + 1);
        saveStatus(status);

    }

    /**
     * addedCount is added as given, so a negative value lowers the count.
     */
    public static void addLearnt(int addedCount) {
        DayStatus status = getTodayStatus();
        status.setExtraLearnt(status.getExtraLearnt() + addedCount);
        saveStatus(status);
    }

    public static void decrementLearnt() {
        DayStatus status = getTodayStatus();
        // There is no floor: at 0 this stores -1.
        status.setExtraLearnt(status.getExtraLearnt() - 1);
        saveStatus(status);
    }

    public static void incrementPlanLearnt() {
        DayStatus status = getTodayStatus();
        status.setPlanLearnt(status.getPlanLearnt() + 1);
        saveStatus(status);
    }

    public static void addPlanLearnt(int addedCount) {
        DayStatus status = getTodayStatus();
        status.setPlanLearnt(status.getPlanLearnt() + addedCount);
        saveStatus(status);
    }

    public static void decrementPlanLearnt() {
        DayStatus status = getTodayStatus();
        status.setPlanLearnt(status.getPlanLearnt() - 1);
        saveStatus(status);
    }

    public static void incrementPlanReviewed() {
        DayStatus status = getTodayStatus();
        status.setPlanReviewed(status.getPlanReviewed() + 1);
        saveStatus(status);
    }

    public static void addPlanReviewed(int addedCount) {
        DayStatus status = getTodayStatus();
        status.setPlanReviewed(status.getPlanReviewed() + addedCount);
        saveStatus(status);
    }

    public static void decrementPlanReviewed() {
        DayStatus status = getTodayStatus();
        status.setPlanReviewed(status.getPlanReviewed() - 1);
        saveStatus(status);
    }

    public static void incrementRandomReviewed() {
        DayStatus status = getTodayStatus();
        status.setRandomReviewed(status.getRandomReviewed() + 1);
        saveStatus(status);
    }

    public static Single<List<DayStatus>> observeAllStatuses() {
        DayStatusDao dao = getDayStatusDao();
        // With no database this emits an empty list; otherwise rows come newest day first.
        return dao != null ? dao.observeAll() : DatabaseUtils.toObservable(Collections.emptyList());
    }

    //记录累计总数，并以今日当前计数作为新的基准
    public static void recordReviewCounts(int totalLearnt, int totalReviewed) {
        // Example: with planLearnt 3, extraLearnt 2 and planReviewed 4, a call with (100, 50)
        // stores totals 100 and 50 and baselines 5 and 4.
        DayStatus status = getTodayStatus();
        status.setTotalLearntCount(totalLearnt);
        status.setLastCountBased(
            status.getPlanLearnt() + status.getExtraLearnt()
        );
        status.setTotalReviewCount(totalReviewed);
        status.setLastReviewCountBased(status.getPlanReviewed());
        saveStatus(status);
    }

    public static void clearDayStatus() {
        DayStatusDao dao = getDayStatusDao();
        dao.clear();
    }

    /**
     * Adds the learning done since the last snapshot to the stored total. Continuing the example,
     * planLearnt 5 and extraLearnt 4 give 9 + 100 - 5 = 104. With no snapshot yet, totals and
     * baseline are 0 and the result is just plan plus extra.
     */
    public static int computeLearntCount(DayStatus status) {
        int total = status.getPlanLearnt() + status.getExtraLearnt();
        return total + status.getTotalLearntCount() - status.getLastCountBased();
    }

    /**
     * Same scheme with planReviewed alone: after the example snapshot, planReviewed 10 gives 10 +
     * 50 - 4 = 56.
     */
    public static int computeReviewedCount(DayStatus status) {
        int total = status.getPlanReviewed();
        return total + status.getTotalReviewCount() - status.getLastReviewCountBased();
    }

    /**
     * Returns whatever the DAO's insert returns; every counter update in this class is saved
     * through here.
     */
    public static long saveStatus(DayStatus status) {
        return getDayStatusDao().insert(status);
    }

    public static void recordReviewCountsAsync(int totalLearnt, int totalReviewed) {

        // Same steps as recordReviewCounts, handed to DatabaseUtils.runInTransaction as one lambda
        // so the read and the save run together there.
        DatabaseUtils.runInTransaction(()->{
            DayStatus status = getTodayStatus();
            status.setTotalLearntCount(totalLearnt);
            status.setLastCountBased(
                status.getPlanLearnt() + status.getExtraLearnt()
            );
            status.setTotalReviewCount(totalReviewed);
            status.setLastReviewCountBased(status.getPlanReviewed());
            saveStatus(status);
            });
    }

    public static Single<Boolean> observeHasTodayStatus() {
        // The lookup runs when the Single is subscribed, not when this method is called; any
        // exception, including one from a null DAO, yields false.
        return Single.fromCallable(() -> {
            try {
                return getDayStatusDao().findByDay(getTodayDate()) != null;
            } catch (Exception ignored) {
                return false;
            }
        });
    }

    public static String getTodayDate() {
        // The yyyy/MM/dd pattern zero-pads, so these keys sort as text in date order, as
        // observeAll's ORDER BY day DESC needs.
        return TimeUtils.formatWithBusinessDay("yyyy/MM/dd", TimeUtils.getNowMillis());
    }

    public static Boolean hasTodayStatus() {
        // Checks at once on the calling thread and, unlike getTodayStatus, creates no row.
        try {
            return getDayStatusDao().findByDay(getTodayDate()) != null;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The single data_info row (id 0). A missing row is created first, so the version updates
     * below have a row to touch.
     */
    public static DataInfo2 getDataInfo() {
        DataInfoDao dao = AbstractWordDatabase.getInstance(LearnApp.getContext()).dataInfoDao();
        DataInfo2 info = dao.getDataInfo();
        if (info == null) {
            info = new DataInfo2();
            // The method returns the object it inserted, not a fresh read of the row.
            dao.insert(info);
        }
        return info;
    }

    public static void saveSyncTime(long time) {
        // The returned row is discarded; the call only makes sure the row exists for the update
        // below.
        getDataInfo();
        AbstractWordDatabase.getInstance(LearnApp.getContext()).dataInfoDao().updateLastSyncTime(time);
    }

    public static void saveMasterVersion(long version) {
        getDataInfo();
        AbstractWordDatabase.getInstance(LearnApp.getContext()).dataInfoDao().updateMasterVersion(version);
    }

    // The version of the review preload (sync module 2).
    public static void saveReviewPreloadVersion(long version) {
        getDataInfo();
        // Writes reviewVersion; todayReviewVersion is set by saveReviewVersion.
        AbstractWordDatabase.getInstance(LearnApp.getContext()).dataInfoDao().updateReviewVersion(version);
    }

    // The version of the day's reviewing words (sync module 16).
    public static void saveReviewVersion(long version) {
        getDataInfo();
        // Writes todayReviewVersion, not reviewVersion.
        AbstractWordDatabase.getInstance(LearnApp.getContext()).dataInfoDao().updateTodayReviewVersion(version);
    }

    // The version of the day's learning words (sync module 8).
    public static void saveLearningVersion(long version) {
        getDataInfo();
        AbstractWordDatabase.getInstance(LearnApp.getContext()).dataInfoDao().updateTodayLearnVersion(version);
    }
}
