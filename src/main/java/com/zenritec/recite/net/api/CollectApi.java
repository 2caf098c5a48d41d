/*
 * Declares the Retrofit endpoints for word lists and collected words: checking whether words are
 * collected, creating, editing, merging and deleting lists, and adding or removing words. Most
 * calls are form posts whose fields come from a caller-built map. Several also take a header map,
 * so callers supply per-request headers. Paths that start with "/" resolve from the host root and
 * ignore any path in the base URL; deleteWordByWordList has no leading slash, so it resolves
 * relative to the base URL.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import app.recite.model.CollectedWordList;
import app.recite.model.SimpleMessage;
import app.recite.model.SyncWordListData;
import app.recite.model.WordListLimitInfo;
import app.recite.model.WordListPlanAffect;
import app.recite.model.WordListPlanSetBase;
import app.recite.model.WordListResponse;

import java.util.List;
import java.util.Map;

import app.collect.CollectBook;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import vocab.wordlist.WordList;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CollectApi {
    
    //搜索是否收藏过
    @FormUrlEncoded
    @POST("/word-list/search_word_collected")
    Observable<ApiResponse<WordListResponse>> searchWordCollected(@FieldMap Map<String, Object> map);

    //从远程加载搜索单词
    @FormUrlEncoded
    @POST("/api/recite/word-list/search_parse_words/v2")
    Observable<ApiResponse<WordListLimitInfo>> searchWordFromRemote(@FieldMap Map<String, Object> map);

    //获取生词本列表数据
    @GET("/api/recite/word-list/get-list")
    Observable<ApiResponse<SyncWordListData>> getCollectList();

    /**
     * Retrofit rejects a null key or value in a FieldMap or HeaderMap with
     * IllegalArgumentException, so callers must not put nulls into either map.
     */
    @FormUrlEncoded
    @POST("/word-list/create-list-add-words")
    Observable<ApiResponse<CollectBook>> createCollectListAndAddWord(@HeaderMap Map<String, Object> headers,
                                                               @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/recite/word-list/create-list")
    Observable<ApiResponse<CollectBook>> createCollectList(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/recite/word-list/update-book")
    Observable<ApiResponse<BaseModel>> editCollect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/recite/word-list/del-books")
    Observable<ApiResponse<BaseModel>> deleteWordList(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> map);

    /**
     * Unlike createCollectListAndAddWord and addWord, this call takes no header map.
     */
    @FormUrlEncoded
    @POST("/word-list/add-words-by-type")
    Observable<ApiResponse<CollectBook>> collectWord(@FieldMap Map<String, Object> map);

    /**
     * With no leading slash, this path is appended to the base URL's path instead of replacing it.
     */
    @FormUrlEncoded
    @POST("api/recite/word-list/del-words")
    Observable<ApiResponse<WordListPlanAffect>> deleteWordByWordList(@HeaderMap Map<String, Object> headers,
                                                               @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/word-list/merge-book")
    Observable<ApiResponse<SimpleMessage>> mergeWordList(@HeaderMap Map<String, Object> headers,
                                                   @FieldMap Map<String, Object> map);

    @GET("/word-list/batch-word-collected")
    Observable<ApiResponse<CollectedWordList>> batchSearchWordCollected(@Query("words") List<String> words);

    /**
     * The form fields and headers are sent as given; nothing in this interface checks them.
     */
    @FormUrlEncoded
    @POST("/api/recite/word-list/add-words/v2")
    Observable<ApiResponse<WordListPlanSetBase>> addWord(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> map);

    //生词本列表详情页
    @GET("/api/recite/word-list/get-list-words")
    Observable<ApiResponse<WordList>> getWordListDetail(@QueryMap Map<String, Object> queryMap);

}
