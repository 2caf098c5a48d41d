/*
 * Renders feedback contact rows from GroupItemBean and sets only the name and icon: type 1 is a
 * WeChat entry, type 2 a QQ entry.
 */
package com.zenritec.recite.ui.tabmain.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.bean.GroupItemBean;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

public class FeedbackCommunicationGroupAdapter extends BGARecyclerViewAdapter<GroupItemBean> {

    public FeedbackCommunicationGroupAdapter(RecyclerView recyclerView) {
        // Each row inflates the feedback item layout, which is separate from the layout the about
        // list uses.
        super(recyclerView, R.layout.layout_item_communication_group_feedback);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolder, int position, GroupItemBean model) {
        TextView tvGroupName = (TextView) viewHolder.getView(R.id.tv_group_name);
        ImageView ivGroupIcon = (ImageView) viewHolder.getView(R.id.iv_group_icon);
        // No other type is handled, so a recycled row of another type keeps the name and icon it
        // had before.
        if (model.type == 1) {
            tvGroupName.setText(mContext.getString(R.string.wechat_communication));
            ivGroupIcon.setImageResource(R.drawable.icon_about_wechat);
        } else if (model.type == 2) {
            tvGroupName.setText(mContext.getString(R.string.qq_communication));
            ivGroupIcon.setImageResource(R.drawable.icon_about_qq);
        }
    }
}
