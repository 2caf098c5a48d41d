/*
 * Wires a tap target that opens the screen for creating an example sentence for a word.
 * onFinishInflate finds the text view. bindBaseWord, which must be called after inflation,
 * attaches a listener that passes the word, its belong_type and its belong_id to ActivityLauncher.
 */
package com.zenritec.recite.ui.learnnew.learn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenritec.recite.R
import app.navigation.ActivityLauncher
import app.question.PlanWord

class MeaningCardCreateSentenceView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is null until onFinishInflate runs, and any earlier bindBaseWord call sets no listener
     * because of the safe call.
     */
    var tvCreateExample: TextView? = null

    companion object {
        private fun onCreateSentenceClick(self: MeaningCardCreateSentenceView, baseWord: PlanWord, v: View) {
            ActivityLauncher.openCreateExampleUgc(self.context, baseWord.word, baseWord.belong_type, baseWord.belong_id)
        }
    }

    fun bindBaseWord(baseWord: PlanWord) {
        // Each call replaces the previous listener, so a recycled view opens the screen for the
        // most recently bound word.
        tvCreateExample?.setOnClickListener { v ->
            onCreateSentenceClick(this, baseWord, v)
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        tvCreateExample = findViewById(R.id.tv_crate_example)
    }
}
