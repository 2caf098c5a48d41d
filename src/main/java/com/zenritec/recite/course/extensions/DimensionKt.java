/*
 * Converts dimension resources and dp or sp values to pixels, using EnvironmentManager's shared
 * context and DensityUtils.
 */
package com.zenritec.recite.course.extensions;

import android.util.TypedValue;

import app.config.env.EnvironmentManager;
import app.util2.MathUtils;
import com.torlalin.enviornment.utils.DensityUtils;

/**
 * 尺寸的Kotlin扩展方法
 */
public final class DimensionKt {

    /**
     * 获取尺寸的转化像素值
     */
    public static int getDimensionPixels(int demcritionId) {
        // getDimension returns a float that is already in pixels, and MathUtils.roundToInt rounds
        // it. dpToPxInt truncates instead.
        return MathUtils.roundToInt(EnvironmentManager.getInstance().getContext().getResources().getDimension(demcritionId));
    }

    /**
     * 单位换算 (the functions of DimensionKt.kt, one class under one name)
     */
    public static int dpToPxInt(float value) {
        // The int cast truncates toward zero, so a result of 10.7 becomes 10.
        return (int) DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value);
    }

    public static float dpToPx(float value) {
        return DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value);
    }

    public static float spToPx(float value) {
        return DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP, value);
    }
}
