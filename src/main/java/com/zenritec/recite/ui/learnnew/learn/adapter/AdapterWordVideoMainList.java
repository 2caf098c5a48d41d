/*
 * Binds a RecyclerView list of video mnemonic entries, using one of two row layouts per entry.
 * Entries flagged as the last video get the empty layout and are not bound. Every other entry gets
 * its cover image, word, optional tag and learned marker filled in. getItemViewType picks the
 * layout and fillData skips binding on the same flag, so the two checks must stay in step.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.model2.TheatreVideoMnemonicInfo;

/**
 * 视频单词列表
 */
public class AdapterWordVideoMainList extends BGARecyclerViewAdapter<TheatreVideoMnemonicInfo> {


    @Override
    public void fillData(BGAViewHolderHelper vh, int position, TheatreVideoMnemonicInfo model) {
        // Rows flagged as the last video were given the empty layout by getItemViewType, so
        // nothing is bound for them.
        if(!model.isLastVideo()){
            bindVideoItem(vh,position,model);
        }
    }


    public final void bindVideoItem(BGAViewHolderHelper vh, int position, TheatreVideoMnemonicInfo model){
        SimpleDraweeView imgVideo = vh.getView(R.id.img_video);
        TextView tvWord = vh.getView(R.id.tv_word);
        TextView tvTag = vh.getView(R.id.tv_tag);
        TextView tvLearned = vh.getView(R.id.tag_learned);
        // Visibility is set in both branches because a recycled row may still show the state of an
        // earlier item.
        if(model.isFinish()){
            tvLearned.setVisibility(View.VISIBLE);
        }else{
            tvLearned.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(model.getTag())){
            tvTag.setVisibility(View.GONE);
        }else{
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(model.getTag());
        }
        tvWord.setText(model.getWord());
        imgVideo.setImageURI(Uri.parse(model.getCoverHorizontal()));
    }

    @Override
    public int getItemViewType(int position) {
        mData.get(position);
        if(mData.get(position).isLastVideo()){
            // The layout resource id doubles as the view type, so each flag value maps straight to
            // its layout.
            return R.layout.item_adapter_word_video_list_empty;
        }
        return R.layout.item_adapter_word_video_list;
    }

    public AdapterWordVideoMainList(RecyclerView recyclerView) {
        super(recyclerView);
    }

}
