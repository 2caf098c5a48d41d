/*
 * Forwards the base word of each emitted question, or null for a null question, to the parent view
 * model's setWordOrderInfoBean.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.torlalin.enviornment.utils.GsonUtils
import app.question.Question

internal class WordOrderInfoConsumer(
    private val lifeCycle: Lifecycle,
    private val view: SimpleCardView2
) : (Question?) -> Unit {
    override fun invoke(questionWrapper: Question?) {
        // Emissions are dropped whenever isStartedNotResumed returns true for the current
        // lifecycle state.
        if (lifeCycle.currentState.isStartedNotResumed()) {
            return
        }
        Log.d("RE========", GsonUtils.toJsonSafe(questionWrapper));
        view.parentSimpleCardViewModel.setWordOrderInfoBean(questionWrapper?.mBaseWord);
    }
}
