/*
 * A small floating label that shows a word next to a prefix and a location icon. Each constructor
 * inflates the layout into the view and caches its children, so setWord and applyDarkStyle can be
 * called right after construction. applyDarkStyle switches the text colours, background and icon
 * to their dark variants, and no method here switches them back.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

public class FastToPositionView extends FrameLayout {
    public View rootView;
    public TextView wordText;
    public TextView prefixText;
    public ImageView positionIcon;
    public LinearLayout containerLayout;


    public FastToPositionView(Context context) {
        super(context);
        initViews();
    }

    public FastToPositionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FastToPositionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public void setWord(String text) {
        wordText.setText(text);
    }

    public void applyDarkStyle() {
        prefixText.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60));
        wordText.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80));
        containerLayout.setBackground(ResourceUtils.getDrawable(R.drawable.fast_to_position_bg_dark));
        positionIcon.setImageResource(R.drawable.icon_location_d);
    }


    public void initViews() {
        // With attachToRoot true, inflate returns this FrameLayout itself, so rootView is this
        // view with the inflated layout as its child, and the lookups search that subtree.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fast_to_position, this, true);
        wordText = rootView.findViewById(R.id.tv_word);
        prefixText = rootView.findViewById(R.id.tv_fast_prefix);
        positionIcon = rootView.findViewById(R.id.img_position);
        containerLayout = rootView.findViewById(R.id.fast_to_position_container);
    }
}
