/*
 * Shows Word suggestions in search-history rows. Each row has the word, with characters matching
 * highlightText marked when both are non-empty, over the meaning text from
 * WordUtils.getMeaningOptionText.
 */
package com.zenritec.recite.ui.search.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import question.Word;

import app.text2.TextSpanUtils;

final public class RecommendAdapter extends BGARecyclerViewAdapter<Word> {

    /**
     * Null or empty leaves words unhighlighted; the value is read each time a row is bound.
     */
    public String highlightText;

    public RecommendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item_search_history);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, Word model) {
        TextView wordTextView = helper.getTextView(R.id.txt_search_word);
        TextView meaningTextView = helper.getTextView(R.id.txt_search_description);
        if (!TextUtils.isEmpty(highlightText) && !TextUtils.isEmpty(model.getWord())) {
            wordTextView.setText(TextSpanUtils.highlightMatchingChars(model.getWord(), highlightText));
        } else {
            wordTextView.setText(model.getWord());
        }

        meaningTextView.setText(WordUtils.getMeaningOptionText(model));
    }

    /**
     * Alternate row layout; it must still contain the two text view ids that fillData reads.
     */
    public RecommendAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }
}
