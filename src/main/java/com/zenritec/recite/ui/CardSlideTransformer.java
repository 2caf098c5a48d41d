/*
 * Scales ViewPager pages by position. The centered page (position 0) is full size, pages shrink
 * linearly to scale (0.65) as they move one page away, and pages further out stay at that scale.
 * The horizontal pivot moves with position: left pages pivot at their right edge, right pages at
 * their left edge, and the center page in the middle. Widths use the screen content width minus 90
 * dp.
 */
package com.zenritec.recite.ui;

import android.view.View;

import com.zenritec.recite.utils.ScreenUtil;
import androidx.viewpager.widget.ViewPager;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 卡片缩放
 */
public class CardSlideTransformer implements ViewPager.PageTransformer {
    /**
     * 默认缩放比例
     */
    public static final float DEFAULT_SCALE = 0.65f;
    /**
     * 边页缩放比例
     */
    private final float edgeScale = 0.8f;
    /**
     * 中心偏移
     */
    private final float centerOffset = 0.5f;
    /**
     * 缩放比例
     */
    private float scale = DEFAULT_SCALE;

    @Override
    public void transformPage(View page, float position) {
        final int offsetRightWidth = ScreenUtil.getContentWidth() - ScreenUtils2.dp2px(90);
        // The vertical pivot is half of a 4:3 height derived from the content width (width*4/3/2
        // in integer arithmetic).
        page.setPivotY(ScreenUtil.getContentWidth() * 4 / 3 / 2);
        int pivotX = offsetRightWidth / 2;
        page.setPivotX(pivotX);

        if (position < -1) {    //[-Infinity,-1)
            //左侧页
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setPivotX(offsetRightWidth);
        } else if (position <= 1) {
            // [-1,1]
            if (position < 0) { //[-1,0)
                // 在 scale 与 1 之间线性插值
                float adaptiveScale = scale + (1 - scale) * (1 + position);
                // For example, position -0.5 gives 0.65 + 0.35*0.5 = 0.825 and a pivot X at 0.75
                // of the width.
                page.setScaleX(adaptiveScale);
                page.setScaleY(adaptiveScale);
                page.setPivotX((centerOffset - position * centerOffset) * offsetRightWidth);
            } else { //[0,1]
                // This mirrors the left side: position 0.5 gives 0.825 and a pivot X at 0.25 of
                // the width, and position 1 gives 0.65 with the pivot at 0.
                float adaptiveScale = scale + (1 - scale) * (1 - position);
                page.setScaleX(adaptiveScale);
                page.setScaleY(adaptiveScale);
                float v = 1f - position;
                page.setPivotX(v * 0.5f * offsetRightWidth);
            }
        } else { //(1,+Infinity)
            //右侧页
            page.setPivotX(0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
