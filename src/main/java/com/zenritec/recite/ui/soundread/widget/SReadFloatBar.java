/*
 * A compound view that inflates its layout into itself and binds the child views with ButterKnife.
 * It exposes setters for the play/pause icon, the round progress bar, the level label and its
 * visibility, and the play and level click listeners. Both shorter constructors chain to the
 * three-argument one, so initView runs once whichever constructor is used.
 */
package com.zenritec.recite.ui.soundread.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.RoundProgressBar;

public class SReadFloatBar extends RelativeLayout {
    @BindView(R.id.rl_play_progress)
    public RoundProgressBar mRlPlayProgress;
    @BindView(R.id.rl_play_status)
    public ImageView mRlPlayStatus;
    @BindView(R.id.rl_play)
    public RelativeLayout mRlPlay;
    @BindView(R.id.rl_level_text)
    public TextView mRlLevelText;
    @BindView(R.id.rl_level)
    public LinearLayout mRlLevel;

    public SReadFloatBar(Context context) {
        this(context, null);
    }

    public SReadFloatBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SReadFloatBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is attached to this view, so ButterKnife.bind(this) finds the annotated children
     * inside it.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_read_float_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * Only state 1 selects the pause icon; every other value, including 0, selects the play icon.
     */
    public void setPlayState(int state) {
        if (state == 1) {
            mRlPlayStatus.setImageResource(R.drawable.icon_sread_pause_small);
        } else {
            mRlPlayStatus.setImageResource(R.drawable.icon_sread_play_small);
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the whole
     * level area, label included.
     */
    public void setLevelChangeVisibility(int visibility) {
        mRlLevel.setVisibility(visibility);
    }

    public void setLevelText(String levelText) {
        mRlLevelText.setText(levelText);
    }

    public void setOnLevelClickListener(View.OnClickListener listener) {
        mRlLevel.setOnClickListener(listener);
    }

    public void setOnPlayClickListener(View.OnClickListener listener) {
        mRlPlay.setOnClickListener(listener);
    }

    /**
     * The value is handed to RoundProgressBar unchanged; its range depends on that bar's settings.
     */
    public void setProgress(int progress) {
        mRlPlayProgress.setProgress(progress);
    }

}
