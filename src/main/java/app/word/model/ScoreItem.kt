/*
 * A list row of view type 8 that holds pronunciation score results, split into high-scoring and
 * low-scoring groups in two separate forms.
 */
package app.word.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import eval.model.PhonemeSpan
import java.util.ArrayList
import java.util.LinkedHashMap

class ScoreItem : MultiItemEntity {
    override fun getItemType(): Int {
        return 8
    }

    var hasRight: Boolean = false

    /**
     * Each pair joins display texts with their phoneme spans; both pair fields stay null until
     * they are set.
     */
    var highScoreItem: Pair<List<CharSequence>, List<PhonemeSpan>>? = null

    var lowScoreItem: Pair<List<CharSequence>, List<PhonemeSpan>>? = null

    /**
     * The keyed form keeps its string keys in insertion order, and each key maps to a list of
     * texts.
     */
    var highScoreItem1: LinkedHashMap<String, ArrayList<CharSequence>>? = null
    var lowScoreItem1: LinkedHashMap<String, ArrayList<CharSequence>>? = null
}
