/*
 * Declares the Retrofit endpoints for preloaded background images and for corrected-option data
 * and its version file. The two correction calls use absolute URLs, which Retrofit uses as given
 * instead of the base URL.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import app.recite.model.OptionResponse;
import app.recite.model.PicContainer;

import app.base2.ApiResponse;

import retrofit2.http.GET;

public interface DefaultResApi {
    /**
     * 获取预加载图片list
     */
    @GET("funconfig/known-loading-bg")
    Observable<ApiResponse<PicContainer>> getPreloadImgs();

    /**
     * 拉取勘误数据
     */
    @GET("https://cdn.example/recite/option/patch.json")
    Observable<ApiResponse<PicContainer>> getCorrectedOption();

    /**
     * 拉取勘误数据的版本
     */
    @GET("https://cdn.example/recite/option/patch.json.md5")
    Observable<OptionResponse> getCorrectedOptionVersion();
}
