/*
 * Custom FrameLayout that shows a score as three digit images followed by a unit image. The images
 * are green when ScoreUtils marks the score excellent and yellow otherwise. Every constructor
 * leads to init, which inflates the layout and binds the four image fields. setScore then splits
 * the score into digits and takes each digit's drawable from one of two ten-entry lists, hiding
 * the hundreds image when that digit is 0.
 */
package com.zenritec.recite.ui.speech.ani;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

import java.util.Arrays;
import java.util.List;

import speech.result.ScoreUtils;

/**
 * 用绿色或黄色数字图片显示的分数view
 */
public class AniColorTextView extends FrameLayout {
    @BindView(R.id.img_xxx)
    public ImageView imgXxx;
    @BindView(R.id.img_xx)
    public ImageView imgXx;
    @BindView(R.id.img_x)
    public ImageView imgX;
    @BindView(R.id.img_unit)
    public ImageView imgUnit;

    public View contentView;

    /**
     * Entry i is the drawable for digit i, so any digit used as an index must be between 0 and 9.
     */
    public List<Integer> green =
            Arrays.asList(R.drawable.img_number_green_0, R.drawable.img_number_green_1,
                    R.drawable.img_number_green_2, R.drawable.img_number_green_3,
                    R.drawable.img_number_green_4, R.drawable.img_number_green_5,
                    R.drawable.img_number_green_6, R.drawable.img_number_green_7,
                    R.drawable.img_number_green_8, R.drawable.img_number_green_9);
    public List<Integer> yellow =
            Arrays.asList(R.drawable.img_number_yellow_0, R.drawable.img_number_yellow_1,
                    R.drawable.img_number_yellow_2, R.drawable.img_number_yellow_3,
                    R.drawable.img_number_yellow_4, R.drawable.img_number_yellow_5,
                    R.drawable.img_number_yellow_6, R.drawable.img_number_yellow_7,
                    R.drawable.img_number_yellow_8, R.drawable.img_number_yellow_9);


    public AniColorTextView(Context context) {
        this(context, null);
    }

    public AniColorTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AniColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor leads here, so inflation and binding happen once per instance.
        init(context);
    }

    public final void init(Context context) {
        // The two-argument inflate attaches the layout to this view and returns this view, so
        // contentView is the view itself. ButterKnife therefore binds this class's four fields.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_color_ani_text, this);
        ButterKnife.bind(contentView);
    }

    public void setScore(int score) {
        boolean isExcellent = ScoreUtils.isExcellentScore(score);
        int[] numbers = ScoreUtils.splitDigits(score);

        // Only the first three digits are read, so a shorter array leaves the images as they were.
        if(numbers.length < 3){
            return;
        }
        if (isExcellent) {
            // For example, digits {0,8,5} hide the hundreds image and show 8, 5 and the unit.
            if (numbers[0] == 0) {
                imgXxx.setImageResource(R.color.transparent);
                imgXxx.setVisibility(GONE);
            } else {
                imgXxx.setImageResource(green.get(numbers[0]));
                imgXxx.setVisibility(VISIBLE);
            }
            // The visibility of the tens and ones images is never changed here, only their
            // drawables.
            imgXx.setImageResource(green.get(numbers[1]));
            imgX.setImageResource(green.get(numbers[2]));
            // The unit image uses the same colour as the digits.
            imgUnit.setImageResource(R.drawable.img_number_green_unit);
        } else {
            if (numbers[0] == 0) {
                imgXxx.setImageResource(R.color.transparent);
                imgXxx.setVisibility(GONE);
            } else {
                imgXxx.setImageResource(yellow.get(numbers[0]));
                imgXxx.setVisibility(VISIBLE);
            }
            imgXx.setImageResource(yellow.get(numbers[1]));
            imgX.setImageResource(yellow.get(numbers[2]));
            imgUnit.setImageResource(R.drawable.img_number_yellow_unit);
        }
    }

}
