/*
 * Holds the unit exam question list, finish and total counts, the shown index, a type code and
 * trial rights.
 */
package app.learn

import app.base2.BaseModel
import app.word.model.UserRights
import com.zenritec.recite.net.bean.primary.UnitExamQuestion

class UnitExamState: BaseModel() {
    var questions: ArrayList<UnitExamQuestion>? = null
    var finishCount = 0
    var totalCount = 0
    var showQuestionIndex = 0
    var type = 0
    var trialStatus: UserRights? = null
}
