package audio

import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Asks the server for an audio URL and hands the answer to the caller's callback
 * (EvaluateActivity's ResponseCallback marks the URL as pending when it answers 404).
 */
object Mojo {
    private val client: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun loadAudio(url: String?, callback: Callback) {
        // A missing or malformed URL has nothing to ask for.
        val httpUrl = url?.toHttpUrlOrNull() ?: return
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(callback)
    }
}
