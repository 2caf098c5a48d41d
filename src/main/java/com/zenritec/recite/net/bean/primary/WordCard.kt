/*
 * Serializable list item holding data and media lists that always reports item type 1 to a
 * multi-type adapter.
 */
package com.zenritec.recite.net.bean.primary

import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.annotation.Keep
import java.io.Serializable

@Keep
class WordCard : MultiItemEntity, Serializable {
    var datas: ArrayList<DataInfo>? = null
    var medias: ArrayList<Media>? = null
    override fun getItemType(): Int {
        return 1
    }
}
