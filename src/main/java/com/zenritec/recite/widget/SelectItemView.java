/*
 * Shows an inflated row with an icon and a text; setSelected switches both between a highlight
 * color with a selected icon and a plain color with a plain icon.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

public class SelectItemView extends RelativeLayout {

    @BindView(R.id.iv)
    public ImageView mIv;
    @BindView(R.id.tv)
    public TextView mTv;

    public SelectItemView(Context context) {
        this(context, null);
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        // Inflates into this layout before bind, because bind looks up the inflated ids.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_select_item, this);
        ButterKnife.bind(this);
    }

    public void setText(CharSequence value) {
        mTv.setText(value);
    }

    @Override
    public void setSelected(boolean selected) {
        // The selected look comes only from the text color and icon set here.
        if (selected) {
            mTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            mIv.setImageResource(R.drawable.icon_point_select);
        } else {
            mTv.setTextColor(getResources().getColor(R.color.color_3b3c4f));
            mIv.setImageResource(R.drawable.icon_point);
        }
    }
}
