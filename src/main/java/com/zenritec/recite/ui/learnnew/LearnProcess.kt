/*
 * Base for learning steps, carrying a flow and a label; resetSaveIndex sets the saved fetch index
 * to 1, the predict index to -1 and question-done to false.
 */
package com.zenritec.recite.ui.learnnew

import com.zenritec.recite.utils.ReciteSettings

abstract class LearnProcess(open val flow: Int, open val learnLabel: Int) :
    AbsProcess(flow) {

    fun resetSaveIndex() {
        ReciteSettings.getInstance().setLearnCurrentFetchIndex(1)
        ReciteSettings.getInstance().setLearnCurrentFetchPredictIndex(-1)
        ReciteSettings.getInstance().setLearnCurrentQuestionDone(false)
    }

}
