/*
 * Response to a reading report: book, unit, type, score and score level, all read-only once
 * parsed.
 */
package app.recite.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadReportResp(
    @SerializedName("bookId") val bookId: Long,
    @SerializedName("unitId") val unitId: Long,
    @SerializedName("type") val type: Int,
    @SerializedName("score") val score: Int,
    @SerializedName("scoreLevel") val scoreLevel: Int
) : Serializable
