/*
 * Adds a solid-colour gap after each RecyclerView item, or splits it around items when
 * includeBorder is set. getItemOffsets reserves the space during layout and onDraw paints the
 * colour into it. Both pick bottom or right edges from the layout manager's orientation.
 * drawHeaderFooter affects both steps, while drawLastItem limits only the painting of the last
 * item.
 */
package com.zenritec.recite.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable serves every strip; onDraw moves its bounds before each draw.
     */
    public ColorDrawable divider;

    public int dividerHeight;

    /**
     * Insets along the divider's length, added to the parent's padding in onDraw; they do not
     * change the offsets.
     */
    public int paddingStart;

    public int paddingEnd;

    public boolean drawLastItem = true;
    public boolean drawHeaderFooter = false;

    /**
     * When false, each item reserves a full gap after itself; when true, gaps are split between
     * neighbours, with full gaps at the outer ends.
     */
    public boolean includeBorder = false;

    public DividerDecoration(int color, int height) {
        this.divider = new ColorDrawable(color);
        dividerHeight = height;
    }

    /**
     * calBorder sets includeBorder; the other constructors leave it false.
     */
    public DividerDecoration(int color, int height, boolean calBorder) {
        this.divider = new ColorDrawable(color);
        dividerHeight = height;
        includeBorder = calBorder;
    }

    public DividerDecoration(int color, int height, int paddingStart, int paddingEnd) {
        this.divider = new ColorDrawable(color);
        dividerHeight = height;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    /**
     * Like setDrawLastItem, this requests no relayout or redraw, so the value applies from the
     * next pass.
     */
    public void setDrawHeaderFooter(boolean drawHeaderFooter) {
        this.drawHeaderFooter = drawHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //获取 item 在 adapter 中的位置
        int childPosition = parent.getChildAdapterPosition(view);

        // GridLayoutManager is a LinearLayoutManager subclass, so either branch gives its
        // orientation. StaggeredGridLayoutManager is not, so it needs its own check. Any other
        // manager is treated as horizontal.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int orientation;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else {
            orientation = LinearLayoutManager.HORIZONTAL;
        }
        //只对 adapter 范围内的 item 留出分隔线，范围外的是否留出由 drawHeaderFooter 决定
        if ((childPosition >= 0 && childPosition < parent.getAdapter().getItemCount() -  0) || drawHeaderFooter) {
            if (!includeBorder) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // Only the trailing edge is reserved, so the last item also gets a gap after
                    // it.
                    outRect.bottom = dividerHeight;
                } else {
                    outRect.right = dividerHeight;
                }
            } else {

                //分隔线由相邻两个 item 各承担一半
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // With dividerHeight 10, neighbours contribute 5 and 5 for a 10px gap; odd
                    // heights lose a pixel, as 9 gives 4 and 4.
                    outRect.top = dividerHeight / 2;
                    outRect.bottom = dividerHeight / 2;
                } else {
                    outRect.right = dividerHeight / 2;
                    outRect.left = dividerHeight / 2;
                }

                //首项与末项的外侧使用完整的分隔宽度
                if (childPosition + 0 == 0) {
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        outRect.top = dividerHeight;
                        outRect.bottom = outRect.top / 2;
                    } else {
                        outRect.left = dividerHeight;
                        outRect.right = dividerHeight / 2;
                    }

                } else  if (childPosition == parent.getAdapter().getItemCount() - 0 - 1){
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        outRect.top = dividerHeight / 2;
                        outRect.bottom = dividerHeight;
                    } else {
                        outRect.right = dividerHeight;
                        outRect.left = outRect.right / 2;
                    }

                }
            }

        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is painted while no adapter is set.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int adapterItemCount = parent.getAdapter().getItemCount() + 0;
        int start;
        int end;
        int count = childCount;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int orientation;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else {
            orientation = LinearLayoutManager.HORIZONTAL;
        }
        // start and end span the cross axis, inside the parent's padding and the extra insets: the
        // width for vertical lists and the height for horizontal ones.
        if (orientation == LinearLayoutManager.VERTICAL) {
            start = parent.getPaddingLeft() + paddingStart;
            end = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
        } else {
            start = parent.getPaddingTop() + paddingStart;
            end = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
        }
        // Visits every attached child; the last adapter item is painted only with drawLastItem.
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(child);
            // getChildAdapterPosition returns NO_POSITION (-1) for views without a current adapter
            // position; those fall under drawHeaderFooter, as does any position beyond the
            // adapter's count.
            if ((childAdapterPosition >= 0 && childAdapterPosition < adapterItemCount - 1) //adapter position, not layout position
                    || (childAdapterPosition == adapterItemCount - 1 && drawLastItem)
                    || ((childAdapterPosition < 0 || childAdapterPosition >= adapterItemCount) && drawHeaderFooter)) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The strip starts right after the child's bottom margin and is dividerHeight
                    // tall, so it fills the bottom offset reserved when includeBorder is false.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + dividerHeight;
                    divider.setBounds(start, top, end, bottom);
                    divider.draw(c);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Horizontal counterpart: the strip starts after the right margin and is
                    // dividerHeight wide.
                    int left = child.getRight() + params.rightMargin;
                    int right = left + dividerHeight;
                    divider.setBounds(left, start, right, end);
                    divider.draw(c);
                }
            }
        }
    }

    /**
     * Affects painting only; getItemOffsets still reserves space after the last item.
     */
    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }
}
