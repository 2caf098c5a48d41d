// Stand-in for BannerViewPager (zhpan; not served by the registry): only what this app calls.
package com.zhpan.bannerview.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Side pages shrink to minScale, turn by unSelectedItemRotation, fade to unSelectedItemAlpha and move itemGap closer. */
public class OverlapPageTransformer implements ViewPager2.PageTransformer {
    private final int orientation;
    private final float minScale, unSelectedItemRotation, unSelectedItemAlpha, itemGap;

    public OverlapPageTransformer(int orientation, float minScale, float unSelectedItemRotation, float unSelectedItemAlpha, float itemGap) {
        this.orientation = orientation;
        this.minScale = minScale;
        this.unSelectedItemRotation = unSelectedItemRotation;
        this.unSelectedItemAlpha = unSelectedItemAlpha;
        this.itemGap = itemGap;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float off = Math.min(1f, Math.abs(position));
        float scale = 1 - (1 - minScale) * off;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - unSelectedItemAlpha) * off);
        page.setElevation(-off);
        float shift = -position * itemGap;
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setRotationY(position * unSelectedItemRotation);
            page.setTranslationX(shift);
        } else {
            page.setRotationX(position * unSelectedItemRotation);
            page.setTranslationY(shift);
        }
    }
}
