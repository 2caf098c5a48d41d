/*
 * Builds the X-Eng-Auth header value from device, app and session data and exposes it as a map.
 * The platform constructor gathers the OS version, device model, user id, token and two
 * current-time readings. It URL-encodes each value, joins them as a query string in a fixed key
 * order, then URL-encodes the whole string. The no-arg constructor leaves X_Eng_Auth null.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.net.FileLoadUtil;
import android.os.Build;


import com.google.gson.annotations.SerializedName;
import com.torlalin.enviornment.utils.NetworkStateUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseHeader {

    @SerializedName("X-Eng-Auth")
    public String X_Eng_Auth;

    public BaseHeader(int platform) {
        String dt = String.valueOf(1);
        String osv = Build.VERSION.RELEASE; // 系统版本号
        String dv = String.valueOf(platform);
        String dk = Build.MODEL; //设备信息
        String av = String.valueOf(49);
        String u = UserSession.getInstance().getUid(); // 用户id
        String d = String.valueOf(1);
        String ts = String.valueOf(System.currentTimeMillis()); // 时间戳，毫秒
        // Read by a second clock call, so r can differ from ts by a millisecond or more.
        String r = String.valueOf(System.currentTimeMillis());
        String token = UserSession.getInstance().getToken();

        String token1 = "";
        // 每个参数单独编码，拼接后整体再编码一次
        String dt1 = FileLoadUtil.urlEncode(dt);
        String osv1 = FileLoadUtil.urlEncode(osv);
        String dv1 = FileLoadUtil.urlEncode(dv);
        String dk1 = FileLoadUtil.urlEncode(dk);
        String av1 = FileLoadUtil.urlEncode(av);
        String u1 = FileLoadUtil.urlEncode(u);
        String d1 = FileLoadUtil.urlEncode(d);
        String ts1 = FileLoadUtil.urlEncode(ts);
        String r1 = FileLoadUtil.urlEncode(r);
        String token2 = FileLoadUtil.urlEncode(token);
        String sign1 = FileLoadUtil.urlEncode(token1);

        X_Eng_Auth = "dt=" + dt1 + "&osv=" + osv1 + "&dv=" +
                dv1 +  "&dk=" + dk1 + "&av=" + av1 +
                "&u=" + u1 + "&d=" + d1 + "&ts=" +
                ts1 + "&r=" + r1 + "&token=" + token2 + "&sign=" + sign1;

        X_Eng_Auth = FileLoadUtil.urlEncode(X_Eng_Auth);
    }

    public BaseHeader() {

    }

    /**
     * collectFields is handed BaseHeader.class even when called on a subclass, unlike
     * BaseRequest.build, which uses getClass(). Each call returns a fresh HashMap.
     */
    public Map<String , Object> build() {
        Class<BaseHeader> fragmentClass = BaseHeader.class;

        HashMap<String, Object> mapParams = new HashMap<>();
        NetworkStateUtils.collectFields(this, fragmentClass, mapParams);

        return mapParams;
    }
}
