/*
 * Binds study plans into card views that all share one container layout. Each bound card is kept
 * in cardViews under its adapter position, so statistics, the recite guide and progress colours
 * can be pushed to live cards outside a bind. fillData draws a placeholder card when there are no
 * plans or only one plan with an empty id. Statistics stored through setStatistics are applied
 * right away to card 0 and applied again whenever position 0 rebinds.
 */
package com.zenritec.recite.ui.tabmain.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.plan.StudyPlan;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.LearnItemView;
import com.zenritec.recite.ui.tabmain.view.NewPlanCardView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.recite.event.StudyStatistics;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * 学习计划adapter
 */
public class PlanAdapter extends BGARecyclerViewAdapter<StudyPlan> {

    /**
     * Keyed by adapter position; an entry is written only when the bound view is a
     * NewPlanCardView, so values are never null.
     */
    public Map<Integer, NewPlanCardView> cardViews = new HashMap<>();

    public StudyStatistics statistics;
    public boolean inEditMode;
    public Pair<String, String> colors;

    public void setColors(@NotNull Pair<String, String> xStrs) {
        colors = xStrs;
    }

    public PlanAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.layout_new_plan_card_container;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, StudyPlan plan) {
        NewPlanCardView view = null;
        if (helper.getConvertView() instanceof NewPlanCardView) {
            view = (NewPlanCardView) helper.getConvertView();
        }
        if (view != null) {
            // For example, data holding one plan with an empty id draws the placeholder card with
            // no plan and no colours.
            if (CollectionUtils.isEmpty(mData) || (mData.size() == 1 && TextUtils.isEmpty(mData.get(0).getPlan_id()))) {
                view.updateUI(null, true, inEditMode, this.mData.size(), null, position);
            } else {
                view.updateUI(this.mData.get(position), false, inEditMode, this.mData.size(), colors, position);
            }
            cardViews.put(position, view);
            // Only the first card shows statistics, and only once they have been set.
            if (position == 0 && statistics != null) {
                view.refreshStatistics(statistics);
            }
        }
    }

    /**
     * Refreshes the first cached card's statistics display without passing in new data.
     */
    public void refreshStatisticsUi() {
        if (cardViews.size() > 0) {
            NewPlanCardView view = cardViews.get(0);
            if (view != null) {
                view.refreshStatisticsUI();
            }
        }
    }


    public void setStatistics(StudyStatistics studyStatistics) {
        this.statistics = studyStatistics;
        if (cardViews.size() > 0) {
            NewPlanCardView view = cardViews.get(0);
            if (view != null) {
                view.refreshStatistics(this.statistics);
            }
        }
    }

    /**
     * Acts only when the checked position is non-negative and below the number of cached cards.
     */
    public void showReciteGuide(LearnItemView.GuideListener guideListener) {
        int pos = getCheckedPosition();
        if (pos >= 0 && pos < cardViews.size()) {
            NewPlanCardView view = cardViews.get(pos);
            if (view != null) {
                view.showReciteGuide(guideListener);
            }
        }
    }

    /**
     * Applies the colours to every cached card, including cards currently off screen.
     */
    public void updateProgressColors(int colorProcess, int colorBg) {
        for (Map.Entry<Integer, NewPlanCardView> entry : cardViews.entrySet()) {
            NewPlanCardView view = entry.getValue();
            view.updateProgressColor(colorProcess, colorBg);
        }
    }

    public void setInEditMode(boolean isEditModel) {
        this.inEditMode = isEditModel;
    }

}
