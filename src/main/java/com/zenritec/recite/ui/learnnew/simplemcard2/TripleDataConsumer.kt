/*
 * Applies a loaded triple of question, example and extra word info to the card view. It stores the
 * triple and passes the base word and example to the word listener. It then renders the sentence
 * from both and finally loads the tabs from the extra info.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.util.Log
import app.recite.model.ExampleItem2
import app.question.PlanWord
import app.question.Question
import com.zenritec.recite.db.bean.WordExtraInfo

internal class TripleDataConsumer(private val view: SimpleCardView2) :
    (Triple<Question, ExampleItem2, WordExtraInfo>) -> Unit {
    override fun invoke(data: Triple<Question, ExampleItem2, WordExtraInfo>) {
        view.apply {
            firstSelectTab = true
            tripleData = data
            wordListener.setBaseWord(data.first.mBaseWord)
            wordListener.setResource(data.second)
            Log.d("DDQ===", data.second.exampleEn.toString());
            val baseWord: PlanWord = data.first.mBaseWord
            renderSentence(baseWord, data.second)
            loadTab(data.third)
        }
    }
}
