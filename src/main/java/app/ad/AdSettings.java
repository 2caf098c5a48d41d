/*
 * Gives the app context's screen width, which AdManager.pickMedia divides the screen height by.
 */
package app.ad;

import com.torlalin.enviornment.utils.ScreenUtils;

import app.config.env.EnvironmentManager;

/**
 * 获取屏幕宽度, 用于计算广告素材的宽高比
 */
public final class AdSettings {

    public static int getDisplayMode() {
        return ScreenUtils.getScreenWidth(EnvironmentManager.getInstance().getContext());
    }
}
