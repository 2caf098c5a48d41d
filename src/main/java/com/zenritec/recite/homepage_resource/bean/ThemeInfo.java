/*
 * Visual settings for one homepage theme in one display mode: colors for the page switcher and the
 * header button, start and end colors for a top and a bottom gradient, portrait and landscape
 * background image URLs, and a fallback image resource id. HomepageTheme holds one instance for
 * light mode and one for dark mode and writes each as a JSON string with Gson, so the field names
 * here are the JSON keys stored with the theme.
 */
package com.zenritec.recite.homepage_resource.bean;

import androidx.annotation.Keep;

@Keep
public class ThemeInfo {
    /**
     * 主页切换主题的标识色
     */
    private String pbHighlightColor;
    /**
     * 主页切换主题的默认色
     */
    private String pbNormalColor;
    /**
     * 头部按钮的颜色
     */
    private String buttonColor;
    /**
     * 顶层渐变开始颜色
     */
    private String topMaskStartColor;
    /**
     * 顶层渐变结束颜色
     */
    private String topMaskEndColor;
    /**
     * 底层渐变的开始颜色
     */
    private String bottomMaskStartColor;
    /**
     * 底层渐变的结束颜色
     */
    private String bottomMaskEndColor;
    /**
     * 主页背景图片
     */
    private String imageUrl;

    /**
     * 横屏
     */
    private String landscapeImageUrl;
    /**
     * 默认的展示图片资源id
     */
    private int defaultImgResId;

    /**
     * Colors are kept as raw strings with no parsing or checks in this class, and each color
     * getter returns null when that color was never set.
     */
    public String getBottomMaskEndColor() {
        return bottomMaskEndColor;
    }

    public String getBottomMaskStartColor() {
        return bottomMaskStartColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    /**
     * An unset resource id reads as 0, the int default.
     */
    public int getDefaultImgResId() {
        return defaultImgResId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLandscapeImageUrl() {
        return landscapeImageUrl;
    }

    public String getPbHighlightColor() {
        return pbHighlightColor;
    }

    public String getPbNormalColor() {
        return pbNormalColor;
    }

    public String getTopMaskEndColor() {
        return topMaskEndColor;
    }

    public String getTopMaskStartColor() {
        return topMaskStartColor;
    }

    public void setBottomMaskEndColor(String bottomMaskEndColor) {
        this.bottomMaskEndColor = bottomMaskEndColor;
    }

    public void setBottomMaskStartColor(String bottomMaskStartColor) {
        this.bottomMaskStartColor = bottomMaskStartColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setDefaultImgResId(int defaultImgResId) {
        this.defaultImgResId = defaultImgResId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLandscapeImageUrl(String landscapeImageUrl) {
        this.landscapeImageUrl = landscapeImageUrl;
    }

    public void setPbHighlightColor(String pbHighlightColor) {
        this.pbHighlightColor = pbHighlightColor;
    }

    public void setPbNormalColor(String pbNormalColor) {
        this.pbNormalColor = pbNormalColor;
    }

    public void setTopMaskEndColor(String topMaskEndColor) {
        this.topMaskEndColor = topMaskEndColor;
    }

    public void setTopMaskStartColor(String topMaskStartColor) {
        this.topMaskStartColor = topMaskStartColor;
    }
}
