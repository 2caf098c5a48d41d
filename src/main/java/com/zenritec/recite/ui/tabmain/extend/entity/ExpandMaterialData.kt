/*
 * Serializable holder for an optional list of material items and a string for a further page.
 */
package com.zenritec.recite.ui.tabmain.extend.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Classname     ExpandMaterialData
 * Description   全站看物料
 */
@Keep
class ExpandMaterialData:Serializable {
	var morePage: String? = null
	var items: List<ExpandMaterialItem>?=null
}
