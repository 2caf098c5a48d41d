/*
 * Horizontal row that renders a non-negative integer as one image per decimal digit, rebuilding
 * its child ImageViews on each call to setLearnDuration.
 */
package norsaria;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;

/** 学习时长
 *  每一位数字用一张图片显示，例如 200： 2 0 0
 */
public class LearnDurationView extends LinearLayout {

    /**
     * Indexed by digit value, so entry d must be the image for digit d.
     */
    public int [] digitDrawables = new int[] {
            R.drawable.num_0,
            R.drawable.num_1,
            R.drawable.num_2,
            R.drawable.num_3,
            R.drawable.num_4,
            R.drawable.num_5,
            R.drawable.num_6,
            R.drawable.num_7,
            R.drawable.num_8,
            R.drawable.num_9
    };

    public LearnDurationView(Context context) {
        this(context, null, 0);
    }

    public LearnDurationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnDurationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
    }

    public void setLearnDuration(int durationMinutes) {
        int childCount = getChildCount();
        // Drops the previous digits so repeated calls replace the number rather than append to it.
        if (childCount > 0) {
            removeAllViews();
        }

        int num,num1 = durationMinutes;
        // Digits come out lowest first, and the do-while makes an input of 0 still yield one
        // image.
        do {
            num = num1 % 10;
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            imageView.setImageResource(digitDrawables[num]);
            // Inserting at index 0 puts each new digit in front: 205 adds 5, then 0, then 2,
            // showing 2 0 5.
            addView(imageView, 0);

            num1 /= 10;
        } while (num1 > 0);
    }
}
