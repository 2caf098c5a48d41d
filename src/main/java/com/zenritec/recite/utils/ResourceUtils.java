/*
 * Reads colors, drawables, strings and dimensions through the context that LearnApp.getContext()
 * returns, so callers need no context of their own. getDimension2 instead hands the id to
 * ResourceUtils2 for its width-scaled value.
 */
package com.zenritec.recite.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.LearnApp;

/**
 * 读取应用资源：颜色、图片、文字、尺寸
 */
public class ResourceUtils {

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(LearnApp.getContext(), resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(LearnApp.getContext(), resId);
    }

    public static String getString(@StringRes int resId) {
        return LearnApp.getContext().getString(resId);
    }

    /**
     * 带格式参数的文字，没有参数时与 getString 相同
     */
    public static String getString2(@StringRes int resId, Object... formatArgs) {
        // With no args the string comes back raw, so a literal %% stays as written. With args the
        // string is formatted, and %% turns into %.
        return formatArgs.length == 0 ? getString(resId) : LearnApp.getContext().getString(resId, formatArgs);
    }

    public static float getDimension(@DimenRes int resId) {
        // Resources.getDimension already converts dp or sp into pixels and keeps the fraction,
        // unlike the width-scaled getDimension2.
        return LearnApp.getContext().getResources().getDimension(resId);
    }

    /**
     * 按屏幕宽度缩放后的尺寸（见 ResourceUtils2.getDimenFloat）
     */
    public static float getDimension2(@DimenRes int resId) {
        return ResourceUtils2.getDimenFloat(resId);
    }
}
