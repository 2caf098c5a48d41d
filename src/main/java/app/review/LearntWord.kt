/*
 * Room entity for the learnt_word table, keyed by word and plan, built from a PlanWord.
 */
package app.review

import androidx.room.Entity
import app.question.PlanWord

@Entity(tableName = "learnt_word",
        primaryKeys = ["word", "plan_id"],
        ignoredColumns = ["select_state", "version"])
class LearntWord : PlanWord {
    constructor() : super()
    constructor(baseWord: PlanWord) : super(baseWord)
}
