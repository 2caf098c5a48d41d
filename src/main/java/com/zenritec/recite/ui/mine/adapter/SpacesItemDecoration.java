/*
 * Gives RecyclerView items equal gaps between grid columns and at both edges, and extra bottom
 * room under the last row. In grid layouts it recounts the items in the last row when the item
 * count changes, then has the RecyclerView redo the offsets it already computed.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torlalin.enviornment.utils.ScreenUtils2;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public int spanCount;

    public int spacing;

    /**
     * Holds the item count from the last change-triggered recount; -1 forces a recount on the
     * first grid layout.
     */
    public int lastItemCount = -1;
    public int lastRowItemCount;

    public SpacesItemDecoration(int space) {
        this(space, 1);
    }

    /**
     * spanCount must be at least 1 because it divides space. spacing is each column's share, so
     * space 30 with 3 spans gives 10.
     */
    public SpacesItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
        this.spacing = space / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, final RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int itemCount = state.getItemCount();
        int index = layoutParams.getViewLayoutPosition();
        int spanIndex = 0;
        int spanSize = 1;
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            final GridLayoutManager.LayoutParams ll = (GridLayoutManager.LayoutParams) layoutParams;
            spanSize = ll.getSpanSize();
            spanIndex = ll.getSpanIndex();
            // The last row is recounted when item 0 is laid out or the item count has changed, and
            // only when there is more than one span.
            if ((index == 0 || lastItemCount != itemCount) && this.spanCount > 1) {
                int lastRowIndex = itemCount - spanCount;
                int rowItemCount = 0;
                // Over the last spanCount items, span index 0 restarts the count. For example, 7
                // items in 3 spans have span indices 1, 2 and 0 here, so the last row holds one
                // item.
                for (int i = lastRowIndex; i < itemCount; i++) {
                    int lastSpanIndex = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(i, this.spanCount);
                    if (lastSpanIndex == 0) {
                        rowItemCount = 1;
                    } else {
                        rowItemCount++;
                    }
                }
                lastRowItemCount = rowItemCount;
                if (lastItemCount != itemCount) {
                    lastItemCount = itemCount;
                    //数据数量变化后重新计算已布局条目的间距
                    if (index != 0) {
                        // Posted rather than run now because these offsets are computed during
                        // layout.
                        parent.post(new Runnable() {
                            @Override
                            public void run() {
                                parent.invalidateItemDecorations();
                            }
                        });
                    }
                }
            }
        } else if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            final StaggeredGridLayoutManager.LayoutParams ss = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            if (ss.isFullSpan()) {
                spanSize = spanCount;
            }
            spanIndex = ss.getSpanIndex();
        }

        if (spanSize < 1 || spanIndex < 0 || spanSize > this.spanCount) {
            return;
        }
        // With space 30 and 3 spans, span indices 0, 1 and 2 get left 30, 20 and 10 and right 10,
        // 20 and 30, so each inner gap and both outer edges come to 30.
        outRect.left = this.space - spanIndex * spacing;
        outRect.right = spacing + (spanIndex + spanSize - 1) * spacing;
        if (spanCount == 1 && index == itemCount - 1) {
            outRect.bottom = space;
        } else if (index >= itemCount - lastRowItemCount && index < itemCount) {
            //处理最后一行的分隔，最后一行的bottom为space加120dp
            outRect.bottom = space + ScreenUtils2.dp2pxWithContext(view.getContext(), 120.0F);
        }
        outRect.top = this.space;
    }
}
