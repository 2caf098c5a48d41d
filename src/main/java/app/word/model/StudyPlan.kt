/*
 * A BaseModel that carries a plan id and its list of words; both are nullable.
 */
package app.word.model

import app.base2.BaseModel

class StudyPlan : BaseModel() {
    var planId: String? = null
    var words: List<WordItem2>? = null
}
