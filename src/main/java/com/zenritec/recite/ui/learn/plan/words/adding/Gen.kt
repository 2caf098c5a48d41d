/*
 * Loads count random words on a background dispatcher through the shared scope, then prints them
 * to standard output as a single space-separated line.
 */
package com.zenritec.recite.ui.learn.plan.words.adding

import app.wordbook.WordQueries
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Gen :ScopedCoroutineOwner{

    fun gen(count:Int = 5000){
      launch(Dispatchers.Default) {
          val words = WordQueries.loadRandomWords(count)
          val allWords = words.map { it.word }.joinToString(" ")
          println(allWords)
      }
    }

}
