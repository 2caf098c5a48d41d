/*
 * Declares the Retrofit endpoints for an AI conversation session. startTrain opens a session, and
 * most of the later calls (exitTrain, the AI speech, translate, hint and sync calls) identify
 * their target by a messageId query value. User speech goes through prepareUserSpeak and then
 * submitUserSpeak, each with a request body. Every call returns an RxJava Observable of
 * ApiResponse.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import advice.AiImproveHintData;
import advice.AiReplyHintData;
import advice.AiSpeakMessageData;
import advice.AiStartTrainData;
import advice.AiSyncMessageData;
import advice.AiTokenBean;
import advice.AiTranslateData;
import advice.PrepareUserSpeakData;
import advice.PrepareUserSpeakRequest;
import advice.SubmitUserSpeakData;
import advice.SubmitUserSpeakRequest;

import app.base2.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AiConversationAPi {

    @POST("/api/ai-talk/duo-talk/open")
    Observable<ApiResponse<AiStartTrainData>> startTrain(@Query("function") Integer function);

    /**
     * The raw ApiResponse type leaves the response body untyped for callers.
     */
    @POST("/api/ai-talk/duo-talk/exit")
    Observable<ApiResponse> exitTrain(@Query("messageId") Long messageId);

    @POST("/api/ai-talk/duo-talk/user-speak/prepare")
    Observable<ApiResponse<PrepareUserSpeakData>> prepareUserSpeak(@Body PrepareUserSpeakRequest prepareUserSpeakRequest);

    /**
     * A null autoPlay is likewise left out of the query, while messageId is a primitive and is
     * always sent.
     */
    @GET("/api/ai-talk/duo-talk/ai-speak/message")
    Observable<ApiResponse<AiSpeakMessageData>> getAiSpeakMessage(@Query("messageId") long messageId, @Query("autoPlay") Boolean autoPlay);

    @POST("/api/ai-talk/duo-talk/ai-speak/stop")
    Observable<ApiResponse<AiSpeakMessageData>> stopAiSpeak(@Query("messageId") long messageId);

    @POST("/api/ai-talk/duo-talk/user-speak/submit")
    Observable<ApiResponse<SubmitUserSpeakData>> submitUserSpeak(@Body SubmitUserSpeakRequest submitUserSpeakRequest);

    @GET("/api/ai-talk/duo-talk/get-translate")
    Observable<ApiResponse<AiTranslateData>> getTranslate(@Query("messageId") long messageId);

    @GET("/api/ai-talk/duo-talk/get-reply-hint")
    Observable<ApiResponse<AiReplyHintData>> getReplyHint(@Query("messageId") long messageId);

    @GET("/api/ai-talk/duo-talk/get-improve-hint")
    Observable<ApiResponse<AiImproveHintData>> getImproveHint(@Query("messageId") long messageId);

    /**
     * Lives under the stt path instead of duo-talk, and takes the same function query as
     * startTrain.
     */
    @POST("/api/ai-talk/stt/apply-token")
    Observable<ApiResponse<AiTokenBean>> applyToken(@Query("function") Integer function);

    @GET("/api/ai-talk/duo-talk/sync-message")
    Observable<ApiResponse<AiSyncMessageData>> syncMessage(@Query("messageId") long messageId);
}
