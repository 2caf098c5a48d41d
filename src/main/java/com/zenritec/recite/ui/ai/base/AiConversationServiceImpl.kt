/*
 * Implements AiChatApi on top of the injected api, passing most calls straight through. The speak,
 * stop and sync calls are rebuilt into new ApiResponse objects that hold the base message data
 * types. Text streaming and audio download do not use that api. Each builds its own URL under
 * BASE_URL and its own OkHttp client with the shared interceptors, then runs a blocking call
 * inside Observable.create, so the request runs on whichever scheduler the subscriber chooses.
 * Disposing either Observable cancels the call that is in flight.
 */
package com.zenritec.recite.ui.ai.base

import advice.AiStartTrainData
import advice.StreamingTextResponse
import app.base2.ApiResponse
import com.google.gson.Gson
import com.zenritec.recite.LearnApp
import com.zenritec.recite.net.api.AiConversationAPi
import io.reactivex.Observable
import app.interceptor.CommonParamsInterceptor
import app.interceptor.HeaderInterceptor
import app.network.interceptor.LoggingInterceptor
import app.interceptor.RetryInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * api is the only state, and no call stores anything between requests.
 */
class AiConversationServiceImpl(val api: AiConversationAPi) : AiChatApi {



    override fun exitTrain(messageId: Long?): Observable<ApiResponse<*>> {
        // A null messageId is sent as an explicit 0, not left out.
        return api.exitTrain(messageId ?: 0L)
    }

    override fun getAiSpeakMessage(
        messageId: Long,
        streaming: Boolean
    ): Observable<ApiResponse<BaseAiSpeakMessageData?>> {
        // Re-wraps each response: code and msg are copied as they are, and only message,
        // nextAction, autoPlayAudio and streaming are carried into the new data. A null data stays
        // null rather than becoming an empty object.
        return api.getAiSpeakMessage(messageId, streaming).map { response ->
            ApiResponse<BaseAiSpeakMessageData?>().apply {
                code = response.code
                msg = response.msg
                data = response.data?.let { original ->
                    BaseAiSpeakMessageData(
                        message = original.message,
                        nextAction = original.nextAction,
                        autoPlayAudio = original.autoPlayAudio,
                        streaming = original.streaming
                    )
                }
            }
        }
    }

    override fun stopAiSpeak(messageId: Long): Observable<ApiResponse<BaseAiSpeakMessageData?>> {
        // Uses the same field-by-field mapping as getAiSpeakMessage, applied to the stop response.
        return api.stopAiSpeak(messageId).map { response ->
            ApiResponse<BaseAiSpeakMessageData?>().apply {
                code = response.code
                msg = response.msg
                data = response.data?.let { original ->
                    BaseAiSpeakMessageData(
                        message = original.message,
                        nextAction = original.nextAction,
                        autoPlayAudio = original.autoPlayAudio,
                        streaming = original.streaming
                    )
                }
            }
        }
    }

    override fun syncMessage(messageId: Long): Observable<ApiResponse<BaseAiSyncMessageData?>> {
        // Keeps only messages and nextAction from the sync payload, and a missing payload stays
        // null.
        return api.syncMessage(messageId).map { response ->
            ApiResponse<BaseAiSyncMessageData?>().apply {
                code = response.code
                msg = response.msg
                data = response.data?.let { original ->
                    BaseAiSyncMessageData(
                        messages = original.messages,
                        nextAction = original.nextAction
                    )
                }
            }
        }
    }

