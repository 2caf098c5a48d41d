/*
 * Room DAO for the "plan" table that adds queries to the insert, update and delete calls inherited
 * from BaseDao, which the repository uses. Reads come either as direct results or as RxJava
 * Singles. Queries for current plans order belong_type 3 after every other type. The reset and
 * clear updates return affected-row counts, which the repository turns into bit flags.
 */
package app.plan;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.base.BaseDao;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface StudyPlanDao extends BaseDao<StudyPlan> {
    @Query("SELECT * FROM `plan` ")
    Single<List<StudyPlan>> observeAll();

    @Query("SELECT COUNT(*) FROM `plan`")
    int countAll();

    /**
     * Room expands the varargs into the IN list, so a single call can match several belong types.
     */
    @Query("SELECT * FROM `plan`  WHERE belong_type in(:belongType)")
    List<StudyPlan> getByBelongTypes(int... belongType);

    @Query("SELECT COUNT(*) FROM `plan`  WHERE belong_type in (:belongType)")
    int countByBelongTypes(int... belongType);

    /**
     * Sorting is highest status first, then lowest belong_type, then oldest update. The method
     * returns null when the table is empty.
     */
    @Query("SELECT * FROM `plan` order by status desc,belong_type asc,update_time asc limit 1")
    StudyPlan findNextPlan();

    /**
     * The CASE ranks belong_type 3 as 3 and every other type as 1, so type-3 plans come last. Rows
     * with equal rank have no defined order.
     */
    @Query("SELECT * FROM `plan` WHERE is_current = 1 ORDER BY  case `belong_type` when 3 then 3 else 1 end asc")
    List<StudyPlan> getCurrentOrdered();

    /**
     * This matches getCurrentOrdered but breaks ties by newest create_time first.
     */
    @Query("SELECT * FROM `plan` WHERE is_current = 1 ORDER BY  case `belong_type` when 3 then 3 else 1 end asc, `create_time` DESC")
    Single<List<StudyPlan>> observeCurrentOrdered();

    /**
     * With no ORDER BY, this returns an arbitrary one of several matching current plans.
     */
    @Query("SELECT * FROM `plan` WHERE is_current = 1 AND belong_type in (:belongType) LIMIT 1")
    @Transaction
    StudyPlan findCurrentByBelongType(int... belongType);

    /**
     * The list holds at most one row because of LIMIT 1.
     */
    @Query("SELECT * FROM `plan` WHERE is_current = 1 AND belong_type in (:belongType) LIMIT 1")
    Single<List<StudyPlan>> observeCurrentByBelongType(int... belongType);

    /**
     * There is no LIMIT; if several rows match, only the first returned row is mapped.
     */
    @Query("SELECT * FROM `plan` WHERE belong_id = :belongID AND belong_type in (:belongType) ")
    StudyPlan findByBelongId(String belongID, int... belongType);

    /**
     * A Room Single with no matching row signals an error instead of emitting null; findPlanById
     * catches it.
     */
    @Query("SELECT * FROM `plan` WHERE plan_id = :planId ")
    Single<StudyPlan> observeByPlanId(String planId);

    /**
     * 简单排序
     *
     * @param status
     */
    @Query("SELECT * FROM `plan` WHERE status = :status ORDER BY  `status` DESC, case `belong_type` when 3 then 3 else 1 end DESC, `create_time` DESC")
    Single<List<StudyPlan>> observeByStatus(int status);

    /**
     * This returns the number of deleted rows, which is 0 when the id is absent.
     */
    @Query("DELETE FROM `plan` WHERE plan_id=:planId")
    int deleteByPlanId(String planId);

    /**
     * 重置doing学习计划
     * @param belongType
     */
    @Query("UPDATE 'plan' SET status = 2 , is_current = 0 WHERE belong_type = :belongType AND status = 3")
    int resetDoingPlans(int belongType);

    /**
     * 重置current 计划
     * @param belongType
     */
    @Query("UPDATE 'plan' SET  is_current = 0 WHERE belong_type = :belongType AND status = 1 AND is_current = 1")
    int clearCurrentByBelongType(int belongType);

    /**
     * Only word_count, learnt_count, finish_time and status are written; other columns keep their
     * stored values.
     */
    @Query("UPDATE 'plan' SET word_count =:wordCount, finish_time=:finishTime,learnt_count=:finishedCount ,status =:status  WHERE plan_id = :planId")
    void updateProgress(String planId, int wordCount, int finishedCount, long finishTime, int status);

    /**
     * This touches only tag_id and word_book_count for the given plan.
     */
    @Query("UPDATE 'plan' SET tag_id =:tagId, word_book_count=:wordBookCount  WHERE plan_id = :planId")
    void updateTagAndBookCount(String planId, int tagId, int wordBookCount);

    @Query("SELECT plan_id FROM `plan` WHERE belong_type in (:belongType) ")
    Single<List<String>> observePlanIdsByBelongType(int... belongType);

    @Query("SELECT plan_id FROM `plan` WHERE is_current = 1")
    Single<List<String>> observeCurrentPlanIds();

    @Query("DELETE FROM `plan`")
    void deleteAll();

    /**
     * An empty id list matches no rows.
     */
    @Query("SELECT * FROM `plan` WHERE plan_id in (:planIds) ")
    List<StudyPlan> getByPlanIds(List<String> planIds);
}
