/*
 * Sends the evaluation-start event through TrackingHelper, with the word and the type as its two
 * parameters.
 */
package com.zenritec.recite.ui.learn.evaluate

import app.analytics.TrackingHelper

/**
 * 评测页埋点
 */
object BuryPointManager {

    /**
     * 用户开始评测：评测的单词（可为空串）与评测类型
     */
    fun eventUserToEvalStart(word: String, type: Int) {
        TrackingHelper.uploadEventWithParams("user_to_eval_start", mapOf("word" to word, "type" to type))
    }
}
