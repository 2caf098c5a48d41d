/*
 * Serializable oral-video section with nullable title, more and items, plus an int blocked flag
 * defaulting to zero.
 */
package com.zenritec.recite.ui.tabmain.extend.entity

import androidx.annotation.Keep
import course.VideoItem
import java.io.Serializable

/**
 * Classname     ExtendOralVideos
 * Description   影响口语视频
 */
@Keep
class ExtendOralVideos:Serializable {
	var title: String? = null
	var more: String? = null
	var items: List<VideoItem>? = null
	var blocked: Int = 0
}
