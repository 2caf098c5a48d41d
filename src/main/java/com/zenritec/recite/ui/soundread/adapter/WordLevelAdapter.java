/*
 * Shows word levels as toggleable chips. Their selection is kept in selectedStates, a list that
 * matches the adapter data by position. setData resets it to one false per item, and
 * toggleSelection flips one position, runs the Action and rebinds that row. getSelectedItems
 * returns the data items whose flag is true. bindLevelStyle gives a selected chip the background
 * for its level id, and any other chip the shared normal background with grey text.
 * setSelectedStates only accepts a list of the current size, so it has effect only after setData
 * has sized the states.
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

import app.article.WordLevel;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class WordLevelAdapter extends BGARecyclerViewAdapter<WordLevel> {

    /**
     * Selected-state backgrounds, indexed by level id 0 to 4.
     */
    public int[] levelBackgrounds = new int[]{R.drawable.bg_word_level_0, R.drawable.bg_word_level_1,
            R.drawable.bg_word_level_2, R.drawable.bg_word_level_3, R.drawable.bg_word_level_4};

    public int selectedTextColor = Color.parseColor("#000000");
    public int normalTextColor = Color.parseColor("#888998");
    public int normalBackgroundRes = R.drawable.bg_word_level_normal;
    public Action clickListener;

    /**
     * Entry i says whether data item i is selected; setData keeps it the same length as the data.
     */
    public List<Boolean> selectedStates = new ArrayList<>();

    public WordLevelAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_item_word_level);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, WordLevel model) {
        TextView textView = (TextView) helper.getView(R.id.tv_level);
        textView.setText(model.getContent());
        helper.setItemChildClickListener(R.id.tv_level);

        bindLevelStyle(helper, position, model);
    }

    /**
     * Returns null, not an empty list, when no states exist, as before setData or after empty
     * data. Otherwise it returns the items at true positions in list order, which may be an empty
     * list.
     */
    public List<WordLevel> getSelectedItems() {
        if (selectedStates == null || selectedStates.size() == 0) {
            return null;
        }
        List<WordLevel> selectedItems = new ArrayList<>();
        for (int i = 0; i < selectedStates.size(); i++) {
            if (selectedStates.get(i)) {
                selectedItems.add(mData.get(i));
            }
        }
        return selectedItems;
    }

    /**
     * The flag is read by position, but the background is picked by model id. Ids 0 to 4 use the
     * matching levelBackgrounds entry when selected; for example, id 2 selected gives
     * bg_word_level_2 with black text. Any other id is always styled as unselected, whatever its
     * flag. The position must lie within selectedStates.
     */
    public final void bindLevelStyle(BGAViewHolderHelper helper, int position, WordLevel model) {
        TextView textView = (TextView) helper.getView(R.id.tv_level);
        switch (model.getId()) {
            case 0: {
                if (selectedStates.get(position)) {
                    textView.setBackground(mContext.getResources().getDrawable(levelBackgrounds[0]));
                    textView.setTextColor(selectedTextColor);
                } else {
                    textView.setBackground(mContext.getResources().getDrawable(normalBackgroundRes));
                    textView.setTextColor(normalTextColor);
                }
                break;
            }
            case 1: {
                if (selectedStates.get(position)) {
                    textView.setBackground(mContext.getResources().getDrawable(levelBackgrounds[1]));
                    textView.setTextColor(selectedTextColor);
                } else {
                    textView.setBackground(mContext.getResources().getDrawable(normalBackgroundRes));
                    textView.setTextColor(normalTextColor);
                }
                break;
            }
            case 2: {
                if (selectedStates.get(position)) {
                    textView.setBackground(mContext.getResources().getDrawable(levelBackgrounds[2]));
                    textView.setTextColor(selectedTextColor);
                } else {
                    textView.setBackground(mContext.getResources().getDrawable(normalBackgroundRes));
                    textView.setTextColor(normalTextColor);
                }
                break;
            }
            case 3: {
                if (selectedStates.get(position)) {
                    textView.setBackground(mContext.getResources().getDrawable(levelBackgrounds[3]));
                    textView.setTextColor(selectedTextColor);
                } else {
                    textView.setBackground(mContext.getResources().getDrawable(normalBackgroundRes));
                    textView.setTextColor(normalTextColor);
                }
                break;
            }
            case 4: {
                if (selectedStates.get(position)) {
                    textView.setBackground(mContext.getResources().getDrawable(levelBackgrounds[4]));
                    textView.setTextColor(selectedTextColor);
                } else {
                    textView.setBackground(mContext.getResources().getDrawable(normalBackgroundRes));
                    textView.setTextColor(normalTextColor);
                }
                break;
            }
            default: {
                textView.setBackground(mContext.getResources().getDrawable(normalBackgroundRes));
                textView.setTextColor(normalTextColor);
                break;
            }
        }
    }

    /**
     * A null entry skips both the flip and the callback, but the row is still rebound. The Action
     * runs after the flag has changed, so it sees the new state. A position outside selectedStates
     * throws IndexOutOfBoundsException.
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
     * Ignores null or a list of a different length, so the states stay in step with the data. The
     * entries are copied into the existing list rather than keeping the caller's list. Nothing is
     * notified, so visible rows keep their old style until they are next bound.
     */
    public void setSelectedStates(List<Boolean> selectedStates) {
        if (selectedStates == null || selectedStates.size() != this.selectedStates.size()){
            return;
        }
        this.selectedStates.clear();
        this.selectedStates.addAll(selectedStates);
    }

    /**
     * After the base data is set, the states are rebuilt as all false. Null or empty data leaves
     * them empty, and getSelectedItems then returns null.
     */
    @Override
    public void setData(List<WordLevel> data) {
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

    /**
     * Changes the unselected background; rows pick it up on their next bind.
     */
    public void setNormalBackgroundRes(@DrawableRes int drawableRes) {
        normalBackgroundRes = drawableRes;
    }
}
