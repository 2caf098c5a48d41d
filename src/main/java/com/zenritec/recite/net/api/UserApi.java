/*
 * Declares the user-facing HTTP endpoints as Retrofit service methods, each returning an RxJava
 * Observable of the server's ApiResponse envelope. The endpoints cover login and tokens, profile
 * data, study statistics and check-in calendars, messages and activity feeds, orders, redeem codes
 * and membership rights. Retrofit turns each annotated method into one request: @FieldMap and
 * @Field values become a form-encoded body, @QueryMap and @Query values become URL query
 * parameters, @Body objects are serialized by the converter, and @HeaderMap entries are added as
 * headers for that call only. The interface holds no state, so its methods can be called in any
 * order.
 */
package com.zenritec.recite.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import app.home.feed.CountedItem;

import app.learn.model.AttendanceInfo;
import app.learn.model.CardPriceInfo;
import learn.CheckStateInfo;
import app.learn.model.DailyPlanResponse;
import app.learn.model.PayInfo;
import app.learn.model.RankingInfo;
import app.learn.model.StudyStatistics;
import app.learn.model.UserLearnInfo;
import app.learn.model.WordListResponse;

import app.membership.OrderPageResponse;

import app.message.ActivityListBean;
import app.message.AppSwitchConfig;
import app.message.NotifySettingBean;
import app.message.UserMessageListBean;

import app.recite.model.AppVersionInfo;
import app.recite.model.ContentCounts;
import app.recite.model.ContinuousDayInfo;
import app.recite.model.CreditExchangeItem;
import app.recite.model.OrderInfo;
import app.recite.model.RedeemCodeRecord;
import app.recite.model.TextPayload;
import app.recite.model.TxtResponse;
import app.recite.model.UserInfo;
import app.recite.model.UserLikeInfo;
import app.recite.model.UserProfile;
import app.recite.model.UserRightInfo;
import app.recite.model.ViewHistoryResponse;
import app.recite.model.WechatSubscribeState;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations; Observable return types
 * need an RxJava call adapter on the Retrofit instance, and with the standard adapter nothing is
 * sent until subscription, each subscription issuing its own call. Paths starting with a slash
 * resolve from the host root and drop any path in the base URL, while paths without one, such as
 * "login" or "user-stat/get-calender", are appended under the base URL's path. A List parameter
 * repeats its name per element: getPreCheck with two dates sends dateList=first&dateList=second in
 * the query, and getSupplementPayInfo sends the same pairs as form fields.
 */
public interface UserApi {
    /**
     * wm 方式登录
     *
     * @param map 登录参数
     */
    @FormUrlEncoded
    @POST("/api/recite/user/wm-login")
    Observable<ApiResponse<UserInfo>> wmLogin(@FieldMap Map<String, Object> map);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login")
    Observable<ApiResponse<UserInfo>> login(@FieldMap Map<String, Object> map, @HeaderMap Map<String, Object> headerMap);

    /**
     * 取得用户个人信息
     */
    @GET("/api/recite/user/info")
    Observable<ApiResponse<UserInfo>> getUserInfo();


    /**
     * 地推链接获取
     */
    @GET("/api/user/m/app/spread/v1/n/record")
    Observable<ApiResponse<BaseModel>> spreadRecord(@HeaderMap Map<String, Object> headerMap);


    /**
     * 修改用户信息
     *
     * @param map 用户信息
     */
    @FormUrlEncoded
    @POST("user/edit")
    Observable<ApiResponse<BaseModel>> formUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user-additional/save-feedback")
    Observable<ApiResponse<BaseModel>> formUserFeedback(@FieldMap Map<String, Object> map);


    @Deprecated
    @FormUrlEncoded
    @POST("/api/recite/user-stat/upload-duration")
    Observable<ApiResponse<BaseModel>> formLearnDurations(@FieldMap Map<String, Object> map);

    /**
     * 新接口使用json方式提交数据
     */
    @POST("/api/recite/user-stat/v1/upload-duration")
    Observable<ApiResponse<BaseModel>> formLearnDurationNew(@Body Map<String, Object> map);

    /**
     * 统计今日单词计划里己完成的已学单词word_id列表
     */
    @FormUrlEncoded
    @POST("user-stat/get-word-detail")
    Observable<ApiResponse<WordListResponse>> requestPlanDetail(@FieldMap Map<String, Object> param);

    /**
     * 计划日历里的每日学习完成情况
     */
    @FormUrlEncoded
    @POST("user-stat/get-calender")
    Observable<ApiResponse<DailyPlanResponse>> requestMonthPlanStatus(@FieldMap Map<String, Object> param);

