/*
 * Holds the learnInfos list and a ViewState for subclasses such as PracticeRoomViewModel, and
 * compares the position against the list's final index.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import app.learn.LearnInfo
import app.learn.state.ViewState
import com.zenritec.recite.base.kt.BaseViewModel
import java.util.LinkedList

open class QuestionViewModel : BaseViewModel() {
    var learnInfos: LinkedList<LearnInfo>? = null

    var positionManager: ViewState? = ViewState()

    // current question is the last item
    fun isLastItem(): Boolean {
        val position = positionManager?.position ?: return false
        // A null list counts as size 0, so only a position of -1 matches.
        return position == (learnInfos?.size ?: 0) - 1
    }
}
