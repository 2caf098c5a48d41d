/*
 * Shows word types as toggleable chips, with selection held in selectedStates by the same position
 * as the adapter data. setData resets every flag to false, and toggleSelection flips one, runs the
 * Action and rebinds that row. getSelectedItems collects the data items whose flag is true.
 * bindTypeStyle styles a chip from its model id and its flag.
 */
package com.zenritec.recite.ui.soundread.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import app.callback.Action;

import app.article.WordType;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 生词类型
 */
public class WordTypeAdapter extends BGARecyclerViewAdapter<WordType> {

    /**
     * Entry i says whether data item i is selected; setData keeps it the same length as the data.
     */
    public List<Boolean> selectedStates = new ArrayList<>();

    /**
     * Selected-state backgrounds, indexed by type id 0 and 1.
     */
    public int[] typeBackgrounds = new int[]{R.drawable.bg_word_type_0, R.drawable.bg_word_type_1};
    public int normalBackgroundRes = R.drawable.bg_word_level_normal;
    public int selectedTextColor = Color.parseColor("#000000");
    public int normalTextColor = Color.parseColor("#888998");

    public Action clickListener;

    public WordTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_item_word_type);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, WordType model) {
        TextView textView = (TextView) helper.getView(R.id.tv_type);
        helper.setItemChildClickListener(R.id.tv_type);
        textView.setText(model.getContent());

        bindTypeStyle(helper, position, model);
    }

    /**
     * Returns null when no states exist; otherwise the items at true positions in order, which may
     * be an empty list.
     */
    public List<WordType> getSelectedItems() {
        if (selectedStates == null || selectedStates.size() == 0) {
            return null;
        }
        List<WordType> selectedItems = new ArrayList<>();
        for (int i = 0; i < selectedStates.size(); i++) {
            if (selectedStates.get(i)) {
                selectedItems.add(mData.get(i));
            }
        }
        return selectedItems;
    }

    /**
     * Only ids 0 and 1 are styled: the matching typeBackgrounds entry with black text when
     * selected, or the normal background with grey text otherwise. Any other id leaves the text
     * view's colour and background as they were.
     */
    public final void bindTypeStyle(BGAViewHolderHelper helper, int position, WordType model) {
        int id = model.getId();
        TextView textView = (TextView) helper.getView(R.id.tv_type);

        switch (id) {
            case 0: {
                if (selectedStates.get(position)) {
                    textView.setTextColor(selectedTextColor);
                    textView.setBackground(mContext.getResources().getDrawable(typeBackgrounds[0]));
                } else {
                    textView.setTextColor(normalTextColor);
                    textView.setBackground(mContext.getResources().getDrawable(normalBackgroundRes));
                }
                break;
            }
            case 1: {
                if (selectedStates.get(position)) {
                    textView.setTextColor(selectedTextColor);
                    textView.setBackground(mContext.getResources().getDrawable(typeBackgrounds[1]));
                } else {
                    textView.setTextColor(normalTextColor);
                    textView.setBackground(mContext.getResources().getDrawable(normalBackgroundRes));
                }
                break;
            }
        }
    }


    /**
     * A null entry skips the flip and the callback but still rebinds the row. The Action runs
     * after the flag changes. A position outside selectedStates throws IndexOutOfBoundsException.
     */
    public void toggleSelection(View view, int position) {
        if (selectedStates == null) {
            return;
        }
        Boolean selected = selectedStates.get(position);
        if (selected != null) {
            if (selected) {
                selectedStates.set(position, false);
            } else {
                selectedStates.set(position, true);
            }
            if (clickListener != null) {
                clickListener.execute();
            }
        }
        notifyItemChanged(position);
    }


    /**
     * Rejects null or a list of a different length, then copies the entries into the existing
     * list. Rows change only when they are next bound.
     */
    public void setSelectedStates(List<Boolean> selectedStates) {
        if (selectedStates == null || selectedStates.size() != this.selectedStates.size()){
            return;
        }
        this.selectedStates.clear();
        this.selectedStates.addAll(selectedStates);
    }


    /**
     * Base data first, then one false flag per item. Null or empty data leaves no states.
     */
    @Override
    public void setData(List<WordType> data) {
        super.setData(data);
        selectedStates.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                selectedStates.add(false);
            }
        }
    }

    public void setDataClickListener(Action clickLinstener) {
        this.clickListener = clickLinstener;
    }

    public void setNormalBackgroundRes(@DrawableRes int drawableRes) {
        normalBackgroundRes = drawableRes;
    }
}
