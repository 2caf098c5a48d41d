package com.zenritec.recite.widget.indexbar;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: horizontalSpacing between columns and verticalSpacing between rows, none on the outer
 * edges. The gaps are filled with dividerColor (0 leaves them transparent).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;
    public ColorDrawable dividerDrawable;

    public GridDividerItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this(horizontalSpacing, verticalSpacing, 0);
    }

    public GridDividerItemDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.dividerDrawable = new ColorDrawable(dividerColor);
    }

    public final int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // Each column gives up the same total width, so the cells stay equally wide.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            dividerDrawable.setBounds(child.getLeft(), top, child.getRight() + horizontalSpacing, top + verticalSpacing);
            dividerDrawable.draw(c);
            int left = child.getRight() + params.rightMargin;
            dividerDrawable.setBounds(left, child.getTop(), left + horizontalSpacing, child.getBottom());
            dividerDrawable.draw(c);
        }
    }
}
