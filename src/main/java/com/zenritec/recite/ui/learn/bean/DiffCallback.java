/*
 * Lets DiffUtil compare two LearnItem lists, kept as passed, and matches entries only by object
 * identity.
 */
package com.zenritec.recite.ui.learn.bean;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class DiffCallback extends DiffUtil.Callback {

    private List<LearnItem> mNewDatas, mOldDatas;

    public DiffCallback(List<LearnItem> mOldDatas, List<LearnItem> mNewDatas) {
        this.mOldDatas = mOldDatas;
        this.mNewDatas = mNewDatas;
    }

    //老数据集size
    @Override
    public int getOldListSize() {
        return mOldDatas.size();
    }


    //新数据集size
    @Override
    public int getNewListSize() {
        return mNewDatas.size();
    }

    //比较item
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses ==, not LearnItem.equals, so a rebuilt item with the same fields is removed and
        // reinserted.
        return mOldDatas.get(oldItemPosition) == mNewDatas.get(newItemPosition);
    }

    //比较内容
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Also an identity test, so a matched item that was changed in place never gets a change
        // notification.
        return mOldDatas.get(oldItemPosition) == mNewDatas.get(newItemPosition);
    }

}
