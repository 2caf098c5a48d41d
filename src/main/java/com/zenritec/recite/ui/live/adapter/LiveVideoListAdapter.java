/*
 * Binds LiveRoomSummary entries to live-room cards: cover image, heading and subheading, viewer
 * and like counts, and a follow button whose label, icon, background and text colour mirror the
 * follow flag. Taps on the card root and on the follow area are forwarded through the base
 * adapter's item-child click listener, so the host decides what a follow tap does.
 */
package com.zenritec.recite.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import livedata.LiveRoomSummary;

public class LiveVideoListAdapter extends BGARecyclerViewAdapter<LiveRoomSummary> {

    public LiveVideoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_live_video_item);
    }

    public LiveVideoListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, LiveRoomSummary model) {
        if (model == null) {
            return;
        }
        SimpleDraweeView coverIv = (SimpleDraweeView) helper.getView(R.id.iv_live_cover);
        coverIv.setImageURI(model.getAvatar());
        helper.setText(R.id.tv_live_title, model.getHeading());
        helper.setText(R.id.tv_live_desc, model.getSubHeading());
        // Counts are shown only when status equals 2. Otherwise they become INVISIBLE rather than
        // GONE, so the card keeps the same layout space whichever branch runs.
        if (model.getStatus() == 2) {
            helper.setText(R.id.tv_audience_count, model.getAudienceCount() + "人在学");
            helper.setText(R.id.tv_like_count, model.getLikeCount() + "点赞");
            helper.getView(R.id.tv_audience_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_like_count).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_audience_count).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_like_count).setVisibility(View.INVISIBLE);
        }
        LinearLayout followLayout = (LinearLayout) helper.getView(R.id.follow_layout);
        TextView followTv = (TextView) helper.getView(R.id.tv_live_follow);
        ImageView followIv = (ImageView) helper.getView(R.id.iv_live_follow);
        // Both branches set every follow view explicitly because rows are recycled. A follow value
        // of 1 shows the followed label with the icon removed; any other value shows the follow
        // label, the icon and the unfollowed background.
        if (model.getFollow() == 1) {
            followTv.setText("已关注");
            followIv.setVisibility(View.GONE);
            followLayout.setBackgroundResource(R.drawable.live_followed_bg);
            followTv.setTextColor(ResourceUtils.getColor(R.color.color_blue_grey));
        } else {
            followTv.setText("关注");
            followIv.setVisibility(View.VISIBLE);
            followLayout.setBackgroundResource(R.drawable.live_unfollow_bg);
            followTv.setTextColor(ResourceUtils.getColor(R.color.white_ffffff));
        }
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // item_root and follow_layout are registered separately so a follow tap can be told apart
        // from a tap on the rest of the card.
        helper.setItemChildClickListener(R.id.item_root);
        helper.setItemChildClickListener(R.id.follow_layout);
    }
}
