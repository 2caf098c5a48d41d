/*
 * Declares the Retrofit upload endpoints, each taking a prebuilt OkHttp RequestBody. The caller
 * chooses the content type and any multipart layout. Results come back in different shapes: some
 * wrapped in ApiResponse, one unwrapped Observable, and one Retrofit Call that the caller must
 * execute or enqueue itself.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import app.recite.model.FileMd5Info;
import app.recite.model.FileUploadResult;
import app.recite.model.WordListLimitInfo;

import okhttp3.RequestBody;

import app.base2.ApiResponse;

import com.zenritec.recite.net.bean.FileLoadBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

import app.media.model.Media2;

public interface UploadApi {

    @POST("/api/hread/doclist/upload")
    @Streaming
    Observable<ApiResponse<FileMd5Info>> uploadFile(@Body RequestBody body);

    // path not given by any file: named after the member
    @POST("/book-file/upload")
    @Streaming
    Call<FileLoadBean> uploadBookFile(@Body RequestBody body);

    /**
     * The result is converted straight into FileUploadResult with no ApiResponse envelope, so
     * status fields, if any, live in that type.
     */
    @Streaming
    @POST("/voice-note/upload")
    Observable<FileUploadResult> uploadAudioFile(@Body RequestBody body);

    /**
     * Uploads a text file of words to be parsed and returns WordListLimitInfo.
     */
    @POST("/api/recite/word-list/parse_txt_words/v2")
    @Streaming
    Observable<ApiResponse<WordListLimitInfo>> uploadAddWordFile(@Body RequestBody body);

    /**
     * Uploads a feedback image and returns its result as a plain String in ApiResponse.
     */
    @POST("/content/upimg")
    @Streaming
    Observable<ApiResponse<String>> uploadFeedBackImg(@Body RequestBody body);


    /**
     * 上传头像
     *
     * @param body
     */
    @POST("/user/upload-avatar")
    @Streaming
    Observable<ApiResponse<Media2>> uploadAvatar(@Body RequestBody body);
}
