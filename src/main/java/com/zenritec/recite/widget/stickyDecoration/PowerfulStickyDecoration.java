/*
 * Draws a header above the first item of each group, where a group is a run of adjacent items with
 * the same label, using the view the provider returns for that position. getItemOffsets leaves a
 * gap of headHeight pixels above each group's first item. onDrawOver paints a header into each
 * visible gap, and pins one more header at the top of the list for the group of the topmost
 * visible child. The pinned header is pushed up as the next group's first item reaches it.
 * Builder's setters write into the one instance that build returns, and both passes read
 * headHeight each time they run.
 */
package com.zenritec.recite.widget.stickyDecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.provider.ItemViewProvider;

/**
 * 描述：分组悬浮头部，头部的 View 由 ItemViewProvider 给出；同一 label 的相邻条目为一组，
 * 每组第一条上方留出 headHeight 画头部，列表顶部始终悬浮当前组的头部（下一组头部到达时被顶上去）
 */
public class PowerfulStickyDecoration extends BaseDecoration {

    private final ItemViewProvider provider;
    private final Paint backgroundPaint = new Paint();
    private int dividerColor = Color.TRANSPARENT;
    private int backgroundColor = Color.WHITE;

    private PowerfulStickyDecoration(ItemViewProvider provider) {
        this.provider = provider;
    }

    /**
     * A position starts a group when it is 0 or its label differs from the one before it.
     * TextUtils.equals counts two null labels as equal, so consecutive null labels form one group.
     */
    private boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(provider.getLabel(position), provider.getLabel(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position, such as one being removed, gets no gap.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = headHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Child 0 is the topmost laid-out child. Its group's header is pinned at the top even
            // when this child is not the group's first item.
            if (i == 0) {
                // 悬浮头：下一条是新组且已顶到头部时，头部随它上移
                int bottom = headHeight;
                // Example: headHeight 100, the next item starts a new group, and the top child's
                // bottom is at 60. The pinned header is drawn from -40 to 60. The next group's
                // header fills its gap from 60 to 160, so the two headers meet and the old one
                // slides off.
                if (position + 1 < state.getItemCount() && isFirstInGroup(position + 1) && child.getBottom() < headHeight) {
                    bottom = child.getBottom();
                }
                drawHeader(c, position, left, right, bottom);
            } else if (isFirstInGroup(position)) {
                // Every other group start gets its header in the gap getItemOffsets left above it,
                // with the header ending at the child's top.
                drawHeader(c, position, left, right, child.getTop());
            }
        }
    }

    private void drawHeader(Canvas c, int position, int left, int right, int bottom) {
        // The divider colour fills the whole band first, so the band still shows when the provider
        // returns no view or the view has transparent areas.
        int top = bottom - headHeight;
        backgroundPaint.setColor(dividerColor);
        c.drawRect(left, top, right, bottom, backgroundPaint);
        View header = provider.getItemView(position);
        if (header == null) {
            return;
        }
        // The header is measured to exactly the band's size on every draw. It is laid out at y 0
        // because draw paints in the view's own coordinates, and the canvas translation below
        // moves it into place.
        header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headHeight, View.MeasureSpec.EXACTLY));
        header.layout(left, 0, right, headHeight);
        // Only a view without its own background gets backgroundColor. The colour is set on the
        // provider's view itself, so it stays on later draws.
        if (header.getBackground() == null) {
            header.setBackgroundColor(backgroundColor);
        }
        // save and restore keep this translation from shifting the headers drawn after this one.
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    /**
     * 头部没有点击事件
     */
    @Override
    public boolean performHeaderClick(MotionEvent ev) {
        // Returns false on every call, so no touch is ever reported as used by a header.
        return false;
    }

    public static class Builder {

        private final PowerfulStickyDecoration decoration;

        /**
         * Creates the single instance that build returns. Setters called after build still change
         * that same decoration. Defaults are a transparent divider colour, a white background and
         * a headHeight of 0, which means no gap and no visible band.
         */
        public Builder(ItemViewProvider provider) {
            decoration = new PowerfulStickyDecoration(provider);
        }

        /** 头部背景色（头部 View 自己没有背景时） */
        public Builder setBackgroundColor(int color) {
            decoration.backgroundColor = color;
            return this;
        }

        public Builder setHeaderHeight(int height) {
            decoration.headHeight = height;
            return this;
        }

        /** 头部区域底色 */
        public Builder setDividerColor(int color) {
            decoration.dividerColor = color;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
