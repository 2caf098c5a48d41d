/*
 * Shows the pages of one WordLearnView: a LearnCache item becomes a meaning card, and any other
 * item is treated as a VideoInfo and shown in a video card. The layout resource id returned by
 * getItemViewType doubles as the view type that setItemChildListener tests. mBundle carries the
 * launch type and learning flag into meaning cards and picks the play button icon; play decides
 * whether a bound video starts or only receives its info, and mParent is handed each bound video
 * view until release clears it.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.video.learn.bean.VideoInfo;
import com.zenritec.recite.ui.video.learn.widget.MeaningCardContainerView;
import com.zenritec.recite.ui.video.learn.widget.VideoLearnCardView;
import com.zenritec.recite.ui.video.learn.widget.WordLearnView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

public class WordLearnAdapter extends BGARecyclerViewAdapter<Object> {
    public WordLearnView mParent;
    public boolean play = false;
    public Bundle mBundle = new Bundle();

    public WordLearnAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setParent(WordLearnView parent) {
        mParent = parent;
    }

    @Override
    public void fillData(BGAViewHolderHelper holder, int position, Object item) {
        if (item instanceof LearnCache) {
            MeaningCardContainerView meaningCardView = (MeaningCardContainerView) holder.getView(R.id.meaningCardView);
            // Meaning cards read the shared bundle on every bind, so a setLaunchType call reaches
            // them at their next rebind.
            meaningCardView.parseArguments(mBundle);
            meaningCardView.bindWord((LearnCache) item);
        } else {
            LogUtil.debug("lssl v fillData play is " + play + " adapter id is " + this.hashCode());
            // Any item that is not a LearnCache reaches this branch and is cast to VideoInfo
            // below, so the list may hold only these two types.
            VideoLearnCardView txPlayerView = (VideoLearnCardView) holder.getView(R.id.videoView);
            // The parent is handed whichever video view was bound most recently; after release
            // mParent is null and no view is handed over.
            if(mParent != null) {
                mParent.setVideoView(txPlayerView);
            }
            // After setPlay(true) and its rebind this branch calls startPlay; with play false the
            // card only receives its info.
            if(play){
                txPlayerView.startPlay((VideoInfo)item);
            }else {
                txPlayerView.setPlayInfo((VideoInfo) item);
            }
        }
    }

    //根据数据类型获取holder类型
    @Override
    public int getItemViewType(int position){
        // mData is the base adapter's list; anything that is not a LearnCache maps to the video
        // layout.
        if(mData.get(position) instanceof LearnCache){
            return R.layout.holder_word_learn_word;
        }else {
            return R.layout.holder_word_learn_video;
        }
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
        // Rebinding every row is what applies the new flag, since fillData reads play only while
        // binding.
        notifyDataSetChangedWrapper();
    }

    /**
     * Nothing is rebound here, so the cleared values take effect only on the next bind.
     */
    public void release() {
        mParent = null;
        play = false;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper holder, int viewType) {
        super.setItemChildListener(holder, viewType);
        if (viewType == R.layout.holder_word_learn_video) {
            holder.setItemChildClickListener(R.id.playView);
            // A missing key reads as 0, so only an explicit launch type 1 gets the normal play
            // icon; every other value, including unset, gets the gray one.
            int launchType = mBundle.getInt("key_launch_type");
            holder.getImageView(R.id.playView).setImageResource(launchType == 1 ? R.drawable.ic_play_btn : R.drawable.ic_play_btn_gray);
        } else if (viewType == R.layout.holder_word_learn_word) {
            holder.setItemChildClickListener(R.id.hideCoverView);
        }
    }

    public void setLaunchType(int type, boolean s) {
        mBundle.putInt("key_launch_type", type);
        mBundle.putBoolean("in_learning", s);
    }



}
