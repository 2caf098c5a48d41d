/*
 * Declares the Retrofit service for the word-learning app's main backend: plans, reviews,
 * dictionary lookups, inspirations, examples, dubbing, videos, attendance, activities and remote
 * config. Each method maps to one HTTP endpoint and returns an RxJava Observable, so the request
 * is sent only when something subscribes, and again for each new subscription. Most results arrive
 * wrapped in ApiResponse, but four note and picture calls return protobuf messages directly.
 * Parameters travel as query maps, form field maps, JSON bodies or header maps. A path with a
 * leading slash resolves from the host root, while a path without one is appended to the base
 * URL's path.
 */
package com.zenritec.recite.net.api;

import com.google.gson.JsonObject;
import com.zenritec.recite.ui.learn.bean.AppPopupInfo;
import com.zenritec.recite.ui.learn.bean.BannerItem;
import com.zenritec.recite.ui.learn.bean.BookBanner;
import com.zenritec.recite.ui.learn.bean.ContentWrapper;
import com.zenritec.recite.ui.learn.bean.MemberEquity;
import com.zenritec.recite.ui.learn.bean.MenuInfo;
import com.zenritec.recite.ui.learn.bean.OssStsInfo;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import com.zenritec.recite.ui.learn.bean.WordExamInfo;
import com.zenritec.recite.ui.learn.bean.WordMeaningAffixes;
import com.zenritec.recite.ui.learn.bean.WordStatusSummary;

import io.reactivex.Observable;

import app.base2.BaseModel;

import app.recite.model.ContentList;
import app.recite.model.DailyPlans;
import app.recite.model.EntranceInfoBean;
import app.recite.model.EquityResponse;
import app.recite.model.ExampleQuestionList;
import app.recite.model.FileUtils;
import app.recite.model.FloatingWindowConfig;
import app.recite.model.Inspiration;
import app.recite.model.InspirationListResponse;
import app.recite.model.LiveRoomInfo;
import app.recite.model.OrderResult;
import app.recite.model.PageProgress;
import app.recite.model.PhraseQuestionList;
import app.recite.model.RecommendListResponse;
import app.recite.model.ReviewRequests;
import app.recite.model.SpellQuestionList;
import app.recite.model.StudyProgressResponse;
import app.recite.model.ThumbStatus;
import app.recite.model.TraceIdResponse;
import app.recite.model.VersionCheckResponse;
import app.recite.model.WordContentInfo;
import app.recite.model.WordDetail;
import app.recite.model.WordExtraInfo;
import app.recite.model.WordList;
import app.recite.model.WordListBook;
import app.recite.model.WordListPlanSetBase;
import app.recite.model.WordListWrapper;
import app.recite.model.WordMnemonicInfo;
import app.recite.model.WordPhrases;
import app.recite.model.WordPicResponse;
import app.recite.model.WordPics;
import app.recite.model.WordReportEntry;
import app.recite.model.WordResource;
import app.recite.model.WordSimpleListResult;

import app.learn.model.AttendanceInfo;
import app.learn.model.VideoDubbing;

import app.learn.QuestionSession;

import app.model.AuditStats;

import app.model2.WordDerivativeInfo;
import app.model2.TabItem;
import app.model2.TheatreVideoMnemonicInfo;
import app.model2.ThumbResult;
import com.zenritec.recite.ui.video.learn.bean.VideoListInfo;
import app.model2.WordEntranceInfo;
import app.review.model.WordMeaning.WordExample;
import app.model2.ExampleListResponse;
import app.model2.WordQuestionStats;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import app.content.ExamplePage;
import app.content.NoteListPage;

import app.dictionary.DictionaryResult;

import question.Word;

import app.review.model.DerivativeTree;
import app.review.model.SmartRoot;

import app.config5.AppConfig;

import app.update2.VersionInfo;

import resource.ShareResource;
import app.attendance.AttendanceSummary;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 背单词主要接口
 */

public interface ReciteApi {

    /**
     * 添加权益
     */
    @POST("/api/activity/app-seeding/add-equity/v1/client")
    Observable<ApiResponse<EquityResponse>> addEquity(@QueryMap Map<String, Object> queryMap);


