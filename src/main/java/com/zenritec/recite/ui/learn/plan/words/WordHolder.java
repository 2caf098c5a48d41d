/*
 * Declares what a word-list holder offers its screen: setting up its views, loading its data,
 * handling the more-options menu, reporting the type it belongs to and supplying the
 * BGARecyclerViewAdapter behind its list. WordHolderFactory has a static create that takes the
 * activity, list and book detail.
 */
package com.zenritec.recite.ui.learn.plan.words;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

public interface WordHolder<T> {
    public void initView();
    public void initData();
    public void onMoreOptionMenuClicked();
    public int getBelongType();
    public BGARecyclerViewAdapter getAdapter();

    class WordHolderFactory{
        public static WordHolder create(BaseActivity context, @NonNull RecyclerView recyclerView, @NonNull BookDetailBean detailBean) {
            return null;
        }
    }
}
