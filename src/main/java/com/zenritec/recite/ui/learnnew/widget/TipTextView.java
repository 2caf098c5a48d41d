/*
 * A tip row with text and a small sound icon, inflated from layout_tip_text_view, whose views are
 * bound by ButterKnife. Callers can show or hide the icon. They can run a frame animation on it
 * while audio plays, then reset it to the static icon. Detaching the view stops the animation.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class TipTextView extends RelativeLayout {
    @BindView(R.id.tv_tip_text)
    public TextView mTvTipText;
    @BindView(R.id.iv_tip_sound)
    public ImageView mIvTipSound;
    public AnimationDrawable animationDrawable;

    public TipTextView(@NonNull Context context) {
        this(context, null);
    }

    public TipTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflated with this view as parent so the binding below finds the views in this
        // hierarchy.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tip_text_view, this);
        // Must follow inflation; until then mTvTipText and mIvTipSound are null.
        ButterKnife.bind(this);

        mIvTipSound.setImageResource(R.drawable.icon_sound_3);
    }

    public void setIconVisible(boolean visible) {
        mIvTipSound.setVisibility(visible ? VISIBLE : GONE);
    }

    public void resetIcon() {
        // Stops the animation before swapping to the static icon; the drawable is kept for reuse
        // by startIconAnimation.
        if (animationDrawable != null){
            animationDrawable.stop();
        }
        mIvTipSound.setImageResource(R.drawable.icon_sound_3);
    }

    public void startIconAnimation() {
        // Loaded once and reused by later calls.
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_iv_sound);
        }
        // Bounds are set to a 10 dp square.
        animationDrawable.setBounds(0, 0, ScreenUtils2.dp2px(10.0F), ScreenUtils2.dp2px(10.0F));
        mIvTipSound.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation so it does not keep running after the view leaves the window.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }
}
