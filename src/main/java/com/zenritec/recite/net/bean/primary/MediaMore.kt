package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import question.Word
import adapter.AdapterItem

@Keep
class MediaMore : AdapterItem {

    /**
     * Always item type 1, whatever the medias or video hold.
     */
    override fun getItemType(): Int = 1

    var medias: ArrayList<Media>? = null
    var exampleVideo: ExampleVideo? = null
    var localWord:Word? = null
}
