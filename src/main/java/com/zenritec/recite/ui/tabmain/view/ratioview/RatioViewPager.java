/*
 * A ViewPager whose measured size is adjusted by an aspect ratio read from the RatioView
 * styleable. The attribute-reading constructor stores the ratio. Each onMeasure passes the
 * incoming measure specs, that ratio and the layout params to AspectRatioHelper, then measures
 * with the specs the helper leaves behind.
 */
package com.zenritec.recite.ui.tabmain.view.ratioview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.viewpager.FixedViewPager;

import com.facebook.drawee.view.AspectRatioMeasure;

import aspectratio.AspectRatioHelper;

/**
 * 固定宽高比viewpager
 */
public class RatioViewPager extends FixedViewPager {
    public final AspectRatioMeasure.Spec measureSpecs;

    public float ratio;

    /**
     * No attributes are read here, so ratio stays -1 unless the public field is set directly.
     */
    public RatioViewPager(@NonNull Context context) {
        super(context);
        measureSpecs = new AspectRatioMeasure.Spec();
        ratio = -1.f;
    }


    public RatioViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        measureSpecs = new AspectRatioMeasure.Spec();
        ratio = -1.f;
        readRatioAttributes(context, attrs);
    }

    public final void readRatioAttributes(Context context, @Nullable AttributeSet attrs) {
        final TypedArray attributes =
                context.obtainStyledAttributes(attrs, R.styleable.RatioView, 0, 0);

        //RatioView 中索引 0 的属性为宽高比
        ratio = attributes.getFloat(0, -1.f);
        // The TypedArray is recycled only after the read. ratio falls back to -1 when the
        // attribute is absent.
        attributes.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One Spec instance is reused on every measure pass. The helper may rewrite its width and
        // height, and the rewritten values, not the incoming ones, go to super.onMeasure.
        measureSpecs.width = widthMeasureSpec;
        measureSpecs.height = heightMeasureSpec;
        AspectRatioHelper.applyAspectRatio(measureSpecs, ratio, getLayoutParams());
        super.onMeasure(measureSpecs.width, measureSpecs.height);
    }
}
