package com.zenritec.recite.net.bean.primary

import adapter.AdapterItem
import androidx.annotation.Keep
import java.io.Serializable

@Keep
class WordCard : AdapterItem, Serializable {
    var datas: ArrayList<DataInfo>? = null
    var medias: ArrayList<Media>? = null
    override fun getItemType(): Int {
        return 1
    }
}
