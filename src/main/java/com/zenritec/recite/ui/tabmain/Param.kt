/*
 * Supplies the weights, texts, drawables and colors for a pair of buttons, choosing each value by
 * the openStatus of the FusionRewardsRepository config. A null openStatus counts as false. Every
 * getter reads the config again on each access, so values follow config changes without caching.
 */
package com.zenritec.recite.ui.tabmain

import com.zenritec.recite.R
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepository

object Param {
    /**
     * 控制切换词书按钮的权重
     */
    val negativeWeight: Float
        get() = if (FusionRewardsRepository.getConfigOrDefault().openStatus ?: false) 0.4f else 0.5f

    /**
     * The two weights always sum to 1: 0.4 + 0.6 when the status is open, 0.5 + 0.5 otherwise.
     */
    val positiveWeight: Float
        get() = if (FusionRewardsRepository.getConfigOrDefault().openStatus ?: false) 0.6f else 0.5f

    /**
     * 正向按钮的文字
     */
    val positiveText: String
        get() {
            if (FusionRewardsRepository.getConfigOrDefault().openStatus ?: false) {

            }
            return "续费会员"
        }

    val negativeText: String
        get() = if (FusionRewardsRepository.getConfigOrDefault().openStatus ?: false) {
            // When the status is open, the configured buttonText is used, with a fixed fallback
            // when it is null.
            FusionRewardsRepository.getConfigOrDefault().buttonText ?: "免费解锁"
        } else {
            "切换词书"
        }

    /**
     * Returns 0 when the status is off, in place of a drawable id; the same holds for the other
     * background and color getters below.
     */
    val positiveBackground: Int
        get() = if (FusionRewardsRepository.getConfigOrDefault().openStatus ?: false) {
            R.drawable.shape_icon_renewal_now
        } else {
            0
        }

    val negativeBackground: Int
        get() = if (FusionRewardsRepository.getConfigOrDefault().openStatus ?: false) {
            R.drawable.shape_icon_unlock_common
        } else {
            0
        }

    val positiveTextColor: Int
        get() = if (FusionRewardsRepository.getConfigOrDefault().openStatus ?: false) {
            R.color.color_4B3021
        } else {
            0
        }

    val negativeTextColor: Int
        get() = if (FusionRewardsRepository.getConfigOrDefault().openStatus ?: false) {
            R.color.color_sign_color_primary
        } else {
            0
        }
}
