/*
 * Serializable material entry with four nullable strings (id, title, image, page), each null until
 * assigned.
 */
package com.zenritec.recite.ui.tabmain.extend.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Classname     ExpandMaterialItem
 * Description   全站看物料
 */
@Keep
class ExpandMaterialItem:Serializable {
	var id: String? = null
	var title: String? = null;
	var image: String? = null
	var page: String? = null
}
