/*
 * Request body reporting one reading attempt: its result, item id, word, source text, recording
 * URL and speech evaluation detail.
 */
package app.recite.model

import com.google.gson.annotations.SerializedName
import eval.model.SpeechEvaluation
import java.io.Serializable

data class ReadReportReq(
    @SerializedName("result") var result: Int,
    @SerializedName("itemId") var itemId: Long?,
    @SerializedName("word") var word: String?,
    @SerializedName("originContent") var originContent: String?,
    @SerializedName("userAudioUrl") var userAudioUrl: String?,
    var detail: SpeechEvaluation?
) : Serializable {
}
