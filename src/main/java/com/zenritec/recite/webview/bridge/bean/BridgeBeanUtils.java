/*
 * Builds a GameUserInfo from the current UserSession and fixed values, passing each value through
 * FileLoadUtil.urlEncode before storing it, except uid, which is stored as the raw session value.
 */
package com.zenritec.recite.webview.bridge.bean;

import com.zenritec.recite.net.FileLoadUtil;
import android.os.Build;

import com.zenritec.recite.utils.UserSession;

public class BridgeBeanUtils {

    public static GameUserInfo getGameUserInfo() {
        // String.valueOf of a null token or uid yields the text null, which is then encoded like
        // any other value.
        String dt = FileLoadUtil.urlEncode(String.valueOf(1));
        FileLoadUtil.urlEncode(Build.VERSION.RELEASE);
        FileLoadUtil.urlEncode(Build.MODEL);
        String av = FileLoadUtil.urlEncode(String.valueOf(49));
        String u = FileLoadUtil.urlEncode(String.valueOf(UserSession.getInstance().getUid()));
        String d = FileLoadUtil.urlEncode(String.valueOf(1));
        // ts and r each take their own clock reading, so they can differ by a millisecond or more.
        String ts = FileLoadUtil.urlEncode(String.valueOf(System.currentTimeMillis()));
        String r = FileLoadUtil.urlEncode(String.valueOf(System.currentTimeMillis()));
        String token = FileLoadUtil.urlEncode(String.valueOf(UserSession.getInstance().getToken()));
        String sign = FileLoadUtil.urlEncode("");
        GameUserInfo gameUserInfo = new GameUserInfo();
        gameUserInfo.setAv(av);
        gameUserInfo.setD(d);
        gameUserInfo.setDt(dt);
        gameUserInfo.setR(r);
        gameUserInfo.setSign(sign);
        gameUserInfo.setToken(token);
        // uid gets the unencoded session value, while u holds the URL-encoded form of the same
        // uid.
        gameUserInfo.setUid(UserSession.getInstance().getUid());
        gameUserInfo.setTs(ts);
        gameUserInfo.setU(u);
        return gameUserInfo;
    }
}
