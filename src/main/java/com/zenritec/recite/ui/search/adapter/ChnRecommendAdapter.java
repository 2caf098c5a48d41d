/*
 * Shows Chinese dictionary suggestions in search-history rows. Each row has the keyword, with
 * characters matching highlightText marked when both are non-empty, above its words joined into
 * one line.
 */
package com.zenritec.recite.ui.search.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.DictionaryResult;

import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.text2.TextSpanUtils;

final public class ChnRecommendAdapter extends BGARecyclerViewAdapter<DictionaryResult.Suggestion> {

    /**
     * Null or empty turns highlighting off; it is read each time a row is bound, so set it before
     * the list is refreshed.
     */
    public String highlightText;

    public ChnRecommendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item_search_history);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, DictionaryResult.Suggestion model) {
        TextView wordTextView = helper.getTextView(R.id.txt_search_word);
        TextView meaningTextView = helper.getTextView(R.id.txt_search_description);
        if (!TextUtils.isEmpty(highlightText) && !TextUtils.isEmpty(model.keyword)) {
            wordTextView.setText(TextSpanUtils.highlightMatchingChars(model.keyword, highlightText));
        } else {
            wordTextView.setText(model.keyword);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Words are joined with a full-width semicolon and a space, so [a, b, c] gives a； b； c. An
        // empty list leaves the meaning blank.
        for (int i = 0; i < model.words.size(); i++) {
            stringBuilder.append(model.words.get(i));
            if (i != model.words.size() - 1) {
                stringBuilder.append("；").append(" ");
            }
        }
        meaningTextView.setText(stringBuilder.toString());
    }

    /**
     * Lets a caller supply another row layout; fillData still expects the txt_search_word and
     * txt_search_description ids.
     */
    public ChnRecommendAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }
}
