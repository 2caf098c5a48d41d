/*
 * A horizontal card with two tappable containers that picks between two review scopes, held as the
 * boolean currentScope: true selects the current container and false selects the all container.
 * Both scope fields start from ReciteSettings.isReviewLearningOnly(). The layout is then inflated
 * and bound, and updateScopeSelection paints the starting state. Each tap sets currentScope and
 * repaints. The choice is not written back to settings here; callers read it through
 * isCurrentScope and isScopeChanged.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ReciteSettings;

/**
 * 计划页 复习行 模块 复习范围选择卡片
 */
public class PlanWordReviewScopeView extends LinearLayout {

    @BindView(R.id.text_current)
    public TextView mTextCurrent;
    @BindView(R.id.rl_current_container)
    public RelativeLayout mRlCurrentContainer;
    @BindView(R.id.text_all)
    public TextView mTextAll;
    @BindView(R.id.rl_all_container)
    public RelativeLayout mRlAllContainer;
    @BindView(R.id.img_selected_icon)
    public ImageView imgSelectedView;
    @BindView(R.id.img2_selected_icon)
    public ImageView img2SelectedView;
    //初始选择的范围
    public boolean initialScope = ReciteSettings.getInstance().isReviewLearningOnly();
    //当前选择的范围
    public boolean currentScope = ReciteSettings.getInstance().isReviewLearningOnly();

    public PlanWordReviewScopeView(Context context) {
        this(context, null);
    }

    public PlanWordReviewScopeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanWordReviewScopeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run after super(), so updateScopeSelection inside
        // initView sees the value read from settings.
        initView();
    }

    public final void initView() {
        this.setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_plan_word_review_scope, this);
        // Binding must come before updateScopeSelection, which dereferences every bound view.
        ButterKnife.bind(this);
        updateScopeSelection();
    }

    /**
     * Leaves exactly one container selected, with its check icon visible and accent text, and the
     * other unselected, with its icon GONE and grey text. For example, currentScope false selects
     * rl_all_container and shows img2SelectedView.
     */
    public final void updateScopeSelection() {
        if (currentScope) {
            imgSelectedView.setVisibility(VISIBLE);
            mRlCurrentContainer.setSelected(true);
            mTextCurrent.setTextColor(getResources().getColor(R.color.color_6060e8));
            mRlAllContainer.setSelected(false);
            img2SelectedView.setVisibility(GONE);
            mTextAll.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
        } else {
            mRlAllContainer.setSelected(true);
            img2SelectedView.setVisibility(VISIBLE);
            mTextAll.setTextColor(getResources().getColor(R.color.color_6060e8));
            mRlCurrentContainer.setSelected(false);
            imgSelectedView.setVisibility(GONE);
            mTextCurrent.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
        }
    }

    @OnClick({R.id.rl_current_container, R.id.rl_all_container})
    public void onViewClicked(View view) {
        // Any other id is ignored. Tapping the container that is already selected sets the same
        // value again and repaints with no visible change.
        switch (view.getId()) {
            case R.id.rl_all_container: {
                this.currentScope = false;
                updateScopeSelection();
            }
            break;
            case R.id.rl_current_container: {
                this.currentScope = true;
                updateScopeSelection();
            }
            break;
        }
    }
    //计划范围是否发生了变化
    public boolean isScopeChanged() {
        // True only when the scope now differs from the one read at construction, so switching
        // away and back again returns false.
        return this.initialScope != this.currentScope;
    }

    public boolean isCurrentScope() {
        return this.currentScope;
    }


}
