/*
 * Lists PlanWord rows for review and reuses the list_item_plan layout. setPlans replaces the rows
 * and notifies the widget, and getView recycles row views through a ViewHolder kept in the view
 * tag. Each row shows the plan id, the word and an ability-mode label, and the fifth text view is
 * hidden.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.question.PlanWord;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.List;

import text.TextBuilder2;

public final class ReviewWordAdapter extends BaseAdapter {

    public final List<PlanWord> items = new ArrayList<>();

    /**
     * Null is ignored; any non-null list, including an empty one, replaces the current rows.
     */
    public void setPlans(List<PlanWord> planList) {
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
    public PlanWord getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the word's hashCode, not its position.
        return this.items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and tagged; a recycled view already holds its ViewHolder.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_plan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PlanWord word = this.items.get(position);
        holder.textView1.setText(word.getPlan_id());
        holder.textView2.setText(word.getWord());
        // The label is the prefix ab_model: followed by the ability mode, so a mode of 2 gives
        // ab_model:2.
        holder.textView3.setText(TextBuilder2.newBuilder("ab_model:").append(word.getAbilityMode()).toString());
        holder.textView5.setVisibility(View.GONE);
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
