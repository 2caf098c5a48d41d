/*
 * Model for a question round: its type, counts, shown question index and word questions.
 */
package app.learn

import app.base2.BaseModel
import com.zenritec.recite.net.bean.primary.WordInfo

class QuestionSession : BaseModel() {
    var type = 0
    var totalCount = 0
    var finishCount = 0
    var showQuestionIndex = 0
    var questions: ArrayList<WordInfo>? = null
}
