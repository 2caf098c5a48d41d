/*
 * getItemOffsets adds a bottom offset only under the adapter's last item, and onDraw fills that
 * same space with the colour drawable. Both use isLastItem, so the blank appears only while the
 * last item is laid out.
 */
package com.zenritec.recite.widget.indexbar;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表底部的占位: a blank of the given height and colour below the list's last item, so the last
 * rows can scroll clear of what covers the bottom of the list.
 */
public class PlaceHolderDecoration extends RecyclerView.ItemDecoration {

    public ColorDrawable placeHolder;

    public int placeHolderHeight;

    public PlaceHolderDecoration(int color, int height) {
        this.placeHolder = new ColorDrawable(color);
        this.placeHolderHeight = height;
    }

    public final boolean isLastItem(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Compares the adapter position with the item count, so the last item is still found after
        // the list scrolls or views are recycled.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (isLastItem(view, parent)) {
            // Only the bottom is changed; the other sides keep what the super call set.
            outRect.bottom = placeHolderHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLastItem(child, parent)) {
                // Starting below the bottom margin makes the drawn blank cover exactly the offset
                // reserved above, e.g. a bottom at 500 with margin 8 draws from 508 down to 508 +
                // placeHolderHeight.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                placeHolder.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + placeHolderHeight);
                placeHolder.draw(c);
            }
        }
    }
}
