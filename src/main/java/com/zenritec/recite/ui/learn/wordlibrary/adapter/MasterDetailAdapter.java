/*
 * Shows a list of UserAction records, one row per action, with its client time formatted as a date
 * and time and its display text.
 */
package com.zenritec.recite.ui.learn.wordlibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.recite.event.UserAction;

public class MasterDetailAdapter extends BGARecyclerViewAdapter<UserAction> {

    public MasterDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.master_detail_item);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, UserAction action) {
        if (action != null) {
            // client_time is a string read with Long.parseLong and shown as date, two spaces, then
            // hours and minutes. A null action skips both text updates.
            helper.getTextView(R.id.tv_date).setText(TimeUtils.formatWithPattern("yyyy-MM-dd  HH:mm", Long.parseLong(action.client_time)));
            helper.getTextView(R.id.tv_master_detail).setText(action.show_content);
        }
    }
}
