/*
 * Serializable recommended-article model whose fields are all nullable and start as null, so
 * missing values stay null. getBottomText joins the tag and the reason into one styled text for
 * the item's bottom line.
 */
package com.zenritec.recite.ui.tabmain.extend.entity

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.Keep
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.buildTwoColorSpannable
import java.io.Serializable

/**
 * Classname     ExtendRecommendArticle
 * Description   推荐文章
 */
@Keep
class ExtendRecommendArticle:Serializable {
	var reason: String? = null
	var id: Int? = null
	var image: String? = null
	var page: String? = null
	var title: String? = null
	var subtitle: String? = null
	var caption: String? = null
	var tag: String? = null
	/**
	 * Hands tag first and reason second to buildTwoColorSpannable, each paired with its own color
	 * resource; either may be null.
	 */
	fun getBottomText(context: Context): SpannableStringBuilder {
		return buildTwoColorSpannable(context, tag, reason,
				R.color.color_tab_extend_recommend_item_bottom_text_first_color,
				R.color.color_tab_extend_recommend_item_bottom_text_second_color
		)
	}
}
