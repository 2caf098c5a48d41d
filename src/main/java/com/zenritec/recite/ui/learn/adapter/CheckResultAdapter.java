/*
 * Binds each PlanWord in the RecyclerView to the WordView in a layout_result row and reports taps
 * on the row's arrow.
 */
package com.zenritec.recite.ui.learn.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.question.PlanWord;

public class CheckResultAdapter extends BGARecyclerViewAdapter<PlanWord> {


    public CheckResultAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_result);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, PlanWord model) {
        WordView wordView = helper.getView(R.id.word_view);
        wordView.bindData(model);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers the arrow so that taps on it reach the adapter's item-child click listener.
        helper.setItemChildClickListener(R.id.iv_arrow);
    }
}
