/*
 * Loads review-plan word lists and extra review words from ReviewPlanWordsRepository and exposes
 * them as LiveData for the UI. setWordsRequest pushes into reviewRequest, and switchMap then swaps
 * in a fresh repository flow; wordsList, isLoading and isError are all mapped from that one
 * result. Extra words arrive two ways: getExtraReviewWords collects into extraWordsOK through
 * ExtraWordsCollector, while getExtraDelayedReviewWords drives extraDelayedWordsOK through its own
 * switchMap.
 */
package com.zenritec.recite.ui.learnnew.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.review.ReviewingWord
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.ClassPairLookup
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorOrNull
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.learnnew.review.repository.ReviewPlanWordsRepository
import com.kunminx.architecture.domain.message.MutableResult
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import util2.Callback2

class ReviewPlansViewModel : BaseViewModel() {

    private val reviewRequest = MutableLiveData<Unit>()

    private val reviewResult = reviewRequest.switchMap {
        ReviewPlanWordsRepository
            .getReviewResult()
            .asLiveData()
    }

    val wordsList = reviewResult.map {
        it.getOrNull()
    }

    val isLoading: LiveData<Boolean> = reviewResult.map { it.isLoading() }

    val isError = reviewResult.map { it.getErrorOrNull() }

    /**
     * Looks only at the first list in wordsList. It returns null when there is no data or no
     * lists. It returns true when every word of that list is mastered on the first day, which
     * includes an empty list.
     */
    fun isTodayAllReviewed(): Boolean? {
        return wordsList.value
            ?.firstOrNull()
            ?.let { todayWords ->
                todayWords
                    .filterNot { it.isMasteredFirstDay() }
                    .takeIf { it.isNotEmpty() } == null
            }
    }

    /**
     * 复习计划需要更新
     */
    fun needUpdate() {
        val data = Unit
        val cachedMap: ConcurrentHashMap<Any, Any> = GlobalCallbackManager.cachedMap
        // Finds callbacks registered for ReviewPlansFragment with a Unit payload in the shared
        // cache. If the lookup gives nothing or something other than an ArrayDeque, no callback
        // runs.
        val callbacks = ClassPairLookup.lookupByClassPair(
            ReviewPlansFragment::class.java,
            StringBuilder(),
            Unit::class.java,
            cachedMap
        ) as? ArrayDeque<Callback2<Unit>>
        callbacks?.forEach { it.onCallback(data) }
    }


    val extraWordsOK: MutableResult<NetWorkResult<Boolean>> =
        MutableResult.Builder<NetWorkResult<Boolean>>().setAllowNullValue(false).create()!!

    private var extraDelayedReviewWordParam = MutableLiveData<Int>()

    fun getExtraDelayedReviewWords() {
        extraDelayedReviewWordParam.value = 1
    }

    val extraDelayedWordsOK = extraDelayedReviewWordParam.switchMap {
            ReviewPlanWordsRepository
                .catchExtraReviewWords(true)
                .asLiveData()
        }


    fun getExtraReviewWords() {
        viewModelScope.launch {
            ReviewPlanWordsRepository
                .catchExtraReviewWords()
                .collect(ExtraWordsCollector(this@ReviewPlansViewModel))
        }
    }

    fun setWordsRequest() {
        reviewRequest.value = Unit
    }

}
