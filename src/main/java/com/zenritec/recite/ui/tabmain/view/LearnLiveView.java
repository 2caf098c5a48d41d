/*
 * A card that shows a live room: heading, subheading, time, a live badge with an animated GIF, and
 * a video player for the room's URL. The constructor inflates layout_learn_live, binds its views
 * and starts the GIF. setData then fills the card or resets it to the placeholder. The pause,
 * resume, stop and release methods forward to the player when it is bound. setDefaultUI switches
 * between the grey placeholder and the player area.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.HomeVideoCardView;

import app.recite.model.LiveRoomInfo;

import com.facebook.common.util.UriUtil;

import com.facebook.drawee.backends.pipeline.Fresco;

public class LearnLiveView extends LinearLayout {
    @BindView(R.id.video_place_holder)
    public View videoPlaceHolder;
    @BindView(R.id.tv_heading)
    public TextView tvHeading;
    @BindView(R.id.tv_sub_heading)
    public TextView tvSubHeading;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.player_view)
    public HomeVideoCardView playerView;
    @BindView(R.id.gif_view)
    public SimpleDraweeView gifView;
    @BindView(R.id.gif_container)
    public LinearLayout gifContainer;

    /**
     * All constructors funnel into the three-argument one, so initView runs once per instance.
     */
    public LearnLiveView(Context context) {
        this(context, null, 0);
    }

    public LearnLiveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 更新视频播放器UI
     * true - 默认ui，视频区域置灰
     * false - 播放ui，视频区域显示播放
     * @param isDefaultUI
     */
    private void setDefaultUI(boolean isDefaultUI) {
        // Shows either the placeholder or the player together with the GIF container, never both
        // at once.
        if (isDefaultUI) {
            playerView.setVisibility(View.GONE);
            gifContainer.setVisibility(View.GONE);
            videoPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            playerView.setVisibility(View.VISIBLE);
            gifContainer.setVisibility(View.VISIBLE);
            videoPlaceHolder.setVisibility(View.GONE);
        }
    }

    public final void initView() {
        // Inflation attaches the layout to this view. Binding must come next so the @BindView
        // fields are set before loadGifCover uses gifView.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_learn_live, this);
        ButterKnife.bind(this);
        loadGifCover();
    }

    /**
     * 暂停播放器播放
     */
    public void pausePlayer() {
        // Each player call checks playerView for null first, so it does nothing while the view is
        // unbound.
        if (playerView != null) {
            playerView.pausePlayback();
        }
    }

    /**
     * 释放播放器资源
     */
    public void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
    }
    /**
     * 恢复播放器播放
     */
    public void resumePlayer() {
        if (playerView != null) {
            playerView.resumePlayback();
        }
    }

    /**
     * 加载视频封面图
     */
    public final void loadGifCover() {
        // The GIF is a bundled drawable loaded through a Fresco resource Uri; autoplay starts its
        // animation as soon as it loads.
        Uri uri = UriUtil.getUriForResourceId(R.drawable.home_play_video_tip);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .build();
        gifView.setController(controller);
    }

    /**
     * 停止播放器
     */
    public void stopPlayer() {
        if (playerView != null) {
            playerView.resetPlayer();
        }
    }

    /**
     * liveInfo must not be null; setData checks this before calling.
     */
    public final void bindLiveInfo(LiveRoomInfo liveInfo) {
        // data
        setDefaultUI(false);
        // Each text view is shown with its value when non-empty and hidden otherwise, so stale
        // values from an earlier room never stay visible.
        String heading = liveInfo.getHeading();
        if (!TextUtils.isEmpty(heading)) {
            tvHeading.setVisibility(View.VISIBLE);
            tvHeading.setText(heading);
        } else {
            tvHeading.setVisibility(View.GONE);
        }
        String subHeading = liveInfo.getSub_heading();
        if (!TextUtils.isEmpty(subHeading)) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(subHeading);
        } else {
            tvSubHeading.setVisibility(View.GONE);
        }
        String timeStr = liveInfo.getLive_time();
        if (!TextUtils.isEmpty(timeStr)) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(timeStr);
        } else {
            tvTime.setVisibility(View.GONE);
        }

        // 设置直播中显示
        if (liveInfo.getStatus() == 2) {
            gifContainer.setVisibility(View.VISIBLE);
        } else {
            gifContainer.setVisibility(View.GONE);
        }
        // 视频播放
        String playUrl = liveInfo.getVideo_url();
        // Without a URL the card falls back to the placeholder, which also hides the badge
        // whatever the status.
        if (!TextUtils.isEmpty(playUrl)) {
            playerView.playUrl(playUrl);
        } else {
            setDefaultUI(true);
        }
    }

    /**
     * 绑定信息
     */
    public void setData(LiveRoomInfo liveInfo) {
        // A null room resets the player area to the placeholder but leaves any earlier heading,
        // subheading and time as they were.
        if (liveInfo == null) {
            setDefaultUI(true);
        } else {
            bindLiveInfo(liveInfo);
        }
    }
}
