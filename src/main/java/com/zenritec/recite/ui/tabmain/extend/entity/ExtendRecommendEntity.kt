package com.zenritec.recite.ui.tabmain.extend.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Classname     ExtendRecommendEntity
 * Description   推荐实体
 */
@Keep
class ExtendRecommendEntity: Serializable {
	//文章推荐标题
	var tagline: String? = null
	//视频推荐
	var video: ExtendRecommendVideo? = null
	//文章推荐
	var article: ExtendRecommendArticle? = null
}
