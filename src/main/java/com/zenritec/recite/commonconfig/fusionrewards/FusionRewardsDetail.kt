package com.zenritec.recite.commonconfig.fusionrewards

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 聚合激励视频详情
 */
@Keep
class FusionRewardsDetail(val awardSuccess: Boolean? = null,
                          val newUser: Boolean? = null,
                          val reason: String? = null,
                          val toast: String? = null,
                          // the rules page FusionRewardsDetailLoader opens; field named after the member
                          val documentUrl: String? = null) : Serializable {
    // 奖励是否成功
    val rewardSucceeded: Boolean
        get() = this.awardSuccess ?: false

    // 是否是新用户
    val isNewUser: Boolean
        get() = this.newUser ?: false
}
