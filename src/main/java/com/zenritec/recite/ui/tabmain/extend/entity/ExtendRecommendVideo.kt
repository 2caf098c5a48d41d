/*
 * Serializable recommended-video model keyed by nullable topic and video ids, with nullable
 * display strings. getBottomText builds the bottom-line text from tag and reason, like the article
 * model.
 */
package com.zenritec.recite.ui.tabmain.extend.entity

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.Keep
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.buildTwoColorSpannable
import java.io.Serializable

/**
 * Classname     ExtendRecommendVideo
 * Description   推荐视频
 */
@Keep
class  ExtendRecommendVideo:Serializable{
	//话题id
	var topicId: Int? = null
	var image: String? = null
	var videoId: Int? = null
	var reason: String? = null
	var title: String? = null
	var subtitle: String? = null
	var tag: String? = null
	/**
	 * Passes tag and reason, which may be null, to buildTwoColorSpannable with the first and
	 * second bottom-text color resources in that order.
	 */
	fun getBottomText(context: Context):SpannableStringBuilder{
		return buildTwoColorSpannable(context,tag, reason,
				R.color.color_tab_extend_recommend_item_bottom_text_first_color,
				R.color.color_tab_extend_recommend_item_bottom_text_second_color
		)
	}
}
