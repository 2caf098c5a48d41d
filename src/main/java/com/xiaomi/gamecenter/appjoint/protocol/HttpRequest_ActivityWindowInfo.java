/*
 * Fetches activity-window data from the store SDK endpoint and maps the first element of the
 * response's data array into an ActivityWindowInfo. getWindowInfo passes the stored app entry to
 * requestWindowInfo. That method adds parameters to the inherited list, sends a blocking GET
 * through HttpUtils, reports the response code, then parses the body. Failure paths return null
 * rather than throwing, so callers must handle a null result.
 */
package com.xiaomi.gamecenter.appjoint.protocol;

import android.content.Context;

import cn.com.wali.basetool.io.HttpUtils;
import cn.com.wali.basetool.io.QHttpRequest;
import cn.com.wali.basetool.io.QHttpResponse;

import com.xiaomi.gamecenter.appjoint.GeneralStatInfo;
import com.xiaomi.gamecenter.appjoint.bean.ActivityWindowInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiAppEntry;
import com.xiaomi.gamecenter.appjoint.log.Logger;
import com.xiaomi.gamecenter.appjoint.pay.SDKConfig;
import com.xiaomi.gamecenter.appjoint.utils.CommonUtils2;
import com.xiaomi.gamecenter.appjoint.utils.UrlParamUtils;
import com.xiaomi.gamecenter.appjoint.utils.OneTrackReporter;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpRequest_ActivityWindowInfo extends CommonHttpRequst {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chosen once at class load from SDKConfig.isDebugServer, so changing that flag afterwards
     * does not switch the endpoint.
     */
    private static final String windowUrl = SDKConfig.isDebugServer
            ? "http://203.0.113.15:9096/storesdk/activity/window"
            : "https://api.appstore.example/storesdk/activity/window";
    private MiAppEntry appEntry;
    private Context context;

    public HttpRequest_ActivityWindowInfo(Context ctx, MiAppEntry appEntry) {
        super();
        // Only the application context is kept, so the request does not hold the caller's
        // Activity. A null ctx leaves the field null, and that null is passed to
        // HttpUtils.execute.
        if (ctx != null) {
            this.context = ctx.getApplicationContext();
        }
        this.appEntry = appEntry;
    }

    public final ActivityWindowInfo getWindowInfo() {
        // Robust hot-patch hook
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 866, new Class[0],
                ActivityWindowInfo.class);
        if (result.isSupported) {
            return (ActivityWindowInfo) result.result;
        }
        return requestWindowInfo(this.appEntry);
    }

    private ActivityWindowInfo requestWindowInfo(MiAppEntry appEntry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appEntry}, this, changeQuickRedirect, false, 867,
                new Class[]{MiAppEntry.class}, ActivityWindowInfo.class);
        if (result.isSupported) {
            return (ActivityWindowInfo) result.result;
        }
        StringBuilder mSb = new StringBuilder();
        if (appEntry != null) {
            addParam("appId", appEntry.getNewAppId());
        }

        try {
            // If URL encoding of the user agent throws, channel and isTest are never added because
            // they follow it in this block.
            addParam("fuid", String.valueOf(GeneralStatInfo.getFuid()));
            addParam("uaType", URLEncoder.encode(CommonUtils2.userAgent, "UTF-8"));
            addParam("channel", "1");
            addParam("isTest", SDKConfig.isTestMode ? "1" : "0");
        } catch (UnsupportedEncodingException e_1) {
            e_1.printStackTrace();
        }

        // Parameters accumulate on this instance, so a second call refreshes the same entries
        // instead of appending duplicates.
        String params = UrlParamUtils.toQueryString(paramEntries);
        mSb.append(params);
        String url = windowUrl + "?" + params;
        Logger.info("drariro request:(>>>>>" + url + ")\n" + mSb.toString());
        QHttpRequest request = QHttpRequest.create(url, QHttpRequest.RequestMethod.GET, null, null);
        request.prepare();
        QHttpResponse response = null;
        try {
            response = HttpUtils.execute(context, request);
        } catch (Exception e) {
            e.printStackTrace();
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
            // optInt yields 0 when code is missing or not numeric, which fails both 200 checks and
            // ends in null.
            int code = object.optInt("code");
            // This is an inline patch point for the reporting step. When a patch handles it,
            // neither the result report nor the property reset runs, but parsing continues.
            if (!PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 868, new Class[]{int.class},
                    void.class).isSupported) {
                OneTrackReporter.reportActionResult("dialogize", "request_back", code == 200, String.valueOf(code));
                if (code != 200) {
                    OneTrackReporter.clearCommonProperties();
                }
            }
            if (code == 200) {
                JSONArray datas = object.optJSONArray("data");
                if (datas != null && datas.length() > 0) {
                    // Only the first entry of data is used. Gson fills ActivityWindowInfo from the
                    // keys of that one object.
                    JSONObject o = datas.getJSONObject(0);
                    return new Gson().fromJson(o.toString(), ActivityWindowInfo.class);
                }
            }
        } catch (Exception e_2) {
            e_2.printStackTrace();
        }
        return null;
    }
}
