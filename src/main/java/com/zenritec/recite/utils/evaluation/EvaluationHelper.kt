package com.zenritec.recite.utils.evaluation

import app.review2.ReviewSnapshot
import com.zenritec.recite.utils.TimeUtils

/**
 * Steps a word's review evaluation (app.review2.ReviewSnapshot, the type RoomTypeConverters stores
 * as "evaluation") when the word is met again outside a graded question, e.g. tapped in the reader.
 */
class EvaluationHelper {

    companion object {
        val instance: EvaluationHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { EvaluationHelper() }
    }

    /**
     * Returns a new evaluation: one more review at the current time. No answer was graded, so ease
     * factor, interval and quality are carried over unchanged. A null evaluation starts from a new one.
     */
    fun update(evaluation: ReviewSnapshot?): ReviewSnapshot {
        val old = evaluation ?: ReviewSnapshot()
        val next = ReviewSnapshot()
        next.reviewCount = old.reviewCount + 1
        next.easeFactor = old.easeFactor
        next.interval = old.interval
        next.quality = old.quality
        next.lastReviewTime = TimeUtils.getNowMillis()
        return next
    }
}
