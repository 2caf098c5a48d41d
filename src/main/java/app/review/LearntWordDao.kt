/*
 * Room queries that read, count and clear learnt_word rows.
 */
package app.review

import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao

@Dao
interface LearntWordDao : BaseDao<LearntWord> {
    @Query("delete from learnt_word")
    fun deleteAll()

    @Query("select * from learnt_word order by plan_id asc ,word asc")
    fun getAll(): List<LearntWord?>

    @Query("select * from learnt_word where plan_id =:planId")
    fun findByPlan(planId: String): List<LearntWord?>

    /**
     * Counts rows in the given plans whose learn_state is at least 16384 and whose learn_label
     * equals the label argument.
     */
    @Query("SELECT COUNT(word) FROM learnt_word WHERE  plan_id  IN(:planIDs) AND learn_state >= 16384 AND learn_label = :label")
    fun countLearnt(planIDs: List<String?>?, label: Int): Int
}
