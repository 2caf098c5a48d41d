/*
 * Defines the serializable data shapes exchanged with the evaluation backend. These cover
 * signature data for connecting to and starting a session, a prepare response that carries session
 * credentials alongside a notice (title, content, button, footnote, url), upload credentials
 * returned on submit, and history records. Gson maps the signature classes by their annotated JSON
 * keys, while the rest rely on their property names. A prepare response can be cached together
 * with the time it was stored.
 */
package eval.model

import app.base2.ApiResponse
import app.learn3.RASentenceResponse
import app.recite.timesync.TimeSync
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EvalModels {
    data class EvalInitResult(
        var appKey: String
    ) : Serializable

    /**
     * Both parts are nullable, so a payload lacking "connect" or "start" still parses, and callers
     * must null-check each before reading its sig or timestamp.
     */
    data class CustomSigBean(
        @SerializedName("connect")
        val connect: ConnectInfo?,
        @SerializedName("start")
        val start: StartInfo?
    )

    data class StartInfo(
        @SerializedName("sig")
        val sig: String?,
        @SerializedName("timestamp")
        val timestamp: String?,
        @SerializedName("userId")
        val userId: String?
    )

    data class ConnectInfo(
        @SerializedName("sig")
        val sig: String?,
        @SerializedName("timestamp")
        val timestamp: String?
    )

    /**
     * The timestamp defaults to TimeSync.currentTime() when the item is built, so a cached
     * response's age counts from construction unless a time is passed explicitly.
     */
    data class PrepareCacheItem(
        var response: ApiResponse<EvalPreRspData>,
        var timestamp: Long = TimeSync.currentTime()
    ) : Serializable

    /**
     * Holds the session fields and the notice fields in one object, whereas EvalPreResult and
     * EvalPreFreeExpiredResult each hold only one of these two groups.
     */
    data class EvalPreRspData(
        var appKey: String,
        var userId: String,
        var timestamp: String,
        var connectSig: String,
        var startSig: String,

        var title: String,
        var content: String,
        var button: String,
        var footnote: String,
        var url: String,
    ) : Serializable

    data class EvalPreResult(
        var appKey: String,
        var userId: String,
        var timestamp: String,
        var connectSig: String,
        var startSig: String
    ) : Serializable

    data class EvalPreFreeExpiredResult(
        var title: String,
        var content: String,
        var button: String,
        var footnote: String,
        var url: String
    ) : Serializable

    data class EvalPreReq(
        var bizType: Int
    ) : Serializable

    data class UploadBean(
        var accessKeyId: String,
        var accessKeySecret: String,
        var securityToken: String,
        var endpoint: String,
        var region: String,
        var bucket: String,
        var fileKey: String
    ) : Serializable

    /**
     * The upload credentials and a notice arrive together in one submit response.
     */
    data class SubmitRsp(
        var upload: UploadBean,

        var title: String,
        var content: String,
        var button: String,
        var footnote: String,
        var url: String,
    ) : Serializable

    data class SubmitReq(
        var bizType: Int,
        var evalType: Int,
        var bizId: String = "",
        var result: String
    ) : Serializable

    data class HasHistRsp(val hasData: Boolean) : Serializable

    data class HistAudio(val url: String, val duration: Int) : Serializable
    /**
     * Each history entry pairs one audio recording with its evaluation type and result string.
     */
    data class HistItem(val evalType: Int, val audio: HistAudio, val result: String) : Serializable
    data class HistList(val items: List<HistItem>) : Serializable

    data class QueryTextNZRsp(var name: String, var url: String, var badge: String) : Serializable

    data class ParamTextNZ(val params: RASentenceResponse) : Serializable
    data class ParamTextNZCurBizId(val currentBizId: String) : Serializable
}
