package com.zenritec.recite.net.api;

import dn.b0_2;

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

/**
 * Retrofit endpoints for the two-party AI talk. A null Integer or Long query value is left out of
 * the URL, while primitive long ids are always sent.
 */
public interface AiConversationAPi {

    @POST("/api/ai-talk/duo-talk/open")
    b0_2<ApiResponse<AiStartTrainData>> startTrain(@Query("function") Integer function);

    @POST("/api/ai-talk/duo-talk/exit")
    b0_2<ApiResponse> exitTrain(@Query("messageId") Long messageId);

    @POST("/api/ai-talk/duo-talk/user-speak/prepare")
    b0_2<ApiResponse<PrepareUserSpeakData>> prepareUserSpeak(@Body PrepareUserSpeakRequest prepareUserSpeakRequest);

    @GET("/api/ai-talk/duo-talk/ai-speak/message")
    b0_2<ApiResponse<AiSpeakMessageData>> getAiSpeakMessage(@Query("messageId") long messageId, @Query("autoPlay") Boolean autoPlay);

    @POST("/api/ai-talk/duo-talk/ai-speak/stop")
    b0_2<ApiResponse<AiSpeakMessageData>> stopAiSpeak(@Query("messageId") long messageId);

    @POST("/api/ai-talk/duo-talk/user-speak/submit")
    b0_2<ApiResponse<SubmitUserSpeakData>> submitUserSpeak(@Body SubmitUserSpeakRequest submitUserSpeakRequest);

    @GET("/api/ai-talk/duo-talk/get-translate")
    b0_2<ApiResponse<AiTranslateData>> getTranslate(@Query("messageId") long messageId);

    @GET("/api/ai-talk/duo-talk/get-reply-hint")
    b0_2<ApiResponse<AiReplyHintData>> getReplyHint(@Query("messageId") long messageId);

    @GET("/api/ai-talk/duo-talk/get-improve-hint")
    b0_2<ApiResponse<AiImproveHintData>> getImproveHint(@Query("messageId") long messageId);

    @POST("/api/ai-talk/stt/apply-token")
    b0_2<ApiResponse<AiTokenBean>> applyToken(@Query("function") Integer function);

    @GET("/api/ai-talk/duo-talk/sync-message")
    b0_2<ApiResponse<AiSyncMessageData>> syncMessage(@Query("messageId") long messageId);
}
