package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class DataInfo : MultiItemEntity, Serializable {
    /**
     * Defaults to 0, so getItemType reports type 0 until set.
     */
    var dataType: Int = 0
    // The list item type is the data type itself
    override fun getItemType(): Int = dataType
    var syllable: String? = null
    var items: ArrayList<Item>? = null
}
