/*
 * Process-wide store for learning data: one WordBookInfo and three word lists, each replaced
 * wholesale by its setter.
 */
package app.word.store

import app.word.WordItem
import com.zenritec.recite.ui.learn.bean.WordBookInfo

//学习时存一些数据
object LearnWordCache {
    /**
     * Marked lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailBean: WordBookInfo
    val newWords = mutableListOf<WordItem>()          //新词
    val newToLearnWords = mutableListOf<WordItem>()   //学习新词
    val newToReviewWords = mutableListOf<WordItem>()  //用来学习复习的新词

    fun setNewToLearnWords(newToLearnWords: List<WordItem>) {
        // Clear then addAll keeps the same list instance, so anyone holding the list sees the new
        // contents.
        this.newToLearnWords.clear()
        this.newToLearnWords.addAll(newToLearnWords)
    }

    fun setNewToReviewWords(newToReviewWords: List<WordItem>) {
        this.newToReviewWords.clear()
        this.newToReviewWords.addAll(newToReviewWords)
    }

    fun setNewWords(newWords: List<WordItem>) {
        this.newWords.clear()
        this.newWords.addAll(newWords)
    }
}