    /**
     * Reads the response as an event stream in which each line starting with "data:" holds one
     * JSON StreamingTextResponse.
     */
    override fun streamText(messageId: Long) = Observable.create<StreamingTextResponse> { emitter ->
        val urlBuilder = LearnApp.AppUrls.BASE_URL.toHttpUrlOrNull()?.newBuilder()?.apply {
            addPathSegment("api")
            addPathSegment("ai-talk")
            addPathSegment("duo-talk")
            addPathSegment("ai-speak")
            addPathSegment("message")
            addPathSegment("streaming")
            addPathSegment("text")
            addQueryParameter("messageId", messageId.toString())
        }?.build() ?: run {
            emitter.onError(IllegalArgumentException("Invalid base URL"))
            return@create
        }

        val request = Request.Builder()
            .url(urlBuilder)
            .get()
            .build()

        val timeout = 15L
        // A new client is built for each subscription. Connect and write give up after 15 seconds,
        // while a read timeout of 0 means no read timeout, so a long pause between streamed events
        // does not abort the call.
        val client = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(CommonParamsInterceptor())
            .addInterceptor(RetryInterceptor())
            .retryOnConnectionFailure(true)
            .build()
        val call = client.newCall(request)

        // This is registered before execute, so disposing while the request blocks cancels the
        // call, and execute or the read loop then throws.
        emitter.setCancellable { call.cancel() }

        try {
            val response = call.execute()
            // On a non-2xx status the response is closed to free the connection, and the error
            // reports the status code, for example "Unexpected code: 500".
            if (!response.isSuccessful) {
                response.close()
                emitter.onError(java.io.IOException("Unexpected code: ${response.code}"))
                return@create
            }
            val body = response.body
            
            if (body == null) {
                response.close()
                emitter.onError(java.io.IOException("Response body is null"))
                return@create
            }

            // use closes the body when the loop ends, whether at end of stream, on disposal or by
            // exception.
            body.use { responseBody ->
                val source = responseBody.source()
                // Use a single Gson instance to avoid repeated allocations
                val gson = Gson()
                try {
                    // Read "data:" lines until the stream ends or the subscriber disposes
                    while (!emitter.isDisposed) {
                        // readUtf8Line returns null at end of stream, which leaves the loop and
                        // leads to onComplete.
                        val line = source.readUtf8Line() ?: break
                        if (line.startsWith("data:")) {
                            // Drops the 5-character prefix and the surrounding whitespace, so
                            // "data: {...}" yields "{...}". Blank lines and other fields such as
                            // "event:" are ignored.
                            val payload = line.substring(5).trim()
                            if (payload.isNotEmpty()) {
                                try {
                                    emitter.onNext(gson.fromJson(payload, StreamingTextResponse::class.java))
                                } catch (e: Exception) {
                                    // Unparsable events are skipped
                                }
                            }
                        }
                    }
                    // This is also reached after disposal, but the emitter drops terminal events
                    // once it is disposed.
                    emitter.onComplete()
                } catch (e: IOException) {
                    // An IOException raised by cancelling after disposal is swallowed here rather
                    // than reported.
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures from execute, such as connection errors, using the same check for
            // disposal.
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }

    /**
     * A Kotlin override inherits the interface default, so calling with no argument still passes
     * 1.
     */
    override fun startTrain(function: Int): Observable<ApiResponse<AiStartTrainData>> {
        return api.startTrain(function)
    }

    /**
     * Fetches the audio at .../audio/<token>.mp3 and emits the whole ResponseBody once, then
     * completes.
     */
    override fun downloadAudio(streamingToken: String): Observable<ResponseBody> {
        return Observable.create { emitter ->
            val urlBuilder = LearnApp.AppUrls.BASE_URL.toHttpUrlOrNull()?.newBuilder()?.apply {
                addPathSegment("api")
                addPathSegment("ai-talk")
                addPathSegment("duo-talk")
                addPathSegment("ai-speak")
                addPathSegment("message")
                addPathSegment("streaming")
                addPathSegment("audio")
                // addPathSegment percent-encodes the token, so a character such as '/' stays
                // inside one segment.
                addPathSegment("$streamingToken.mp3")
            }?.build() ?: run {
                emitter.onError(IllegalArgumentException("Invalid base URL"))
                return@create
            }

            val request = Request.Builder()
                .url(urlBuilder)
                .get()
                .build()

            val timeout = 15L
            val client = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .addInterceptor(LoggingInterceptor())
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(CommonParamsInterceptor())
                .addInterceptor(RetryInterceptor())
                .retryOnConnectionFailure(true)
                .build()
            val call = client.newCall(request)

            emitter.setCancellable { call.cancel() }

            try {
                val response = call.execute()
                if (!response.isSuccessful) {
                    response.close()
                    emitter.onError(java.io.IOException("Unexpected code: ${response.code}"))
                    return@create
                }
                val body = response.body
                if (body == null) {
                    response.close()
                    emitter.onError(java.io.IOException("Response body is null"))
                    return@create
                }
                // If the subscriber disposed during execute, the response is closed here because
                // no one will receive the body.
                if (emitter.isDisposed) {
                    response.close()
                    return@create
                }
                // The body is handed over still open, so the subscriber owns it and must read and
                // close it. With a read timeout of 0, that read can take as long as it needs.
                emitter.onNext(body)
                emitter.onComplete()
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * prepareUserSpeak and submitUserSpeak pass the request and response through with no
     * remapping.
     */
    override fun prepareUserSpeak(
        request: advice.PrepareUserSpeakRequest
    ): Observable<ApiResponse<advice.PrepareUserSpeakData>> {
        return api.prepareUserSpeak(request)
    }

    override fun submitUserSpeak(
        request: advice.SubmitUserSpeakRequest
    ): Observable<ApiResponse<advice.SubmitUserSpeakData>> {
        return api.submitUserSpeak(request)
    }
}
