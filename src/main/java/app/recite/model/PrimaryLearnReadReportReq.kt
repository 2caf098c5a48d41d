/*
 * Serializable report of a word, its content, the user and standard audio URLs and a
 * SpeechEvaluation, with Gson JSON keys equal to the property names.
 */
package app.recite.model

import com.google.gson.annotations.SerializedName
import eval.model.SpeechEvaluation
import java.io.Serializable

data class PrimaryLearnReadReportReq(
    @SerializedName("word") var word: String?,
    @SerializedName("originContent") var originContent: String?,
    @SerializedName("userAudioUrl") var userAudioUrl: String?,
    @SerializedName("standardAudioUrl") var standardAudioUrl: String?,
    @SerializedName("detail") var detail: SpeechEvaluation?
): Serializable
