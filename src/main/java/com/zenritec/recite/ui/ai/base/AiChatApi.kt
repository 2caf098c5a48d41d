/*
 * Declares the calls of an AI conversation session: starting and exiting a training, fetching,
 * stopping and syncing AI speech messages, preparing and submitting user speech, and streaming
 * message text and audio. Every method returns an RxJava Observable, so no work starts until a
 * caller subscribes.
 */
package com.zenritec.recite.ui.ai.base

interface AiChatApi {


    fun startTrain(
        type: Int = 1
    ): io.reactivex.Observable<app.base2.ApiResponse<advice.AiStartTrainData>>


    fun stopAiSpeak(
        messageId: Long
    ): io.reactivex.Observable<app.base2.ApiResponse<BaseAiSpeakMessageData?>>

    fun syncMessage(
        messageId: Long
    ): io.reactivex.Observable<app.base2.ApiResponse<BaseAiSyncMessageData?>>


    fun exitTrain(
        messageId: Long? = null
    ): io.reactivex.Observable<app.base2.ApiResponse<*>>


    fun getAiSpeakMessage(
        messageId: Long,
        streaming: Boolean = true
    ): io.reactivex.Observable<app.base2.ApiResponse<BaseAiSpeakMessageData?>>


    fun prepareUserSpeak(
        request: advice.PrepareUserSpeakRequest
    ): io.reactivex.Observable<app.base2.ApiResponse<advice.PrepareUserSpeakData>>


    fun submitUserSpeak(
        request: advice.SubmitUserSpeakRequest
    ): io.reactivex.Observable<app.base2.ApiResponse<advice.SubmitUserSpeakData>>

    /**
     * Emits the parsed text events one by one, with no ApiResponse wrapper around them.
     */
    fun streamText(messageId: Long): io.reactivex.Observable<advice.StreamingTextResponse>


    fun downloadAudio(streamingToken: String): io.reactivex.Observable<okhttp3.ResponseBody>
}
