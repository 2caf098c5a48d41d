/*
 * Binds each Word in a RecyclerView list to the WordItemView2 inside item_word_store_book_list.
 * Before binding the model, it copies the adapter's display settings onto that view. The settings
 * live in public fields that the setters also write. fillData reads them on every bind, so a
 * change reaches rows already on screen only once they are bound again, for example after a
 * data-set refresh. Taps on four child views are routed through the base adapter's item-child
 * click mechanism.
 */
package com.zenritec.recite.ui.learn.plan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordItemView2;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import question.Word;

public class DalviRixBookListAdapter extends BGARecyclerViewAdapter<Word> {

    public boolean showStar;
    public boolean wordClickable = true;
    public int belongType;

    public DalviRixBookListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_word_store_book_list);
    }
    /**
     * Stays -1 until setPageStatus is called, and that value is passed to every row.
     */
    public int pageStatus = -1;
    public WordItemView2.OnCoverClickListener coverListener;
    public Integer pageFrom;

    @Override
    public void fillData(BGAViewHolderHelper viewHelper, int position, Word word) {
        WordItemView2 view = (WordItemView2) viewHelper.getView(R.id.word_view);
        view.setPageStatus(pageStatus);
        view.setCoverListener(coverListener);
        // A null pageFrom skips the call, so the view keeps whatever value it already holds, which
        // may be one left from an earlier row when the view is recycled.
        if (pageFrom != null) {
            view.setPageFrom(pageFrom);
        }
        view.setBelongType(belongType);
        view.setShowStar(showStar);
        // The master mark is always turned off for this list, whatever the other settings are.
        view.setShowMaster(false);
        view.setWordClickable(wordClickable);
        view.bindModel(word, position);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolder, int viewType) {
        // Registers these four child ids so their clicks reach the base adapter's item-child click
        // listener together with the view holder.
        viewHolder.setItemChildClickListener(R.id.iv_word_check);
        viewHolder.setItemChildClickListener(R.id.ll_menu);
        viewHolder.setItemChildClickListener(R.id.iv_sound);
        viewHolder.setItemChildClickListener(R.id.layout_child);

    }

    public void setPageFrom(Integer pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setCoverListener(WordItemView2.OnCoverClickListener coverListener) {
        this.coverListener = coverListener;
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public void setShowStar(boolean showStar) {
        this.showStar = showStar;
    }

    public void setWordClickable(boolean wordClickable) {
        this.wordClickable = wordClickable;
    }
}
