/*
 * Turns RecyclerView scroll events into page callbacks. It asks the SnapHelper which child is
 * snapped and maps that child to an adapter position. Every scroll-state change reports the new
 * state and the snapped position. onPageSelected fires only when scrolling reaches idle at a
 * position different from the remembered selectedPosition. Callers can reset or preset that
 * position to force or suppress the next selection callback.
 */
package com.zenritec.recite.ui.speech.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 用于辅助横向滚动RecyclerView实现选中某一item后，对item进行其他操作，
 * 具体是记录了当前选中item的位置{@link #selectedPosition}，
 * 只有当前位置改变时才会调用OnPageChangeListener.onPageSelected。
 * 每次滚动状态改变都会调用OnPageChangeListener.onSnapPositionChanged
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    public SnapHelper snapHelper;

    /**
     * -1 matches no adapter position, so the first idle state after construction or reset always
     * reports a selection.
     */
    public int selectedPosition = -1;

    public OnPageChangeListener pageChangeListener;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper,OnPageChangeListener pageChangeListener){
        this.snapHelper = snapHelper;
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View centerView =  snapHelper.findSnapView(layoutManager);
        // When no snap view is found, for example in an empty list, the position falls back to 0.
        int pos = 0;
        if(centerView != null){
           pos = layoutManager.getPosition(centerView);
        }
        // With no listener, selectedPosition is never updated.
        if(pageChangeListener != null){
            pageChangeListener.onPageScrollStateChanged(recyclerView,newState);

            pageChangeListener.onSnapPositionChanged(pos);
            // 位置未改变时不重复回调onPageSelected
            if(newState == RecyclerView.SCROLL_STATE_IDLE && selectedPosition != pos){
                selectedPosition = pos;
                pageChangeListener.onPageSelected(selectedPosition);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(pageChangeListener != null){
            pageChangeListener.onPageScrolled(recyclerView,dx,dy);
        }
    }

    public SnapHelper getSnapHelper() {
        return snapHelper;
    }

    public void resetSelectedPosition(){
        // Makes the next idle state report onPageSelected even if the position did not change.
        selectedPosition = -1;
    }

    public void setSelectedPosition(int pos){
        // Presetting the current position suppresses the next onPageSelected for that position.
        selectedPosition = pos;
    }

    public void setSnapHelper(SnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }

    public interface OnPageChangeListener{

        void onPageScrolled(RecyclerView recyclerView,int dx, int dy);

        void onPageScrollStateChanged(RecyclerView recyclerView,int newState);

        void onSnapPositionChanged(int pos);
        // 本方法只有在pageScrollState == pageScrollStateIDLE状态，并且selectedPosition != 当前位置时才会被调用。
        void onPageSelected(int pos);
    }
}
