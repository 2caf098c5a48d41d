/*
 * Declares the Retrofit endpoints for the picture gallery: read the current schedule and the
 * gallery, and report fragments, shows and views as form posts built from caller maps. Every path
 * except reportPicViewed lacks a leading slash and so resolves relative to the base URL.
 */
package com.zenritec.recite.net.api;

import collect.UserCollect;
import collect.CollectTask;
import collect.CollectSummary;

import io.reactivex.Observable;

import java.util.Map;

import app.base2.BaseModel;
import app.base2.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface JigsawApi {
    @GET("pic_gallery/get_current_schedule")
    Observable<ApiResponse<CollectTask>> getCurrentJigsaw();

    @GET("pic_gallery/get_pic_gallery")
    Observable<ApiResponse<UserCollect>> getPaintingGallery();

    @FormUrlEncoded
    @POST("pic_gallery/report_pic_fragment")
    Observable<ApiResponse<CollectSummary>> reportPic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pic_gallery/report_pic_show")
    Observable<ApiResponse<BaseModel>> reportPicShow(@FieldMap Map<String, Object> map);

    /**
     * This leading "/" makes the path resolve from the host root, unlike the other calls in this
     * interface.
     */
    @FormUrlEncoded
    @POST("/pic_gallery/update_viewed")
    Observable<ApiResponse<BaseModel>> reportPicViewed(@FieldMap Map<String, Object> map);
}
