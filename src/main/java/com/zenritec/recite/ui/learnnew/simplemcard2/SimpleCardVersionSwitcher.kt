/*
 * Holds a developer switch that sets which simple card version to use, stored in the shared
 * shouldChooseNewSimpleCard flag.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.extensions.shouldChooseNewSimpleCard

object SimpleCardVersionSwitcher {
    // 依次切换：AB测 -> 新 -> 旧 -> AB测
    fun toggleSimpleCardVersion() {
        // Null means the A/B test decides; the three branches cover every value of the nullable
        // flag, so each call moves exactly one step and shows a toast naming the new mode.
        if (shouldChooseNewSimpleCard == null) {
            shouldChooseNewSimpleCard = true
            ToastHelper.showSafely("已切换为【新】速记卡!")
        } else if (shouldChooseNewSimpleCard == true ){
            shouldChooseNewSimpleCard = false
            ToastHelper.showSafely("已切换为【旧】速记卡!")
        }else if (shouldChooseNewSimpleCard == false ){
            shouldChooseNewSimpleCard = null
            ToastHelper.showSafely("已切换为使用【AB测】选择速记卡!")
        }
    }

    /**
     * 简易判断
     */
    fun getNewSimpleCardFlag(): Boolean? {
        return true
    }

    /**
     * 是否是AB测
     */
    fun isAbTestEnabled(): Boolean{
        return true
    }
}
