/*
 * Binds LifeWord items into item_life_word rows without calling the base fillData. It sets its own
 * mastered-word page code, unique-from value 3, pageStatus and a fixed learn icon. The master icon
 * then reflects whether FamiliarUtils judges the word familiar.
 */
package com.zenritec.recite.ui.learn.wordlibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.widget.WordItemView;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.recite.event.PageType;

import app.review.LifeWord;

public class LifeWordAdapter extends BaseWordLibAdapter<LifeWord> {

    public LifeWordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_life_word);
    }

    @Override
    public void fillData(final BGAViewHolderHelper helper, final int position, final LifeWord word) {
        WordItemView wordItemView = helper.getView(R.id.word_item);
        wordItemView.setPageFrom(PageType.PAGE_MASTERED_WORD.code);
        wordItemView.setUniqueFrom(3);
        wordItemView.setPageStatus(pageStatus);
        // The second icon is always the learn drawable. The known-master argument is fixed to
        // false, so only the familiarity check drives the master icon.
        wordItemView.setIv2Resource(R.drawable.icon_learn);
        wordItemView.updateMasterIcon(FamiliarUtils.isFamiliar(word),false);
        wordItemView.bindModel(word, position, false);
    }

}
