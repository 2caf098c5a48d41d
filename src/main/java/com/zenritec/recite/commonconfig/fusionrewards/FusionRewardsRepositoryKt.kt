/*
 * Top-level helpers that read the stored fusion rewards config with fallbacks, build a scene page
 * URL and check for lifetime VIP.
 */
@file:JvmName("FusionRewardsRepositoryKt")

package com.zenritec.recite.commonconfig.fusionrewards

import com.zenritec.recite.ui.vip.UserRightProvider

fun FusionRewardsScene.url(): String {
    return "https://oss.example/h5/app/activity/fission/app/index.html?scene=${scene}"
}

fun getShowFusionRewards(): Boolean {
    // A missing openStatus counts as closed.
    return FusionRewardsRepository.getConfigOrDefault().openStatus ?: false
}

fun getFusionRewardsEntranceText(): String {
    return FusionRewardsRepository.getConfigOrDefault().buttonText ?: "免费解锁"
}

fun isVipForever(): Boolean {
    val vipRole = UserRightProvider.getInstance().findVipRole()
    // This is true only when a VIP role exists and its lifeTime is 1, and false when there is no
    // role.
    return vipRole?.lifeTime == 1
}
