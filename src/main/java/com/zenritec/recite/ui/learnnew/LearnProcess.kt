package com.zenritec.recite.ui.learnnew

import com.zenritec.recite.utils.ReciteSettings

abstract class LearnProcess(open val flow: Int, open val learnLabel: Int) :
    AbsProcess(flow) {

    /**
     * Puts saved fetch progress back to its starting values: index 1, predict index -1, question
     * not done.
     */
    fun resetSaveIndex() {
        ReciteSettings.instance.setLearnCurrentFetchIndex(1)
        ReciteSettings.instance.setLearnCurrentFetchPredictIndex(-1)
        ReciteSettings.instance.setLearnCurrentQuestionDone(false)
    }

}
