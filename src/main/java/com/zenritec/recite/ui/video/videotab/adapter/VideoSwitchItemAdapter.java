/*
 * Lays out the videos of a course as a horizontal strip of fixed-width cards, each with a 1-based
 * index, a title and a word. The card whose item reports isLearning gets the playing background
 * and colours, and its word is shown with an animated GIF. Other cards show plain text and a
 * finished mark when the item is finished. Colours and backgrounds are resolved once in the
 * constructor. Every bind then only picks between the two prepared sets.
 */
package com.zenritec.recite.ui.video.videotab.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.videotab.view.GifTextAutoFitView;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config.env.EnvironmentManager;

import course.VideoItem;

public class VideoSwitchItemAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {

    /**
     * Resolved once, so binding never looks up drawables or colours again.
     */
    public final int playingBackground;
    public final int notPlayingBackground;
    public final int playingTitleColor;
    public final int notPlayingTitleColor;
    public final int notPlayingIndexColor;
    public final int playingIndexColor;

    public VideoSwitchItemAdapter(@Nullable List<VideoItem> data) {
        super(R.layout.item_video_switch, data);
        playingBackground = R.drawable.bg_video_course_playing;
        notPlayingBackground = R.drawable.bg_video_course_not_playing;
        playingTitleColor = Color.parseColor("");
        // The context comes from EnvironmentManager rather than from a view, so these colours are
        // resolved before any holder exists.
        notPlayingTitleColor = EnvironmentManager.getInstance().getContext().getResources().getColor(R.color.color_text_title_main);
        notPlayingIndexColor = EnvironmentManager.getInstance().getContext().getResources().getColor(R.color.color_text_grey_lv1);
        playingIndexColor = Color.parseColor("");
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, VideoItem videoBean) {
        boolean isPlaying = videoBean.isLearning();
        // The shown index is the layout position plus one, so the first card reads "1".
        int index = holder.getLayoutPosition();
        int total = this.getData().size();
        int pos = holder.getLayoutPosition();
        ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemParams;
        // The card width is the screen width less 40dp, divided by 2.2. For example, a 1080px
        // screen with 40dp equal to 120px gives 960 / 2.2 = 436.36, truncated to 436px. That fits
        // about two cards and a slice of the next.
        int lineWidth = (ScreenUtils.getScreenWidth() - ScreenUtils2.dp2px(40));
        int itemWidth = (int) ((float) lineWidth / 2.2f);
        params.width = itemWidth;
        // The last card gets a 20dp right margin to close the strip and every other card gets
        // 10dp. Both branches edit the same params object whose width was just set.
        if (pos == getData().size() - 1) {
            RecyclerView.LayoutParams lastParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lastParams.rightMargin = ScreenUtils2.dp2px(20);
        } else {
            RecyclerView.LayoutParams lastParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lastParams.rightMargin = ScreenUtils2.dp2px(10);
        }

        // Reassigning the params makes the view apply the new width and margin.
        holder.itemView.setLayoutParams(params);
        GifTextAutoFitView gifText = holder.getView(R.id.tv_word);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvIndex = holder.getView(R.id.tv_index);
        ImageView finished = holder.getView(R.id.img_finish);
        tvTitle.setText(videoBean.getTitle());
        tvIndex.setText(index + 1 + "");
        // The animation flag is set before the text call so the view's attach, detach and
        // visibility hooks link its GIF to SpeechGifManager only for the playing card.
        if (isPlaying) {
            gifText.setRelatedWithAnimCall(true);
            gifText.showGifText(videoBean.getVideo_info().getVideoWord(),R.drawable.ic_video_learning_white, playingTitleColor);
            holder.itemView.setBackgroundResource(playingBackground);
            tvTitle.setTextColor(playingTitleColor);
            tvIndex.setTextColor(playingIndexColor);
            finished.setVisibility(View.GONE);
        } else {
            gifText.setRelatedWithAnimCall(false);
            gifText.showPlainText(videoBean.getVideo_info().getVideoWord(), notPlayingTitleColor);
            holder.itemView.setBackgroundResource(notPlayingBackground);
            tvTitle.setTextColor(notPlayingTitleColor);
            tvIndex.setTextColor(notPlayingIndexColor);
            // The finished mark is only considered for non-playing cards; the playing branch
            // always hides it.
            if (videoBean.isFinished()) {
                finished.setVisibility(View.VISIBLE);
            } else {
                finished.setVisibility(View.GONE);
            }

        }
    }


}
