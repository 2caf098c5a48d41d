/*
 * Renders the rows of an about list from GroupItemBean, choosing label, icon and right-hand text
 * by the row's type. Type 1 is a WeChat contact with a QR-code label, 2 a QQ group with its
 * number, 3 legal and privacy, and 4 an upgrade check. For type 4, hasUpdate reads the cached
 * version info to choose between an update badge and an up-to-date note.
 */
package com.zenritec.recite.ui.tabmain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.bean.GroupItemBean;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import app.update.UpgradeManager;

import app.update2.VersionHolder;

public class AboutCommunicationGroupAdapter extends BGARecyclerViewAdapter<GroupItemBean> {

    public AboutCommunicationGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_item_communication_group_about);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolder, int position, GroupItemBean model) {
        TextView tvGroupName = (TextView) viewHolder.getView(R.id.tv_group_name);
        ImageView ivGroupIcon = (ImageView) viewHolder.getView(R.id.iv_group_icon);
        TextView tvGroupNum = (TextView) viewHolder.getView(R.id.tv_group_num);
        TextView tvUpdate = (TextView) viewHolder.getView(R.id.tv_update);
        ImageView ivNext = (ImageView) viewHolder.getView(R.id.icon_next);
        // Reset on each bind because a recycled type 4 row may have hidden it; types other than 1
        // to 4 change nothing else, so they keep the previous row's text and icon.
        tvGroupNum.setVisibility(View.VISIBLE);
        if (model.type == 1) {
            tvGroupName.setText("添加小万微信");
            ivGroupIcon.setImageResource(R.drawable.icon_about_wechat);
            tvGroupNum.setText("二维码");
            tvUpdate.setVisibility(View.GONE);
        } else if (model.type == 2) {
            tvGroupName.setText(mContext.getString(R.string.qq_communication));
            ivGroupIcon.setImageResource(R.drawable.icon_about_qq);
            // The qq_num1 string is used as a format pattern filled with model.groupNum.
            tvGroupNum.setText(String.format(mContext.getString(R.string.qq_num1), model.groupNum));
            tvUpdate.setVisibility(View.GONE);
        } else if (model.type == 3) {
            tvGroupName.setText(mContext.getString(R.string.legal_privacy));
            ivGroupIcon.setImageResource(R.drawable.icon_legal_privacy);
            tvGroupNum.setText("");
            tvUpdate.setVisibility(View.GONE);
        } else if (model.type == 4) {
            tvGroupName.setText(mContext.getString(R.string.text_check_upgrade));
            ivGroupIcon.setImageResource(R.drawable.icon_check_update);
            if (hasUpdate()) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvGroupNum.setVisibility(View.GONE);
            } else {
                tvUpdate.setVisibility(View.GONE);
                tvGroupNum.setVisibility(View.VISIBLE);
                tvGroupNum.setText("已是最新版本");
            }
        }

    }

    /**
     * Queried on every bind of a type 4 row; the badge shows only when the cached version both
     * needs an update and passes isValidUpdate.
     */
    public final boolean hasUpdate() {
        VersionHolder versionHolder = UpgradeManager.loadCachedInfo();

        //是否为新的更新，是否已经发送了更新请求过
        UpgradeManager upgradeManager = UpgradeManager.SingletonHolder.INSTANCE;
        return upgradeManager.needsUpdate(versionHolder) && upgradeManager.isValidUpdate(versionHolder);
    }
}
