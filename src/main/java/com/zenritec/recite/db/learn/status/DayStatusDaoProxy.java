/*
 * Static access point for day_status rows: it names today, fetches or creates today's row, and
 * adjusts its counters. Each record method calls todayStatus, changes one counter by the given
 * amount and writes the whole row back with insert, so today's row is created on the first record
 * of the day. Reads go through a DayStatusDao_Impl built afresh on each dao() call, while insert
 * converts the object with Gson and writes through the database's own DAO. Queries returning a
 * Single fall back to a default value when no database instance exists.
 */
package com.zenritec.recite.db.learn.status;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.utils.TimeUtils;

import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class DayStatusDaoProxy {
    /**
     * Returns null when AbstractWordDatabase.getInstance yields no database; otherwise wraps that
     * database in a new DayStatusDao_Impl.
     */
    @Nullable
    public static DayStatusDao dao() {
        AbstractWordDatabase db = AbstractWordDatabase.getInstance(LearnApp.instance);
        if (db != null) {
            return new DayStatusDao_Impl(db);
        } else {
            return null;
        }
    }

    /**
     * The key under which todayStatus and todayInited look up today's row.
     */
    public static String todayKey() {
        return TimeUtils.formatSlashDate(TimeUtils.getNowMillis());
    }

    public static void clear() {
        dao().clear();
    }

    /**
     * Returns the same in-memory object that was inserted, with all counts 0, not a row read back
     * from the database.
     */
    public static DayStatus createAndInsertEmpty(@NonNull String day) {
        DayStatus dayStatus = new DayStatus(day);
        insert(dayStatus);
        return dayStatus;
    }

    public static Single<Integer> getTotalLearntDayCount() {
        DayStatusDao dao = dao();
        return dao != null ? dao.getTotalLearntDayCount() : Utils.getDefaultSingle(0);
    }

    public static long insert(DayStatus dayStatus) {
        // Written through the database's own DAO (the table's current columns); the two entities share their keys.
        return AbstractWordDatabase.getInstance(LearnApp.instance).dayStatusDao().insert(GsonUtils.convert(app.daystatus.DayStatus.class, dayStatus));
    }

    /**
     * Example: a stored extraLearnt of 3 becomes 4 and the row is written back.
     */
    public static void recordExtraLearn() {
        DayStatus dayStatus = todayStatus();
        int extraLearnt = dayStatus.getExtraLearnt() + 1;
        dayStatus.setExtraLearnt(extraLearnt);
        insert(dayStatus);
    }

    /**
     * 记录额外学习量，减也可以
     * @param number 增加或者减少
     */
    public static void recordExtraLearn(int number) {
        DayStatus dayStatus = todayStatus();
        // number may be negative: with extraLearnt 3, number -2 stores 1.
        int extraLearnt = dayStatus.getExtraLearnt() + number;
        dayStatus.setExtraLearnt(extraLearnt);
        insert(dayStatus);
    }

    /**
     * 额外学习量减一
     */
    public static void recordExtraLearnCanceled() {
        DayStatus dayStatus = todayStatus();
        // No lower bound: an extraLearnt of 0 is stored as -1.
        int extraLearnt = dayStatus.getExtraLearnt() - 1;
        dayStatus.setExtraLearnt(extraLearnt);
        insert(dayStatus);
    }

    public static void recordPlanLearn() {
        DayStatus dayStatus = todayStatus();
        int planLearn = dayStatus.getPlanLearnt() + 1;
        dayStatus.setPlanLearnt(planLearn);
        insert(dayStatus);
    }

    /**
     * 记录学习量，减也可以
     * @param number 增加或者减少
     */
    public static void recordPlanLearn(int number) {
        DayStatus dayStatus = todayStatus();
        int planLearn = dayStatus.getPlanLearnt() + number;
        dayStatus.setPlanLearnt(planLearn);
        insert(dayStatus);
    }

    /**
     * 学习量减一
     */
    public static void recordPlanLearnCanceled() {
        DayStatus dayStatus = todayStatus();
        int planLearn = dayStatus.getPlanLearnt() - 1;
        dayStatus.setPlanLearnt(planLearn);
        insert(dayStatus);
    }

    public static void recordPlanReview() {
        DayStatus dayStatus = todayStatus();
        int planReviewed = dayStatus.getPlanReviewed() + 1;
        dayStatus.setPlanReviewed(planReviewed);
        insert(dayStatus);
    }

    public static void recordPlanReviewCanceled() {
        DayStatus dayStatus = todayStatus();
        int planReviewed = dayStatus.getPlanReviewed() - 1;
        dayStatus.setPlanReviewed(planReviewed);
        insert(dayStatus);
    }

    public static void recordRandomReview() {
        DayStatus dayStatus = todayStatus();
        int randomReviewed = dayStatus.getRandomReviewed() + 1;
        dayStatus.setRandomReviewed(randomReviewed);
        insert(dayStatus);
    }

    /**
     * Falls back to a Single of an empty list when dao() is null.
     */
    public static Single<List<DayStatus>> selectAll() {
        DayStatusDao dao = dao();
        return dao != null ? dao.selectAll() : Utils.getDefaultSingle(Collections.<DayStatus>emptyList());
    }

    /**
     * Only reads; unlike todayStatus it never creates a row. The lookup runs when the Single is
     * subscribed, and any exception, including one from a null dao(), yields false.
     */
    public static Single<Boolean> todayInited() {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    DayStatus dayStatus = dao().getDayStatusBy(todayKey());
                    return dayStatus != null;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * 获取今天的状态，没有则创建一条空记录并插入
     */
    public static DayStatus todayStatus() {
        // The key is taken once, so the lookup and any created row use the same day even if
        // midnight passes in between.
        String day = todayKey();
        try {
            // If this lookup or the insert throws, the exception propagates to the caller and no
            // zeroed row replaces an existing one.
            DayStatus status = dao().getDayStatusBy(day);
            if (status != null) {
                return status;
            } else {
                status = createAndInsertEmpty(day);
                return status;
            }
        } catch (Exception e) {
            // Any failure is rethrown wrapped in a RuntimeException; only with an empty key does
            // the method fall through and return null.
            if (!TextUtils.isEmpty(day)) {
                throw new RuntimeException(e);
            }
        }

        return null;
    }
}
