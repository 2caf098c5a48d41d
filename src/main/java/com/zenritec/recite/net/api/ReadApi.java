package com.zenritec.recite.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import app.recite.model.ReadAudioBean;
import app.recite.model.HomePageData;
import app.recite.model.ArticleListResponse;

import app.article.Article;
import app.article.ClassifyGroup;
import app.article.RemarkPage;
import app.article.ArticleCollection;

import java.util.ArrayList;
import java.util.Map;

import app.base2.BaseModel;
import app.base2.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import app.learn3.HelperVipResponse;
import app.learn3.RASentenceResponse;
import app.db.cache.FileInfo;
import app.db.cache.WebInfo;

/**
 * description: 阅读相关接口
 */
public interface ReadApi {

    /**
     * 专栏-分类名
     * @return 文章标签列表
     */
    @GET("read/get-labels")
    Observable<ApiResponse<ClassifyGroup>> getArticleLabelList();

    /**
     * 专栏-分类列表查询
     * @return 文章列表
     */
    @GET("read/query-main-by-autopub")
    Observable<ApiResponse<ArticleListResponse>> getMainList(@QueryMap Map<String,Object> options);

    /**
     * 专栏-文章内容接口
     */
    @GET("read/get-main")
    Observable<ApiResponse<Article>> getArticleInfo(@QueryMap Map<String,Object> options);

    /**
     * 专栏主题-内容信息
     */
    @GET("read/v1/get-zt")
    Observable<ApiResponse<ArticleCollection>> getSubjectInfo(@QueryMap Map<String,Object> options);

    /**
     * 获取广告列表信息
     */
    @GET("advertisement/get-list")
    Observable<ApiResponse<HomePageData>>  getAdHotTopicList();

    /**
     * 历史记录-内容
     */
    @GET("read/get-history")
    Observable<ApiResponse<ArticleListResponse>> getReadHistory(@QueryMap Map<String,Object> options);

    /**
     * 阅读-获取笔记列表信息
     */
    @POST("/read/remark/list")
    Observable<ApiResponse<RemarkPage>> getNotesList(@Body JsonObject option);

    /**
     * 阅读-添加笔记
     */
    @POST("/read/remark/insert")
    Observable<ApiResponse<Boolean>> addNote(@Body JsonObject option);

    /**
     * 阅读-更新笔记
     */
    @POST("/read/remark/update")
    Observable<ApiResponse<Boolean>> updateNote(@Body JsonObject option);

    /**
     * 阅读-删除笔记
     */
    @POST("/read/remark/delete")
    Observable<ApiResponse<Boolean>> deleteNote(@QueryMap Map<String,Object> options);

    /**
     * 阅读-更新笔记点赞统计
     */
    @POST("/read/remark/applaud/update")
    Observable<ApiResponse<Integer>> appraiseNote(@Body JsonObject option);

    /**
     * 读助-查询用户读助列表接口
     */
    @GET("api/hread/doclist/get-doc-list")
    Observable<ApiResponse<ArrayList<FileInfo>>> getHelperList(@QueryMap Map<String,Object> options);

    /**
     * 读助-根据id集合获取读助状态
     */

    @GET("api/hread/doclist/get-by-list")
    Observable<ApiResponse<ArrayList<FileInfo>>> getHelperStatus(@QueryMap Map<String,Object> options);

    /**
     * 读助-上报读助文章并启动识别
     */
    @POST("api/hread/doclist/report-read")
    Observable<ApiResponse<BaseModel>> reportReadListItem(@QueryMap Map<String,Object> options);

    /**
     * 读助-用户查询额度
     */
    @GET("api/hread/doclist/get-limit")
    Observable<ApiResponse<HelperVipResponse>> getHelperLimit();

    /**
     * 读助-生成tts
     */
    @POST("api/hread/doclist/generate-tts")
    Observable<ApiResponse<ReadAudioBean>> generateTTS(@QueryMap Map<String,Object> options);

    /**
     * 读助-获取报错整句
     */
    @GET("api/hread/doclist/get-sentences")
    Observable<ApiResponse<RASentenceResponse>> getRASentence(@QueryMap Map<String,Object> options);

    /**
     * 读助-重命名用户文件
     */
    @POST("api/hread/doclist/rename-doc")
    Observable<ApiResponse<FileInfo>> renameHelperListItem(@QueryMap Map<String,Object> options);

    /**
     * 读助-删除用户文件
     */
    @POST("api/hread/doclist/delete-doc")
    Observable<ApiResponse<BaseModel>> deleteHelperListItem(@QueryMap Map<String,Object> options);

    /**
     * 读助-获取网页推荐信息
     */
    @GET("api/hread/url-read/get-recommend-list")
    Observable<ApiResponse<ArrayList<WebInfo>>> getHelperUrlRecommendList();

    /**
     * 阅读-完成阅读
     */
    @GET("read/done-main")
    Observable<ApiResponse<BaseModel>> finishRead(@QueryMap Map<String,Object> options);
}
