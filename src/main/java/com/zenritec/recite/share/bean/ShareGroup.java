/*
 * Holds source-only annotation types whose int and String constants name share UI styles and image
 * sources; the annotations give no runtime checks.
 */
package com.zenritec.recite.share.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 1.分享的定义参数
 */
public class ShareGroup {

    /**
     * 分享界面样式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareUIStyle {
        int SHARE_UI_STYLE_URL = 0;
        /**
         * ShareGroupAdapter sizes items differently only for this value.
         */
        int SHARE_UI_STYLE_IMG = 1;
        int SHARE_UI_STYLE_URL_IMG = 2;// 同时包含网页和图片分享类型
        int SHARE_UI_STYLE_PURE_TEXT = 3;
        int SHARE_UI_STYLE_IMGS = 4;
        int SHARE_UI_CARD_IMG = 5;// 单词卡
    }

    /**
     * 分享图片来源类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareImgType {
        String SHARE_IMG_URL = "url";
        String SHARE_IMG_SCREENCAPTURE = "screenCapture";
    }
}
