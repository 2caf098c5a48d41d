package com.zenritec.recite.ui.learnnew.simplemcard2

import android.util.Log
import app.recite.model.ExampleItem2
import app.model2.DicWordInfo
import app.question.Question
import question.Word

internal class TripleDataConsumer(private val view: SimpleCardView2) :
    (Triple<Question, ExampleItem2, Word>) -> Unit {
    /**
     * The triple is stored and the listener updated before renderSentence and loadTab run.
     * firstSelectTab is set on every delivery.
     */
    override fun invoke(data: Triple<Question, ExampleItem2, Word>) {
        view.apply {
            firstSelectTab = true
            tripleData = data
            wordListener.setWord(data.first.mBaseWord)
            wordListener.setExample(data.second)
            Log.d("DDQ===", data.second.exampleEn.toString());
            val baseWord: DicWordInfo = data.first.mBaseWord
            renderSentence(baseWord, data.second)
            loadTab(data.third)
        }
    }
}
