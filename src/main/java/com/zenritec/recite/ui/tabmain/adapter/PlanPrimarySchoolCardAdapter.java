package com.zenritec.recite.ui.tabmain.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.plan.StudyPlan;

import app.review.model.UnitProgress;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.PlanPrimarySchoolCardItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ViewPager adapter for a plan's unit-progress cards that keeps one view per position in itemViews
 * and reuses it whenever the page is instantiated again. selectPosition stops the previous card's
 * scrolling and starts the new one's, and animates a unit change when the position or the plan
 * differs. getItemPosition returns POSITION_NONE, so a data-set change makes the pager rebuild
 * every page from the cached views. setPrimaryItem records the visible card and its item for
 * callers.
 */
public class PlanPrimarySchoolCardAdapter extends PagerAdapter {

    public List<UnitProgress> items = new ArrayList<>();

    public Map<Integer, PlanPrimarySchoolCardItemView> itemViews = new HashMap<>();

    public StudyPlan plan;

    public PlanPrimarySchoolCardItemView currentView;

    public UnitProgress currentItem;

    public int currentPosition;

    /**
     * A lastPosition of -1 means no card was selected before. With fromSamePlan true and an
     * unchanged position, the card scrolls but skips the unit-change animation.
     */
    public void selectPosition(int position, int lastPosition, boolean fromSamePlan) {
        // 停止之前的卡片的滚动
        if (lastPosition != -1) {
            PlanPrimarySchoolCardItemView lastView = itemViews.get(lastPosition);
            if (lastView != null) {
                lastView.stopScroll();
            }
        }

        PlanPrimarySchoolCardItemView view = itemViews.get(position);
        if (view != null) {
            view.startScroll(items.get(position));

            if (lastPosition != position || !fromSamePlan) {
                view.animationUnitChange(items.get(position));
            }
        }

        // Recorded even when no view is cached yet, so instantiateItem can start the initial
        // scroll for it later.
        currentPosition = position;
    }

    /**
     * The pager is not notified here, so notifyDataSetChanged must follow whenever the count
     * changes.
     */
    public void setItems(List<UnitProgress> list) {
        items.clear();
        items.addAll(list);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Each view is inflated once per position and then reused. destroyItem detaches it from
        // the container so it can be added again.
        PlanPrimarySchoolCardItemView cardItemView = itemViews.get(position);
        if (cardItemView == null) {
            PlanPrimarySchoolCardItemView view = (PlanPrimarySchoolCardItemView) LayoutInflater
                    .from(container.getContext())
                    .inflate(R.layout.layout_plan_primary_school_card_view, null);
            itemViews.put(position, view);
        }

        PlanPrimarySchoolCardItemView view = itemViews.get(position);
        view.updateUi(plan, items.get(position), position == 0, position == getCount() - 1);
        // Only the page at currentPosition starts its initial scroll, and not when that page is at
        // index 1 or is the last page.
        if (position == currentPosition && position != 1 && position != getCount() - 1) {
            view.startScrollForInit(items.get(position));
        }
        container.addView(view);

        return view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (PlanPrimarySchoolCardItemView) object;
        currentItem = items.get(position);
    }

    public List<UnitProgress> getItems() {
        return items;
    }

    public Map<Integer, PlanPrimarySchoolCardItemView> getItemViews() {
        return itemViews;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Replaces the view cache with the given map, so later lookups and inflations use that map.
     */
    public void setItemViews(Map<Integer, PlanPrimarySchoolCardItemView> mViewMap) {
        this.itemViews = mViewMap;
    }

}
