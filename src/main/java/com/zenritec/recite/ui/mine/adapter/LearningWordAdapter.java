/*
 * Shows PlanWord rows through list_item_plan views in an adapter-backed list. setPlans replaces
 * the backing list and notifies observers. getView recycles rows by keeping a ViewHolder in each
 * view's tag, and ButterKnife fills that holder's six TextViews. Each row shows the plan id, the
 * word, the learn state and the wrong count.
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

public final class LearningWordAdapter extends BaseAdapter {

    public final List<PlanWord> items = new ArrayList<>();

    /**
     * A null list is ignored and the current rows stay; any other list, even an empty one,
     * replaces them.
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
        // The id comes from the item's hashCode, not from its position.
        return this.items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder only when no recycled view is offered;
        // a recycled view already carries its holder.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_plan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PlanWord weOrderBook = this.items.get(position);
        holder.textView1.setText(weOrderBook.getPlan_id());
        holder.textView2.setText(weOrderBook.getWord());
        holder.textView3.setText(String.valueOf(weOrderBook.getLearnState()));
        // Set to visible on every bind because the row view may be recycled.
        holder.textView6.setVisibility(View.VISIBLE);
        holder.textView6.setText(String.valueOf(weOrderBook.getWrong_count()));
        return convertView;
    }

    public class ViewHolder {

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
        @BindView(R.id.text_6)
        public TextView textView6;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
