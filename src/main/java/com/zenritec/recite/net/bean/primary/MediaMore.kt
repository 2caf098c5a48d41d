/*
 * List entry whose item type is always 1, whatever its content; it holds a media list, an example
 * video and a local Word.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import question.Word
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class MediaMore : MultiItemEntity {

    override fun getItemType(): Int = 1

    var medias: ArrayList<Media>? = null
    var exampleVideo: ExampleVideo? = null
    var localWord:Word? = null
}
