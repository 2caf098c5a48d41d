/*
 * Serializable challenge reply whose raw status code maps onto ReviewChallengeStatus; a challenge
 * can start only from the not-started status.
 */
package com.zenritec.recite.ui.learnnew.review.api

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ReviewChallengeResponse : Serializable {

    var status: Int? = null

    //按钮文本
    var buttonTitle: String? = null

    //奖励数
    var awardValue: Int? = null
    var id: Long? = null

    /**
     * Gives null when status is null or matches no enum code.
     */
    fun getChallengeStatus() =
        ReviewChallengeStatus.values().firstOrNull { it.status == status }

    val canChallenge
        get() = getChallengeStatus() == ReviewChallengeStatus.STATUS_NOT_START
}
