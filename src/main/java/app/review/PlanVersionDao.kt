/*
 * Room queries to read, filter, delete and clear plan_version rows.
 */
package app.review

import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao

@Dao
interface PlanVersionDao : BaseDao<PlanVersion> {
    @Query("delete from plan_version")
    fun deleteAll()

    @Query("delete from plan_version where planId =:planId")
    fun deleteByPlan(planId: String)

    @Query("select version from plan_version where planId =:planId")
    fun getVersion(planId: String): Long

    /**
     * Used by replaceAll to collect only the rows whose planId appears in the given list.
     */
    @Query("select * from plan_version where planId  in (:totalPlanIds)")
    fun findByPlanIds(totalPlanIds: List<String>): List<PlanVersion?>
}
