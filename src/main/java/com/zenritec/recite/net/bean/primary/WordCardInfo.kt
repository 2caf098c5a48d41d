/*
 * Multi-type list item with deformations, a syllable and media, whose item type is read straight
 * from dataType.
 */
package com.zenritec.recite.net.bean.primary

import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.annotation.Keep

@Keep
class WordCardInfo : MultiItemEntity {
    var items: ArrayList<Deformation>? = null
    /**
     * Starts at 0 until assigned.
     */
    @DataType
    var dataType = 0

    var syllable: String? = null
    var mediaList: List<MediaInfo>? = null
    override fun getItemType(): Int {
        return dataType
    }
}
