/*
 * Shows StudyPlan rows in an adapter-backed list using the list_item_plan layout. setPlans swaps
 * in a new list and notifies observers. getView reuses rows through a ViewHolder stored in each
 * view's tag, and ButterKnife binds its five TextViews. Each row shows the plan id, name, word
 * count, learnt count and status, with the numbers passed through String.valueOf.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.plan.StudyPlan;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.List;

public final class PlanTableAdapter extends BaseAdapter {

    public final List<StudyPlan> items = new ArrayList<>();

    /**
     * Null is ignored and the old rows stay; an empty list clears them. The entries are copied
     * into items, so later changes to the caller's list do not show up.
     */
    public void setPlans(List<StudyPlan> planList) {
        if (planList != null) {
            this.items.clear();
            this.items.addAll(planList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public StudyPlan getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the plan's hashCode rather than from its position.
        return this.items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and holder creation happen only for a fresh row; a recycled row reuses its
        // tagged holder.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_plan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StudyPlan weOrderBook = this.items.get(position);
        holder.textView1.setText(weOrderBook.getPlan_id());
        holder.textView2.setText(weOrderBook.getName());
        holder.textView3.setText(String.valueOf(weOrderBook.getWord_count()));
        holder.textView4.setText(String.valueOf(weOrderBook.getLearnt_count()));
        holder.textView5.setText(String.valueOf(weOrderBook.getStatus()));
        return convertView;
    }

    public static class ViewHolder {

        @BindView(R.id.text_1)
        public TextView textView1;
        @BindView(R.id.text_2)
        public TextView textView2;
        @BindView(R.id.text_3)
        public TextView textView3;
        @BindView(R.id.text_4)
        public TextView textView4;
        @BindView(R.id.text_5)
        public TextView textView5;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
