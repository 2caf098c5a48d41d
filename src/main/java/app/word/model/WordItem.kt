/*
 * A list row of view type 7 for one word, holding its text, content, standard and recorded audio
 * URLs, and the speech evaluation detail.
 */
package app.word.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import eval.model.SpeechEvaluation

class WordItem : MultiItemEntity {

    override fun getItemType(): Int {
        return 7
    }

    var word: String? = null
    var content: String? = null
    var standardAudioUrl: String? = null
    var myPronounceUrl: String? = null

    var detail: SpeechEvaluation? = null
}
