/*
 * Gives Java callers static access to layout sizes and screen checks. Most methods forward
 * unchanged to the ResourceUtils2 functions, whose adaptation decides the result.
 * getDimensionPixelSize and getDimension instead read the resource directly from
 * LearnApp.getInstance() resources, with no adaptation. No state is kept, so the calls need no
 * order.
 */
package com.zenritec.recite.utils;

import androidx.annotation.DimenRes;

import com.zenritec.recite.LearnApp;

/**
 * Pad / phone layout adaptation, for callers that name it as a class. The adaptive sizes are the
 * top-level functions of ResourceUtils2.kt; the getDimension* forms read the plain resource value.
 */
public final class ScreenUtil {

    /**
     * There are only static methods, and no instance is ever made.
     */
    private ScreenUtil() {
    }

    public static int getDimenPx(@DimenRes int resId) {
        return ResourceUtils2.getDimenPx(resId);
    }

    public static float getDimenFloat(@DimenRes int resId) {
        return ResourceUtils2.getDimenFloat(resId);
    }

    public static int getExpandedDimenPx(@DimenRes int resId) {
        return ResourceUtils2.getExpandedDimenPx(resId);
    }

    public static int getDimenPxAlt(@DimenRes int resId) {
        return ResourceUtils2.getDimenPxAlt(resId);
    }

    public static float getScaledDimenFloat(@DimenRes int resId) {
        return ResourceUtils2.getScaledDimenFloat(resId);
    }

    /**
     * Resources.getDimensionPixelSize rounds to whole pixels and gives at least 1 for any non-zero
     * size, whereas getDimension below keeps the fraction.
     */
    public static int getDimensionPixelSize(@DimenRes int resId) {
        return LearnApp.getInstance().getResources().getDimensionPixelSize(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return LearnApp.getInstance().getResources().getDimension(resId);
    }

    /**
     * Content size and offsets come from ResourceUtils2 as they are; this class adds no
     * correction.
     */
    public static int getContentWidth() {
        return ResourceUtils2.getContentWidth();
    }

    public static int getContentHeight() {
        return ResourceUtils2.getContentHeight();
    }

    public static int getHorizontalOffset() {
        return ResourceUtils2.getHorizontalOffset();
    }

    public static int getVerticalOffset() {
        return ResourceUtils2.getVerticalOffset();
    }

    public static boolean isLargeScreen() {
        return ResourceUtils2.isLargeScreen();
    }

    public static boolean isPadDevice() {
        return ResourceUtils2.isPadDevice();
    }

    public static boolean isLandscapeTablet() {
        return ResourceUtils2.isLandscapeTablet();
    }

    public static boolean isPortraitTablet() {
        return ResourceUtils2.isPortraitTablet();
    }
}
