/*
 * Serializable topic section holding nullable more and title strings and a nullable list of
 * hot-topic items.
 */
package com.zenritec.recite.ui.tabmain.extend.entity

import androidx.annotation.Keep
import app.recite.model.HotTopicItem
import java.io.Serializable

/**
 * Classname     ExtendReadTopics
 * Description   精选读话题
 */
@Keep
class ExtendReadTopics:Serializable {
	var more: String? = null
	var title: String? = null
	var items: List<HotTopicItem>? = null
}
