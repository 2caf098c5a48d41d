/*
 * Horizontal row of three icon and indicator pairs. Construction inflates the layout into this
 * view and binds the children. refreshIndicators then swaps each icon to its check drawable when
 * its indicator is visible, so the icons follow indicator visibility that is set elsewhere.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

/**
 *  听、说、认指示图标
 */
public class QuestionStatusView extends LinearLayout {

    @BindView(R.id.icon_know)
    public ImageView mIconKnow;
    @BindView(R.id.indicator_know)
    public View mIndicatorKnow;
    @BindView(R.id.icon_listen)
    public ImageView mIconListen;
    @BindView(R.id.indicator_listen)
    public View mIndicatorListen;
    @BindView(R.id.icon_speak)
    public ImageView mIconSpeak;
    @BindView(R.id.indicator_speak)
    public View mIndicatorSpeak;

    @BindView(R.id.ll_1)
    public LinearLayout mLl1;
    @BindView(R.id.ll_2)
    public LinearLayout mLl2;
    @BindView(R.id.ll_3)
    public LinearLayout mLl3;

    public QuestionStatusView(Context context) {
        this(context, null);
    }

    public QuestionStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_question_status, this);
        this.setOrientation(HORIZONTAL);
        // Binding comes after inflation because the children must already be attached to this view
        // to be found.
        ButterKnife.bind(this);
    }

    public void refreshIndicators(){
        // Only ever switches icons to the check drawables; an icon whose indicator is hidden keeps
        // its current image. Nothing here switches an icon back, so hiding indicator_know after a
        // refresh still leaves icon_know showing its check image.
        if(mIndicatorKnow.getVisibility() == View.VISIBLE){
            mIconKnow.setImageResource(R.drawable.icon_question_know_check);
        }

        if(mIndicatorListen.getVisibility() == View.VISIBLE){
            mIconListen.setImageResource(R.drawable.icon_question_listen_check);
        }

        if(mIndicatorSpeak.getVisibility() == View.VISIBLE){
            mIconSpeak.setImageResource(R.drawable.icon_question_speak_check);
        }
    }
}
