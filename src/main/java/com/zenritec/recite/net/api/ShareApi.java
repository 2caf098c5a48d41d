/*
 * Declares a Retrofit service whose single GET sends query parameters to the client-config
 * endpoint and returns ClientConfigRsp inside ApiResponse.
 */
package com.zenritec.recite.net.api;

import com.zenritec.recite.net.bean.ClientConfigRsp;

import io.reactivex.Observable;

import java.util.Map;

import app.base2.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ShareApi {

    /**
     * 二维码获取
     *
     * @param map
     */
    @GET("/client-config/get")
    Observable<ApiResponse<ClientConfigRsp>> getShareQrCode(@QueryMap Map<String, Object> map);

}