    /**
     * 取得用户的个人主页数据
     */
    @POST("/user-stat/get-personal-count")
    Observable<ApiResponse<ContentCounts>> getHomeInfo();

    /**
     * 用户打卡详情
     */
    @Deprecated
    @GET("/study-statistic/calendar-supplement-continuous")
    Observable<ApiResponse<ContinuousDayInfo>> getCheckInfo(@QueryMap Map<String, Object> param);

    /*
     * 成员权益
     */
    @GET("/api/equity/userequity/v1/get-user-equity")
    Observable<ApiResponse<UserRightInfo>> getUserMemberRight();

    /*
     * 查询订单是否到账
     */
    @GET("/api/equity/user/equity/history/order/single")
    Observable<ApiResponse<Boolean>> checkOrderFinish(@Query("orderNo") String equityId);

    /*
     * 查询兑换码
     */
    @GET("/api/store/redeem-code/v1/get-by-redeem")
    Observable<ApiResponse<RedeemCodeRecord>> checkRedeem(@HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> param);


    /**
     * 查询某天的学习数据
     */
    @GET("/study-statistic/daily-study-cumulative")
    Observable<ApiResponse<StudyStatistics>> getDayLearnData(@QueryMap Map<String, Object> param);


    /**
     * 今日分享内容
     */
    @GET("/study-statistic/daily-study-share")
    Observable<ApiResponse<UserLearnInfo>> getTodayShareData(@QueryMap Map<String, Object> param);

    /**
     * 月份统计数据
     */
    @GET("/api/attendance/calender-attendance/duration")
    Observable<ApiResponse<AttendanceInfo>> getMonthLearnDataNew(@QueryMap Map<String, Object> param);


    /**
     * 月份每日任务完成情况
     */
    @GET("/study-statistic/calendar-supplement-continuous")
    Observable<ApiResponse<CheckStateInfo>> queryCheckState(@QueryMap Map<String, Object> param);


    /*游客登陆*/
    @FormUrlEncoded
    @POST("/api/user/anonymous/v1/login")
    Observable<ApiResponse<UserInfo>> anonymousLogin(@FieldMap Map<String, Object> param);


    /**
     * 取得Web端需要的登陆凭证
     */
    @GET("/user/webticket")
    Observable<ApiResponse> getWebTicket();

    /**
     * 注销用户
     */
    @POST("/api/recite/user/logout")
    Observable<ApiResponse<BaseModel>> logout();

    /**
     * token刷新
     */
    @FormUrlEncoded
    @POST("/api/recite/token/refresh")
    Observable<ApiResponse<UserInfo>> refreshToken(@FieldMap Map<String, Object> param);

    /*检查更新*/
    @GET("/user/privacy")
    Observable<ApiResponse<AppVersionInfo>> checkUpdatePrivacy();

    /**
     * 取得登陆页的图片地址
     **/
    @GET("/startup/get-login")
    Observable<ApiResponse<TxtResponse>> getLoginDescription();

    /*注销账号*/
    @FormUrlEncoded
    @POST("/user/cancel")
    Observable<ApiResponse> cancelAccount(@FieldMap Map<String, Object> param);

    /**
     * 取得渠道来源信息
     */
    @FormUrlEncoded
    @POST("/pro/check-ticket")
    Observable<ApiResponse<TextPayload>> getChannelInfo(@FieldMap Map<String, Object> param);


    /*
     *检查绑定手机号需要的ticket
     **/
    @GET("/api/user/user-helper/v1/get-user-ticket")
    Observable<ApiResponse> getBindPhoneTicket();

    /**
     * 主页底部悬浮按钮隐藏情况
     */
    @GET("/funconfig/forum-entrance")
    Observable<ApiResponse<AppSwitchConfig>> getFunctionConfig();

    /**
     * 上报推送token
     *
     * @param param json参数
     */
    @POST("/api/message/message/push/umeng/token/report")
    Observable<ApiResponse<BaseModel>> reportDeviceToken(@Body JsonObject param);

    /*
     * 投诉
     **/
    @FormUrlEncoded
    @POST("insp/v1/accusation")
    Observable<ApiResponse<BaseModel>> complain(@FieldMap Map<String, Object> param);

    /**
     * 信息统计 - 点赞数据统计
     */
    @GET("/user_msg/msg_no_view_cnt")
    Observable<ApiResponse<Integer>> getNewMsgCount(@Query("templateTypes") String types, @Query("curPlanBookId") String curPlanBookId);

