package com.zenritec.recite.net.bean.primary

import adapter.AdapterItem
import androidx.annotation.Keep

@Keep
class WordCardInfo : AdapterItem {
    var items: ArrayList<Deformation>? = null
    @DataType
    var dataType = 0

    var syllable: String? = null
    var mediaList: List<MediaInfo>? = null
    override fun getItemType(): Int {
        return dataType
    }
}
