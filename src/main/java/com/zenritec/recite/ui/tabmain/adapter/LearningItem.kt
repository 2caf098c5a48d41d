package com.zenritec.recite.ui.tabmain.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * 学习界面菜单Item数据类
 */
@Keep
data class LearningItem(
    @param:DrawableRes val iconRes: Int,
    val title: String,
    val type: LearningType
)
