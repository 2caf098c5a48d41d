/*
 * Produces coroutine flows for the review screens. One picks extra review words from the current
 * study plans, saves them and reports whether any were found. The other turns an Rx stream of
 * today's learning data into a callbackFlow of review words grouped by day. Both flows emit
 * Loading first and then Success or Error, so collectors can handle progress the same way. The Rx
 * subscription stays open until the collector cancels, and awaitClose then disposes it.
 */
package com.zenritec.recite.ui.learnnew.review.repository

import android.annotation.SuppressLint
import app.base2.ApiResponse
import app.plan.StudyPlanRepository
import app.review.ReviewingWord
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.tabmain.ReviewPlanHelper
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.UserSettings
import com.torlalin.enviornment.utils.CollectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import com.zenritec.recite.base.rx.RxSchedulers
import retrofit2.HttpException

object ReviewPlanWordsRepository {

    /**
     * Emits Success(true) only when the helper returns words and they have been saved. If
     * onlyDelayed is set, the words come from the delayed-words helper instead.
     */
    fun catchExtraReviewWords(onlyDelayed: Boolean = false): Flow<NetWorkResult<Boolean>> {
        val flow = flow<NetWorkResult<Boolean>> {
            val reviewWordType =
                if (ReciteSettings.getInstance().isReviewLearningOnly) 1
                else 0
            var limitForShow =
                UserSettings.getInstance().reviewCountLimit
            // A limit of Int.MAX_VALUE is replaced with 50 before it is passed to the helper.
            if (limitForShow == Int.MAX_VALUE) {
                limitForShow = 50
            }
            // Plan ids of belong_type 1 and belong_type 3
            var firstBookId = ""
            var secondBookId = ""
            val plans = StudyPlanRepository.getCurrentOrderedPlans()
            if (!CollectionUtils.isEmpty(plans)) {
                // If several plans share a belong_type, the last one in the ordered list wins. An
                // id stays empty when no plan has that type.
                plans.forEach { plan ->
                    if (plan.belong_type == 1) {
                        firstBookId = plan.belong_id
                    } else if (plan.belong_type == 3) {
                        secondBookId = plan.belong_id
                    }
                }
            }

            val words: List<ReviewingWord>
            if (onlyDelayed) {
                words = ReviewPlanHelper.catchExtraDelayedReviewWords(
                    reviewWordType == 1,
                    limitForShow,
                    firstBookId,
                    secondBookId
                )
            } else {
                words = ReviewPlanHelper.catchExtraReviewWords(
                    reviewWordType == 1,
                    limitForShow,
                    firstBookId,
                    secondBookId
                )
            }
            var shouldShowReview = false
            // The words are saved before Success(true) is emitted, so the save call has already
            // returned when a collector sees true.
            if (!words.isEmpty()) {
                ReviewPlanHelper.saveExtraReviewWords(words)
                shouldShowReview = true
            }
            emit(NetWorkResult.Success(shouldShowReview))
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            val exception = ExceptionWrapper.wrap(e, e)
            // Non-HTTP failures get code -1 and the fixed fallback message below.
            val code = if (e is HttpException) e.code() else -1
            val errorMsg = if (e is HttpException) e.message
            else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
            emit(NetWorkResult.Error(message = errorMsg, code = code, exception = exception))
        }.flowOn(Dispatchers.IO)

        // Because this map comes after flowOn, it runs in the collector's context. For example, a
        // Success holding an ApiResponse whose isStatusOK is false becomes Error with that
        // response's code and msg. Every other result passes through unchanged.
        return flow.map {
            val data = if (it.hasData) it.getOrNull() else null
            if (data is ApiResponse<*> && !data.isStatusOK) {
                // 数据有值，但不是成功值，进行响应转换
                NetWorkResult.Error(code = data.code,message = data.msg)
            } else {
                it
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getReviewResult(days: Int = 5): Flow<NetWorkResult<List<List<ReviewingWord>>>> {
        return callbackFlow {
            val disposable = TodayLearningDataManager.getInstance()
                .todayData
                .doOnSubscribe {
                    // The isActive checks skip trySend once the producer scope has been cancelled.
                    if(!isActive) return@doOnSubscribe
                    trySend(NetWorkResult.Loading)
                }
                .map {  stat->
                    with(ReviewPlanHelper) {
                        // Inside with(ReviewPlanHelper), sort() is resolved against the helper's
                        // scope. The daily limit comes from each emitted stat.
                        ReviewPlanHelper
                            .getReviewPlanWords(
                                days,
                                ReciteSettings.getInstance().isReviewLearningOnly,
                                stat.dailyReviewLimit
                            ).sort()
                    }
                }.compose(RxSchedulers.ioToMain())
                .subscribe({ reviewPlanWords ->
                    val preparedWords = prepare(reviewPlanWords)
                    // prepare runs before the isActive check, so the words are changed even when
                    // the result is then dropped.
                    if(!isActive) return@subscribe
                    trySend(NetWorkResult.Success(preparedWords))

                },{ e->
                    if(!isActive) return@subscribe
                    // The error is sent as a value and the channel is not closed, so the flow ends
                    // only when the collector cancels.
                    trySend(NetWorkResult.Error(cause = e))
                })

            awaitClose {
                disposable.dispose()
            }
        }
    }

    /**
     * Changes the words in place and returns the same list. For example, with three day groups,
     * words in the first group get isFirstDay true and words in the other two get false. Every
     * word is collapsed and set to ONLY_EN.
     */
    private fun prepare(dayRange: List<List<ReviewingWord>>): List<List<ReviewingWord>> {
        var isFirstDay = true
        dayRange.forEach { group ->
            group.forEach {
                it.isFirstDay = isFirstDay
                it.isExpanded = false
                it.showType = WordShowType.ONLY_EN
            }
            isFirstDay = false
        }
        return dayRange
    }

}
