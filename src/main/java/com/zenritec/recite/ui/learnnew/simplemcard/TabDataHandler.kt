/*
 * Consumer that pushes a loaded (question, example, extra info) triple into a SimpleCardTabView.
 * It stores the triple and the word data on the view, renders the example sentence, and loads the
 * tabs from the extra info. It then scrolls the app bar back to fully expanded and restores full
 * opacity on the meaning view.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.recite.model.ExampleItem2
import app.question.Question
import com.zenritec.recite.db.bean.WordExtraInfo

class TabDataHandler(private val tabView: SimpleCardTabView) : (Triple<Question, ExampleItem2, WordExtraInfo>) -> Unit {
    override fun invoke(triple: Triple<Question, ExampleItem2, WordExtraInfo>) {
        tabView.firstSelectTab = true
        tabView.tripleData = triple
        tabView.wordListener.baseWord = triple.first.mBaseWord
        tabView.wordListener.resource = triple.second
        tabView.renderSentence(triple.first.mBaseWord, triple.second)
        tabView.loadTab(triple.third)
        tabView.vBinding.vAppBarLayout.also { abl ->
            val lp = abl.layoutParams as CoordinatorLayout.LayoutParams
            val b = lp.behavior
            if (b is AppBarLayout.Behavior) {
                // A top-and-bottom offset of 0 fully expands the app bar; other behaviour types
                // are left untouched.
                b.topAndBottomOffset = 0
            }
        }
        tabView.meaningView?.setMeaningViewVisbleAndAlpha(1f)
    }
}
