/*
 * Offers up to three self-check answers for a word, each a tappable container with its own text,
 * plus a tip line above them. setDisplayType prepares the view for a question and arms it. A tap
 * on an option container then disarms the view and tells the ConfirmKnownListener which option was
 * picked, so each question yields at most one answer until clicks are enabled again. Item heights
 * and text sizes come from dimension resources and are applied again on every configuration
 * change. applyDarkTheme swaps the backgrounds and text colours for a dark look.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;

/**
 * 类名称：模糊选项
 * <p>
 */
public class VagueOptionView extends FrameLayout {
    /**
     * TYPE_1 shows two options with the final-round tip; any other value shows all three options.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    public int displayType;
    @BindView(R.id.tv_last_question_tip)
    public TextView tvTip;
    @BindView(R.id.opt_1_container)
    public LinearLayout opt1Container;
    @BindView(R.id.opt_2_container)
    public LinearLayout opt2Container;
    @BindView(R.id.opt_3_container)
    public LinearLayout opt3Container;
    @BindView(R.id.opt_1)
    public TextView tvOpt1;
    @BindView(R.id.opt_2)
    public TextView tvOpt2;
    @BindView(R.id.opt_3)
    public TextView tvOpt3;
    @BindView(R.id.root_const)
    public ConstraintLayout rootView;
    /**
     * Receives the answer. If no listener is set, taps do nothing and the view stays armed.
     */
    public BaseQuestionView.ConfirmKnownListener selectListener;

    /**
     * Gate for taps: it is false from construction until setDisplayType or enableClick runs, and
     * each handled tap sets it back to false.
     */
    public boolean clickEnabled = false;

    public VagueOptionView(@NonNull Context context) {
        this(context, null);
    }

    public VagueOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VagueOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void applyItemLayout()
    {
        // Heights are written straight into the existing layout params, so the containers must
        // already be bound; initView calls this method only after bind.
        opt1Container.getLayoutParams().height = ScreenUtil.getDimenPxAlt(R.dimen.vague_option_item_height);
        opt2Container.getLayoutParams().height = ScreenUtil.getDimenPxAlt(R.dimen.vague_option_item_height);
        opt3Container.getLayoutParams().height = ScreenUtil.getDimenPxAlt(R.dimen.vague_option_item_height);
        // Sizes are passed as raw pixels with COMPLEX_UNIT_PX, so the TextView does not scale the
        // value from ScreenUtil again.
        tvOpt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getScaledDimenFloat(R.dimen.vague_option_item_text_size));
        tvOpt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getScaledDimenFloat(R.dimen.vague_option_item_text_size));
        tvOpt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getScaledDimenFloat(R.dimen.vague_option_item_text_size));
    }

    public void applyDarkTheme()
    {
        // Each option gets its own dark background. All option text turns white, and the tip uses
        // a translucent white.
        opt1Container.setBackground(ResourceUtils.getDrawable(R.drawable.bg_opt_1_dark));
        opt2Container.setBackground(ResourceUtils.getDrawable(R.drawable.bg_opt_2_dark));
        opt3Container.setBackground(ResourceUtils.getDrawable(R.drawable.bg_opt_3_dark));

        tvOpt1.setTextColor(ResourceUtils.getColor(R.color.white));
        tvOpt2.setTextColor(ResourceUtils.getColor(R.color.white));
        tvOpt3.setTextColor(ResourceUtils.getColor(R.color.white));
        tvTip.setTextColor(ResourceUtils.getColor(R.color.color_80ffffff));
        // The tip icon is set as the left compound drawable, with no drawables on the other sides.
        ViewUtils.setCompoundDrawablesSafe(tvTip, ResourceUtils.getDrawable(R.drawable.icon_tishi), null, null, null);

    }

    public final void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vague_question, this);
        ButterKnife.bind(this);
        applyItemLayout();
    }
    public void setDisplayType(int type)
    {
        // The view is armed here, so each new question can be answered once.
        clickEnabled = true;
        this.displayType = type;
        // TYPE_1 hides the middle container, which leaves the first and third options, and
        // relabels the third; the other branch shows the middle container again.
        if (TYPE_1 == displayType)
        {
            tvTip.setText("最后一关，真实自检");
            opt2Container.setVisibility(GONE);
            tvOpt3.setText("不认识");
        }else{
            tvTip.setText("1 秒想起词义选「认识」，反复纠结选「模糊」");
            opt2Container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dimension resources can differ per configuration, so heights and text sizes are read
        // again after a rotation or a similar change.
        applyItemLayout();
    }

    @OnClick({R.id.opt_1_container, R.id.opt_2_container, R.id.opt_3_container})
    public void onViewClick(View view)
    {
        // Taps that come after an answer and before the next setDisplayType or enableClick are
        // dropped.
        if (!clickEnabled)
        {
            return ;
        }
        // The first container reports onKnown, the second onConfirm and the third onUnknown. The
        // view is disarmed before the callback runs, so a callback that enables clicks again is
        // not undone afterwards.
        switch (view.getId())
        {
            case R.id.opt_1_container:
                if (selectListener != null)
                {
                    disableClick();
                    selectListener.onKnown();
                }
                break;
            case R.id.opt_2_container:
                if (selectListener != null)
                {
                    disableClick();
                    selectListener.onConfirm();
                }
                break;
            case R.id.opt_3_container:
                if (selectListener != null)
                {
                    disableClick();
                    selectListener.onUnknown();
                }
                break;
            default:
        }
    }

    public void enableClick()
    {
        clickEnabled = true;
    }

    public void disableClick()
    {
        clickEnabled = false;
    }

    public BaseQuestionView.ConfirmKnownListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(BaseQuestionView.ConfirmKnownListener selectListener) {
        this.selectListener = selectListener;
    }
}