    /**
     * 信息统计 -  私信未读数统计
     */
    @GET("/user_msg/no-view-cnt-all")
    Observable<ApiResponse<CountedItem>> getAllMsgDynamicCount(@Query("templateTypes") String types, @Query("curPlanBookId") String curPlanBookId);

    /**
     * 聊一聊 -  全部已读
     */
    @POST("/user_msg/all-read")
    Observable<ApiResponse> allMsgDynamicRead();

    /**
     * 消息中心
     */
    @GET("/user_msg/get_user_msg_list")
    Observable<ApiResponse<UserMessageListBean>> getMessageCenterList(@QueryMap Map<String, Object> param);

    /**
     * 上报消息中心 点赞数据已读日志
     */
    @FormUrlEncoded
    @POST("/user_msg/update_user_msg_view")
    Observable<ApiResponse<BaseModel>> uploadViewStatus(@FieldMap Map<String, Object> param);


    /*
     * 获取微信绑定状态
     * */
    @GET("/api/message/message/timer/user/subscribe")
    Observable<ApiResponse<WechatSubscribeState>> getUserBindWXAndSmallProgram(@Query("appId") String type, @Query("type") String wechatLoginSource);



    /**
     * 唯一性校验
     */
    @FormUrlEncoded
    @POST("user-additional/check-unique")
    Observable<ApiResponse<BaseModel>> checkUnique(@FieldMap Map<String, Object> param);


    /*
     * 举报帖子
     * */
    @FormUrlEncoded
    @POST("user-additional/check-unique")
    Observable<ApiResponse<BaseModel>> postUserReport(@FieldMap Map<String, Object> param);

    /**
     *  订单状态
     */
    @GET("/api/store/sale/common/order/query")
    Observable<ApiResponse<OrderInfo>> orderState(@Query("businessOrderId") String businessOrderId);

    /*
     *我的订单列表
     * */
    @GET("api/store/sale/user/order/list/query")
    Observable<ApiResponse<OrderPageResponse>> getMyOrderList(@QueryMap Map<String, Object> param);

    /**
     * 新用户动态（点赞等）数量
     */
    @GET("/activity-msg/unread")
    Observable<ApiResponse<CountedItem>> getNewUserDynamicCount();


    /**
     * 所有动态（点赞，评论等）消息：包括顶部通知、关注，评论等
     */
    @GET("/activity-msg/list")
    Observable<ApiResponse<ActivityListBean>> getUserDynamicList(@QueryMap Map<String, Object> param);

    /**
     * 聊一聊动态 -  批量已读
     */
    @POST("/activity-msg/all-read")
    Observable<ApiResponse> allDynamicRead();

    /**
     * 聊一聊 动态单个已读
     */
    @FormUrlEncoded
    @POST("/activity-msg/read")
    Observable<ApiResponse<BaseModel>> uploadDynamicRead(@FieldMap Map<String, Object> param);

    /**
     * 取主页头部未读通知
     */
    @GET("/user-stat/notify-user-view")
    Observable<ApiResponse<NotifySettingBean>> getMainHeadNotify(@QueryMap Map<String, Object> param);

    /**
     * 在线人数，今日学习人数
     */
    @GET("teep/get-history")
    Observable<ApiResponse<ViewHistoryResponse>> getTeepHistory(@QueryMap Map<String, Object> param);

    /*
     * 获取补卡规则
     * */
    @GET("/supplement-attendance/supplementCard/info")
    Observable<ApiResponse<CreditExchangeItem>> getRecheckRule();

    /*实时查询补卡价格*/
    @GET("/api/attendance/supplement/pre-check")
    Observable<ApiResponse<CardPriceInfo>> getPreCheck(@Query("dateList") List<String> list);

    /*月补卡*/
    @FormUrlEncoded
    @POST("/api/attendance/supplement/checkout")
    Observable<ApiResponse<PayInfo>> getSupplementPayInfo(@Field("dateList") List<String> list);


    /* 名片点赞
     */
    @FormUrlEncoded
    @POST("/user-card/thumb")
    Observable<ApiResponse<UserLikeInfo>> appraiseUserCard(@FieldMap Map<String, Object> param);

    /* 今日排行榜
     */
    @FormUrlEncoded
    @POST("/user-stat/today-rank-show")
    Observable<ApiResponse<RankingInfo>> getTodayRankList(@FieldMap Map<String, Object> param);

    /* 获取名片数据
     */
    @GET("/user-card/get")
    Observable<ApiResponse<UserProfile>> getUserCardInfo(@QueryMap Map<String, Object> param);

}
