/*
 * Decides whether the device counts as a tablet by passing EnvironmentManager's shared context to
 * ScreenUtils.isPad.
 */
package com.zenritec.recite.course.extensions;

import com.torlalin.enviornment.utils.ScreenUtils;

import app.config.env.EnvironmentManager;

/**
 * 对Context的判断定用
 */
public final class ContextCheckKt {

    /**
     * 判断是否是平板
     */
    public static boolean isTablet() {
        return ScreenUtils.isPad(EnvironmentManager.getInstance().getContext());
    }
}