    /**
     * 激活码获取信息
     */
    @GET("/api/activity/share-code/user/info")
    Observable<ApiResponse<FileUtils>> consumeCode(@QueryMap Map<String, Object> queryMap);

    /**
     * 获取 OSS STS 鉴权信息
     */
    @GET("/file/oss_sts_file")
    Observable<ApiResponse<OssStsInfo>> getActAuth(@QueryMap Map<String, Object> queryMap);


    /**
     * 版本更新
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("version/app-update")
    Observable<ApiResponse<VersionInfo>> checkUpdate(@FieldMap Map<String, Object> map);

    /**
     * 创建灵感
     *
     * @param map map
     */
    @FormUrlEncoded
    @POST("/user-additional/create-inspiration")
    Observable<ApiResponse<BaseModel>> createInspiration(@FieldMap Map<String, Object> map);

    // path not given by any file: named after the member
    @FormUrlEncoded
    @POST("/user-additional/modify-text-note")
    Observable<com.network.social.net.proto.UserAdditionalOpProtos.ModifyUserTextNoteRsp> modifyTextNote(@FieldMap Map<String, Object> map);

    /**
     * Like modifyTextNote, the result is the protobuf message itself with no ApiResponse envelope,
     * so the Retrofit instance must carry a converter able to read this message type.
     */
    @FormUrlEncoded
    @POST("/user-additional/delete-notes")
    Observable<com.network.social.net.proto.UserAdditionalOpProtos.DelUserNoteRsp> deleteNotes(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/user-additional/request-user-note")
    Observable<com.network.social.net.proto.UserAdditionalOpProtos.GetUserNoteRsp> requestUserNote(@FieldMap Map<String, Object> map);

    // path not given by any file: named after the member
    @FormUrlEncoded
    @POST("/test-word/get-word-pic")
    Observable<com.network.social.net.proto.TestWordProtos.WordPicTestRsp> getWordPic(@FieldMap Map<String, Object> map);


    /**
     * 删除灵感
     *
     * @param map map
     */
    @GET("/user-additional/del-inspiration")
    Observable<ApiResponse<BaseModel>> deleteInspiration(@QueryMap Map<String, Object> map);


    /**
     * 待审核灵感条数
     *
     * @param map map
     */
    @POST("/user-additional/get-audit-num")
    Observable<ApiResponse<AuditStats>> getAuditInspirationNum(@QueryMap Map<String, Object> map);


    /**
     * 活动列表
     */
    @GET("/app-act/act-list")
    Observable<ApiResponse<ArrayList<BannerItem>>> getActList(@QueryMap Map<String, Object> queryMap);

    /**
     * 大促活动弹窗
     */
    @GET("/app-act/get-pop")
    Observable<ApiResponse<BannerItem>> getActPop(@QueryMap Map<String, Object> queryMap);

    /**
     * 上报活动展示次数
     */
    @FormUrlEncoded
    @POST("/app-act/upload-count")
    Observable<ApiResponse<BaseModel>> uploadShow(@FieldMap Map<String, Object> map);


    /**
     * 每日打卡信息
     */
    @GET("/api/attendance/get-daily-attendance")
    Observable<ApiResponse<AttendanceSummary>> getDailyAttendance(@QueryMap Map<String, Object> queryMap);

    /**
     * 获取直播入口所需信息
     */
    @GET("/live/home/info")
    Observable<ApiResponse<LiveRoomInfo>> getHomeLive();

    /**
     * 获取悬浮窗
     *
     * @param queryMap
     */
    @GET("/api/recite/floating-window/v1/get-show")
    Observable<ApiResponse<FloatingWindowConfig>> getFloatWindow(@QueryMap Map<String, Object> queryMap);

    /**
     * 区间内累计计划
     *
     * @param body body
     */
    @FormUrlEncoded
    @POST("user-stat/get-interval-cumulative")
    Observable<ApiResponse<WordStatusSummary>> getIntervalCumulative(@FieldMap Map<String, String> body);

    /**
     * 区间内新词/复习词计划
     *
     * @param body body
     */
    @FormUrlEncoded
    @POST("user-stat/get-interval-stat")
    Observable<ApiResponse<WordStatusSummary>> getIntervalStat(@FieldMap Map<String, String> body);


    /**
     * 获取刷词信息
     */
    @GET("/api/recite/m/fastRemember/v1/y/freePages")
    Observable<ApiResponse<PageProgress>> getBrushWordInfo();

    /**
     * 记录刷词页
     */
    @POST("/api/recite/m/fastRemember/v1/y/recordPage")
    Observable<ApiResponse<PageProgress>> recordBrushWordInfo();


    /**
     * Runs a general search and maps the result to DictionaryResult; the query map's entries
     * become URL parameters, each value sent through its toString form.
     */
    @GET("/api/search/query/v2/do")
    Observable<ApiResponse<DictionaryResult>> searchDo(@QueryMap Map<String, Object> queryMap);

    /**
     * Looks up a single dictionary entry and deserializes it as Word, unlike the paged and
     * alphabetical word lookups further down, which return WordSimpleListResult.
     */
    @GET("/api/dictionary/dic/v1/get-word-info")
    Observable<ApiResponse<Word>> searchWord(@QueryMap Map<String, Object> queryMap);


    /**
     * 学习计划
     *
     * @param queryMap queryMap
     */
    @GET("/api/recite/plan/learn/result")
    Observable<ApiResponse<DailyPlans>> getLearningWord(@QueryMap Map<String, Object> queryMap);

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path rather than the
     * host root. The map is serialized as a JSON body, and the server answers with a Boolean.
     */
    @POST("api/recite/user-task/v2/finish")
    Observable<ApiResponse<Boolean>> uploadEndReviewChallenge(@Body Map<String, Object> body);


    /**
     * 巩固学习计划
     *
     * @param queryMap queryMap
     */
    @GET("/api/recite/review/plan/result")
    Observable<ApiResponse<DailyPlans>> getReviewWord(@QueryMap Map<String, Object> queryMap);


    /**
     * 超级母词-获取珍藏词
     */
    @GET("/api/recite/master/v1/get-list")
    Observable<ApiResponse<WordList>> getMasterList(@QueryMap Map<String, Object> queryMap);


    /**
     * 超级母词-删除珍藏词
     */
    @FormUrlEncoded
    @POST("/api/recite/master/v1/del-word")
    Observable<ApiResponse<WordListBook>> deleteMaster(@FieldMap Map<String, Object> queryMap);


    /**
     * 搜索母词
     */
    @GET("/api/dictionary/dic/v1/get-word-page")
    Observable<ApiResponse<WordSimpleListResult>> getDictionaryWordList(@QueryMap Map<String, Object> queryMap);

    /**
     * 搜索母词
     */
    @GET("/api/dictionary/dic/v1/get-alpha-order-words")
    Observable<ApiResponse<WordSimpleListResult>> getShortDictionaryWordList(@QueryMap Map<String, Object> queryMap);

    /**
     * favoriteWord
     */
    @POST("user-additional/get-star")
    Observable<ApiResponse<WordListWrapper>> getStarInfo(@QueryMap Map<String, Object> queryMap);

    /**
     * 母词珍藏
     */
    @FormUrlEncoded
    @POST("user-additional/set-star")
    Observable<ApiResponse<WordListPlanSetBase>> submitStarInfo(@FieldMap Map<String, Object> map);


    /**
     * 获取智能词根
     */
    @GET("/api/dictionary/dic/v1/get-wisdom-affix")
    Observable<ApiResponse<WordMeaningAffixes>> getSmartRootList(@QueryMap Map<String, Object> map);

    /**
     * 获取智能词根
     */
    @GET("/api/dictionary/dic/v1/wisdom-affix")
    Observable<ApiResponse<SmartRoot>> getSmartRootListNoRight(@QueryMap Map<String, Object> map);

    /**
     * 获取派生词
     */
    @GET("/api/dictionary/derivative/get-by-word")
    Observable<ApiResponse<DerivativeTree>> getDerivativeByNoRight(@QueryMap Map<String, Object> map);

    /**
     * 获取图片信息
     */
    @GET("/thumb/word-pic-all")
    Observable<ApiResponse<WordPicResponse>> getPicInfo(@QueryMap Map<String, Object> queryMap);


    /**
     * 上报图片点赞信息
     */
    @POST("/thumb/word-pic")
    Observable<ApiResponse> uploadPicLike(@QueryMap Map<String, Object> queryMap);


    /**
     * 获取学习页背景图
     */
    @GET("/api/recite/funconfig/v1/portal-bg")
    Observable<ApiResponse<WordPics>> getLearnPicInfo();

    /**
     * Takes no parameters and uses a path outside the /api prefix that most other endpoints share,
     * so the base URL decides which host answers.
     */
    @GET("/funconfig/daily-attendance-res")
    Observable<ApiResponse<ShareResource>> getLearnShareResourceList();

    /**
     * 点赞灵感
     */
    @GET("/user-additional/thumb-up-inspiration")
    Observable<ApiResponse<Inspiration>> thumbInspiration(@QueryMap Map<String, Object> queryMap);

    /**
     * 查询灵感列表
     */
    @GET("/user-additional/get-inspiration-list")
    Observable<ApiResponse<InspirationListResponse>> loadInspirationList(@QueryMap Map<String, Object> queryMap);

    /**
     * 点赞过的灵感
     */
    @GET("/user-additional/like-other-inspiration-list")
    Observable<ApiResponse<InspirationListResponse>> loadLikeInspirationList(@QueryMap Map<String, Object> queryMap);

    /**
     * 我的灵感列表
     */
    @GET("/user-additional/get-insp-list-by-user")
    Observable<ApiResponse<InspirationListResponse>> loadMyInspirationList(@QueryMap Map<String, Object> queryMap);

    /**
     * Sends the JsonObject as the raw JSON request body, so the caller builds every filter and
     * paging field itself, and reads back a NoteListPage.
     */
    @POST("/read/remark/person/list")
    Observable<ApiResponse<NoteListPage>> loadMyNoteList(@Body JsonObject body);


    /**
     * Records through a GET that the user has viewed audit results for inspirations; the query map
     * carries whatever identifies them.
     */
    @GET("/user-additional/update_viewed_audit")
    Observable<ApiResponse<BaseModel>> reportInspirationRead(@QueryMap Map<String, Object> queryMap);


    /**
     * Edits an inspiration through a GET, so every field travels in the URL query rather than a
     * body; very long text therefore lengthens the URL.
     */
    @GET("/user-additional/edit-inspiration")
    Observable<ApiResponse<BaseModel>> updateInspiration(@QueryMap Map<String, Object> queryMap);

    /**
     * 上报学习正确率
     * @param queryMap
     */
    @POST("/user-stat/upload-correct-rate")
    Observable<ApiResponse<BaseModel>> uploadCorrectRate(@QueryMap Map<String, Object> queryMap);

    /**
     * 上报每日记忆计划完成状态
     *
     * @param body body
     */
    @FormUrlEncoded
    @POST("user-stat/report-daily-plan-status")
    Observable<ApiResponse<BaseModel>> formPlanState(@FieldMap Map<String, Object> body);

    /**
     * 上报连续学习天数 返回日历列表
     */
    @FormUrlEncoded
    @POST("/api/attendance/report-daily-attendance")
    Observable<ApiResponse<AttendanceInfo>> reportDailyAttendanceAndGetCalendar(@FieldMap Map<String, Object> queryMap);


    /**
     * 上报连续学习天数
     */
    @FormUrlEncoded
    @POST("/api/attendance/old-version/report-daily-attendance")
    Observable<ApiResponse<BaseModel>> reportDailyAttendance(@FieldMap Map<String, Object> queryMap);



    /**
     * 获取图书促销列表
     */
    @GET("/api/dictionary/book-sale/all-book-sale")
    Observable<ApiResponse<ArrayList<BookBanner>>> getBookActionList();

    /**
     * 上报学习单词
     */
    @FormUrlEncoded
    @POST("/api/recite/plan/report-word")
    Observable<ApiResponse<BaseModel>> reportLearnMaster(@FieldMap Map<String, Object> map, @HeaderMap Map<String, Object> head);

    /**
     * Shares its path, form encoding and parameter shapes with reportLearnMaster, so the server
     * gets the same kind of request from both; the header map lets callers add per-request
     * headers, and a null entry makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("/api/recite/plan/report-word")
    Observable<ApiResponse<BaseModel>> reportLearnReview(@FieldMap Map<String, Object> map, @HeaderMap Map<String, Object> head);

    /**
     * 计划外标记熟词
     */
    @FormUrlEncoded
    @POST("/api/recite/plan/outside/familiar-words")
    Observable<ApiResponse<BaseModel>> outRecordFamiliar(@FieldMap Map<String, Object> map);

    /**
     * Reports a mnemonic like through query parameters on a POST with no body. The ApiResponse
     * carries no type argument, so callers get no typed payload.
     */
    @POST("/thumb/mnemonics")
    Observable<ApiResponse> uploadMnemonicLike(@QueryMap Map<String, Object> map);

    /**
     * Asks the server whether the course tab should be hidden; the answer comes back as a Boolean
     * inside ApiResponse.
     */
    @GET("/api/klass/disable-course-tab")
    Observable<ApiResponse<Boolean>> getCourseTabDisableOrNot();

    /**
     * Form-posts word-list fields to the endpoint that deletes differing words and reads the
     * outcome as a WordReportEntry.
     */
    @FormUrlEncoded
    @POST("/word-list/del-different-words")
    Observable<ApiResponse<WordReportEntry>> saveDuplicateWord(@FieldMap Map<String, Object> map);

    /**
     * Fetches mnemonic data for a word, with the query map naming it, and returns
     * WordMnemonicInfo.
     */
    @GET("/api/dictionary/dic/v1/get-mnemonics")
    Observable<ApiResponse<WordMnemonicInfo>> getMnemonics(@QueryMap Map<String, Object> queryMap);


    /**
     * 添加珍藏词
     */
    @FormUrlEncoded
    @POST("master/add-word")
    Observable<ApiResponse<BaseModel>> saveMaster(@FieldMap Map<String, Object> map);


    /**
     * 单词资源信息
     */
    @GET("/api/dictionary/dic/v1/get-word-resources")
    Observable<ApiResponse<WordDetail>> getWordResources(@QueryMap Map<String, Object> map);

    /**
     * 获取星云入口
     */
    @GET("/api/dictionary/nebula/v1/get-word-entrance")
    Observable<ApiResponse<WordEntranceInfo>> getNebulaContent(@Query("word") String word);


    /**
     * 查询自建例词
     */
    @GET("/user-word-example/list")
    Observable<ApiResponse<ExampleListResponse>> getWordExample(@QueryMap Map<String, Object> queryMap);


    /**
     * 创建自建例词
     */
    @POST("/user-word-example/add")
    Observable<ApiResponse<WordExample>> createWordExample(@Body JsonObject body);


    /**
     * 修改自建例词
     */
    @POST("/user-word-example/edit")
    Observable<ApiResponse<WordExample>> editWordExample(@Body JsonObject body);


    /**
     * 删除自建例词
     */
    @POST("/user-word-example/delete")
    Observable<ApiResponse> delWordExample(@QueryMap Map<String, Object> queryMap);


    /**
     * 赞自建例词
     */
    @POST("/user-word-example/thumb")
    Observable<ApiResponse<ThumbResult>> thumbWordExample(@QueryMap Map<String, Object> queryMap);


    /**
     * The relative path is appended to the base URL's path. The JsonObject body is sent as is, and
     * the order outcome comes back as OrderResult.
     */
    @POST("api/store/sale/common/purchase")
    Observable<ApiResponse<OrderResult>> purChase(@Body JsonObject body);


    /**
     * 会员入口信息
     */
    @GET("/api/ads/membership/v1/get-entrance-info")
    Observable<ApiResponse<EntranceInfoBean>> getHomeEntrance();


    /**
     * 获取弹窗
     */
    @GET("/api/recite/app-act/v2/get-pop")
    Observable<ApiResponse<ArrayList<AppPopupInfo>>> getPop(@QueryMap Map<String, Object> queryMap);


    /**
     * 释义卡权益广告
     */
    @GET("/api/recite/user/v1/equity/advertisement/show")
    Observable<ApiResponse<ArrayList<MemberEquity>>> getMeaningCardEquityAdInfo(@Query("equity") List<String> queryMap);

    @GET("/api/dictionary/word-book/v2/get-exclusive-resource")
    Observable<ApiResponse<WordExamInfo>> getExclusiveRes(@Query("bookId") String bookId, @Query("word") String word);

    /**
     * 复习提交
     */
    @FormUrlEncoded
    @POST("/api/recite/review/report-review")
    Observable<ApiResponse<BaseModel>> uploadReview(@FieldMap Map<String, Object> map, @HeaderMap Map<String, Object> head);

    /**
     * 删除复习词
     */
    @FormUrlEncoded
    @POST("review/delete-word")
    Observable<ApiResponse<BaseModel>> deleteReview(@FieldMap Map<String, Object> map, @HeaderMap Map<String, Object> head);

    /**
     * 上报复习模式
     */
    @FormUrlEncoded
    @POST("review/modify-ab")
    Observable<ApiResponse<BaseModel>> reportReviewMode(@FieldMap Map<String, Object> map);

    /**
     * 复习列表
     */
    @GET("/api/recite/review/v1/get-list")
    Observable<ApiResponse<ReviewRequests.ReviewWordList>> getReviewList(@QueryMap Map<String, Object> map);


    /**
     * 派生词树
     */
    @GET("/api/recite/derivative/v1/get-tree")
    Observable<ApiResponse<WordDerivativeInfo>> getDerivative(@QueryMap Map<String, Object> map);


    /**
     * 单元练习题
     */
    @GET("/api/recite/book/unit/exercise/get-exercise")
    Observable<ApiResponse<QuestionSession>> gymEvaluate(@QueryMap Map<String, Object> map);


    /**
     * 获取配音列表
     */
    @GET("/dubbing/get-file-list")
    Observable<ApiResponse<ArrayList<VideoDubbing>>> getMyDubList(@QueryMap Map<String, Object> body);

    /**
     * 配音鉴权信息
     */
    @GET("/dubbing/get-signature")
    Observable<ApiResponse<String>> getTXUploadSignature();

    /**
     * 上报配音信息
     */
    @POST("/dubbing/upload")
    Observable<ApiResponse<VideoDubbing>> uploadVideoInfo(@Body JsonObject body);


    /**
     * 删除配音
     */
    @POST("/dubbing/delete-file")
    Observable<ApiResponse<BaseModel>> deleteDub(@QueryMap Map<String, Object> body);


    /**
     * 更多例句
     */
    @GET("/api/recite/user-collects/v1/example-list")
    Observable<ApiResponse<WordContentInfo>> getMoreSentence(@Query("word") String word, @Query("tagId") int tagId, @Query("filter") boolean filter);

    /**
     * 卡片例句
     */
    @GET("/api/dictionary/dic/v1/get-tag-meaning-example")
    Observable<ApiResponse<WordContentInfo>> getWordSentences(@Query("word") String word);


    /**
     * 拉取视频
     */
    @POST("/api/dictionary/dic/v2/batch-get-example-video")
    Observable<ApiResponse<ArrayList<WordResource>>> getLearnVideoListX(@Body JsonObject body);

    /**
     * 视频学习上报开始
     */
    @POST("/video/learn/start/log")
    Observable<ApiResponse<BaseModel>> videoLearnStart(@QueryMap Map<String, Object> body);

    /**
     * 视频学习上报结束
     */
    @POST("/video/learn/end/log")
    Observable<ApiResponse<BaseModel>> videoLearnEnd(@QueryMap Map<String, Object> body);


    /**
     * 拉取历史答题数据
     */
    @POST("/api/dictionary/dic/example/v1/question")
    Observable<ApiResponse<ExampleQuestionList>> getOldExamResource(@Body JsonObject body);

    /**
     * The map becomes a JSON object body through the configured converter, unlike
     * getOldExamResource, which takes a prebuilt JsonObject.
     */
    @POST("/api/dictionary/dic/phrase/v1/question")
    Observable<ApiResponse<PhraseQuestionList>> getOldExamPhraseResource(@Body Map<String, Object> body);

    /**
     * 拉单词真题数据
     */
    @GET("/api/exam/word-card/page")
    Observable<ApiResponse<WordQuestionStats>> getRealQuestionList(@QueryMap Map<String, Object> body);

    /**
     * 获取单词短语
     */
    @GET("/api/dictionary/phrase/list-word-phrase")
    Observable<ApiResponse<WordPhrases>> getPhraseFromRemote(@QueryMap Map<String, Object> body);


    /**
     * 点赞例句
     */
    @POST("/api/recite/user-collects/v1/thumb-example")
    Observable<ApiResponse<ThumbStatus>> markUsefulSentence(@Query("word") String word, @Query("exampleId") String exampleIds, @Query("thumbsUp") int thumbsUp);

    /**
     * 批量获取例句
     */
    @POST("/api/recite/user-collects/v1/batch-get-example")
    Observable<ApiResponse<ContentList>> getSimpleCardSentence(@Body JsonObject body);

    /**
     * Loads recommended content for the current user; the query map supplies any paging or filter
     * parameters.
     */
    @GET("/content-recommend/v1/get-by-uid")
    Observable<ApiResponse<RecommendListResponse>> getRecommendList(@QueryMap Map<String, Object> queryMap);

    /**
     * Posts a JSON body built from the map and returns spelling questions, following the same body
     * style as the phrase question call.
     */
    @POST("/api/dictionary/dic/spell/v1/question")
    Observable<ApiResponse<SpellQuestionList>> getCombineSpellingInfo(@Body Map<String, Object> map);

    /**
     * Posts the map as a JSON body and reads sync settings back as a VersionCheckResponse.
     */
    @POST("/api/recite/sync/status")
    Observable<ApiResponse<VersionCheckResponse>> getSyncConfig(@Body Map<String, Object> map);

    /**
     * Needs no input and returns the list of tab items shown on the meaning card.
     */
    @GET("/funconfig/word-mean-tab-icon")
    Observable<ApiResponse<ArrayList<TabItem>>> getMeaningCardTabTagList();

    /**
     * Fetches diagnosis settings, returned as a TraceIdResponse, with no request parameters.
     */
    @GET("/api/recite/diagnosis/v1/info")
    Observable<ApiResponse<TraceIdResponse>> getDiagnosisConfig();

    @POST("/api/recite/diagnosis/v1/upload/detail")
    Observable<ApiResponse<BaseModel>> diagnosisDataUpload(@Body() JsonObject jsonObject);

    /**
     * Reads a config entry chosen by the query map and returns it as a ContentWrapper.
     */
    @GET("/api/config/config/get")
    Observable<ApiResponse<ContentWrapper>> getScorePop(@QueryMap Map<String, Object> queryMap);

    /**
     * Reports through a GET that the score popup was shown. With no leading slash, the path
     * resolves relative to the base URL's path, unlike getScorePop just above.
     */
    @GET("api/config/config/score-pop/finish")
    Observable<ApiResponse<ContentWrapper>> upLoadScoreShown(@QueryMap Map<String, Object> queryMap);

    /**
     * Passes the word as a single query parameter; a null word drops the parameter from the URL.
     */
    @GET("/dic/v2/get-collins-resources")
    Observable<ApiResponse<WordExtraInfo>> getCollinsWordMeaningAndExample(@Query("word") String word);

    /**
     * Returns the same MenuInfo list type as getWordBookListLabel but from a separate v2 path
     * under /funconfig, so the two can differ in content.
     */
    @GET("/funconfig/v2/book-list-menu1-icon")
    Observable<ApiResponse<ArrayList<MenuInfo>>> getWordBookListLabelNew();

    /**
     * Posts the caller's JsonObject as the body, presumably with paging fields, and returns one
     * ExamplePage of examples the user has created.
     */
    @POST("/user-word-example/person/list")
    Observable<ApiResponse<ExamplePage>> getExamplePersonList(@Body JsonObject jsonObject);

    /**
     * Overloads getWordSentences on the same path and adds tagId. Because tagId is a primitive int
     * it is always sent, while the one-argument version sends no tagId at all.
     */
    @GET("/api/dictionary/dic/v1/get-tag-meaning-example")
    Observable<ApiResponse<WordContentInfo>> getWordSentences(@Query("word") String word, @Query("tagId") int tagId);

    /**
     * Uses the same JsonObject body and ExamplePage result as getExamplePersonList, but lists the
     * examples the user has liked.
     */
    @POST("/api/recite/user-word-example/v1/person/thumb/list")
    Observable<ApiResponse<ExamplePage>> getExampleLikeList(@Body JsonObject jsonObject);

    /**
     * Older menu-icon source under /api/recite; both this and getWordBookListLabelNew deserialize
     * into ArrayList<MenuInfo>.
     */
    @GET("/api/recite/funconfig/book-list-menu1-icon")
    Observable<ApiResponse<ArrayList<MenuInfo>>> getWordBookListLabel();

    /**
     * Fetches the daily pushed video with no parameters, in the same TheatreVideoMnemonicInfo
     * shape as getVideoDetail.
     */
    @GET("/video/daily/push")
    Observable<ApiResponse<TheatreVideoMnemonicInfo>> getDailyVideo();

    /**
     * Returns one video's details, with the query map identifying the video.
     */
    @GET("/video/detail")
    Observable<ApiResponse<TheatreVideoMnemonicInfo>> getVideoDetail(@QueryMap Map<String, Object> queryMap);

    /**
     * Loads the main video list as VideoListInfo; paging or filter values come from the query map.
     */
    @GET("/video/new/list/learn")
    Observable<ApiResponse<VideoListInfo>> getVideoMainList(@QueryMap Map<String, Object> queryMap);

    /**
     * Returns the video the user is currently learning, in the same shape as the daily and detail
     * calls.
     */
    @GET("/video/learn/now")
    Observable<ApiResponse<TheatreVideoMnemonicInfo>> getLastLearnVideo(@QueryMap Map<String, Object> queryMap);

    /**
     * Takes a String-only query map, unlike most calls here, which accept Object values, and
     * returns today's study entrance data.
     */
    @GET("/api/recite/study-statistic/v1/daily-study-entrance")
    Observable<ApiResponse<StudyProgressResponse>> getTodayLearnInfo(@QueryMap Map<String, String> queryMap);

    /**
     * The relative path is appended to the base URL's path. The String map supplies the query
     * parameters for the cumulative statistics returned as StudyStats.
     */
    @GET("user-stat/v1/get-cumulative")
    Observable<ApiResponse<StudyStats>> getUserLearnStatistic(@QueryMap Map<String, String> queryMap);

    /**
     * 忽略任务弹窗
     */
    @FormUrlEncoded
    @POST("/api/user-points/task/v1/pop-ignore")
    Observable<ApiResponse<BaseModel>> uploadTipShow(@FieldMap Map<String, Object> map);

    /**
     * The config file of the release and of the dev environment; the system property
     * "recite.configUrl" replaces both.
     */
    String CONFIG_URL = System.getProperty("recite.configUrl", "https://oss.example/recite/config.json");
    /**
     * Interface fields are implicitly static final, so both property reads happen once, when the
     * interface is first initialized. Setting the property afterwards changes neither constant,
     * and when it is set both constants end up with the same value.
     */
    String CONFIG_URL_DEV = System.getProperty("recite.configUrl", "https://test.example/recite/config.json");

    @GET
    Observable<ApiResponse<AppConfig>> getWhiteList(@Url String url);

    /**
     * Same request shape and AppConfig result as getWhiteList; only the URL argument the caller
     * passes sets which config file is read.
     */
    @GET
    Observable<ApiResponse<AppConfig>> getWhiteListDev(@Url String url);

}
