/*
 * Two-option panel for a known or unknown answer: it inflates its own layout, lets the host
 * restyle it and set a background, and forwards one tap to an OptionClickListener. Options are
 * inert until enableOptions sets their labels and arms clicks. The first accepted tap disarms them
 * again before calling onKnown or onUnknown, so the host must call enableOptions again to take
 * another answer.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.avatar.RoundImageView;

public class KnownOrUnknownOptionView extends FrameLayout {
    BaseLearnQuestionView.OptionClickListener listener;
    @BindView(R.id.bg_option_root)
    RoundImageView mOptionRoot;
    @BindView(R.id.opt_1_container)
    LinearLayout opt1Container;
    @BindView(R.id.opt_2_container)
    LinearLayout opt2Container;
    @BindView(R.id.root_const)
    ConstraintLayout rootView;
    @BindView(R.id.opt_1)
    TextView tvOpt1;
    @BindView(R.id.opt_2)
    TextView tvOpt2;
    @BindView(R.id.tv_last_question_tip)
    TextView tvTip;
    /**
     * Gate checked by onViewClick; false from construction until enableOptions is called.
     */
    private boolean clickable = false;

    public KnownOrUnknownOptionView(@NonNull Context context) {
        this(context, null);
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_known_or_unknown_question, this);
        ButterKnife.bind(this);
    }

    /**
     * Switches both containers, their text and the tip to the dark drawables and colors; the
     * clickable state is left as it was.
     */
    public void applyTheme() {
        this.opt1Container.setBackground(ResourceUtils.getDrawable(R.drawable.known_or_unkown_green_dark));
        this.opt2Container.setBackground(ResourceUtils.getDrawable(R.drawable.known_or_unknown_red_dark));
        this.tvOpt1.setTextColor(ResourceUtils.getColor(R.color.white));
        this.tvOpt2.setTextColor(ResourceUtils.getColor(R.color.white));
        this.tvTip.setTextColor(ResourceUtils.getColor(R.color.color_80ffffff));
        ViewUtils.setLeftDrawable(this.tvTip, ResourceUtils.getDrawable(R.drawable.icon_tishi));
        this.tvTip.setTextColor(ResourceUtils.getColor(R.color.color_80ffffff));
    }

    public void disableClicks() {
        this.clickable = false;
    }

    public BaseLearnQuestionView.OptionClickListener getListener() {
        return this.listener;
    }

    public void setOptionImage(int resId) {
        this.mOptionRoot.setImageResource(resId);
    }

    /**
     * Pins the root height to this view's current measured height before swapping the image, so it
     * belongs after a layout pass; before one, getMeasuredHeight returns 0.
     */
    public void setOptionBitmap(Bitmap bitmap) {
        ViewGroup.LayoutParams layoutParams = this.rootView.getLayoutParams();
        layoutParams.height = getMeasuredHeight();
        this.rootView.setLayoutParams(layoutParams);
        // A null bitmap falls back to the default option drawable rather than keeping the previous
        // image.
        if (bitmap == null) {
            this.mOptionRoot.setImageResource(R.drawable.bg_option);
        } else {
            this.mOptionRoot.setImageBitmap(bitmap);
        }
    }

    public void setListener(BaseLearnQuestionView.OptionClickListener optionClickListener) {
        this.listener = optionClickListener;
    }

    public KnownOrUnknownOptionView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public KnownOrUnknownOptionView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflateLayout();
    }

    /**
     * Sets the Chinese know and don't-know labels with matching icons, then leaves clicks armed.
     */
    public void enableOptions() {
        this.clickable = true;
        this.tvOpt1.setText("认识");
        ViewUtils.setLeftDrawable(this.tvOpt1, ResourceUtils.getDrawable(R.drawable.emoji_icon_know));
        this.tvOpt2.setText("不认识");
        ViewUtils.setLeftDrawable(this.tvOpt2, ResourceUtils.getDrawable(R.drawable.emoji_icon_unknown));
    }

    @OnClick({R.id.opt_1_container, R.id.opt_2_container})
    public void onViewClick(View view) {
        if (!this.clickable) {
            return;
        }
        int id = view.getId();
        // Taps are ignored while disarmed or with no listener; with no listener the panel stays
        // armed, so a listener set later can still receive a tap.
        if (id != R.id.opt_1_container) {
            if (id == R.id.opt_2_container && this.listener != null) {
                // Disarming before the callback drops any repeat tap made during or after it.
                disableClicks();
                this.listener.onUnknown();
            }
        } else if (this.listener != null) {
            disableClicks();
            this.listener.onKnown();
        }
    }
}
