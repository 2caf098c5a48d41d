/*
 * ViewPager counterpart of RatioTextView: the RatioView ratio is read in the attribute constructor
 * and applied to the measure specs in onMeasure, before ViewPager measures itself and its pages.
 */
package com.zenritec.recite.widget.ratioview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zenritec.recite.R;

import aspectratio.AspectRatioHelper;
import com.facebook.drawee.view.AspectRatioMeasure;

public class RatioViewPager extends ViewPager {

    private float aspectRatio = -1;

    private final AspectRatioMeasure.Spec measureSpec = new AspectRatioMeasure.Spec();

    /**
     * The code-only constructor reads no attributes, so aspectRatio keeps its -1 default.
     */
    public RatioViewPager(@NonNull Context context) {
        super(context);
    }

    public RatioViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView, 0, 0);
        aspectRatio = a.getFloat(0, -1);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureSpec.width = widthMeasureSpec;
        measureSpec.height = heightMeasureSpec;

        // The helper receives the layout params and may rewrite width or height in measureSpec;
        // super then measures with those values.
        AspectRatioHelper.applyAspectRatio(measureSpec, aspectRatio, getLayoutParams());

        super.onMeasure(measureSpec.width, measureSpec.height);
    }
}
