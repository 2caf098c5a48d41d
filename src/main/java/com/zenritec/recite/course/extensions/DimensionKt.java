package com.zenritec.recite.course.extensions;

import app.config.env.EnvironmentManager;
import math.support.MathUtil;

/**
 * 尺寸的Kotlin扩展方法
 */
public final class DimensionKt {

    /**
     * 获取尺寸的转化像素值
     */
    public static int getDimensionPixels(int demcritionId) {
        return MathUtil.roundToInt(EnvironmentManager.getInstance().getContext().getResources().getDimension(demcritionId));
    }
}
