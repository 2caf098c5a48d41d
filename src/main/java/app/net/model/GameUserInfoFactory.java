/*
 * Builds a fresh GameUserInfo on each call from the device build, the current user session and the
 * clock. Every value except uid is passed through SignUtil.encode before it is stored.
 */
package app.net.model;

import android.os.Build;

import app.api.SignUtil;
import com.zenritec.recite.utils.UserSession;

/**
 * 构建通用的游戏参数
 */
public class GameUserInfoFactory {

    /**
     * Calls UserSession.getInstance() three times, so the uuid and sig come from whichever session
     * is current at call time. A null uuid becomes the text "null" through String.valueOf before
     * it is encoded for u, while uid would stay null.
     */
    public static GameUserInfo getGameUserInfo(){
        String platform = SignUtil.encode(String.valueOf(1));
        String release = SignUtil.encode(Build.VERSION.RELEASE);
        String model = SignUtil.encode(Build.MODEL);
        String version = SignUtil.encode(String.valueOf(295));
        String userCode = SignUtil.encode(String.valueOf(UserSession.getInstance().getUuid()));
        String app_os = SignUtil.encode(String.valueOf(1));
        String timestamp = SignUtil.encode(String.valueOf(System.currentTimeMillis()));
        // The nonce and the timestamp come from two separate clock reads, so they can match or can
        // differ by the time between the two calls.
        String nonce = SignUtil.encode(String.valueOf(System.currentTimeMillis()));
        String token = SignUtil.encode(String.valueOf(UserSession.getInstance().getSig()));
        String sign = SignUtil.encode("");
        String versionName = SignUtil.encode("3.24.1");
        GameUserInfo gameUserInfo = new GameUserInfo();
        gameUserInfo.setAv(version);
        gameUserInfo.setD(app_os);
        gameUserInfo.setDt(platform);
        gameUserInfo.setR(nonce);
        gameUserInfo.setSign(sign);
        gameUserInfo.setToken(token);
        gameUserInfo.setUid(UserSession.getInstance().getUuid());
        gameUserInfo.setTs(timestamp);
        gameUserInfo.setU(userCode);
        gameUserInfo.setAvn(versionName);
        gameUserInfo.setDk(model);
        gameUserInfo.setOsv(release);
        return gameUserInfo;
    }
}
