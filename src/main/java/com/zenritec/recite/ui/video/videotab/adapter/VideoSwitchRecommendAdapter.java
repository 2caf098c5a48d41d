/*
 * Binds a list of VideoSubject items into tiles sized for three per screen width, each showing the
 * subject's name and a square cover image.
 */
package com.zenritec.recite.ui.video.videotab.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.videotab.bean.VideoSubject;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoSwitchRecommendAdapter extends BaseQuickAdapter<VideoSubject, BaseViewHolder> {
    /**
     * Screen width minus 60dp of spacing, split three ways. For example, a 1080px screen where
     * 60dp converts to 180px gives (1080 - 180) / 3 = 300px. It is computed once, when the adapter
     * is created.
     */
    public int itemW = (ScreenUtils.getScreenWidth() - ScreenUtils2.dp2px(60.0F)) / 3;

    public VideoSwitchRecommendAdapter(List<VideoSubject> data) {
        super(R.layout.adapter_item_switch_recommend_video, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, VideoSubject item) {
        SimpleDraweeView videoCover = helper.getView(R.id.iv_video);
        TextView videoName = helper.getView(R.id.tv_video_name);
        videoName.setText(item.getName());
        ViewGroup.LayoutParams itemLp = videoCover.getLayoutParams();
        // Writes the same size to both sides of the cover's existing layout params, so every cover
        // is a square of itemW.
        itemLp.height = itemW;
        itemLp.width = itemW;
        // A missing cover URL is passed as an empty string rather than null.
        videoCover.setImageURI(item.getCoverUrl() != null ? item.getCoverUrl() : "");

    }
}
