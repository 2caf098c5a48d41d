/*
 * Binds StudyPlan items into item_plan_list rows showing the name, the learnt and total word
 * counts, a rounded cover and a state badge. The state is doing, done or waiting, and each one
 * sets the badge colors and what the time line shows. Only the waiting state shows the recite
 * button. Taps on more and recite are registered for the host to handle.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.plan.StudyPlan;

public class PlanListAdapter extends BGARecyclerViewAdapter<StudyPlan> {
    public PlanListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_plan_list);
    }

    @Override
    public void fillData(final BGAViewHolderHelper helper, int position, final StudyPlan model) {
        helper.setText(R.id.name, model.getName());
        helper.setText(R.id.count, helper.getConvertView().getContext().getString(R.string.m_n_word, model.getLearnt_count(),
                model.getWord_count()));

        // A new 5dp rounded-corner hierarchy is built on every bind.
        RoundingParams cornerStyle = new RoundingParams();
        cornerStyle.setCornersRadius(ScreenUtils2.dp2pxWithContext(mContext, 5.0F));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).build();
        hierarchy.setRoundingParams(cornerStyle);
        SimpleDraweeView icon = (SimpleDraweeView) helper.getView(R.id.icon);
        icon.setHierarchy(hierarchy);
        String thumbnail = model.getThumbnail();
        // An http or https thumbnail is loaded through Fresco. Any other value is treated as a key
        // for a bundled cover, looked up with WordUtils.getCoverResId.
        if (URLUtil.isNetworkUrl(thumbnail)) {
            icon.setImageURI(thumbnail);
        } else {
            icon.setImageResource(WordUtils.getCoverResId(thumbnail));
        }

        TextView stateView = helper.getTextView(R.id.learn_state);
        // isDoing is checked before isDone, so a plan reporting both is shown as doing.
        if (model.isDoing()) {
            stateView.setText(mContext.getResources().getString(R.string.plan_learning));
            stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffb74b));
            helper.getTextView(R.id.learn_state).setBackgroundResource(R.drawable.bg_corner_5_fff1db);
            showCompleteTime(helper, model);
            helper.getView(R.id.recite).setVisibility(View.INVISIBLE);
        } else if (model.isDone()) {
            stateView.setText(mContext.getResources().getString(R.string.plan_learnt));
            stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_40d1c0));
            helper.getTextView(R.id.learn_state).setBackgroundResource(R.drawable.bg_corner_5_d9f6f3);
            helper.setText(R.id.time, TimeUtils.formatDate(model.getFinish_time()));
            helper.getView(R.id.recite).setVisibility(View.INVISIBLE);
        } else {
            stateView.setText(mContext.getResources().getString(R.string.wait_learn));
            stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_aaaeb9));
            helper.getTextView(R.id.learn_state).setBackgroundResource(R.drawable.bg_corner_5_eeeff1);
            helper.getView(R.id.recite).setVisibility(View.VISIBLE);
            helper.setText(R.id.time, String.format(mContext.getResources().getString(R.string.recite_count_day), model.getDaily_count()));
        }
    }

    /**
     * Estimates the finish date as now plus the days still needed. For example, 300 words with 120
     * learnt at 50 per day gives 180 / 50 = 3.6, rounded up to 4 days, or now plus 345,600,000 ms.
     * A daily count of 0 gives an infinite quotient that the int cast turns into
     * Integer.MAX_VALUE, or 0 when nothing remains.
     */
    public final void showCompleteTime(BGAViewHolderHelper helper, final StudyPlan model) {
        int learnNeed = model.getWord_count() - model.getLearnt_count();
        int day = (int) Math.ceil(learnNeed * 1.0 / model.getDaily_count());
        // The 24L makes the product long, so a large day count does not overflow int.
        long completeTime = System.currentTimeMillis() + day * 24L * 60 * 60 * 1000;
        helper.setText(R.id.time, helper.getConvertView().getContext().getString(R.string.except_time_complete, TimeUtils.formatDate(completeTime)));
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.more);
        helper.setItemChildClickListener(R.id.recite);
    }
}
