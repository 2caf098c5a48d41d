/*
 * Declares the Retrofit endpoints for syncing fast-review progress, fetching the book list with
 * caller headers, reading the dictionary patch version, and reporting a list of wrong words. All
 * paths start with "/", so they resolve from the host root.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import app.recite.model.SyncBrushItem;
import app.recite.model.SyncBrushResponseList;
import app.recite.model.WordBookMenu;

import app.review.model.DbPatch;

import app.book.BrushWrongWordListRequest;

import java.util.Map;

import app.base2.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DataSyncApi {

    // 同步快刷进度
    @GET("/api/recite/m/fastRemember/progress/list")
    Observable<ApiResponse<SyncBrushResponseList>> getSpeedBrushList();
    
    // 同步书本
    @GET("/api/dictionary/word-book/v3/get-list")
    Observable<ApiResponse<WordBookMenu>> getBookList(@HeaderMap Map<String, Object> headers);

    /**
     * The query map carries whatever version parameters the caller sets. The reply is read as
     * DbPatch.
     */
    @GET("/api/dictionary/dic/v1/get-dic-patch")
    Observable<ApiResponse<DbPatch>> getPatchVersion(@QueryMap Map<String, Object> map);

    /**
     * The request object is serialised by whatever converter the Retrofit instance has registered.
     */
    @POST("/api/recite/m/fastRemember/progress/record-wrong-word-list")
    Observable<ApiResponse<SyncBrushItem>> reportSpeedBrushWrongWordList(@Body BrushWrongWordListRequest requestBody);


}
