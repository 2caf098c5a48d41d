/*
 * Binds HistoryTopic entries to horizontal history cards. Each card shows the topic name, its tags
 * written as hashtags, and the progress text with its last run of digits highlighted. It also
 * shows a cover image and a status badge that reflects the finish value.
 */
package com.zenritec.recite.ui.video.videotab.adapter;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import text.digits.DigitParser;
import app.text2.TextSpanUtils;

import course.HistoryTopic;
import course.VideoTag;

public class VideoSubjectHistoryAdapter extends BaseQuickAdapter<HistoryTopic, BaseViewHolder> {

    public VideoSubjectHistoryAdapter(List<HistoryTopic> data) {
        super(R.layout.layout_video_subject_item_horizontal,data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HistoryTopic item) {
        helper.setText(R.id.subject_title,item.getName());
        List<VideoTag> tagList = item.getTags();
        StringBuilder tags = new StringBuilder();
        // Null tags are skipped and each remaining tag is written as "#name " with a trailing
        // space; for tags A, null, B the text is "#A #B ".
        for (VideoTag tag : tagList){
            if (tag != null){
                tags.append("#"+ tag.getName() + " ");
            }
        }
        helper.setText(R.id.tv_key_point,tags.toString());
        helper.setText(R.id.tv_process,item.getProcess());
        // A null result means no digit range was found in the progress text, and the text then
        // stays unhighlighted.
        int[] portionRange = DigitParser.findLastDigitRange(item.getProcess());
        List<Pair<Integer, Integer>> list = new ArrayList<>();
        if(portionRange != null){
            // The two range ends become the single pair in the list that highlightPositions
            // colours in tv_process.
            list.add(new Pair<>(portionRange[0],portionRange[1]));

            TextSpanUtils.highlightPositions((TextView)helper.getView(R.id.tv_process),
                    list,item.getProcess(),
                    Color.parseColor(""));
        }
        SimpleDraweeView ivCover = helper.getView(R.id.subject_cover);
        ivCover.setImageURI(item.getCoverUrl());
        // 设置状态标签
        TextView tvLearnStatus = helper.getView(R.id.tv_learn_status);
        // Finish 2 maps to the learned badge and 1 to the learning badge, the same mapping
        // VideoSceneItemAdapter uses. Any other value hides the badge, which also clears state
        // left on a recycled holder.
        if (item.getFinish() == 2) {
            // 已完成
            tvLearnStatus.setVisibility(View.VISIBLE);
            tvLearnStatus.setText("");
            tvLearnStatus.setBackgroundResource(R.drawable.bg_tag_learned);
        } else if (item.getFinish() == 1) {
            // 学习中
            tvLearnStatus.setVisibility(View.VISIBLE);
            tvLearnStatus.setText("");
            tvLearnStatus.setBackgroundResource(R.drawable.bg_tag_learning);
        } else {
            // 标签隐藏
            tvLearnStatus.setVisibility(View.GONE);
        }
    }
}
