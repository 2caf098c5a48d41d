/*
 * Models one day's plan as two nullable lists of PlanItem, one for learning and one for review.
 * Each item carries one word with its owner, origin, timestamps, status and wrong count. Its word
 * is exposed as TextSource.str, and WordConvert.kt maps items into learnt or reviewing records.
 */
package app.recite.model

import com.google.gson.annotations.JsonAdapter
import app.base2.BaseModel
import app.json.LongTypeAdapter
import app.ui.TextSource
import java.io.Serializable

class DailyPlans : BaseModel() {
    /**
     * Both lists start null and stay null unless filled, so null must be checked separately from
     * empty.
     */
    var dailyLearnPlans: ArrayList<PlanItem>? = null
    var dailyReviewPlans: ArrayList<PlanItem>? = null

    class PlanItem : Serializable, TextSource {
        override val str: String?
            get() = word

        var id: Long = 0
        var belongId: String? = null
        var belongType: Int = 0
        var planId: String? = null

        @JsonAdapter(LongTypeAdapter::class)
        var createTime: Long = 0

        @JsonAdapter(LongTypeAdapter::class)
        var reportTime: Long = 0

        @JsonAdapter(LongTypeAdapter::class)
        var version: Long = 0
        var deleted: Int = 0
        var uid: String? = null
        var word: String? = null
        var learnStatus: Int = 0
        var originId: String? = null
        var originType: Int = 0
        var wrongCount: Int = 0

        var tagId: Int = 4

        @JsonAdapter(LongTypeAdapter::class)
        var updateTime: Long = 0
    }
}
