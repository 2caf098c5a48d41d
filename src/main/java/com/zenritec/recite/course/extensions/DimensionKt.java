package com.zenritec.recite.course.extensions;

import app.config.env.EnvironmentManager;
import app.util2.MathUtils;

/**
 * 尺寸的Kotlin扩展方法
 */
public final class DimensionKt {

    /**
     * 获取尺寸的转化像素值
     */
    public static int getDimensionPixels(int demcritionId) {
        return MathUtils.roundToInt(EnvironmentManager.getInstance().getContext().getResources().getDimension(demcritionId));
    }
}
