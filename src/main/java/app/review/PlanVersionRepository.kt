/*
 * Static helpers over the plan_version table, backed by the AbstractWordDatabase singleton.
 * replaceAll keeps only the versions for a given set of plan IDs, and the other methods read, save
 * or delete one plan's version.
 */
package app.review

import app.base.DatabaseUtils
import com.zenritec.recite.LearnApp
import com.zenritec.recite.db.learn.AbstractWordDatabase
import kotlin.jvm.JvmStatic

class PlanVersionRepository {
    companion object {
        @JvmStatic
        fun getDao(): PlanVersionDao {
            val db: AbstractWordDatabase? = AbstractWordDatabase.getInstance(LearnApp.getInstance())
            // Throws NullPointerException when no database instance or DAO is returned.
            return db?.planVersionDao()!!
        }

        /**
         * 完全替换plan version数据
         */
        @JvmStatic
        fun replaceAll(totalPlanIds: List<String>) {
            DatabaseUtils.runInTransaction {
                val planVersionDao = getDao()
                // The rows to keep must be read before deleteAll runs, or nothing would be left to
                // reinsert. The IDs are passed to DatabaseUtils.mapChunks, and each callback runs
                // one IN query on its list of IDs.
                val planVersions = DatabaseUtils.mapChunks(totalPlanIds) { ids ->
                    planVersionDao.findByPlanIds(ids)
                }

                // Rows whose plan is not in totalPlanIds are dropped. Plans in the list that have
                // no stored row stay absent.
                planVersionDao.deleteAll()
                planVersionDao.insertAll(planVersions)
            }
        }

        @JvmStatic
        fun getVersion(planId: String): Long {
            return getDao().getVersion(planId)
        }

        @JvmStatic
        fun save(version: PlanVersion) {
            getDao().insert(version)
        }

        @JvmStatic
        fun deleteByPlan(planId: String) {
            getDao().deleteByPlan(planId)
        }
    }
}
