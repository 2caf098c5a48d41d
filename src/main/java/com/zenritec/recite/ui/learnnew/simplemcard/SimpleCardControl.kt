/*
 * Declares what a simple card exposes: loading a question with optional summary info, advancing,
 * preloading, top margin and flow type.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import cardcontrol.BaseCardControl
import app.recite.model.ExampleItem2
import app.question.Question

interface SimpleCardControl : BaseCardControl {
    fun setData(data: Question, wordSummaryInfo: ExampleItem2?)
    val isGoingToHide: Boolean
    fun nextQues(data: Question)
    fun preloadNetData(data: Question)
    fun setMarginTop(marginTop: Int)
    fun setLearnFlow(fromType: Int)
}
