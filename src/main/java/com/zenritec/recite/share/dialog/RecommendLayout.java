/*
 * Shows a three-star rating. Each constructor stores the context and inflates the star layout into
 * this view, after which setRecomend switches each star between lit and dark images.
 */
package com.zenritec.recite.share.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenritec.recite.R;

/**
 * 单词推荐等级，根据错误次数来判断等级
 */
public class RecommendLayout extends ConstraintLayout {

    public Context context;
    public View rootView;
    public ImageView starOne;
    public ImageView starTwo;
    public ImageView starThree;

    public RecommendLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public RecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Passing this as root attaches the inflated layout to this view and returns this view
        // itself, so rootView refers to the layout, not a separate child.
        rootView = LayoutInflater.from(context).inflate(R.layout.recommendlayout, this);
        starOne = rootView.findViewById(R.id.star1);
        starTwo = rootView.findViewById(R.id.star2);
        starThree = rootView.findViewById(R.id.star3);
    }

    /**
     * Level n lights the first n stars and darkens the rest, e.g. 2 gives lit, lit, dark; values
     * outside 0 to 3 change nothing. initViews must have run first, which every constructor
     * ensures.
     */
    public void setRecomend(int level) {
        switch (level) {
            case 3:
                starOne.setImageResource(R.drawable.img_star);
                starTwo.setImageResource(R.drawable.img_star);
                starThree.setImageResource(R.drawable.img_star);
                break;
            case 2:
                starOne.setImageResource(R.drawable.img_star);
                starTwo.setImageResource(R.drawable.img_star);
                starThree.setImageResource(R.drawable.img_dark_star);
                break;
            case 1:
                starOne.setImageResource(R.drawable.img_star);
                starTwo.setImageResource(R.drawable.img_dark_star);
                starThree.setImageResource(R.drawable.img_dark_star);
                break;
            case 0:
                starOne.setImageResource(R.drawable.img_dark_star);
                starTwo.setImageResource(R.drawable.img_dark_star);
                starThree.setImageResource(R.drawable.img_dark_star);
                break;
            default:
                break;
        }
    }

}
