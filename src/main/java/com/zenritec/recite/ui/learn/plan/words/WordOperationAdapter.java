/*
 * Binds PlanWord rows into WordItemView2 items for a RecyclerView and registers the child views
 * whose taps the base adapter reports. The word and translation switches and the star flag apply
 * to the whole adapter. fillData copies the two switches into each PlanWord before binding. The
 * setters change only the fields, so rows already bound keep their old state until they are bound
 * again.
 */
package com.zenritec.recite.ui.learn.plan.words;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordItemView2;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import app.question.PlanWord;
import com.pwrd.baseadapter.BGAViewHolderHelper;

public class WordOperationAdapter extends BGARecyclerViewAdapter<PlanWord> {
    public boolean showStar;

    public WordOperationAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_word_store_book_list);
    }

    public boolean wordOn = true;
    public boolean translationOn = true;

    @Override
    public void fillData(BGAViewHolderHelper viewHelper, int position, PlanWord wordData) {
        WordItemView2 itemItem = (WordItemView2) viewHelper.getView(R.id.word_view);
        itemItem.setPageStatus(3);
        itemItem.setShowStar(this.showStar);
        itemItem.setShowMaster(false);
        // Writes the switches into the model object itself, so it carries the latest setting every
        // time it is bound.
        wordData.setTranslationOn(translationOn);
        wordData.setWordOn(wordOn);
        itemItem.bindModel(wordData, position);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHelper, int viewType) {
        // 播放读音
        viewHelper.setItemChildClickListener(R.id.iv_sound);
        // 选择单词
        viewHelper.setItemChildClickListener(R.id.iv_word_check);
        viewHelper.setItemChildClickListener(R.id.layout_child);
    }

    public void setTranslationOn(boolean translationOn) {
        this.translationOn = translationOn;
    }

    public void setWordOn(boolean wordOn) {
        this.wordOn = wordOn;
    }

    public void setShowStar(boolean showStar) {
        this.showStar = showStar;
    }
}
