package com.zenritec.recite.webview.bridge.bean;

import android.os.Build;

import core.common.util.security.ActivityLauncher;
import core.user.account.info.UserManager;

public class BridgeBeanUtils {

    /**
     * Every value except uid goes through ActivityLauncher.encrypt before it is set. The clock is
     * read separately for ts and r, so the two can differ.
     */
    public static GameUserInfo getGameUserInfo() {
        String dt = ActivityLauncher.encrypt(String.valueOf(1));
        ActivityLauncher.encrypt(Build.VERSION.RELEASE);
        ActivityLauncher.encrypt(Build.MODEL);
        String av = ActivityLauncher.encrypt(String.valueOf(49));
        String u = ActivityLauncher.encrypt(String.valueOf(UserManager.Holder.INSTANCE.getUid()));
        String d = ActivityLauncher.encrypt(String.valueOf(1));
        String ts = ActivityLauncher.encrypt(String.valueOf(System.currentTimeMillis()));
        String r = ActivityLauncher.encrypt(String.valueOf(System.currentTimeMillis()));
        String token = ActivityLauncher.encrypt(String.valueOf(UserManager.Holder.INSTANCE.getToken()));
        String sign = ActivityLauncher.encrypt("");
        GameUserInfo gameUserInfo = new GameUserInfo();
        gameUserInfo.setAv(av);
        gameUserInfo.setD(d);
        gameUserInfo.setDt(dt);
        gameUserInfo.setR(r);
        gameUserInfo.setSign(sign);
        gameUserInfo.setToken(token);
        // uid keeps the plain value from getUid, while u holds the encrypted form of that value.
        gameUserInfo.setUid(UserManager.Holder.INSTANCE.getUid());
        gameUserInfo.setTs(ts);
        gameUserInfo.setU(u);
        return gameUserInfo;
    }
}
