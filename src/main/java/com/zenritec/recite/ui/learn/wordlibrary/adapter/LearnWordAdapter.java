/*
 * Lists words to be learned in item_tolearn_word rows. The base binding runs first, then the row
 * gets unique-from value 2 and the word's two master flags, and the word is bound again.
 */
package com.zenritec.recite.ui.learn.wordlibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordItemView;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.question.PlanWord;

/**
 * @desc: 待学单词列表
 */
public class LearnWordAdapter extends BaseWordLibAdapter<PlanWord> {


    public LearnWordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tolearn_word);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, PlanWord word) {
        // The base call applies pageStatus and the page code. The later bindModel call then binds
        // once more, after the unique-from value and the master icon have been set.
        super.fillData(helper, position, word);
        WordItemView wordItemView = helper.getView(R.id.word_item);
        wordItemView.setUniqueFrom(2);
        wordItemView.updateMasterIcon(word.isMaster(), word.isKnowMaster());
        wordItemView.bindModel(word, position, false);
        helper.setItemChildClickListener(R.id.vg_right);
    }

}
