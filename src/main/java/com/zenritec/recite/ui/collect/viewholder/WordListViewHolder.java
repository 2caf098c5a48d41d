/*
 * Generic row holder that inflates one fixed layout and looks up its cover, name, count,
 * description, in-plan label, learn button, root and content container once, in the constructor.
 * Subclasses such as OtherViewHolder then set these views on each bind rather than searching
 * again.
 */
package com.zenritec.recite.ui.collect.viewholder;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritec.recite.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 单词列表项的viewHolder，此viewHolder继承了BaseViewHolder
 */
public class WordListViewHolder<T> extends BaseViewHolder<T> {

    /**
     * 词库封面
     */
    public SimpleDraweeView mIcon;
    /**
     * 词库名字
     */
    public TextView mName;
    /**
     * 词库单词数
     */
    public TextView mCount;
    /**
     * 词库描述信息
     */
    public TextView mTvDesc;
    /**
     * (我的收藏使用)正在学习状态
     */
    public TextView mTvInplan;
    /**
     * A learn action that subclasses show or hide; nothing here gives it a listener.
     */
    public TextView mLearn;
    public RelativeLayout mRoot;
    public RelativeLayout mContentContainer;

    public WordListViewHolder(ViewGroup group) {
        // BaseViewHolder inflates the layout with this numeric id into the parent; each R.id
        // looked up below must exist in that layout, or the field is left without its view.
        super(group, 2131493228);
        mIcon = $(R.id.icon);
        mName = $(R.id.name);
        mCount = $(R.id.count);
        mTvDesc = $(R.id.tv_desc);
        mTvInplan = $(R.id.tv_inplan);
        mLearn = $(R.id.learn);
        mRoot = $(R.id.root);
        mContentContainer = $(R.id.content_container);
    }

}
