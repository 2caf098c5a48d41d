package com.zenritec.recite.ui.learn.plan.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a vertical plan card list: space below every card, lastSpace below the last one.
 */
public class PlanItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;
    public final int lastSpace;

    public PlanItemDecoration(int space) {
        this(space, space);
    }

    public PlanItemDecoration(int space, int lastSpace) {
        this.space = space;
        this.lastSpace = lastSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = position == state.getItemCount() - 1 ? lastSpace : space;
    }
}
