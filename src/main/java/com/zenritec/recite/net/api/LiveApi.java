package com.zenritec.recite.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import livedata.VideoListResponse;
import livedata.MuteResult;
import livedata.LiveRoomInfo;
import livedata.LiveRoomSummary;
import livedata.LikeFollowStats;
import livedata.RoomMember;
import livedata.ImCredentials;
import livedata.LiveRoomDetail;
import livedata.ChatReplay;

/**
 * description: 直播接口
 */
public interface LiveApi {

    /**
     * 直播间-直播间列表
     */
    @GET("live/roomList")
    Observable<ApiResponse<ArrayList<LiveRoomSummary>>> getRoomList(@QueryMap Map<String, Object> options);

    /**
     * 直播间-直播间信息
     */
    @GET("live/roomInfo")
    Observable<ApiResponse<LiveRoomInfo>> getRoomInfo(@QueryMap Map<String, Object> options);

    /**
     * 直播间-直播间总共信息
     */
    @GET("live/roomTotalInfo")
    Observable<ApiResponse<LikeFollowStats>> getRoomTotalInfo(@QueryMap Map<String, Object> options);

    /**
     * 直播间-修改管理员
     */
    @FormUrlEncoded
    @POST("live/change/administrator")
    Observable<ApiResponse<BaseModel>> changeAdministratorStatus(@FieldMap Map<String, Object> options);

    /**
     * 直播间-关注主播
     */
    @FormUrlEncoded
    @POST("live/followStatus")
    Observable<ApiResponse<BaseModel>> followStatus(@FieldMap Map<String, Object> options);

    /**
     * 直播间-封锁直播间
     */
    @FormUrlEncoded
    @POST("live/forbid/room")
    Observable<ApiResponse<BaseModel>> forbidRoom(@FieldMap Map<String, Object> options);

    /**
     * 直播间-解除直播间封锁
     */
    @FormUrlEncoded
    @POST("live/unforbid/room")
    Observable<ApiResponse<BaseModel>> unforbidRoom(@FieldMap Map<String, Object> options);

    /**
     * 直播间-封禁发言
     */
    @POST("live/forbidSendMsg")
    Observable<ApiResponse<MuteResult>> forbidSendMsg(@Body JsonObject option);

    /**
     * 直播间-获取 im 凭证
     */
    @GET("live/clientIm/sig")
    Observable<ApiResponse<ImCredentials>> getUserSig();

    /**
     * 直播间-获取用户在直播间的身份
     */
    @GET("live/user/role")
    Observable<ApiResponse<RoomMember>> getUserRole(@QueryMap Map<String, Object> options);

    /**
     * 直播回顾-视频列表
     */
    @GET("live/video/list")
    Observable<ApiResponse<VideoListResponse>> getLiveHistory(@QueryMap Map<String, Object> options);

    /**
     * 直播回放-分享详情
     */
    @GET("live/video/share/detail")
    Observable<ApiResponse<LiveRoomDetail>> getVodInfo(@QueryMap Map<String, Object> options);

    /**
     * 直播回放-聊天内容回放
     */
    @GET("live/video/message/list")
    Observable<ApiResponse<ChatReplay>> getVodMessageList(@QueryMap Map<String, Object> options);

    /**
     * 直播回放-点赞
     */
    @FormUrlEncoded
    @POST("live/video/add/like")
    Observable<ApiResponse<Boolean>> vodClickLike(@FieldMap Map<String, Object> options);

    /**
     * 直播回放-学习
     */
    @FormUrlEncoded
    @POST("live/video/learn")
    Observable<ApiResponse<Boolean>> vodLearn(@FieldMap Map<String, Object> options);

}
