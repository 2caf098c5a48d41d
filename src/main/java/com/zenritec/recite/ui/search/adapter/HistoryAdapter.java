/*
 * Shows saved SearchHistory entries in search-history rows, with the word above its Chinese
 * meaning and no highlighting.
 */
package com.zenritec.recite.ui.search.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.review.SearchHistory;

final public class HistoryAdapter extends BGARecyclerViewAdapter<SearchHistory> {

    public HistoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item_search_history);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, SearchHistory model) {
        TextView wordTextView = helper.getTextView(R.id.txt_search_word);
        TextView meaningTextView = helper.getTextView(R.id.txt_search_description);
        wordTextView.setText(model.getWord());
        meaningTextView.setText(model.getMeaningCn());
    }

    /**
     * Alternate row layout; it must still provide the txt_search_word and txt_search_description
     * ids that fillData reads.
     */
    public HistoryAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }
}
