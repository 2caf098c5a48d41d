/*
 * Lists words awaiting review in item_review_word rows. The base binding runs first, then
 * unique-from value 1 and the word's master flags are applied, and the word is bound again.
 */
package com.zenritec.recite.ui.learn.wordlibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordItemView;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.question.PlanWord;

/**
 * @desc: 待复习列表
 */
public class ReviewWordAdapter extends BaseWordLibAdapter<PlanWord> {

    public ReviewWordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_review_word);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, PlanWord word) {
        super.fillData(helper, position, word);
        WordItemView wordItemView = helper.getView(R.id.word_item);
        // Uses the same unique-from value 1 as the mastered-word list, with the master icon taken
        // from both of the word's flags.
        wordItemView.setUniqueFrom(1);
        wordItemView.updateMasterIcon(word.isMaster(), word.isKnowMaster());
        wordItemView.bindModel(word, position, false);
        helper.setItemChildClickListener(R.id.vg_right);
    }
}
