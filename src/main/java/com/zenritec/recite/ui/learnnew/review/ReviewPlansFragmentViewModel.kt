/*
 * Holds one review day's word list and decides whether a re-review option is shown for it. Callers
 * should call setIsFirstDay before getWordList, because getWordList runs the check at once and the
 * check does nothing unless the stored index was 0. selectType wraps each chosen display type in a
 * ConsumableValue and starts with ONLY_EN.
 */
package com.zenritec.recite.ui.learnnew.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.lesson.ConsumableValue
import app.review.ReviewingWord
import app.review.WordDbUtils
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.course.extensions.mutableLiveDataOf
import com.zenritec.recite.utils.WordUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewPlansFragmentViewModel : BaseViewModel() {

    val words = MutableLiveData<List<ReviewingWord>>()

    // 是否是第一天复习计划，非当前天默认false
    private var _firstDay = false

    fun getWordList(words: List<ReviewingWord>) {
        this.words.value = words
        checkShowReReview()
    }

    fun isFirstDay(): Boolean {
        return _firstDay
    }

    fun setIsFirstDay(index: Int) {
        _firstDay = index == 0
    }

    val selectType = mutableLiveDataOf(ConsumableValue(WordShowType.ONLY_EN))

    fun setSelectType(type: WordShowType) {
        selectType.value = ConsumableValue(type)
    }

    val showReReview = MutableLiveData<Boolean>()

    private fun checkShowReReview() {
        if (isFirstDay()) {
            // This branch runs only when the list is non-empty and every word passes
            // isMasteredFirstDay. If some word is not mastered, showReReview keeps its previous
            // value.
            if (words.value?.filterNot { it.isMasteredFirstDay() }?.takeIf { it.isNotEmpty() } == null && !words.value.isNullOrEmpty()) {
                // offer a re-review only if some word lacks the 65536 learn-state flag
                if (words.value?.none { !WordUtils.hasMask(it.learnState, 65536) } != false) {
                    showReReview.value = false
                } else {
                    showReReview.value = true
                }
            } else if (words.value.isNullOrEmpty()) {
                // An empty or null list falls back to counting stored words on the IO dispatcher,
                // so postValue is used instead of setting value from that thread.
                viewModelScope.launch(Dispatchers.IO) {
                    showReReview.postValue(WordDbUtils.countWords() > 0)
                }
            }
        }
    }
}
