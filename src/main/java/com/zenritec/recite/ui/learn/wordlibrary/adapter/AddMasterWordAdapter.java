/*
 * Binds PlanWord items into list rows, where each row is a WordItemView2 set up from the shared
 * pageStatus and then bound to its word. setPageStatus only updates the field, so rows show a new
 * status the next time they are bound.
 */
package com.zenritec.recite.ui.learn.wordlibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordlibrary.bean.PageStatus;
import com.zenritec.recite.widget.WordItemView2;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.question.PlanWord;

/**
 * @desc: 词库详情列表
 */
public class AddMasterWordAdapter extends BGARecyclerViewAdapter<PlanWord> {

    /**
     * Every row reads this on bind, so rows already on screen keep the old value until they are
     * bound again. It takes PageStatus values.
     */
    public int pageStatus = PageStatus.NORMAL;

    public AddMasterWordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_word_store_book_list);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, PlanWord word) {
        // The star is hidden and the master control is shown for every row. The word and
        // translation flags are set to true on the PlanWord itself, so they stay set on that
        // object after binding.
        WordItemView2 wordItemView = helper.getView(R.id.word_view);
        wordItemView.setPageStatus(pageStatus);
        wordItemView.setShowStar(false);
        wordItemView.setShowMaster(true);
        word.setTranslationOn(true);
        word.setWordOn(true);
        wordItemView.bindModel(word, position);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registers these four child views so that taps on them go to the adapter's item-child
        // click listener and not to the row as a whole.
        helper.setItemChildClickListener(R.id.iv_sound);
        helper.setItemChildClickListener(R.id.iv_master);
        helper.setItemChildClickListener(R.id.layout_child);
        helper.setItemChildClickListener(R.id.iv_word_check);
    }


    public void setPageStatus(int mPageStatus) {
        this.pageStatus = mPageStatus;
    }
}
