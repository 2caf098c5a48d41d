/*
 * Holds the word exam question list, finish and total counts, the shown index, a type code and
 * trial rights.
 */
package app.learn

import app.base2.BaseModel
import app.word.model.UserRights
import com.zenritec.recite.net.bean.primary.WordInfo

class WordExamState: BaseModel() {
    var questions: ArrayList<WordInfo>? = null
    var finishCount = 0
    var totalCount = 0
    var showQuestionIndex = 0
    var type = 0
    var trialStatus: UserRights? = null
}
