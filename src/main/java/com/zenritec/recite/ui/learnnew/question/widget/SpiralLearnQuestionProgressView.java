/*
 * Shows a three-step progress badge: an icon and an "n/3" title inside a container whose
 * background and text colour switch between a day look and a night look. The current step is kept
 * in progress and the look in nightMode. applyDayStyle and applyNightStyle set the look and then
 * redraw the stored step, while setProgress draws a new step in whatever look is current. Tapping
 * anywhere on the view opens an explanation through ReviewPlanManager.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.learn.flow.ReviewPlanManager;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;

/**
 * 功能说明：螺旋进度view
 * <p>
 */
public class SpiralLearnQuestionProgressView extends FrameLayout {
    @BindView(R.id.img_icon)
    public ImageView imgIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_title_container)
    public ConstraintLayout imgTitleContainer;
    /**
     * Last step drawn, always between 0 and 3 once updateProgress has run; the style methods reuse
     * it to redraw the icon in the new look.
     */
    public int progress;
    /**
     * True after applyNightStyle and false after applyDayStyle; setProgress reads it to choose
     * between the dark and light icon sets.
     */
    public boolean nightMode;

    public SpiralLearnQuestionProgressView(@NonNull Context context) {
        this(context, null);
    }

    public SpiralLearnQuestionProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpiralLearnQuestionProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView()
    {
        // Inflating with this view as the root attaches the layout directly, so the bind call
        // below can find its three children. Both steps must run before any style or progress
        // call, because those calls use the bound fields.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_spiral_progress, this);
        ButterKnife.bind(this);
        // Starts at step 0 with light icons; applyDayStyle then sets nightMode to false and
        // redraws the same step.
        updateProgress(0, false);
        applyDayStyle();
        // The click target is the whole view, not one of its children.
        setOnClickListener((v)-> onRootClick(v));
    }

    private void onRootClick(View view) {
        // The explanation needs an activity, which is resolved from the view's context.
        ReviewPlanManager.showSpiralLearnExplain(ViewUtils.getAppCompatActivity(getContext()));
    }
    /**
     * 白天容器样式
     */
    public void applyDayStyle()
    {
        nightMode = false;
        imgTitleContainer.setBackground(ResourceUtils.getDrawable(R.drawable.bg_spiral_learn_progress));
        tvTitle.setTextColor(ResourceUtils.getColor(R.color.fast_learn_question_type_color));
        // Redraws the stored step with light icons, so a view switched back from night does not
        // keep its dark icon.
        updateProgress(this.progress, false);
    }

    /**
     * 晚上容器样式
     */
    public void applyNightStyle()
    {
        nightMode = true;
        imgTitleContainer.setBackground(ResourceUtils.getDrawable(R.drawable.bg_sprial_learn_progress_night));
        tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_ccffffff));
        // Redraws the stored step with the dark icon set to match the night background.
        updateProgress(this.progress, true);
    }

    /**
     * keepDarkStyle picks the _dark icon set and does not change nightMode, so a direct caller can
     * choose either set; setProgress passes nightMode through.
     */
    public void updateProgress(int progress, boolean keepDarkStyle)
    {
        // Out-of-range input falls back to 0 instead of being clamped to the nearest end: both 5
        // and -1 show the step-0 icon and "0/3".
        if (progress < 0 || progress > 3)
        {
            progress = 0;
        }
        this.progress = progress;
        switch (progress)
        {
            case 0:
                imgIcon.setImageResource(keepDarkStyle ? R.drawable.spiral_learn_ques_progress_0_dark : R.drawable.spiral_learn_ques_progress_0);
                tvTitle.setText("0/3");
                break;
            case 1:
                imgIcon.setImageResource(keepDarkStyle ? R.drawable.spiral_learn_ques_progress_1_dark : R.drawable.spiral_learn_ques_progress_1);
                tvTitle.setText("1/3");
                break;
            case 2:
                imgIcon.setImageResource(keepDarkStyle ? R.drawable.spiral_learn_ques_progress_2_dark : R.drawable.spiral_learn_ques_progress_2);
                tvTitle.setText("2/3");
                break;
            case 3:
                imgIcon.setImageResource(keepDarkStyle ? R.drawable.spiral_learn_ques_progress_3_dark : R.drawable.spiral_learn_ques_progress_3);
                tvTitle.setText("3/3");
                break;
            default:
                break;
        }

    }

    public void setProgress(int progress) {
        updateProgress(progress, nightMode);
    }

    public int getProgress() {
        return progress;
    }
}
