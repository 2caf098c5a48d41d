/*
 * Callbacks a question page uses to move between learning items and report LearnResult outcomes;
 * the unit defaults to null and the flags default to false, so callers may pass only the result.
 */
package app.talbeto

import app.learn.LearnInfo
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.viewmodel.QuestionViewModel

interface LearnFlowListener {
    fun learnNext()

    fun learnPrevious(vm: QuestionViewModel)

    fun reportCurrentAnswer(result: LearnResult, unit: LearnInfo? = null)

    fun doOnFinishQuestionClick(
        result: LearnResult,
        unit: LearnInfo? = null,
        nextActivity: Boolean = false,
        reportOnly: Boolean = false
    )

    fun setLastLearnResult(result: LearnResult)

    fun isLastItem():Boolean
}
