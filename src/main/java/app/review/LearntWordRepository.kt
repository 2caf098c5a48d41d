/*
 * Static helpers over the learnt_word table that copy PlanWords into LearntWord rows and read,
 * count, replace or delete them. Each call looks up the database singleton through getDao. Every
 * method other than getDao dereferences that result with !!, so they throw if no database instance
 * is returned.
 */
package app.review

import app.question.PlanWord
import app.word.WordStamper
import com.zenritec.recite.LearnApp
import com.zenritec.recite.db.learn.AbstractWordDatabase
import kotlin.jvm.JvmStatic
import java.util.Arrays

class LearntWordRepository {
    companion object {
        @JvmStatic
        fun getDao(): LearntWordDao? {
            val db: AbstractWordDatabase? = AbstractWordDatabase.getInstance(LearnApp.getInstance())
            return db?.learntWordDao()
        }

        @JvmStatic
        fun insertWord(baseWord: PlanWord, currentPeriodWrongCount: Int) {
            // The copy gets stamped and receives the wrong count, so the caller's PlanWord stays
            // unchanged.
            val word: LearntWord = LearntWord(baseWord)
            WordStamper.stamp(word)
            word.current_period_wrong_count = currentPeriodWrongCount
            getDao()!!.insert(word)
        }

        @JvmStatic
        fun insertAll(words: List<PlanWord>) {
            // The list is sized up front and filled with one stamped copy per input word, then all
            // are written in a single DAO call.
            val learntWords: MutableList<LearntWord?> = ArrayList<LearntWord?>(words.size)
            for (word in words) {
                val learntWord = LearntWord(word)
                WordStamper.stamp(learntWord)
                learntWords.add(learntWord)
            }
            getDao()!!.insertAll(learntWords)
        }

        @JvmStatic
        fun countLearnt(planID: String, learnState: Int): Int {
            // Wraps the single plan ID in a one-element list to reuse the DAO's IN query.
            return getDao()!!.countLearnt(Arrays.asList<String?>(planID), learnState)
        }

        @JvmStatic
        fun getByPlan(planId: String): List<LearntWord?> {
            return getDao()!!.findByPlan(planId)
        }

        @JvmStatic
        fun getAll(): List<PlanWord?> {
            // Copies the rows into a new list typed as PlanWord, the type callers expect.
            return ArrayList<PlanWord?>(getDao()!!.getAll())
        }

        @JvmStatic
        fun clearAll() {
            getDao()!!.deleteAll()
        }

        @JvmStatic
        fun removeAll(words: List<PlanWord>) {
            // Deleted by their word and plan_id, the table's key.
            getDao()!!.deleteAll(words.map { LearntWord(it) })
        }

        @JvmStatic
        fun update(learntWords: List<LearntWord>) {
            getDao()!!.insertAll(learntWords)
        }
    }
}
