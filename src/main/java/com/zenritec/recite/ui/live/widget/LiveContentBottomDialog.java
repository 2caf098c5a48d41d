/*
 * Bottom sheet that shows a live room's cover, heading, subheading and total like and follow
 * counts, and lets the user follow or unfollow the room. newInstance serializes the room info and
 * totals into arguments; initView reads them back and fills the views. A follow tap sends the
 * current flag to RoomFollowRequest. On success the flag is flipped locally, the room's push tag
 * is added or removed, other screens are told over RxBus, and the follow button is redrawn.
 */
package com.zenritec.recite.ui.live.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.event.RoomFollowHolder;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.push.PushManager;

import app.analytics.TrackingHelper;

import com.torlalin.enviornment.rxbus.RxBus;

import room.RoomFollowRequest;

import livedata.LikeFollowStats;
import livedata.LiveRoomInfo;

/**
 * 直播课程的简介，标题等介绍信息显示
 */
public class LiveContentBottomDialog extends BaseDialog {

    @BindView(R.id.iv_live_cover)
    SimpleDraweeView mLiveCoverIv;
    @BindView(R.id.tv_live_title)
    TextView mLiveTitleTv;
    @BindView(R.id.tv_live_desc)
    TextView mLiveDescTv;
    @BindView(R.id.tv_total_like)
    TextView mLiveTotalLikeTv;
    @BindView(R.id.tv_total_follow)
    TextView mLiveTotalFollowTv;
    @BindView(R.id.tv_live_follow)
    TextView mFollowTv;
    @BindView(R.id.iv_live_follow)
    ImageView mFollowIv;
    @BindView(R.id.follow_layout)
    LinearLayout mFollowLayout;

    /**
     * Released in onDestroy only when it has been set.
     */
    Unbinder unbinder;

    private LiveRoomInfo roomInfo;
    private LikeFollowStats roomTotalInfo;

    public static LiveContentBottomDialog newInstance(LiveRoomInfo roomInfo, LikeFollowStats roomTotalInfo) {
        LiveContentBottomDialog dialog = new LiveContentBottomDialog();
        Bundle args = new Bundle();
        args.putSerializable("room_info", roomInfo);
        args.putSerializable("room_total_info", roomTotalInfo);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Reads back the two values stored by newInstance under the same keys. refreshViews
     * dereferences both, so this must run first.
     */
    private void initData() {
        if (getArguments() == null) {
            dismissSelf();
        }
        roomInfo = (LiveRoomInfo) getArguments().getSerializable("room_info");
        roomTotalInfo = (LikeFollowStats) getArguments().getSerializable("room_total_info");
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_bottom_live_content;
    }

    @Override
    public void initView() {
        super.initView();
        initData();
        refreshViews();
    }

    @Override
    public int getAnimId() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        // Full screen width and content height, anchored to the bottom with a 40% dim behind it.
        p.width = ScreenUtils.getScreenWidth(LearnApp.getInstance());
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        p.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(p);
    }

    private void refreshViews() {
        mLiveCoverIv.setImageURI(roomInfo.getAvatar());
        mLiveTitleTv.setText(roomInfo.getHeading());
        mLiveDescTv.setText(roomInfo.getSubHeading());
        mLiveTotalLikeTv.setText(NumberFormatUtils.formatCount(roomTotalInfo.getTotalLikeCount()));
        mLiveTotalFollowTv.setText(NumberFormatUtils.formatCount(roomTotalInfo.getTotalFollowCount()));
        refreshFollowState();
    }

    private void refreshFollowState() {
        // A follow value of 1 shows the followed style with the follow icon hidden; any other
        // value shows the follow style. Each branch sets all four properties, so redrawing after a
        // toggle leaves nothing stale.
        if (roomInfo.getFollow() == 1) {
            mFollowTv.setText("已关注");
            mFollowIv.setVisibility(View.GONE);
            mFollowLayout.setBackgroundResource(R.drawable.live_followed_bg);
            mFollowTv.setTextColor(ResourceUtils.getColor(R.color.color_blue_grey));
        } else {
            mFollowTv.setText("关注");
            mFollowIv.setVisibility(View.VISIBLE);
            mFollowLayout.setBackgroundResource(R.drawable.live_unfollow_bg);
            mFollowTv.setTextColor(ResourceUtils.getColor(R.color.white_ffffff));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.follow_layout)
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.follow_layout) {
            onFollowClicked();
        }
    }

    private void onFollowClicked() {
        // Unfollowing asks for confirmation first and proceeds only from the positive button,
        // while following is sent straight away. Each path logs its own tracking event.
        if (roomInfo.getFollow() == 1) {
            TrackingHelper.uploadEvent3("photo_not_follow_click");
            new SelectDialog.Builder()
                    .setContent("是否取消关注?")
                    .setOnPositive(this::onUnfollowConfirmed)
                    .create()
                    .show(getFragmentManager());
        } else {
            TrackingHelper.uploadEvent3("photo_follow_click");
            requestFollowChange();
        }
    }

    private void onUnfollowConfirmed() {
        TrackingHelper.uploadEvent3("photo_not_follow_window_confirm_click");
        requestFollowChange();
    }

    private void requestFollowChange() {
        // The flag is captured before the request so the success handler flips the value that was
        // sent, not one read later. For example, sending 1 sets the flag to 0, deletes the tag
        // AVChatRoom plus the room id, and shows the unfollow toast.
        final int sentFollow = roomInfo.getFollow();
        RoomFollowRequest.followRoom(roomInfo.getRoomId(), sentFollow, this, new RoomFollowRequest.FollowCallback() {
            @Override
            public void onSuccess() {
                if (sentFollow == 1) {
                    roomInfo.setFollow(0);
                    PushManager.deleteTags2("AVChatRoom" + roomInfo.getRoomId());
                    ToastHelper.showSafely("取消关注");
                } else {
                    roomInfo.setFollow(1);
                    PushManager.addTags2("AVChatRoom" + roomInfo.getRoomId());
                    ToastHelper.showSafely("关注成功");
                }
                //告知其他页面，房间的关注状态发生了修改
                RoomFollowHolder roomFollowHolder = new RoomFollowHolder();
                // The event carries the room id and the new flag so listeners can update their own
                // copy of this room.
                roomFollowHolder.roomId = roomInfo.getRoomId();
                roomFollowHolder.followStatus = roomInfo.getFollow();
                RxBus.getDefault().post(roomFollowHolder);
                refreshFollowState();
            }

            @Override
            public void onError() {
                // On failure only a network error is shown; the flag and the button stay
                // unchanged, so the user can tap again.
                ToastHelper.showNetworkErrorFor(getContext());
            }
        });
    }
}
