/*
 * Renders each VideoTopic as a card in a recommendation list. Each card shows a cover image, a
 * learning-status badge chosen from the topic's finish code, tags joined one per line, key points
 * joined with slashes, and a video count that is shown only when positive. The cover's size is
 * computed from the screen width and the card margins come from the topic. Tapping a card opens
 * the topic detail page for the channel set through setmChannelId and uploads a click event that
 * carries the tab set through setTabId.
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
import com.zenritec.recite.base.common.ActivityModel;
import app.analytics.TrackingHelper;
import app.learn2.LearnSessionManager;
import course.VideoTag;
import com.zenritec.recite.ui.video.videotab.bean.VideoTopic;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;

public class VideoRecommendItemAdapter extends BaseQuickAdapter<VideoTopic, BaseViewHolder> {
    /**
     * Both ids stay -1 until their setters are called; they are read when a card is clicked, not
     * when it is bound, so a later setter call still applies to cards already shown.
     */
    private int tabId=-1;

    private int mChannelId = -1;

    public VideoRecommendItemAdapter() {
        super(R.layout.item_layout_video_tab_main_recommend_list);
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setmChannelId(int mChannelId) {
        this.mChannelId = mChannelId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoTopic topic) {
        //视频封面
        SimpleDraweeView imgCover = helper.getView(R.id.img);
        //视频学习状态
        TextView tvLearnStatus = helper.getView(R.id.tv_learn_status);
        //此专题中的视频个数
        TextView tvVideoCount = helper.getView(R.id.tv_video_count);
        //专题标签
        TextView tvTag = helper.getView(R.id.tv_tag);
        View layoutVideoCount = helper.getView(R.id.layout_video_count);
        //专题标题
        TextView tvTitle = helper.getView(R.id.tv_title);
        //专题关键点
        TextView tvKeyPoint = helper.getView(R.id.tv_key_point);
        //封面图加载
        if (!TextUtils.isEmpty(topic.getCoverUrl())) {
            imgCover.setImageURI(Uri.parse(topic.getCoverUrl()));
        } else {
            // Cells are recycled, so an empty URI is set explicitly; otherwise the previous
            // topic's cover would stay visible.
            imgCover.setImageURI("");
        }
        // Finish code 2 shows the badge with the learned background and 1 shows it with the
        // learning background; any other value hides the badge.
        if (topic.getFinish() == 2) {
            tvLearnStatus.setVisibility(View.VISIBLE);
            tvLearnStatus.setText("\u5df2\u5b66\u5b8c");
            tvLearnStatus.setBackgroundResource(R.drawable.bg_tag_learned);
        } else if (topic.getFinish() == 1) {
            tvLearnStatus.setVisibility(View.VISIBLE);
            tvLearnStatus.setText("\u5b66\u4e60\u4e2d");
            tvLearnStatus.setBackgroundResource(R.drawable.bg_tag_learning);
        } else tvLearnStatus.setVisibility(View.GONE);
        //专题标签
        List<VideoTag> tags = topic.getTags();
        // Joins tag names with a leading "#" and newlines between them, e.g. tags a and b give
        // "#a\n#b"; no tags gives an empty string, which clears the recycled text.
        StringBuffer buffer = new StringBuffer();
        if (!CollectionUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                if (i < tags.size() - 1) {
                    buffer.append("#" + tags.get(i).getName() + "\n");
                } else {
                    buffer.append("#" + tags.get(i).getName());
                }
            }
        }
        //设置tag
        tvTag.setText(buffer.toString());
        //设置标题
        tvTitle.setText(topic.getName());
        //设置关键点
        List<String> keyPoint = topic.getKeyPoint();
        // Joins key points with "/" between items, e.g. x, y, z give "x/y/z"; a null or empty list
        // gives an empty string.
        StringBuffer bufferKey = new StringBuffer();
        if (!CollectionUtils.isEmpty(keyPoint)) {
            for (int i = 0; i < keyPoint.size(); i++) {
                if (i < keyPoint.size() - 1) {
                    bufferKey.append(keyPoint.get(i) + "/");
                } else {
                    bufferKey.append(keyPoint.get(i));
                }
            }
        }
        tvKeyPoint.setText(bufferKey.toString());
        //设置封面大小
        // 计算宽度
        View layoutView = helper.getView(R.id.layout_img);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutView.getLayoutParams();
        // Fits 3.5 covers across the screen after 44dp of padding, with a 90:118 width-to-height
        // ratio. For a 1080px screen at density 3: (1080 - 132) / 3.5 = 270 after truncation, and
        // 270 * 118 / 90 = 354.
        int width = (int) ((ScreenUtils.getScreenWidth() - DensityUtils.dp2px(44)) / 3.5f);
        int height = (int) (width * 118 / 90f);
        params.width = width;
        params.height = height;
        //Margin调整
        ViewGroup.MarginLayoutParams itemParams = (ViewGroup.MarginLayoutParams) helper.getView(R.id.root).getLayoutParams();
        // Each side is the topic's margin minus 5dp, so a topic margin of 0 at density 3 gives
        // -15px.
        itemParams.leftMargin = topic.getMarginL() - DensityUtils.dp2px(5);
        itemParams.rightMargin = topic.getMarginR() - DensityUtils.dp2px(5);
        //专题内视频数量
        long total_video = topic.getTotal_video();
        // A count of zero or less hides the whole count layout, not just the number.
        if (total_video > 0) {
            layoutVideoCount.setVisibility(View.VISIBLE);
            tvVideoCount.setText("" + total_video);
        } else {
            layoutVideoCount.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so the click always uses the topic currently
        // bound to this cell.
        helper.itemView.setOnClickListener(v -> {
            //打开视频专题详情页
            ActivityModel.openVideoCourseDetailWithCategory(getContext(), topic.getId(),mChannelId);
            // The tags value comes from the learning session's current video subject, not from the
            // clicked topic.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("topicID", topic.getId());
            hashMap.put("source", "recommended");
            hashMap.put("tab", tabId);
            hashMap.put("tags",LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
            TrackingHelper.uploadEventWithParams("practiceOralEnglish_theme_click", hashMap);
        });
    }
}
