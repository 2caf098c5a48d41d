/*
 * Lists video categories and topics, fetches topic details, history and next-topic
 * recommendations, and reports playback start and end plus audio scores. Every method returns an
 * Observable of ApiResponse and takes its parameters as a query map. Start, end and score reports
 * send raw ApiResponse envelopes with no typed payload.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import app.base2.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import course.Channel;
import course.CategoryData;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import course.Topic;
import course.HistoryResponse;

public interface VideoApi {

    /*取得分类列表*/
    @GET("video-category/list")
    Observable<ApiResponse<ArrayList<Channel>>> getCategories();

    /*取得分类下面的视频列表*/
    @GET("/video-topic/v2/show")
    Observable<ApiResponse<CategoryData>> getSubjectListByCategory(@QueryMap Map<String, Object> param);

    /*取得视频播放地址详情*/
    @GET("video-topic/v1/get-detail")
    Observable<ApiResponse<Topic>> getVideoSubjectDetail(@QueryMap Map<String, Object> param);

    /*取得视频播放历史数据*/
    @GET("/video-topic/history")
    Observable<ApiResponse<HistoryResponse>> getVideoSubjectHistory(@QueryMap Map<String, Object> param);

    /*开始播放视频*/
    @POST("/video-topic/history/start")
    Observable<ApiResponse> startTopicVideo(@QueryMap Map<String, Object> param);

    /*结束播放视频*/
    @POST("/video-topic/history/end")
    Observable<ApiResponse> endTopicVideo(@QueryMap Map<String, Object> param);

    /*
     *取得最近播放的视频专题
     **/
    @GET("/video-topic/history/learning")
    Observable<ApiResponse<Topic>> getLearningVideoSubject(@QueryMap Map<String, Object> param);

    /**
     * 当前专题视频看完后，推荐下一个专题的内容
     */
    @GET("/video-topic/v1/get-next")
    Observable<ApiResponse<Topic>> getNextRecommendSubject(@QueryMap Map<String, Object> param);

    /**
     * 上报每个视频的测试
     */
    @POST("/video/voice-record")
    Observable<ApiResponse> reportAudioScore(@QueryMap Map<String, Object> param);

    /**
     * 查询视频是否可免费试看
     */
    @POST("/api/recite/video-topic/scene/trial/report")
    Observable<ApiResponse<VideoDetail>> getVideoWhetherFree(@QueryMap Map<String, Object> param);
}
