/*
 * Requests the login coupon activity for the current game and builds an ActivityCouponInfo from
 * the first activity in the response, with at most one prize attached. getCouponInfo forwards the
 * stored app entry to requestCouponInfo, which puts the app id, account uid and session when
 * signed in, device values and channel into the inherited parameter list. It then sends a blocking
 * GET and reads the JSON fields by hand. A network error, null response, non-200 code, empty data
 * array or parse exception each yields null.
 */
package com.xiaomi.gamecenter.appjoint.protocol;

import android.content.Context;

import cn.com.wali.basetool.io.HttpUtils;
import cn.com.wali.basetool.io.QHttpRequest;
import cn.com.wali.basetool.io.QHttpResponse;

import com.xiaomi.gamecenter.appjoint.GeneralStatInfo;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.bean.ActivityCouponInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiAppEntry;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;
import com.xiaomi.gamecenter.appjoint.log.Logger;
import com.xiaomi.gamecenter.appjoint.pay.SDKConfig;
import com.xiaomi.gamecenter.appjoint.utils.CommonUtils2;
import com.xiaomi.gamecenter.appjoint.utils.UrlParamUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpRequest_LoginCouponInfo extends CommonHttpRequst {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at class load from SDKConfig.isDebugServer.
     */
    private static final String couponUrl = SDKConfig.isDebugServer
            ? "http://203.0.113.15:9096/storesdk/activity/anon/info" :
            "https://api.appstore.example/storesdk/activity/anon/info";
    private MiAppEntry appEntry;
    private Context context;

    public HttpRequest_LoginCouponInfo(Context ctx, MiAppEntry appEntry) {
        super();
        // Only the application context is kept. A null ctx leaves context null, and that null then
        // reaches both getChannelId and HttpUtils.execute.
        if (ctx != null) {
            this.context = ctx.getApplicationContext();
        }
        this.appEntry = appEntry;
    }

    public final ActivityCouponInfo getCouponInfo() {
        // Robust hot-patch hook
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 869, new Class[0],
                ActivityCouponInfo.class);
        if (result.isSupported) {
            return (ActivityCouponInfo) result.result;
        }
        return requestCouponInfo(this.appEntry);
    }

    private ActivityCouponInfo requestCouponInfo(MiAppEntry appEntry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appEntry}, this, changeQuickRedirect, false, 870,
                new Class[]{MiAppEntry.class}, ActivityCouponInfo.class);
        if (result.isSupported) {
            return (ActivityCouponInfo) result.result;
        }
        if (appEntry != null) {
            addParam("appid", appEntry.getNewAppId());
        }
        // Account parameters are added only when both the app info and its account exist, so a
        // request without a signed-in account omits openId and session.
        MiAppInfo account = MiCommplatform.getInstance().getMiAppInfo();
        if (null != account && account.getAccount() != null) {
            addParam("openId", account.getAccount().getUid());
            addParam("session", account.getAccount().getSessionId());
        }
        try {
            // A failure while encoding the user agent skips the cid parameter, since cid is added
            // after ua in the same try block.
            addParam("uid", String.valueOf(GeneralStatInfo.getFuid()));
            addParam("bid", "702");
            addParam("from", "702");
            addParam("ua", URLEncoder.encode(CommonUtils2.userAgent, "UTF-8"));
            addParam("cid", CommonUtils2.getChannelId(context));
        } catch (UnsupportedEncodingException e1) {
            Logger.debug(Logger.getStackTrace(e1));
        }

        // Because parameters live on the instance, calling getCouponInfo again updates the
        // existing entries rather than duplicating them.
        String params = UrlParamUtils.toQueryString(paramEntries);
        String url = couponUrl + "?" + params;
        // The query carries the session id, so only the endpoint is logged
        Logger.debug("drariro request:(>>>>>" + couponUrl + ")\n");
        QHttpRequest request = QHttpRequest.create(url, QHttpRequest.RequestMethod.GET, null, null);
        request.prepare();
        QHttpResponse response = null;
        try {
            response = HttpUtils.execute(context, request);
        } catch (Exception e) {
            Logger.debug(Logger.getStackTrace(e));
            return null;
        }

        if (response == null) {
            return null;
        }
        String responseStr = null;
        try {
            responseStr = new String(response.getBody());
            JSONObject object = new JSONObject(responseStr);
            Logger.debug("drariro response :(" + object.toString());
            // A missing code reads as 0 and is treated like any other non-200 code.
            int code = object.optInt("code");
            if (code == 200) {
                JSONArray datas = object.optJSONArray("data");
                if (datas != null && datas.length() > 0) {
                    JSONObject o = datas.getJSONObject(0);
                    // optLong, optInt and optString fall back to 0 or an empty string for absent
                    // keys, so a sparse activity object still produces a coupon info with default
                    // fields.
                    long activity_id = o.optLong("id");
                    int activity_type = o.optInt("type");
                    String activity_name = o.optString("name");
                    long activity_start_time = o.optLong("begin_time");
                    long activity_end_time = o.optLong("end_time");
                    String activity_rule = o.optString("rule");
                    // The argument order differs from the parse order: name, end time, start time,
                    // rule, id, type. Keep it matched to the ActivityCouponInfo constructor when
                    // editing.
                    ActivityCouponInfo activityCouponInfo = new ActivityCouponInfo(activity_name,
                            activity_end_time, activity_start_time, activity_rule, activity_id,
                            activity_type);
                    JSONArray prizeInfoArray = o.optJSONArray("prizes_info");
                    // Only the first prize is read. Without a non-empty prizes_info array, the
                    // coupon info is returned with no prize set.
                    if (prizeInfoArray != null && prizeInfoArray.length() > 0) {
                        JSONObject prizeObject = prizeInfoArray.getJSONObject(0);
                        int prize_type = prizeObject.optInt("prize_type");
                        String prize_name = prizeObject.optString("prize_name");
                        int prize_value = prizeObject.optInt("prize_value");
                        String prize_pic = prizeObject.optString("prize_pic");
                        String prize_content = prizeObject.optString("prize_content");
                        ActivityCouponInfo.PrizeInfo prizeInfo =
                                new ActivityCouponInfo.PrizeInfo(prize_type, prize_name,
                                        prize_value, prize_pic, prize_content);
                        activityCouponInfo.setPrizeInfo(prizeInfo);
                    }
                    return activityCouponInfo;
                }
            }
        } catch (Exception e_2) {
            Logger.debug(Logger.getStackTrace(e_2));
        }
        return null;
    }
}
