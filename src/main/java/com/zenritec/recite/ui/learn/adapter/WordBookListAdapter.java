/*
 * Binds WordModel items into list rows that show the word, a checkbox whose state comes from
 * mCheckStates by position, and a "know" marker shown only for words flagged by isLifeWord.
 * Tapping a row calls WordDetailActivity.start with the word and source code 3.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.dic.WordDetailActivity;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGAViewHolderHelper;

public class WordBookListAdapter extends BGARecyclerViewAdapter {
    /**
     * Positions absent from this array read as false, so their checkboxes are shown unchecked.
     */
    private final SparseBooleanArray mCheckStates = new SparseBooleanArray();

    @Override
    protected final void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        View checkbox = helper.getView(R.id.checkbox);
        // The view holder helper itself becomes the checked-change listener, but only when the
        // checkbox view exists and is a CompoundButton.
        if (checkbox != null && checkbox instanceof CompoundButton) {
            ((CompoundButton) checkbox).setOnCheckedChangeListener(helper);
        }
    }

    @Override
    protected final void fillData(final BGAViewHolderHelper helper, final int position, final Object item) {
        final WordModel model = (WordModel) item;
        helper.setText(R.id.name, model.getWord());

        ((CheckBox) helper.getConvertView().findViewById(R.id.checkbox)).setChecked(mCheckStates.get(position));
        helper.getConvertView().findViewById(R.id.know).setVisibility(model.isLifeWord() ? View.VISIBLE : View.GONE);

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordDetailActivity.start(helper.getConvertView().getContext(), model.getWord(), 3);
            }
        });
    }

    protected WordBookListAdapter() {
        super(null);
    }
}
