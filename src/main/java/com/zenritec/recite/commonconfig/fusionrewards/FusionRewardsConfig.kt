package com.zenritec.recite.commonconfig.fusionrewards

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 聚合激励视频abtest配置
 */
@Keep
class FusionRewardsConfig(val openStatus: Boolean? = null,
                          val buttonText: String? = null,
                          val abTestBannerIds: List<Int>? = null
) : Serializable {
    // 是否显示聚合视频入口
    val isShowEntrance: Boolean
        get() = this.openStatus ?: false

    // 入口文字
    val entranceText: String
        get() = this.buttonText ?: "免费解锁"

    // 聚合视频对应的广告位id
    val fusionBannerIds: List<Int>
        get() = this.abTestBannerIds ?: ArrayList()
}
