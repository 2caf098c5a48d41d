/*
 * Text view whose measurement can be reshaped by an aspect ratio read from the RatioView
 * styleable. The ratio is read once when the view is constructed, and each onMeasure passes the
 * incoming specs through AspectRatioHelper before the normal text view measurement runs.
 */
package com.zenritec.recite.widget.ratioview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenritec.recite.R;

import aspectratio.AspectRatioHelper;
import com.facebook.drawee.view.AspectRatioMeasure;

public class RatioTextView extends AppCompatTextView {

    /**
     * Ratio from XML; it stays -1 when the attribute is absent.
     */
    private float aspectRatio = -1;

    /**
     * Reused on every measure pass, so no spec object is allocated for each layout.
     */
    private final AspectRatioMeasure.Spec measureSpec = new AspectRatioMeasure.Spec();

    public RatioTextView(Context context) {
        this(context, null);
    }

    public RatioTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView, defStyleAttr, 0);
        aspectRatio = a.getFloat(0, -1);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureSpec.width = widthMeasureSpec;
        measureSpec.height = heightMeasureSpec;

        AspectRatioHelper.applyAspectRatio(measureSpec, aspectRatio, getLayoutParams());

        // Measures with the specs as the helper left them, which may differ from the incoming
        // ones.
        super.onMeasure(measureSpec.width, measureSpec.height);
    }
}
