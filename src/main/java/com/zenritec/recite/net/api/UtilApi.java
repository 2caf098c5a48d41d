/*
 * Reads the server's current timestamp, letting callers compare server time against the device
 * clock.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import app.recite.model.DurationResponse;

import app.base2.ApiResponse;

import retrofit2.http.GET;

public interface UtilApi {

    /**
     * 取得服务器当前的时间戳
     */
    @GET("/util/now")
    Observable<ApiResponse<DurationResponse>> getServerTime();


}
