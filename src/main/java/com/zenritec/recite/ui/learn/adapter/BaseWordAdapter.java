/*
 * A generic word-list adapter that keeps a check state for each position alongside its items, plus
 * a running count of checked entries. setAllState and setCheckState update checkedCount as they
 * change states, rather than recounting the list. fillData does nothing here. editFlag and
 * mOnAllCheckedListener are only stored.
 */
package com.zenritec.recite.ui.learn.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lib.app.core.listener.OnAllCheckedListener;
import lib.widget.adapter.RecyclerItemHolder;

import com.zenritec.recite.db.bean.WordCheckState;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseWordAdapter<M> extends BGARecyclerViewAdapter<M> {

    public boolean editFlag = false;
    public List<M> mSourceList = new ArrayList<>();
    public List<WordCheckState> checkStateList = new ArrayList<>();
    /**
     * A cached count of checked entries in checkStateList. Edits made directly to the list from
     * getCheckStateList do not update it.
     */
    public int checkedCount = 0;

    public OnAllCheckedListener mOnAllCheckedListener;

    public BaseWordAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public BaseWordAdapter(RecyclerView recyclerView, int r) {
        super(recyclerView, r);
    }

    @Override
    public void fillData(RecyclerItemHolder helper, int position, M m) {

    }

    /**
     * Returns the live list, so callers can change entries without going through checkedCount.
     */
    public List<WordCheckState> getCheckStateList() {
        return checkStateList;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    /**
     * Sets every entry and derives the count directly from the target state. For example, 5
     * entries checked gives 5, and clearing gives 0.
     */
    public void setAllState(boolean isChecked) {
        for (WordCheckState wordCheckState : checkStateList) {
            wordCheckState.setChecked(isChecked);
        }
        checkedCount = isChecked ? checkStateList.size() : 0;
    }

    /**
     * Positions past the list end are ignored. The count moves by one only when the new state
     * differs from the replaced one (the same object passed again counts as toggled), and stays
     * within 0..size.
     */
    public void setCheckState(int position, WordCheckState wordCheckState) {
        if (position < checkStateList.size()) {
            WordCheckState oldState = checkStateList.get(position);
            // If a different object replaces an unchecked one and is checked, wasChecked is false
            // and the count rises, for example from 2 to 3. If the stored object itself was
            // flipped to checked and passed in again, wasChecked is !true, which is false, so the
            // count also rises by one.
            boolean wasChecked = oldState == wordCheckState
                    ? !wordCheckState.isChecked() : oldState != null && oldState.isChecked();
            checkStateList.set(position, wordCheckState);
            // The bounds on checkedCount stop it from going past size or below 0 if it has
            // drifted.
            if (wordCheckState.isChecked() && !wasChecked && checkedCount < checkStateList.size()) {
                checkedCount ++;
            }
            if (!wordCheckState.isChecked() && wasChecked && checkedCount > 0) {
                checkedCount --;
            }
        }
    }

    public void setOnAllCheckedListener(OnAllCheckedListener listener) {
        this.mOnAllCheckedListener = listener;
    }
}
