/*
 * Fills each RecyclerView row with a VideoDubbing entry: its vertical cover image, its word and
 * its upload date formatted as yyyy.MM.dd. A tap on img_more is reported through the helper's item
 * child click listener, and this happens whether or not the model is present.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ImageLoader;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import app.learn.model.VideoDubbing;

import com.pwrd.baseadapter.BGAViewHolderHelper;

/**
 * 配音秀Adapter
 */
public class DubShowAdapter extends BGARecyclerViewAdapter<VideoDubbing> {

    public DubShowAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_item_my_dub_show);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHelper, int position, VideoDubbing model) {
        SimpleDraweeView imgCover = viewHelper.getView(R.id.img_cover);
        TextView tvWord = viewHelper.getView(R.id.tv_word);
        TextView time = viewHelper.getView(R.id.tv_date);
        viewHelper.getView(R.id.img_more);

        // For a null model the cover, word and date views keep whatever they showed before.
        if (model != null) {
            String coverImg = model.getCover_vertical();
            String word = model.getWord();
            long uploadTime = model.getUpload_time();
            Uri uri = null;
            //封面
            if (!TextUtils.isEmpty(coverImg)) {
                uri = Uri.parse(coverImg);
                imgCover.setImageURI(uri);
            } else {
                ImageLoader.setFallbackImage(imgCover);
            }
            //单词
            tvWord.setText(word);
            String uploadTimeStr = String.valueOf(uploadTime);
            // A ten-digit value is treated as seconds and gets three zeros appended, which
            // multiplies it by 1000 to give milliseconds. Values of any other length, including 0,
            // are used unchanged.
            if (uploadTimeStr.length() == 10) {
                uploadTimeStr = uploadTimeStr + "000";
            }
            //上传时间
            time.setText(TimeUtils.formatWithPattern("yyyy.MM.dd", Long.parseLong(uploadTimeStr)));
        }
        // Registered on every bind, including when model is null.
        viewHelper.setItemChildClickListener(R.id.img_more);
    }
}
