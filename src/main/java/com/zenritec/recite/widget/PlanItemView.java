/*
 * Renders one study plan as a card: its type label, name, daily word count, learned-over-total
 * ratio, a status line and a progress bar. bindPlan is the single entry point, and every path
 * through it sets the text, colors and drawables it touches, so the same view can be rebound to
 * another plan without stale styling.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.plan.Plan;

public class PlanItemView extends FrameLayout {
    /**
     * The left and right containers show the same daily count; bindPlan makes exactly one of them
     * visible.
     */
    @BindView(R.id.layout_left_daily_count_container)
    public View leftDailyCountContainer;
    @BindView(R.id.txt_learnt_ratio)
    TextView mTxtLearnRatio;
    @BindView(R.id.txt_left_plan_learn_count)
    TextView mTxtLeftPlanLearnCount;
    @BindView(R.id.txt_plan_name)
    TextView mTxtPlanName;
    @BindView(R.id.txt_plan_type)
    TextView mTxtPlanType;
    @BindView(R.id.txt_remaining_day_count)
    TextView mTxtRemainingDayCount;
    @BindView(R.id.txt_right_plan_learn_count)
    TextView mTxtRightPlanLearnCount;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.layout_right_daily_count_container)
    public View rightDailyCountContainer;

    public PlanItemView(Context context) {
        this(context, null);
    }

    public PlanItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_plan_content, this);
        ButterKnife.bind(this);
    }

    /**
     * A null plan returns at once and leaves whatever the view showed before.
     */
    public final void bindPlan(Plan plan, boolean hasRight) {
        if (plan == null) {
            return;
        }
        // Defaults give the "词书" label and colors; only belong_type 3 switches to the "词单" set.
        int typeDrawable = R.drawable.bg_plan_word_book;
        String typeName = "词书";
        int typeColor = R.color.color_9e80fc;
        if (3 == plan.getBelong_type()) {
            typeName = "词单";
            typeDrawable = R.drawable.bg_plan_word_collect;
            typeColor = R.color.color_fa8968;
        }
        this.mTxtPlanType.setText(typeName);
        this.mTxtPlanType.setBackgroundResource(typeDrawable);
        this.mTxtPlanType.setTextColor(ContextCompat.getColor(getContext(), typeColor));
        this.mTxtPlanName.setText(plan.getName());
        // Both slots get the same number so switching sides needs only a visibility change.
        this.mTxtLeftPlanLearnCount.setText(String.valueOf(plan.getDaily_count()));
        this.mTxtRightPlanLearnCount.setText(String.valueOf(plan.getDaily_count()));
        this.mTxtLearnRatio.setText(plan.getLearnt_count() + " / " + plan.getWord_count());
        if (hasRight) {
            this.rightDailyCountContainer.setVisibility(View.VISIBLE);
            this.leftDailyCountContainer.setVisibility(View.GONE);
        } else {
            this.rightDailyCountContainer.setVisibility(View.GONE);
            this.leftDailyCountContainer.setVisibility(View.VISIBLE);
        }
        // isDone is checked first, so a plan that is both done and blocking shows the done state.
        if (plan.isDone()) {
            this.mTxtRemainingDayCount.setText("已完成");
            this.mTxtRemainingDayCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b90e9));
            this.mTxtLearnRatio.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b90e9));
            this.progress.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.learning_progress));
        } else if (plan.isBlocking()) {
            this.mTxtRemainingDayCount.setText("已暂停");
            this.mTxtRemainingDayCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bdbdc7));
            this.mTxtLearnRatio.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bdbdc7));
            this.progress.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.learn_pause_progress));
        } else {
            TextView textView = this.mTxtRemainingDayCount;
            StringBuilder sb = new StringBuilder();
            sb.append("剩");
            int totalCount = plan.getWord_count();
            int learntCount = plan.getLearnt_count();
            // Example: 100 words, 35 learnt, 20 per day gives 65 left, 65 / 20 = 3 with remainder
            // 5, so 4 days, shown as "剩4天".
            int leftCount = totalCount - learntCount;
            // Days left, rounding up a partial day
            int needLearnDay = leftCount / plan.getDaily_count();
            if (leftCount % plan.getDaily_count() > 0) {
                needLearnDay++;
            }
            sb.append(needLearnDay);
            sb.append("天");
            textView.setText(sb.toString());
            this.mTxtRemainingDayCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bdbdc7));
            this.mTxtLearnRatio.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bdbdc7));
            this.progress.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.learning_progress));
        }
        // Percent learned, truncated: 35 of 100 gives 35, 1 of 3 gives 33; a word count of 0 shows
        // 0 instead of dividing.
        this.progress.setProgress(plan.getWord_count() > 0 ? (int) (((float) plan.getLearnt_count() / plan.getWord_count()) * 100.0f) : 0);
    }
}
