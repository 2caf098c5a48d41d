/*
 * Shows a horizontal row of five fixed-size star images and lights the first N of them through
 * setStarCount. The two-argument constructor sets horizontal orientation and then builds the
 * stars, so the stars array is filled before setStarCount can be called.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class WordStarLayout extends LinearLayout {
    public ImageView[] stars;
    public int starMargin;
    public int starSize;

    public WordStarLayout(Context context) {
        this(context, null);
    }

    /**
     * Each star is 8 dp square with a 2 dp left margin, converted to pixels using the view's
     * context. The first star also gets the margin, so the row takes 5 × (8 + 2) = 50 dp.
     */
    public final void initStars() {
        this.stars = new ImageView[5];
        this.starSize = ScreenUtils2.dp2pxWithContext(getContext(), 8.0F);
        this.starMargin = ScreenUtils2.dp2pxWithContext(getContext(), 2.0F);
        for (int i = 0; i < 5; i++) {
            this.stars[i] = new ImageView(getContext());
            int size = this.starSize;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.leftMargin = this.starMargin;
            this.stars[i].setLayoutParams(layoutParams);
            addView(this.stars[i]);
        }
        // Centers the stars vertically when this layout is taller than a star.
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Lights stars 0 through starCount-1 and resets the rest. For example, 3 gives three lit and
     * two normal stars, 0 or less lights none, and 5 or more lights all five. Every star is set on
     * each call, so calling again with a lower count turns stars back off.
     */
    public void setStarCount(int starCount) {
        if (starCount >= 1) {
            this.stars[0].setImageResource(R.drawable.icon_star_light);
        } else {
            this.stars[0].setImageResource(R.drawable.icon_star_normal);
        }
        if (starCount >= 2) {
            this.stars[1].setImageResource(R.drawable.icon_star_light);
        } else {
            this.stars[1].setImageResource(R.drawable.icon_star_normal);
        }
        if (starCount >= 3) {
            this.stars[2].setImageResource(R.drawable.icon_star_light);
        } else {
            this.stars[2].setImageResource(R.drawable.icon_star_normal);
        }
        if (starCount >= 4) {
            this.stars[3].setImageResource(R.drawable.icon_star_light);
        } else {
            this.stars[3].setImageResource(R.drawable.icon_star_normal);
        }
        if (starCount >= 5) {
            this.stars[4].setImageResource(R.drawable.icon_star_light);
        } else {
            this.stars[4].setImageResource(R.drawable.icon_star_normal);
        }
    }

    public WordStarLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        initStars();
    }
}
