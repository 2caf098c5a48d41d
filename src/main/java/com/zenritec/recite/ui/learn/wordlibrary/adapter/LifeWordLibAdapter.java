/*
 * Lists Word items for the word library in item_life_word rows. When fromLifeWord is off, a row
 * gets only the page code, pageStatus, label replacement and master icon. When it is on, the row
 * also shows status info built from the word's AnkiData, reports status taps to the
 * ItemActionListener by position, and gets a bottom margin that depends on whether it is last.
 * clearSelection resets the selected flag on the model items.
 */
package com.zenritec.recite.ui.learn.wordlibrary.adapter;

import review.RetentionCalculator;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordItemView;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.recite.event.PageType;

import app.review.AnkiData;

import question.Word;

/**
 * @desc: 用于单词仓库的生词本列表
 */
public class LifeWordLibAdapter extends BaseWordLibAdapter<Word> {

    /**
     * Passed to bindModel and also gates the status block in fillData, so set it before the list
     * binds its rows.
     */
    public boolean fromLifeWord = false;

    public ItemActionListener listener;

    public LifeWordLibAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_life_word);
    }

    @Override
    public void fillData(final BGAViewHolderHelper helper, final int position, final Word word) {
        WordItemView wordItemView = helper.getView(R.id.word_item);
        wordItemView.setPageFrom(PageType.PAGE_MY_LIBRARY.code);
        wordItemView.setPageStatus(pageStatus);
        wordItemView.setLabelReplace(true);

        wordItemView.updateMasterIcon(word.isMaster(), word.isKnowMaster());
        wordItemView.bindModel(word, position, fromLifeWord);

        if (fromLifeWord) {
            AnkiData ankiData = word.getAnkiData();
            // A missing AnkiData counts as not familiar with zero wrong reviews. Familiar needs
            // d_know strictly above 100.0, so a value of exactly 100.0 is not familiar.
            boolean isFamiliar = ankiData != null && ankiData.getD_know() > 100.0;
            long wrongTime = ankiData == null ? 0 : ankiData.getLastReviewWrongCount_know();
            wordItemView.updateStatusInfo(word.isMaster() || word.isKnowMaster(), isFamiliar, RetentionCalculator.computeScore(ankiData), wrongTime, word.isFinishLearnConsolidate(), word);
            // A new listener is attached on each bind and captures that bind's position. A tap
            // therefore reports the index the row had when it was last bound.
            wordItemView.setListener(new WordItemView.OnStatusClickListener() {
                @Override
                public void onStatusClick() {
                    if (listener != null) {
                        listener.onItemAction(position);
                    }
                }
            });
            // Only the last item gets a 78dp bottom margin, and every other row is reset to 0 so
            // that a recycled view does not keep a margin from when it was last. The casts need
            // the row's layout params to be LinearLayout.LayoutParams.
            if (position == mData.size() - 1) {
                ((LinearLayout.LayoutParams) wordItemView.getLayoutParams()).bottomMargin = ScreenUtils2.dp2px(78.0F);
            } else {
                ((LinearLayout.LayoutParams) wordItemView.getLayoutParams()).bottomMargin = ScreenUtils2.dp2px(0.0F);
            }
        }

        helper.setItemChildClickListener(R.id.vg_right);
    }

    public void clearSelection() {
        // Null or empty data is skipped. Only the model flags change, so rows must be rebound to
        // show the cleared selection.
        if (mData != null && mData.size() > 0) {
            for (Word word : mData) {
                word.setSelected(false);
            }
        }
    }


    public void setFromLifeWord(boolean fromLifeWord) {
        this.fromLifeWord = fromLifeWord;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }


    public interface ItemActionListener {
        void onItemAction(int position);
    }
}
