/*
 * getItemOffsets reads each cell's column and row from the GridLayoutManager's SpanSizeLookup and
 * turns them into left, right and top gaps. Any other layout manager is handled as one column,
 * with each position as its own row. onDraw then paints the space between each child's own bounds
 * and its decorated bounds.
 */
package com.zenritec.recite.widget.indexbar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid: horizontalSpacing between columns (shared out so every
 * column keeps the same width), verticalSpacing between rows, none on the outer edges. The gaps
 * are filled with the divider colour; a transparent colour leaves only the spacing.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The same spacing between columns and between rows. */
    public GridDividerItemDecoration(int spacing, int color) {
        this(spacing, spacing, color);
    }

    public GridDividerItemDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views that have no adapter position at the moment, such as ones being removed, get no
        // offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Defaults for non-grid layouts: a single column, so left and right come out 0 and every
        // item after the first gets a top gap.
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            // The lookup accounts for items that span several columns.
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // E.g. 3 columns and 30px: column 0 gets 0/20, column 1 gets 10/10, column 2 gets 20/0.
        outRect.left = column * horizontalSpacing / spanCount;
        // Integer division still keeps each gap exact: the right of column c plus the left of
        // column c + 1 is h - (c+1)h/s + (c+1)h/s = h.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // The first row gets no top gap, and no cell gets a bottom gap, so no space appears at the
        // outer edges.
        outRect.top = row > 0 ? verticalSpacing : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A fully transparent colour would paint nothing, so the loop is skipped.
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include this decoration's offsets and the child's margins, so any part
            // outside the child is a gap.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // The side strips run the full decorated height and cover the corners; the top strip
            // below spans only the child's width, so no area is painted twice.
            if (offsets.left < left) {
                c.drawRect(offsets.left, offsets.top, left, offsets.bottom, paint);
            }
            if (right < offsets.right) {
                c.drawRect(right, offsets.top, offsets.right, offsets.bottom, paint);
            }
            if (offsets.top < top) {
                c.drawRect(left, offsets.top, right, top, paint);
            }
        }
    }
}
