package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import java.util.Map;

import app.base2.ApiResponse;

import bookmenu.BookCatalog;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * description: 新拉新 api
 */
public interface NewComerApi {

    /**
     * 根据身份获取单词书籍列表
     */
    @GET("api/dictionary/word-book/v3/get-list-by-identity")
    Observable<ApiResponse<BookCatalog>> getWordbookListByIdentityNew(@QueryMap Map<String, Object> options);

}
