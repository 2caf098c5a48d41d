/*
 * A list row of view type 3 with no data of its own.
 */
package app.word.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class VoiceSelectInterpretationItem: MultiItemEntity {

    override fun getItemType(): Int {
        return 3
    }
}
