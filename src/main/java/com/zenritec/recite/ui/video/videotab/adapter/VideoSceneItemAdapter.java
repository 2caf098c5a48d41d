/*
 * Binds VideoItem entries to recommendation cards, each with a cover, a learning-status badge,
 * newline-separated tag names, a title and a per-item right margin. A tap on a card goes through
 * an identity check and then opens the video course detail. After that it sends a tracking event.
 * tabId and channelId default to -1 and are only passed on at click time, so the owner should set
 * them through the setters before users can tap.
 */
package com.zenritec.recite.ui.video.videotab.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.HashMap;
import java.util.List;

import app.analytics.TrackingHelper;
import app.learn2.LearnSessionManager;
import app.navigation.ActivityLauncher;
import text.TextBuilder2;

import course.VideoItem;
import course.VideoTag;

public class VideoSceneItemAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
    public int tabId = -1;
    public int channelId = -1;

    public VideoSceneItemAdapter() {
        super(R.layout.item_layout_video_tab_main_recommend_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoItem videoItem) {
        SimpleDraweeView img = helper.getView(R.id.img);
        TextView tvLearningStatus = helper.getView(R.id.tv_learn_status);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ViewKt.padSize(img, 78, 102);
        ViewKt.padTvSize(tvTitle, 13);
        ViewKt.padTvSize(tvTag, 10);
        // Holders are reused, so the empty branch still sets an image instead of leaving the
        // previous item's cover visible.
        if (!TextUtils.isEmpty(videoItem.getScene_show_pic())) {
            img.setImageURI(Uri.parse(videoItem.getScene_show_pic()));
        } else {
            img.setImageURI("");
        }
        // Finish status 1 shows the learning badge, 2 shows the learned badge, and any other value
        // hides the badge; each branch sets visibility because a recycled view may carry the
        // previous state.
        if (videoItem.getFinish_status() == 1) {
            tvLearningStatus.setVisibility(View.VISIBLE);
            tvLearningStatus.setText("");
            tvLearningStatus.setBackgroundResource(R.drawable.bg_tag_learning);
        } else if (videoItem.getFinish_status() == 2) {
            tvLearningStatus.setVisibility(View.VISIBLE);
            tvLearningStatus.setText("");
            tvLearningStatus.setBackgroundResource(R.drawable.bg_tag_learned);
        } else {
            tvLearningStatus.setVisibility(View.GONE);
        }
        // Tag names are joined with a newline between them and none after the last, so tags A, B,
        // C give "A\nB\nC"; when CollectionUtils.isEmpty reports no tags, the tag text is set to
        // an empty string.
        List<VideoTag> tags = videoItem.getTags();
        StringBuffer tagText = new StringBuffer();
        if (!CollectionUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                if (i < tags.size() - 1) {
                    tagText.append(TextBuilder2.newBuilder("")
                            .append(tags.get(i).getName())
                            .append("\n").toString());
                } else {
                    tagText.append(TextBuilder2.newBuilder("")
                            .append(tags.get(i).getName()).toString());
                }
            }
        }
        tvTag.setText(tagText.toString());
        tvTitle.setText(videoItem.getTitle());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.getView(R.id.root).getLayoutParams();
        // The right margin is the item's own marginR less 5dp. For example, with marginR of 20px
        // and 5dp equal to 15px at a 3x density, the margin is 5px. It turns negative when marginR
        // is below 5dp.
        layoutParams.rightMargin = videoItem.getMarginR() - ScreenUtils2.dp2px(5.0F);

        // A new listener is set on every bind, so a reused holder always opens the item it
        // currently shows.
        helper.itemView.setOnClickListener(view -> {
            openTheme(videoItem, "recommended", view);
        });
    }

    /**
     * If the identity intercept returns true, the method stops before navigation, so neither the
     * detail screen nor the tracking event happens.
     */
    private void openTheme(VideoItem clickTopicItem, String source, View view) {
        if (IdentityIntercept.INSTANCE.interceptIfNeeded(getContext())) {
            return;
        }

        // The channelId passed here is whatever setmChannelId last stored, or -1.
        ActivityLauncher.openVideoCourseDetail(getContext(), clickTopicItem.getTopic_Id(), channelId, clickTopicItem.getVideo_id());


        // 埋点 视频课程 点击课程
        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("topicID", clickTopicItem.getTopic_Id());
        customMap.put("source", source);
        customMap.put("tab", tabId);
        // The tags value comes from the session's current video subject at click time, not from
        // the clicked item.
        customMap.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
        TrackingHelper.uploadEventWithParams("practiceOralEnglish_theme_click", customMap);

    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setmChannelId(int mChannelId) {
        this.channelId = mChannelId;
    }
}
