/*
 * Shows a number as a horizontal row of digit images, one ImageView per decimal digit, each sized
 * imageWidth by imageHeight. Size and color style come from XML attributes: style 2 picks the gray
 * set and any other value picks the summary set. setLearnNumber rebuilds the row. The setters
 * change only fields, so they affect the next setLearnNumber call, not the digits already shown.
 */
package com.zenritec.recite.ui.brushword.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;

/**
 * todo 学了多少个单词的图使用的是多个图片组合起来，所以如果图片迭代则该view也要迭代
 */
public class BrushWordResultNumView extends LinearLayout {
    public static final int STYLE_1 = 1;
    public static final int STYLE_2 = 2;
    public static final int NO_VALUE = -1;

    public int[] summaryNumRes = {R.drawable.num_0_summary,
            R.drawable.num_1_summary,
            R.drawable.num_2_summary,
            R.drawable.num_3_summary,
            R.drawable.num_4_summary,
            R.drawable.num_5_summary,
            R.drawable.num_6_summary,
            R.drawable.num_7_summary,
            R.drawable.num_8_summary,
            R.drawable.num_9_summary};

    public int[] grayNumRes = {R.drawable.number_0_gray,
            R.drawable.number_1_gray,
            R.drawable.number_2_gray,
            R.drawable.number_3_gray,
            R.drawable.number_4_gray,
            R.drawable.number_5_gray,
            R.drawable.number_6_gray,
            R.drawable.number_7_gray,
            R.drawable.number_8_gray,
            R.drawable.number_9_gray};

    /**
     * 当前显示的数字
     */
    public int learnNumber = NO_VALUE;

    /**
     * imageview宽度
     */
    public int imageWidth;
    /**
     * imageview高度
     */
    public int imageHeight;
    /**
     * item样式配色
     */
    public int resColor;

    public BrushWordResultNumView(Context context) {
        this(context, null);
    }

    public void setLearnNumber(int number) {
        if(number == NO_VALUE){
            return;
        }
        learnNumber = number;
        // Old digits are removed first so a shorter number leaves no leftover images.
        if(getChildCount() > 0){
            removeAllViews();
        }
        // Digits are taken least significant first, and each is inserted at index 0 so the row
        // reads left to right; e.g. 305 adds 5, then 0 before it, then 3 before that. The do-while
        // makes 0 still show a single 0 image. Digits index the ten-entry arrays, so number is
        // expected to be non-negative.
        do {
            int digit = number % 10;
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(imageWidth, imageHeight);
            imageView.setLayoutParams(params);
            if (resColor == STYLE_2) {
                imageView.setImageResource(grayNumRes[digit]);
            } else {
                imageView.setImageResource(summaryNumRes[digit]);
            }
            addView(imageView,0);
            number /= 10;
        } while (number > 0);

    }

    public int getNumber(){
        return learnNumber;
    }

    public BrushWordResultNumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BrushWordResultNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices are positions in the BrushWordResultNumView styleable: 1 gives the width, 0 the
        // height and 2 the style. The sizes default to WRAP_CONTENT and the style defaults to 2,
        // the gray set. recycle returns the array, so it is read only before that call.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BrushWordResultNumView);
        imageWidth = (int) attributes.getDimension(1,  LayoutParams.WRAP_CONTENT);
        imageHeight = (int) attributes.getDimension(0, LayoutParams.WRAP_CONTENT);
        resColor = attributes.getInt(2, 2);
        attributes.recycle();
        setOrientation(HORIZONTAL);
    }


    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setResColor(int resColor) {
        this.resColor = resColor;
    }
}
