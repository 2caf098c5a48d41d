package com.zenritec.recite.ui.learnnew.review.api

import androidx.annotation.Keep

/**
 * 包括【未开启挑战】、【已开启挑战（挑战中）】、【已开启挑战（已挑战待领奖）】、【奖励已领取】、【已关闭】
 */
@Keep
enum class ReviewChallengeStatus(val status: Int) {
    //未开启挑战
    STATUS_NOT_START(0),

    //已开启挑战（挑战中）
    STATUS_CHALLENGE_ING(1),

    //已开启挑战（已挑战待领奖）
    STATUS_DONE(2),

    //奖励已领取
    STATUS_GOT_BONUS(3),

    //已关闭
    STATUS_SHUT_DOWN(4)
}
