/*
 * Row holder that shows one Collect: its word_list_name as the title, plus an icon that is visible
 * only when isShowCollected() is true and whose image then depends on isCollected().
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.collect.Collect;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public final class CollectionViewHolder extends BaseViewHolder<Collect> {
    public TextView  mTvTitle;
    public ImageView mImgCollect;

    public CollectionViewHolder(ViewGroup parent) {
        super(parent, 2131493199);
        mTvTitle = $(R.id.tv_title);
        mImgCollect = $(R.id.img_collect);
    }

    @Override
    public void setData(Collect data) {
        super.setData(data);
        // A null Collect still reaches super.setData, but both views keep whatever a previous bind
        // set.
        if (data == null) {
            return;
        }
        mTvTitle.setText(data.word_list_name);
        if (data.isShowCollected()) {
            mImgCollect.setVisibility(View.VISIBLE);
            if (data.isCollected()) {
                mImgCollect.setImageResource(2131232572);
            } else {
                mImgCollect.setImageResource(2131232573);
            }
        } else {
            mImgCollect.setVisibility(View.GONE);
        }
    }
}
