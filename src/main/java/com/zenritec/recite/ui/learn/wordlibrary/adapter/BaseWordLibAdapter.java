/*
 * Generic base adapter for word-library lists. Each row's WordItemView gets the shared pageStatus
 * and the my-library page code, and is then bound to its word. Subclasses pass their own row
 * layout and either extend fillData or replace it. setWordAndTranslationOn changes flags on the
 * data items, not on the views, so rows only show the change once they are rebound.
 */
package com.zenritec.recite.ui.learn.wordlibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordlibrary.bean.PageStatus;
import com.zenritec.recite.widget.WordItemView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.recite.event.PageType;

import question.Word;

/**
 * @desc: 词库使用的列表
 */
public class BaseWordLibAdapter<T extends Word> extends BGARecyclerViewAdapter<T> {

    /**
     * Read by fillData here and in the subclasses, and set through setPageStatus with PageStatus
     * values.
     */
    public int pageStatus = PageStatus.NORMAL;

    public BaseWordLibAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public BaseWordLibAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, final int position, T word) {
        WordItemView wordItemView = helper.getView(R.id.word_item);
        wordItemView.setPageStatus(pageStatus);
        wordItemView.setPageFrom(PageType.PAGE_MY_LIBRARY.code);
        wordItemView.bindModel(word, position, false);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.iv_1);
        helper.setItemChildClickListener(R.id.iv_word_check);
        helper.setItemChildClickListener(R.id.rl_item);
        helper.setItemChildClickListener(R.id.iv_sound);
        helper.setItemChildClickListener(R.id.vg_right);
    }

    /**
     * 设置是否显示 单词 和 释义
     */
    public void setWordAndTranslationOn(boolean isWordOn, boolean isTranslationOn) {
        // Edits every item in mData in place and does not refresh the list, so the caller must
        // trigger a redraw before visible rows change.
        for (T word : mData) {
            word.setWordOn(isWordOn);
            word.setTranslationOn(isTranslationOn);
        }
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }

}
