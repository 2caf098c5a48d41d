/*
 * Serializable switch for showing the recommendation section, on by default.
 */
package com.zenritec.recite.ui.tabmain.extend.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Classname     RecommendStatus
 * Description   推荐栏显示情况
 */
@Keep
class RecommendStatus:Serializable {
	var recommendOn: Boolean = true
}
