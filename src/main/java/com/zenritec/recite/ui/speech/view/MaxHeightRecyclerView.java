/*
 * Caps the height of a RecyclerView at a pixel limit taken from a layout attribute or set in code.
 * When the limit is positive, onMeasure replaces the parent's height spec with an AT_MOST spec of
 * that size, so the list grows with its content only up to the limit.
 */
package com.zenritec.recite.ui.speech.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;

/**
 * Description: 自身带有最大高度限制的recyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Height cap in pixels. Zero or below leaves measuring to RecyclerView unchanged.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.MaxHeightRecyclerView);
            // Reads index 0 of the MaxHeightRecyclerView styleable. The default of 0 means no cap.
            maxHeight = typedArray.getDimensionPixelSize(0,0);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            typedArray.recycle();
        }
        init();
    }

    public final void init(){

    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if(maxHeight > 0){
            // The parent's height mode and size are discarded. For example, with EXACTLY 1000px
            // and maxHeight 400, content of 250px measures 250 and content of 900px measures 400.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int height){
        // Only stores the value. It takes effect on the next measure pass, because no layout is
        // requested here.
        this.maxHeight = height;
    }
}
