/*
 * Drives a drawer list of plan words. Each row is a DrawerMenuItem bound with the adapter itself,
 * its position, any change payload, the last-word cache, whether it matches the target word, the
 * source type and the forced dark flag. The list can be appended to with an insertion notice or
 * replaced in place; setList sends no change notice, so callers must refresh the view. Words match
 * on word text and plan id together.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.AbsProcess;
import com.zenritec.recite.ui.learnnew.widget.DrawerMenuItem;
import com.zenritec.recite.ui.mine.adapter.RAdapter;

import app.ui.urls.ViewInflater;
import app.question.PlanWord;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class DrawnMenuAdapter  extends RAdapter<PlanWord> {
    public List<PlanWord> list;
    public RecyclerView recyclerView;
    public boolean forceDark;
    public int fromType;
    public LearnCache lastWordCache;
    public PlanWord targetWord;
    public AbsProcess process;

    public DrawnMenuAdapter(List<PlanWord> list, RecyclerView recyclerView) {
        this.list = list;
        this.recyclerView = recyclerView;
    }

    @Override
    public View createItemView(ViewGroup parent, int i) {
        return ViewInflater.inflate2(parent, R.layout.left_learn_list_item, parent, false);
    }

    @Override
    public void bindItemView(View bindView, PlanWord model, int viewType, int position) {
        DrawerMenuItem view = (DrawerMenuItem) bindView;
        // A full bind passes a null payload, so the item redraws all its state.
        view.bind(model, this, position, null, lastWordCache, isSameWord(model, targetWord), fromType, forceDark);
    }

    @Override
    public void bindItemViewWithPayloads(View bindView, PlanWord model, int viewType, int position, List payloadObj) {
        DrawerMenuItem view = (DrawerMenuItem) bindView;
        // A partial rebind forwards the payload list so the item can update only the parts that
        // changed.
        view.bind(model, this, position, payloadObj, lastWordCache, isSameWord(model, targetWord), fromType, forceDark);
    }


    /**
     * Returns the first row matching the target word, or 0 when nothing matches or the target is
     * null, so a miss looks the same as the first row.
     */
    public int findTargetPosition() {
        int size = list.size();
        for(int i=0; i<size; i++){
            if(isSameWord(list.get(i),targetWord)){
                return i;
            }
        }
        return 0;
    }

    public boolean isSameWord(PlanWord wordB, PlanWord wordA) {
        // A null target never matches; wordB must not be null, and TextUtils.equals treats two
        // null values as equal.
        return wordA != null && TextUtils.equals(wordB.getWord(), wordA.getWord()) && TextUtils.equals(wordB.getPlan_id(), wordA.getPlan_id());
    }

    public void appendList(List<PlanWord> list) {
        if (this.list == null ) {
            this.list = new ArrayList<>();
        }
        // The inserted range starts at the old size, e.g. 5 existing words plus 3 new ones notify
        // positions 5 to 7.
        int positionStart = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    public void setList(List<PlanWord> newList) {
        if(this.list!=null){
            this.list.clear();
            // The existing list object is cleared and refilled in place, so any other holder of
            // that reference, such as the caller that passed it to the constructor, sees the new
            // contents.
            list.addAll(newList);
        }else{
            this.list = new ArrayList<>(newList);
        }
    }

    @Override
    public int getDataSize() {
        // A null list reads as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public PlanWord getItem(int position) {
        return list.get(position);
    }

    public void setForceDark(boolean forceDark) {
        this.forceDark = forceDark;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setProcess(AbsProcess process) {
        this.process = process;
    }

    public void setTargetWord(PlanWord targetWord) {
        this.targetWord = targetWord;
    }

    public void setLastWordCache(LearnCache lastWordCache) {
        this.lastWordCache = lastWordCache;
    }

    public List<PlanWord> getList() {
        return list;
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    /**
     * Source-only annotation holding the payload constants for the master and known buttons.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayLoadsParam{
        int MasterBtn = 1;
        int KnownBtn = 2;
    }
}
