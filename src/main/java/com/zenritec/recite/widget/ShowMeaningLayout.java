/*
 * A tappable row with an icon beside a label that inflates its own children and switches between
 * two colour themes. Every constructor chains to the three-argument one, which calls initView.
 * initView inflates the layout into this view, binds the two child fields through ButterKnife and
 * then applies the light style, so both fields are set before either style method first runs.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

/**
 * 查看释义
 */
public class ShowMeaningLayout extends LinearLayout {

    /**
     * ButterKnife.bind in initView fills both fields; they stay null until then, so
     * applyLightStyle and applyDarkStyle must not be called earlier.
     */
    @BindView(R.id.iv_show_meaning)
    public ImageView mIvShowMeaning;
    @BindView(R.id.tv_show_meaning)
    public TextView mTvShowMeaning;

    public ShowMeaningLayout(Context context) {
        this(context, null);
    }

    public ShowMeaningLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowMeaningLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_show_meaning_layout, this);
        ButterKnife.bind(this);

        applyLightStyle();
    }

    public void applyLightStyle() {
        setBackgroundResource(R.drawable.bg_show_meaning);
        mIvShowMeaning.setImageResource(R.drawable.icon_show_meaning);
        mTvShowMeaning.setTextColor(ResourceUtils.getColor(R.color.txt_show_meaning));
    }

    /**
     * Swaps the background, icon and text colour together for the dark theme; SoundSentenceView
     * calls this from resetColors.
     */
    public void applyDarkStyle() {
        setBackgroundResource(R.drawable.bg_show_meaning_dark);
        mIvShowMeaning.setImageResource(R.drawable.icon_show_meaning_dark);
        mTvShowMeaning.setTextColor(ResourceUtils.getColor(R.color.txt_show_meaning_dark));
    }


}
