/*
 * Binds a list of VideoInfo items to RecyclerView rows and picks one of two row layouts per item.
 * getItemViewType returns a layout resource id as the view type. An item flagged as the last video
 * gets the empty-row layout, and fillData skips binding for it. Every other item is filled by
 * manageItemLayout with its cover, word, optional tag and learned badge.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.bean.VideoInfo;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGAViewHolderHelper;

/**
 * @des:全部视频列表adapter
 */
public class AdapterWordVideoMainList extends BGARecyclerViewAdapter<VideoInfo> {

    public AdapterWordVideoMainList(RecyclerView recyclerView) {
        super(recyclerView);
    }
    /**
     * Shows the learned badge only for finished items and hides the tag view when the tag is
     * empty. Both branches set visibility, so a recycled row never keeps the previous item's
     * state.
     */
    private void manageItemLayout(BGAViewHolderHelper holder, int position, VideoInfo item) {
        //视频封面
        SimpleDraweeView draweeView=holder.getView(R.id.img_video);
        TextView textWord=holder.getView(R.id.tv_word);
        TextView textTag=holder.getView(R.id.tv_tag);
        TextView textTagLeaned=holder.getView(R.id.tag_learned);
        if(item.isFinish()){
            textTagLeaned.setVisibility(View.VISIBLE);
        }else{

            textTagLeaned.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(item.getTag())){
            textTag.setVisibility(View.GONE);
        }else{
            textTag.setVisibility(View.VISIBLE);
            textTag.setText(item.getTag());
        }

        textWord.setText(item.getWord());
        draweeView.setImageURI(Uri.parse(item.getCoverHorizontal()));
    }

    @Override
    public int getItemViewType(int position) {
        mData.get(position);
        if(mData.get(position).isLastVideo()){
            return R.layout.item_adapter_word_video_list_empty;
        }else{
            return R.layout.item_adapter_word_video_list;
        }

    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position,VideoInfo item) {
        if(!item.isLastVideo()){
            manageItemLayout(holder,position,item);
        }
    }



}
